/*
 * Shows frames in item_grid cells from shownFrames, which starts as the same list object as
 * frames. FrameFilter later swaps in a narrowed list and notifies, while frames stays the full
 * source. Binding loads each image through imageUrl. A tap goes through openFrame, which stores
 * the chosen frame and the whole list it came from in AppConfig's static fields, then starts
 * FrameFavoriteActivity with only the index as an extra. CategoryAdapter, AddFrameActivity and
 * FavoriteActivity reuse ViewHolder, imageUrl and openFrame.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.bingkaifotoeditor.FrameFavoriteActivity;
import com.dorridor.twibboncampaignmaker.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import config.AppConfig;
import model.FrameItem;

/**
 * The frame grid, showing the very list it was given until FrameFilter narrows it. A tap opens the
 * editor on the frame.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    private final Context context;
    /**
     * The unfiltered list that FrameFilter always searches, so narrowing the view never drops
     * frames from the source.
     */
    public final ArrayList<FrameItem> frames;
    /**
     * The frames on screen: all of them, or those that FrameFilter let through.
     */
    public ArrayList<FrameItem> shownFrames;

    public FrameAdapter(Context context, ArrayList<FrameItem> frames) {
        this.context = context;
        this.frames = frames;
        // The same object, not a copy, so until a filter publishes, changes to frames show
        // directly in the grid.
        this.shownFrames = frames;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FrameItem frame = shownFrames.get(position);
        holder.title.setText(frame.getTitle());
        Picasso.get().load(imageUrl(frame.getImageLink())).into(holder.image);
        // The shown list, not frames, is handed on, so the position indexes the list the user
        // actually saw while a filter is active.
        holder.itemView.setOnClickListener(v -> openFrame(context, shownFrames, position));
    }

    @Override
    public int getItemCount() {
        return shownFrames.size();
    }

    /**
     * The editor's rule: an "http" link loads as it is, anything else from the app's assets.
     */
    public static String imageUrl(String link) {
        return link.startsWith("http") ? link : "file:///android_asset/" + link;
    }

    /**
     * Opens the editor on the frame at position in frames, which becomes AppConfig's list.
     */
    public static void openFrame(Context context, ArrayList<FrameItem> frames, int position) {
        // AppConfig holds the frame's link, its title and the list it came from; the intent extra
        // carries only the index into that list, so the two must be set together.
        AppConfig.imagePath = frames.get(position).getImageLink();
        AppConfig.title = frames.get(position).getTitle();
        AppConfig.frameItems = frames;
        Intent intent = new Intent(context, FrameFavoriteActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * A cell of item_grid, for frames and categories.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgItem);
            title = itemView.findViewById(R.id.txtItem);
        }
    }
}
