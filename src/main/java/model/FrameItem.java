/*
 * Immutable value type for a frame, holding an id, title, image link and category. FavoriteStore
 * writes and reads exactly these four fields, and equals and hashCode cover all of them, so a
 * reloaded favourite equals the saved one and behaves the same in lists and hash sets.
 */
package model;

import java.util.Objects;

/**
 * A frame as Frame.json holds it. Equal fields make equal items, so stored favourites match.
 */
public class FrameItem {
    private final int id;
    private final String title;
    private final String imageLink;
    private final String category;

    public FrameItem(int id, String title, String imageLink, String category) {
        this.id = id;
        this.title = title;
        this.imageLink = imageLink;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof FrameItem)) {
            return false;
        }
        FrameItem other = (FrameItem) o;
        // Objects.equals lets two null titles, links or categories match; two items that differ
        // only in id are unequal.
        return id == other.id && Objects.equals(title, other.title)
                && Objects.equals(imageLink, other.imageLink) && Objects.equals(category, other.category);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal items always have equal hashes.
        return Objects.hash(id, title, imageLink, category);
    }
}
