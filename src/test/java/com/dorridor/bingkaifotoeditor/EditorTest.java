/*
 * Robolectric tests of the frame editor and the add screen. They cover opening the editor from the
 * home grid, the title and frame image, picking a photo through a provider that answers with file
 * paths, drag and pinch on the photo's matrix, saving and sharing a PNG, toggling a favourite, and
 * AddFrameActivity's check for empty fields. Native graphics mode makes bitmaps really encode and
 * decode, so sizes and PNG bytes can be checked. Every editor comes from one captured intent, so
 * each openEditor call gives a fresh activity with the same extras.
 */
package com.dorridor.bingkaifotoeditor;

import static com.dorridor.bingkaifotoeditor.AppHost.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorridor.twibboncampaignmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * JUnit creates a new instance for each test, so this starts null and the home screen launches
     * once per test.
     */
    private Intent opened;

    /**
     * Opens the editor as a tap on the home screen's first frame does.
     */
    private FrameFavoriteActivity openEditor() throws Exception {
        // Only the first call goes through the home screen; later calls reuse the captured intent.
        if (opened == null) {
            AppHost.offline();
            MainActivity home = AppHost.launch();
            AppHost.runUntil(() -> home.frameList.getChildCount() > 0);
            // The tap goes to the row whose text contains "Orange Border", the first frame in
            // newest-first order.
            click(home.frameList, "Orange Border");
            opened = shadowOf(home).getNextStartedActivity();
        }
        // A new activity on each call, which the favourite test uses to see whether its state
        // outlived the first editor.
        return Robolectric.buildActivity(FrameFavoriteActivity.class, opened).setup().get();
    }

    /**
     * The media store's part: it answers a picked image's Uri with its file path.
     */
    public static class PickedImages extends ContentProvider {
        /**
         * Static so the test can set it between results; while it is null, the cursor's single row
         * holds null.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Always a single row in the DATA column, whatever the Uri, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start of the provider.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Builds one MotionEvent from x,y pairs, one pointer per pair with ids 0, 1 and so on; for
     * example, (40, 50, 140, 50) gives two pointers 100 px apart. The event is dispatched to the
     * view as real input would be.
     */
    private static void touch(View view, int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta state, button state, device, edge flags, source and flags are 0 and both
        // precisions are 1; only the action and the pointers carry test data.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void showsTheFrameAndItsTitleAndCloses() throws Exception {
        FrameFavoriteActivity editor = openEditor();
        // The title view must show the title of the tapped frame.
        assertEquals("Orange Border", ((TextView) editor.findViewById(R.id.txt_judul)).getText().toString());
        // The frame image loads asynchronously, so the test waits for a drawable.
        AppHost.runUntil(() -> editor.frameImage.getDrawable() != null);
        assertNotNull(editor.frameImage.getDrawable());
        // Close is looked up by text or content description across the whole window.
        click(editor.getWindow().getDecorView(), "Close");
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aPickedPhotoShowsUnderTheFrameAndACancelledPickToasts() throws Exception {
        FrameFavoriteActivity editor = openEditor();
        click(editor.getWindow().getDecorView(), "Photo");
        // The Photo tap must start an activity for result with ACTION_PICK; its request is
        // replayed below with different answers.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG, so a drawable 8 wide proves that this very image arrived.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The provider answers the path query, and the stream registered with the resolver answers
        // openInputStream for the same Uri.
        Robolectric.setupContentProvider(PickedImages.class, "picked.images");
        Uri picked = Uri.parse("content://picked.images/1");
        shadowOf(editor.getContentResolver()).registerInputStream(picked, new FileInputStream(photo));
        // First result while path is null: the photo must still arrive, and the only other source
        // is the stream registered for the Uri.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(8, editor.photoImage.getDrawable().getIntrinsicWidth());
        // Cleared so that the next assertion can pass only because of the second result.
        editor.photoImage.setImageDrawable(null);
        // Now the DATA column holds a real file path to the same image.
        PickedImages.path = photo.getPath();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(8, editor.photoImage.getDrawable().getIntrinsicWidth());

        // A cancelled pick with no data must toast and must not throw.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("You have not selected and image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDragMovesAndAPinchZoomsThePhoto() throws Exception {
        FrameFavoriteActivity editor = openEditor();
        // Down at (10,10) and a move to (40,50) should translate the photo by the difference: 30
        // in x and 40 in y.
        touch(editor.photoImage, MotionEvent.ACTION_DOWN, 10, 10);
        touch(editor.photoImage, MotionEvent.ACTION_MOVE, 40, 50);
        float[] values = new float[9];
        editor.imageMatrix.getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(40, values[Matrix.MTRANS_Y], 0.01);

        // The second finger's index 1 is packed into the action's upper bits; it lands 100 px to
        // the right of the first finger.
        touch(editor.photoImage, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 50, 140, 50);
        // Moving the second finger to 200 px away doubles the distance between the fingers, so the
        // scale should become 200 / 100 = 2.
        touch(editor.photoImage, MotionEvent.ACTION_MOVE, 40, 50, 240, 50);
        editor.imageMatrix.getValues(values);
        assertEquals(2, values[Matrix.MSCALE_X], 0.01);
    }

    @Test
    public void saveWritesTheFramedPhotoAndShareOffersIt() throws Exception {
        FrameFavoriteActivity editor = openEditor();
        click(editor.getWindow().getDecorView(), "Save");
        // The file is saved in storageDir, named after the frame title with .png added.
        File saved = new File(MainActivity.storageDir, "Orange Border.png");
        byte[] png = Files.readAllBytes(saved.toPath());
        // The first four bytes must open the PNG signature, which proves an encoded PNG rather
        // than any file at all.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // The toast must match exactly, trailing space included.
        assertEquals("Orange Border Saved ", ShadowToast.getTextOfLatestToast());

        // On a device the public Documents folder lies in external storage, as FileProvider expects.
        ShadowEnvironment.setExternalStorageDirectory(MainActivity.storageDir.getParentFile().getParentFile().toPath());
        click(editor.getWindow().getDecorView(), "Share");
        // Share must start a chooser, which wraps the actual share intent.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared Uri must read back exactly the bytes of the saved file.
        assertArrayEquals(Files.readAllBytes(saved.toPath()), editor.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)).readAllBytes());

        // Replacing the file with a directory of the same name makes the next write fail, which
        // reaches the not-saved toast.
        assertTrue(saved.delete() && saved.mkdir());
        click(editor.getWindow().getDecorView(), "Save");
        assertEquals("Photo not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavouriteToggleIsStoredAndListedThenRemoved() throws Exception {
        FrameFavoriteActivity editor = openEditor();
        // The icon's tag records its state as a colour word; gray means not a favourite.
        assertEquals("gray", editor.favIcon.getTag());
        editor.favIcon.performClick();
        assertEquals("red", editor.favIcon.getTag());
        // A new editor for the same frame already starts red, so the toggle was stored and not
        // only kept in the view.
        assertEquals("red", openEditor().favIcon.getTag());

        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // FavoriteActivity reads the stored favourites; the test waits until exactly the one row
        // is laid out.
        AppHost.runUntil(() -> favorites.favoriteList.getChildCount() == 1);
        click(favorites.favoriteList, "Orange Border");
        // Tapping the listed favourite must open the editor again.
        assertEquals(FrameFavoriteActivity.class.getName(), AppHost.started(favorites));

        // Toggling on the first editor removes the favourite, and a newly built FavoriteActivity
        // then has an empty adapter.
        editor.favIcon.performClick();
        assertEquals("gray", editor.favIcon.getTag());
        assertEquals(0, Robolectric.buildActivity(FavoriteActivity.class).setup().get().favoriteList.getAdapter().getItemCount());
    }

    @Test
    public void theAddScreenOpensItsFrameAndRefusesAnEmptyField() throws Exception {
        AddFrameActivity add = Robolectric.buildActivity(AddFrameActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.txtTitle)).setText("My Frame");
        // Only the title is filled, so the tap must toast and start nothing.
        click(add.getWindow().getDecorView(), "Open in editor");
        assertEquals("Please fill in the title and the image link", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        ((EditText) add.findViewById(R.id.txtLink)).setText("frames/red.png");
        // With both fields filled, the editor starts.
        click(add.getWindow().getDecorView(), "Open in editor");
        Intent editor = shadowOf(add).getNextStartedActivity();
        // Position 0, while AppConfig holds exactly the title and link that were typed.
        assertEquals(0, editor.getIntExtra("position", -1));
        assertEquals("My Frame", AppConfig.title);
        assertEquals("frames/red.png", AppConfig.imagePath);
    }
}
