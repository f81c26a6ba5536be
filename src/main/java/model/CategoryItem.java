/*
 * Immutable pair of a category name and an image link, built by CategoryLoadedListener from the
 * category and image_link keys of each response entry.
 */
package model;

/**
 * One category of the category grid, with the link of its image.
 */
public class CategoryItem {
    private final String category;
    private final String imageLink;

    public CategoryItem(String category, String imageLink) {
        this.category = category;
        this.imageLink = imageLink;
    }

    public String getCategory() {
        return category;
    }

    public String getImageLink() {
        return imageLink;
    }
}
