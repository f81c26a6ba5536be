package com.dorridor.bingkaifotoeditor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.twibboncampaignmaker.R;

import java.util.ArrayList;

import adapter.FrameAdapter;
import m9.FavoriteStore;
import model.FrameItem;

/**
 * The stored favourite frames in a two-column grid. A tap opens the editor on the frame, as on
 * the home screen.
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
     * The favourites are read each time the screen shows, so one removed in the editor is gone on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        ArrayList<FrameItem> favorites = new FavoriteStore().load(this);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        favoriteList.setAdapter(new FrameAdapter(this, favorites));
    }
}
