package com.dorridor.bingkaifotoeditor;

import static com.dorridor.bingkaifotoeditor.AppHost.click;
import static com.dorridor.bingkaifotoeditor.AppHost.runUntil;
import static com.dorridor.bingkaifotoeditor.AppHost.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorridor.twibboncampaignmaker.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import config.AdConfig;
import k9.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static final List<String> NEWEST_FIRST = Arrays.asList("Orange Border", "Blue Border", "Green Border", "Red Border");
    private HttpServer server;

    @After
    public void tearDown() {
        AdConfig.jsonUrl = "https://api.npoint.io/YOUR_BIN_ID";
        AdConfig.redirectStatus = "0";
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Serves Frame.json on this machine, 500 under /fail and text that is no JSON under /bad.
     */
    private String serve(String path) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String asked = exchange.getRequestURI().getPath();
            byte[] body = asked.equals("/bad") ? "no json".getBytes() : Files.readAllBytes(Paths.get("src/main/assets/Frame.json"));
            exchange.sendResponseHeaders(asked.equals("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void offlineFramesComeFromFrameJsonNewestFirstAndTheSaveFolderIsMade() throws Exception {
        AppHost.offline();
        MainActivity home = AppHost.launch();
        assertEquals(NEWEST_FIRST, titles(home.frameAdapter.shownFrames));
        assertTrue(MainActivity.storageDir.isDirectory());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void framesAndCategoriesComeFromTheServer() throws Exception {
        AdConfig.jsonUrl = serve("/Frame.json");
        MainActivity home = AppHost.launch();
        runUntil(() -> home.frameAdapter != null);
        assertEquals(NEWEST_FIRST, titles(home.frameAdapter.shownFrames));

        click(home.bubbleMenu, "Category");
        runUntil(() -> home.categoryAdapter != null);
        assertEquals("Holiday", home.categoryItems.get(0).getCategory());
        assertEquals(View.VISIBLE, home.categoryList.getVisibility());
    }

    @Test
    public void aBadAnswerShowsItsErrorAndSearchOrBackThenDoNotCrash() throws Exception {
        AdConfig.jsonUrl = serve("/fail");
        MainActivity home = AppHost.launch();
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        home.onBackPressed();
        ((EditText) home.findViewById(R.id.txtCari)).setText("red");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AdConfig.jsonUrl = serve("/bad");
        AppHost.launch();
        runUntil(() -> ShadowToast.getTextOfLatestToast().contains("JSONException"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
    }

    @Test
    public void searchNarrowsTheGridAndEmptyTextShowsAllAgain() throws Exception {
        AppHost.offline();
        MainActivity home = AppHost.launch();
        EditText search = home.findViewById(R.id.txtCari);
        search.setText("BLUE");
        runUntil(() -> home.frameAdapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Blue Border"), titles(home.frameAdapter.shownFrames));
        search.setText("holiday");
        runUntil(() -> home.frameAdapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Blue Border", "Green Border"), titles(home.frameAdapter.shownFrames));
        search.setText("");
        runUntil(() -> home.frameAdapter.getItemCount() == 4);
        assertEquals(NEWEST_FIRST, titles(home.frameAdapter.shownFrames));
    }

    @Test
    public void aTappedCategoryShowsItsFramesAndRecentReloadsAll() throws Exception {
        AppHost.offline();
        MainActivity home = AppHost.launch();
        click(home.bubbleMenu, "Category");
        runUntil(() -> home.categoryList.getChildCount() == 2);
        click(home.categoryList, "Birthday");
        runUntil(() -> home.frameAdapter.getItemCount() == 2);
        assertEquals("Birthday", home.recentTitle.getText().toString());
        assertEquals(View.GONE, home.categoryList.getVisibility());
        assertEquals(Arrays.asList("Orange Border", "Red Border"), titles(home.frameAdapter.shownFrames));

        click(home.bubbleMenu, "Recent");
        assertEquals("Recent Frame", home.recentTitle.getText().toString());
        assertEquals(NEWEST_FIRST, titles(home.frameAdapter.shownFrames));
    }

    @Test
    public void aTappedFrameOpensTheEditorAndTheBubblesOpenTheirScreens() throws Exception {
        AppHost.offline();
        MainActivity home = AppHost.launch();
        runUntil(() -> home.frameList.getChildCount() > 0);
        click(home.frameList, "Blue Border");
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(FrameFavoriteActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("position", -1));
        assertEquals("Blue Border", AppConfig.title);
        assertEquals("frames/blue.png", AppConfig.imagePath);
        assertEquals("Blue Border", AppConfig.frameItems.get(1).getTitle());

        click(home.bubbleMenu, "Favorite");
        assertEquals(FavoriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.bubbleMenu, "Add");
        assertEquals(AddFrameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceShowsTheExitPanelWhoseButtonsWork() throws Exception {
        AppHost.offline();
        MainActivity home = AppHost.launch();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, MainActivity.exitLayout.getVisibility());
        home.onBackPressed();
        assertEquals(View.VISIBLE, MainActivity.exitLayout.getVisibility());
        click(MainActivity.exitLayout, "Cancel");
        assertEquals(View.GONE, MainActivity.exitLayout.getVisibility());

        // After two seconds a BACK counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertEquals(View.GONE, MainActivity.exitLayout.getVisibility());
        home.onBackPressed();
        click(MainActivity.exitLayout, "Share");
        assertEquals(Intent.ACTION_SEND, shadowOf(home).getNextStartedActivity().getAction());
        click(MainActivity.exitLayout, "Rate");
        assertEquals("https://play.google.com/store/apps/details?id=com.dorridor.twibboncampaignmaker",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, MainActivity.exitLayout.getVisibility());
    }

    @Test
    public void redirectOpensTheRedirectUrlAndCloses() throws Exception {
        AppHost.offline();
        AdConfig.redirectStatus = "1";
        MainActivity home = AppHost.launch();
        Intent redirect = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals(AdConfig.redirectUrl, redirect.getDataString());
        assertTrue(home.isFinishing());
    }
}
