/*
 * Static helpers that drive the app the way the system and a user would. offline removes the
 * active network, launch starts whichever activity the manifest declares as launcher, runUntil
 * advances the main looper while background work finishes, and find and click locate views by
 * their text or content description. The helpers keep no state of their own; everything they touch
 * lives in Robolectric's environment.
 */
package com.dorridor.bingkaifotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.FrameItem;

/**
 * The host's part in the tests and the start: what Android does around the app.
 */
final class AppHost {

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the app takes its offline path; the setting lasts for the rest of
        // the test.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Launches the manifest's launcher activity. Android makes Picasso's content provider as the
     * app starts; Robolectric on the first use of its authority.
     */
    static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The client is closed at once, because only the creation of the provider matters here.
        context.getContentResolver().acquireContentProviderClient(context.getPackageName() + ".com.squareup.picasso").close();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved by name so the test follows the manifest; the cast at the return
        // fails if the launcher is not MainActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /**
     * Runs the main looper, with time passing, until done holds or ten seconds are over.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 100 ms of looper time give the ten seconds. The short real sleep lets
        // background threads, such as network responses, deliver their results. On timeout the
        // loop just ends, and the caller's assertion reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static String started(Activity activity) {
        // Consumes the next started intent; if none was started, getComponent is called on null
        // and throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static List<String> titles(List<FrameItem> frames) {
        List<String> titles = new ArrayList<>();
        for (FrameItem frame : frames) {
            titles.add(frame.getTitle());
        }
        return titles;
    }

    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches a case-insensitive substring of the text or the content
        // description, so "Blue" also finds "Blue Border".
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only the first match is used, and no match at all throws IndexOutOfBoundsException.
        return found.get(0);
    }

    /**
     * Taps the view showing text, or its nearest parent that listens for clicks.
     */
    static void click(View root, String text) {
        View tapped = find(root, text);
        // The text often sits in a child of the clickable row, so the loop climbs to the parents;
        // if no ancestor listens, the climb ends in an exception.
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
    }
}
