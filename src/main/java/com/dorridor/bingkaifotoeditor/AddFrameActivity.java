/*
 * Reads and trims the two fields of activity_add_frame. When both are filled, it wraps them in a
 * one-item list and passes it to FrameAdapter.openFrame, so the editor gets a list holding only
 * this frame, at position 0.
 */
package com.dorridor.bingkaifotoeditor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorridor.twibboncampaignmaker.R;

import java.util.ArrayList;

import adapter.FrameAdapter;
import model.FrameItem;

/**
 * Opens the editor on the user's own frame: a title and an http or asset image link.
 */
public class AddFrameActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_frame);
    }

    /**
     * Public with a single View parameter, the form an XML onClick handler takes.
     */
    public void addFrame(View v) {
        String title = ((EditText) findViewById(R.id.txtTitle)).getText().toString().trim();
        String link = ((EditText) findViewById(R.id.txtLink)).getText().toString().trim();
        // A field holding only spaces trims to empty and is rejected as well.
        if (title.isEmpty() || link.isEmpty()) {
            Toast.makeText(this, "Please fill in the title and the image link", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<FrameItem> frames = new ArrayList<>();
        // Every user frame gets id 0 and the fixed category "Custom".
        frames.add(new FrameItem(0, title, link, "Custom"));
        FrameAdapter.openFrame(this, frames, 0);
    }
}
