/*
 * Binds each CategoryItem into an item_grid cell, reusing FrameAdapter's ViewHolder and its
 * imageUrl rule, so categories and frames share one cell layout and one way of loading images. A
 * tap works through the hosting MainActivity. It titles the screen with the category name, swaps
 * the category grid for the frame grid, and runs a FrameFilter over MainActivity's frameAdapter
 * with that name.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.bingkaifotoeditor.MainActivity;
import com.dorridor.twibboncampaignmaker.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import model.CategoryItem;

/**
 * The category grid. A tap shows that category's frames on the home screen.
 */
public class CategoryAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<CategoryItem> categories;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @NonNull
    @Override
    public FrameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FrameAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FrameAdapter.ViewHolder holder, int position) {
        CategoryItem category = categories.get(position);
        holder.title.setText(category.getCategory());
        Picasso.get().load(FrameAdapter.imageUrl(category.getImageLink())).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // The cast holds only when the adapter was built with a MainActivity as its context;
            // any other context throws ClassCastException on the first tap.
            MainActivity main = (MainActivity) context;
            main.recentTitle.setText(category.getCategory());
            main.frameList.setVisibility(View.VISIBLE);
            main.categoryList.setVisibility(View.GONE);
            // The filter matches by substring on title or category, so a category named "Art" also
            // shows a frame titled "Party".
            new FrameFilter(main.frameAdapter).filter(category.getCategory());
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
