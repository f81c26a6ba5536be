/*
 * Hosts the editor screen where a picked photo sits behind a frame image, and where the frame can
 * be marked as a favorite. onCreate reads the frame position, loads the frame from AppConfig,
 * loads ads and sets the favorite icon from FavoriteStore. openImage starts a gallery pick;
 * onActivityResult puts the chosen image into photoImage. onTouch then moves, scales and rotates
 * that photo through a shared Matrix. SaveFrame and shareImage both write the frameLayout's
 * drawing cache as a PNG named after AppConfig.title, so the photo and the frame end up in one
 * picture.
 */
package com.dorridor.bingkaifotoeditor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.dorridor.twibboncampaignmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import editor.AdConfig;
import editor.FavoriteStore;
import editor.AdLoader;
import model.FrameItem;

public class FrameFavoriteActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Matrix shown on photoImage; each gesture rebuilds it from savedMatrix, so changes are
     * measured from where the gesture began.
     */
    public Matrix imageMatrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    /**
     * Gesture state used by onTouch: 0 is none, 1 is a one-finger drag, 2 is a two-finger zoom and
     * rotate.
     */
    public int touchMode = 0;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down; a zoom scale is the current spacing divided
     * by this value.
     */
    public float oldDist = 1.0f;

    public FrameLayout frameLayout;
    public ImageView frameImage;
    public ImageView photoImage;
    /**
     * Last down position, read only by the inline listener set up in onCreate.
     */
    public float downX = 0;
    public float downY = 0;
    /**
     * Request code passed to startActivityForResult in openImage and checked again in
     * onActivityResult.
     */
    public int REQUEST_CODE = 1111;
    public File photoFile;

    /**
     * Index into AppConfig.frameItems; it is used to find the frame item when favorites are
     * checked or changed.
     */
    public int position;
    public String frameUrl;

    public ImageView favIcon;
    public FavoriteStore favStore;

    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        Bundle bundle = getIntent().getExtras();

        // Intent extras win over saved state; if extras exist but hold no "position", getInt
        // returns 0 rather than falling back.
        if (bundle != null) {
            position = bundle.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        }else {
            position =1;
        }

        frameImage = findViewById(R.id.imgframe);
        photoImage = findViewById(R.id.imgphoto);

        favStore = new FavoriteStore();
        frameLayout = findViewById(R.id.framescreen);
        frameUrl = AppConfig.imagePath;

        // Values starting with "http" are loaded as given; anything else is treated as a path
        // inside the app's assets.
        if (frameUrl.startsWith("http")){
            frameUrl = AppConfig.imagePath;
        }else{
            frameUrl  = "file:///android_asset/" + AppConfig.imagePath;
        }

        TextView title = findViewById(R.id.txt_judul);
        title.setText(AppConfig.title);

        Picasso.get().load(frameUrl).into(frameImage, null);

        photoImage.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN: // respond to down-click
                                downX = event.getX();
                                downY = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                float movedX, movedY;
                                movedX = event.getX();
                                movedY = event.getY();
                                float distanceX = movedX - downX;
                                float distanceY = movedY - downY;

                                photoImage.setX(photoImage.getX() + distanceX);
                                photoImage.setY(photoImage.getY() + distanceY);
                                break;
                        }
                        return true;
                    }
                });

        // Drag, pinch and rotate for the photo are handled by this activity's onTouch method.
        photoImage.setOnTouchListener(this);


        RelativeLayout layAds = findViewById(R.id.layAds);
        // The adType string picks the ad loader; a value that matches no case loads no ads.
        switch (AdConfig.adType){
            case "IRON":
                AdLoader.loadIron(FrameFavoriteActivity.this,layAds,AdConfig.bannerId,AdConfig.nativeId,AdConfig.appOpenId);
                break;
            case "ADMOB":
                AdLoader.loadAdmob(FrameFavoriteActivity.this,layAds,AdConfig.bannerId,AdConfig.nativeId,AdConfig.appOpenId,AdConfig.rewardId,AdConfig.rewardInterstitialId,AdConfig.interstitialId,AdConfig.adId7,AdConfig.adId8);
                break;
            case "FACEBOOK":
                AdLoader.loadFacebook(FrameFavoriteActivity.this,layAds,AdConfig.bannerId,AdConfig.nativeId,AdConfig.appOpenId);
                break;
            case "STARTAPP":
                AdLoader.loadStartApp(FrameFavoriteActivity.this,layAds,AdConfig.bannerId,AdConfig.appOpenId);
                break;
            case "APPLOVIN-D":
                AdLoader.loadAppLovinDisplay(FrameFavoriteActivity.this,layAds,AdConfig.bannerId,AdConfig.nativeId,AdConfig.appOpenId);
                break;
            case "APPLOVIN-M":
                AdLoader.loadAppLovinMax(FrameFavoriteActivity.this,layAds,AdConfig.bannerId,AdConfig.nativeId,AdConfig.appOpenId);
                break;
            case "GOOGLE-ADS":
                AdLoader.loadGoogleAds(FrameFavoriteActivity.this,layAds,AdConfig.bannerId,AdConfig.nativeId,AdConfig.appOpenId);
                break;
        }

        favIcon = findViewById(R.id.imgFav);

        FrameItem frameItem = AppConfig.frameItems.get(position);
        boolean favoriteOrNot = false;

        // The frame counts as a favorite if any stored item equals it; the tag on the icon records
        // the state the click handler reads.
        List<FrameItem> favorites = favStore.load(this);
        if (favorites != null) {
            for (FrameItem element : favorites) {
                if (element.equals(frameItem)) {
                    favoriteOrNot = true;
                }
            }
        }

        if (favoriteOrNot){
            favIcon.setTag("red");
            favIcon.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
        }else{
            favIcon.setTag("gray");
            favIcon.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24x));
        }

        favIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A "gray" tag means the frame is not stored yet, so a click adds it;
                        // otherwise a click removes it.
                        if (favIcon.getTag().toString().equalsIgnoreCase("gray")) {

                            FrameItem frameItem = AppConfig.frameItems.get(position);
                            List<FrameItem> favorites = favStore.load(FrameFavoriteActivity.this);
                            // A store with no saved list yet returns null, so a click that adds
                            // starts a new list.
                            if (favorites == null) {
                                favorites = new ArrayList<FrameItem>();
                            }
                            favorites.add(frameItem);
                            favStore.save(FrameFavoriteActivity.this, favorites);

                            favIcon.setTag("red");
                            favIcon.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));

                        }else{
                            FrameItem frameItem = AppConfig.frameItems.get(position);


                            ArrayList<FrameItem> favorites = favStore.load(FrameFavoriteActivity.this);
                            if (favorites != null) {
                                // remove drops the first stored item that equals the frame, so the
                                // match depends on FrameItem.equals.
                                favorites.remove(frameItem);
                                favStore.save(FrameFavoriteActivity.this, favorites);
                            }

                            favIcon.setTag("gray");
                            favIcon.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24x));

                        }
                    }
                });

    }

    /**
     * Used by a view click in the layout; it closes the screen.
     */
    public void finish(View view) {

        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any other request, a cancelled pick or a missing intent shows the toast.
        if (requestCode==REQUEST_CODE && resultCode== RESULT_OK && null != intent) {
            Uri selectedImageUri = intent.getData();
            // The media DATA column is asked for to get a file path for the picked image.
            String[] projection = { MediaStore.MediaColumns.DATA };
            Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null,null);
            String picturePath = null;
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(projection[0]);
                // picturePath stays null if the cursor is empty or has no such column.
                if (cursor.moveToFirst() && columnIndex >= 0) picturePath = cursor.getString(columnIndex);
                cursor.close();
            }
            if (picturePath == null) {
                // Providers that give no file path: the image is read from the Uri itself.
                try (InputStream in = getContentResolver().openInputStream(selectedImageUri)) {
                    photoImage.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    Log.e("Exception", e.toString());
                }
                return;
            }

            photoFile = new File(picturePath);
            // If the path points to a file that does not exist, the photo is left as it was.
            if (photoFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());

                photoImage.setImageBitmap(myBitmap);
            }
        }else{
            Toast.makeText(this, "You have not selected and image",
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps position across recreation so that onCreate can read it back when the intent
        // carries no extras.
        outState.putInt("position",position);
    }

    /**
     * Captures the frameLayout (photo plus frame as drawn) and writes it as a PNG. A second save
     * with the same title overwrites the same file.
     */
    public void SaveFrame(View v) {
        frameLayout.setDrawingCacheEnabled(true);
        Bitmap bm = frameLayout.getDrawingCache();
        MainActivity.storageDir.mkdirs();
        File mypath = new File(MainActivity.storageDir, AppConfig.title + ".png");
        String fl = mypath.getAbsolutePath();
        Log.i("Path of saved image.", fl);
        System.err.print("Path of saved image." + fl);
        try (FileOutputStream fos = new FileOutputStream(mypath)) {


            // Quality 100 is ignored for PNG, which is lossless.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            Toast.makeText(getApplicationContext(), AppConfig.title + " Saved ", Toast.LENGTH_SHORT).show();

            // The scan broadcast asks the media scanner to index the file so gallery apps can list
            // it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(mypath)));

        } catch (Exception e) {
             Toast.makeText(getApplicationContext(), "Photo not saved",
                     Toast.LENGTH_SHORT).show();
             Log.e("Exception", e.toString());
        }

    }

    //picImage

    public void openImage(View view) {
        // The result comes back in onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE);
    }

    // Drag with one finger, pinch to zoom and rotate with two fingers.
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // MATRIX scale type is needed, or the view would ignore the matrix set at the end of this
        // method.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        float scale;
        String[] rawLog = {
                "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
        StringBuilder eventLog = new StringBuilder();
        int action = event.getAction();
        // Masking drops the pointer-index bits, leaving codes such as 0 for DOWN or 5 for
        // POINTER_DOWN, which index rawLog.
        int actionCode = action & MotionEvent.ACTION_MASK;
        eventLog.append("event ACTION_").append(rawLog[actionCode]);

        if (actionCode == MotionEvent.ACTION_POINTER_DOWN
                || actionCode == MotionEvent.ACTION_POINTER_UP) {
            // Shifting by ACTION_POINTER_ID_SHIFT keeps the bits above the action code, which give
            // the pointer that went down or up.
            eventLog.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            eventLog.append(")");
        }

        eventLog.append("[");
        // Builds one log entry per pointer as "#index(pid id)=x,y", with entries separated by
        // semicolons.
        for (int i = 0; i < event.getPointerCount(); i++) {
            eventLog.append("#").append(i);
            eventLog.append("(pid ").append(event.getPointerId(i));
            eventLog.append(")=").append((int) event.getX(i));
            eventLog.append(",").append((int) event.getY(i));
            if (i + 1 < event.getPointerCount())
                eventLog.append(";");
        }

        eventLog.append("]");
        Log.d("Touch Events ---------", eventLog.toString());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // The drag starts from the view's current matrix, so the photo stays where the
                // last gesture left it.
                imageMatrix.set(view.getImageMatrix());
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                Log.d("Touch", "mode=DRAG");
                touchMode = 1;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture, and the move case does nothing until a new
                // DOWN sets the mode.
                touchMode = 0;
                Log.d("Touch", "mode=NONE");
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = getDistance(event);
                Log.d("Touch", "oldDist=" + oldDist);

                // Spacing of 5 px or less does not enter zoom mode, which keeps a near-zero
                // oldDist out of the scale division.
                if (oldDist > 5f) {
                    savedMatrix.set(imageMatrix);
                    // The zoom pivots on the midpoint between the first two pointers; fingers at
                    // (100,100) and (300,200) give (200,150).
                    midPoint.set((event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2);
                    touchMode = 2;
                    Log.d("Touch", "mode=ZOOM");
                }

                // Holding the coordinates marks that a second finger has landed, and only then is
                // rotation applied during a move.
                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);
                // The starting angle is taken here so that later moves rotate by the change from
                // this angle.
                startAngle = getAngle(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {

                    // Restarting from savedMatrix and translating by the total offset keeps steps
                    // from stacking: starting at (100,200) and now at (130,180) gives a shift of
                    // (30,-20).
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(event.getX() - startPoint.x,
                            event.getY() - startPoint.y);


                } else if (touchMode == 2) {

                    float newDist = getDistance(event);
                    Log.d("Touch", "newDist=" + newDist);

                    if (newDist > 5f) {
                        imageMatrix.set(savedMatrix);
                        // Spacing that grows from 100 to 150 gives a scale of 1.5; spacing that
                        // shrinks to 50 gives 0.5.
                        scale = (newDist / oldDist);
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);

                        if (pointerCoords != null) {

                            float degrees = getAngle(event) - startAngle;
                            // Rotation turns about the view's centre, using whole-pixel halves of
                            // its measured size, and not about the finger midpoint.
                            imageMatrix.postRotate(degrees, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                        }
                    }
                }
                break;

        }

        // The matrix is applied after every event, including ones that leave it unchanged.
        view.setImageMatrix(imageMatrix);

        return true;
    }

    /**
     * Returns the straight-line distance between pointers 0 and 1, so the event must have at least
     * two pointers; offsets of 30 and 40 give 50.
     */
    public final float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Null until a second finger first lands; onTouch checks it before applying rotation.
     */
    public float[] pointerCoords = null;
    public float startAngle = 0f;
    /**
     * Gives the direction from pointer 1 to pointer 0 in degrees, from -180 to 180; an x offset of
     * 0 and a y offset of 100 give 90.
     */
    public final float getAngle(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }


    /**
     * Writes the same PNG as SaveFrame, overwriting it, and then offers it to other apps through a
     * share chooser.
     */
    public void shareImage(View view) {

        frameLayout.setDrawingCacheEnabled(true);
        Bitmap bm = frameLayout.getDrawingCache();
        MainActivity.storageDir.mkdirs();
        File mypath = new File(MainActivity.storageDir, AppConfig.title + ".png");
        String fl = mypath.getAbsolutePath();
        Log.i("Path of saved image.", fl);
        System.err.print("Path of saved image." + fl);
        try (FileOutputStream fos = new FileOutputStream(mypath)) {

            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Other apps get a content Uri from the FileProvider with the authority packageName +
            // ".fileprovider", which the manifest must declare for this path.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mypath);
            // The read grant lets the chosen app open the content Uri without storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

            startActivity(Intent.createChooser(shareIntent, "Share image using"));


            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(mypath)));

        } catch (Exception e) {
            // Any failure here, from the write, the Uri lookup or the chooser, lands in this catch
            // and shows this toast.
            Toast.makeText(getApplicationContext(), "Image not shared",
                    Toast.LENGTH_SHORT).show();
            Log.e("Exception", e.toString());
        }
    }
}
