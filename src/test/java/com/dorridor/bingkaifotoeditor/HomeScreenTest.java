/*
 * Robolectric tests of the home screen. They cover frames loaded offline from the bundled
 * Frame.json or from a local HTTP server, search, categories, taps that open the editor and the
 * other screens, the two-press exit panel, the redirect, the review flow and in-app updates. Each
 * test changes static config or the offered update info before calling launch, and tearDown
 * restores these values and stops the server if one was started.
 */
package com.dorridor.bingkaifotoeditor;

import static com.dorridor.bingkaifotoeditor.AppHost.click;
import static com.dorridor.bingkaifotoeditor.AppHost.runUntil;
import static com.dorridor.bingkaifotoeditor.AppHost.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorridor.twibboncampaignmaker.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import config.AdConfig;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The order in which Frame.json's frames appear, newest first; both the offline and the server
     * tests expect it.
     */
    private static final List<String> NEWEST_FIRST = Arrays.asList("Orange Border", "Blue Border", "Green Border", "Red Border");
    /**
     * Set only by serve, so tearDown stops the server only when a test made one.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // These statics outlive a test in the same JVM, so the server URL, the redirect flag and
        // the offered update info go back to their defaults.
        AdConfig.jsonUrl = "https://api.npoint.io/YOUR_BIN_ID";
        AdConfig.redirectStatus = "0";
        // The default answer: no update available and no install in progress.
        AppUpdateManager.offered = new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN);
        if (server != null) {
            server.stop(0);
        }
    }

    private static MainActivity offlineHome() throws Exception {
        AppHost.offline();
        return AppHost.launch();
    }

    /**
     * Serves Frame.json on this machine, 500 under /fail and no JSON under /bad.
     */
    private String serve(String path) throws Exception {
        // Port 0 lets the system pick a free port, which the returned URL reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String asked = exchange.getRequestURI().getPath();
            // Every other path gets the bundled Frame.json, read relative to the module directory
            // the tests run in.
            byte[] body = asked.equals("/bad") ? "no json".getBytes() : Files.readAllBytes(Paths.get("src/main/assets/Frame.json"));
            // The length is sent with the headers so the client knows where the body ends; /fail
            // still sends the file, but with status 500.
            exchange.sendResponseHeaders(asked.equals("/fail") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The path decides the answer, so one server serves all three cases.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void offlineFramesComeFromFrameJsonNewestFirstAndTheSaveFolderIsMade() throws Exception {
        MainActivity home = offlineHome();
        // The offline list must come in the same order as the server's list.
        assertEquals(NEWEST_FIRST, titles(home.frameAdapter.shownFrames));
        // The folder for saved frames must exist after start.
        assertTrue(MainActivity.storageDir.isDirectory());
        // The first permission requested is WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void framesAndCategoriesComeFromTheServer() throws Exception {
        AdConfig.jsonUrl = serve("/Frame.json");
        // No offline call, so the app fetches from the local server.
        MainActivity home = AppHost.launch();
        // The adapter exists only after the response has arrived.
        runUntil(() -> home.frameAdapter != null);
        assertEquals(NEWEST_FIRST, titles(home.frameAdapter.shownFrames));

        // Tapping Category fires the category request against the same server.
        click(home.bubbleMenu, "Category");
        runUntil(() -> home.categoryAdapter != null);
        // Holiday at index 0 follows from the reversal in CategoryLoadedListener.
        assertEquals("Holiday", home.categoryItems.get(0).getCategory());
    }

    @Test
    public void aBadAnswerShowsItsErrorAndBackThenDoesNotCrash() throws Exception {
        AdConfig.jsonUrl = serve("/fail");
        MainActivity home = AppHost.launch();
        // The 500 reaches the error listener, whose toast starts with Error.
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        // The progress dialog of the failed frame request must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(home.bubbleMenu, "Category");
        // The category request fails as well, and its dialog must close too.
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Back after both failures must not throw.
        home.onBackPressed();

        // The same server now answers with 200 and a body that is not JSON, which the app toasts
        // as a JSONException.
        AdConfig.jsonUrl = AdConfig.jsonUrl.replace("/fail", "/bad");
        AppHost.launch();
        runUntil(() -> ShadowToast.getTextOfLatestToast().contains("JSONException"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
    }

    @Test
    public void searchNarrowsTheGridAndEmptyTextShowsAllAgain() throws Exception {
        MainActivity home = offlineHome();
        EditText search = home.findViewById(R.id.txtCari);
        // Upper-case BLUE still finds Blue Border, so matching ignores case.
        search.setText("BLUE");
        runUntil(() -> home.frameAdapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Blue Border"), titles(home.frameAdapter.shownFrames));
        // "holiday" appears in no title, yet it matches two frames, so the search also looks at
        // category.
        search.setText("holiday");
        runUntil(() -> home.frameAdapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Blue Border", "Green Border"), titles(home.frameAdapter.shownFrames));
        // Empty text brings back all four frames in newest-first order.
        search.setText("");
        runUntil(() -> home.frameAdapter.getItemCount() == 4);
        assertEquals(NEWEST_FIRST, titles(home.frameAdapter.shownFrames));
    }

    @Test
    public void aTappedCategoryShowsItsFramesAndRecentReloadsAll() throws Exception {
        MainActivity home = offlineHome();
        click(home.bubbleMenu, "Category");
        // Waits until both bundled categories are laid out.
        runUntil(() -> home.categoryList.getChildCount() == 2);
        click(home.categoryList, "Birthday");
        // Birthday holds two frames, Orange Border and Red Border.
        runUntil(() -> home.frameAdapter.getItemCount() == 2);
        assertEquals("Birthday", home.recentTitle.getText().toString());
        // The header shows the chosen category, and the category grid hides.
        assertEquals(View.GONE, home.categoryList.getVisibility());
        assertEquals(Arrays.asList("Orange Border", "Red Border"), titles(home.frameAdapter.shownFrames));

        // Recent restores the header text and the full newest-first list.
        click(home.bubbleMenu, "Recent");
        assertEquals("Recent Frame", home.recentTitle.getText().toString());
        assertEquals(NEWEST_FIRST, titles(home.frameAdapter.shownFrames));
    }

    @Test
    public void aTappedFrameOpensTheEditorAndTheBubblesOpenTheirScreens() throws Exception {
        MainActivity home = offlineHome();
        runUntil(() -> home.frameList.getChildCount() > 0);
        click(home.frameList, "Blue Border");
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(FrameFavoriteActivity.class.getName(), editor.getComponent().getClassName());
        // Position 1 is Blue Border's index both in the grid and in AppConfig.frameItems.
        assertEquals(1, editor.getIntExtra("position", -1));
        // The title and image path are placed in AppConfig before the editor starts.
        assertEquals("Blue Border", AppConfig.title);
        assertEquals("frames/blue.png", AppConfig.imagePath);
        assertEquals("Blue Border", AppConfig.frameItems.get(1).getTitle());

        click(home.bubbleMenu, "Favorite");
        // Each bubble starts its own screen; started consumes the intent so the next check sees
        // only its own.
        assertEquals(FavoriteActivity.class.getName(), AppHost.started(home));
        click(home.bubbleMenu, "Add");
        assertEquals(AddFrameActivity.class.getName(), AppHost.started(home));
    }

    @Test
    public void backTwiceShowsTheExitPanelWhoseButtonsWork() throws Exception {
        MainActivity home = offlineHome();
        home.onBackPressed();
        // The first BACK only toasts and leaves the exit panel hidden.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.exitLayout.getVisibility());
        home.onBackPressed();
        // A second BACK within two seconds shows the panel.
        assertEquals(View.VISIBLE, home.exitLayout.getVisibility());
        click(home.exitLayout, "Cancel");
        assertEquals(View.GONE, home.exitLayout.getVisibility());

        // After two seconds a BACK counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // So this press counts as a first one again, and the panel stays hidden.
        home.onBackPressed();
        assertEquals(View.GONE, home.exitLayout.getVisibility());
        home.onBackPressed();
        // Share must start an ACTION_SEND intent.
        click(home.exitLayout, "Share");
        assertEquals(Intent.ACTION_SEND, shadowOf(home).getNextStartedActivity().getAction());
        // Rate opens the app's store page, and the panel must be hidden afterwards.
        click(home.exitLayout, "Rate");
        assertEquals("https://play.google.com/store/apps/details?id=com.dorridor.twibboncampaignmaker",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, home.exitLayout.getVisibility());
    }

    @Test
    public void redirectOpensTheRedirectUrlAndCloses() throws Exception {
        // Set before launch: with "1", the home screen opens redirectUrl with ACTION_VIEW and
        // finishes itself.
        AdConfig.redirectStatus = "1";
        MainActivity home = offlineHome();
        Intent redirect = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals(AdConfig.redirectUrl, redirect.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theReviewFlowIsLaunchedWithTheRequestedInfo() throws Exception {
        MainActivity home = offlineHome();
        assertNotNull(home.reviewInfo);
        // assertSame proves that the stored info itself was the one launched.
        assertSame(home.reviewInfo, home.reviewManager.launched);
    }

    @Test
    public void aDownloadedUpdateShowsTheSnackbarWhoseRestartCompletesIt() throws Exception {
        MainActivity home = offlineHome();
        // Calls the first registered install-state listener directly, reporting a finished
        // download.
        home.appUpdateManager.listeners.get(0).onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
        // Runs the UI work that the listener posted, so the snackbar exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppHost.find(home.getWindow().getDecorView(), "An update has just been downloaded."));
        // RESTART goes through RestartAction, which calls completeUpdate.
        click(home.getWindow().getDecorView(), "RESTART");
        assertTrue(home.appUpdateManager.updateCompleted);
    }

    @Test
    public void anAvailableUpdateStartsTheFlexibleFlowForItsResult() throws Exception {
        // Offered before launch, so the update check at start sees an available update and
        // AppUpdateInfoListener starts the flow.
        AppUpdateManager.offered = new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.UNKNOWN);
        // The request code of the started flow must equal the 17326 that AppUpdateInfoListener
        // passes.
        assertEquals(17326, shadowOf(offlineHome()).getNextStartedActivityForResult().requestCode);
    }
}
