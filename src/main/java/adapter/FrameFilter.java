/*
 * Narrows a FrameAdapter by text. android.widget.Filter runs performFiltering off the main thread
 * and publishResults on it. performFiltering builds a new list from adapter.frames, or hands back
 * frames itself for empty text. publishResults then swaps that list into adapter.shownFrames and
 * redraws.
 */
package adapter;

import android.widget.Filter;

import java.util.ArrayList;

import model.FrameItem;

/**
 * Shows the frames whose title or category contains the text, ignoring case; empty text shows
 * all. A null adapter, before frames load, filters nothing.
 */
public class FrameFilter extends Filter {
    private final FrameAdapter adapter;

    public FrameFilter(FrameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (adapter == null) {
            // The results are left with null values; publishResults checks the adapter again, so
            // they are never read.
            return results;
        }
        // Empty text hands back the full list object itself, so shownFrames becomes frames again
        // rather than a copy.
        ArrayList<FrameItem> found = adapter.frames;
        if (constraint.length() > 0) {
            // Example: "Art" lowers to "art" and matches both "Party" and "ART deco" by title, or
            // any frame whose category contains it.
            String text = constraint.toString().toLowerCase();
            found = new ArrayList<>();
            for (FrameItem frame : adapter.frames) {
                if (frame.getTitle().toLowerCase().contains(text) || frame.getCategory().toLowerCase().contains(text)) {
                    found.add(frame);
                }
            }
        }
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (adapter != null) {
            adapter.shownFrames = (ArrayList<FrameItem>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
