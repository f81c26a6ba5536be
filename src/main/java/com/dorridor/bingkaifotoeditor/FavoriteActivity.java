/*
 * Sets up a two-column grid once in onCreate. Each time the screen resumes, it gives the grid a
 * fresh FrameAdapter over the list FavoriteStore loads. Taps go through FrameAdapter.openFrame, so
 * the editor receives the favourites list and the tapped index.
 */
package com.dorridor.bingkaifotoeditor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.twibboncampaignmaker.R;

import java.util.ArrayList;

import adapter.FrameAdapter;
import editor.FavoriteStore;
import model.FrameItem;

/**
 * The stored favourite frames; a tap opens the editor on one.
 */
public class FavoriteActivity extends AppCompatActivity {
    public RecyclerView favoriteList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        favoriteList = findViewById(R.id.recFavorite);
        favoriteList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Read on each showing, so a favourite removed in the editor is gone on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        ArrayList<FrameItem> favorites = new FavoriteStore().load(this);
        // A null from load becomes an empty list, so the grid shows nothing instead of throwing.
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // A new adapter each time, rather than a notify, because the list object itself is new
        // after every load.
        favoriteList.setAdapter(new FrameAdapter(this, favorites));
    }
}
