/*
 * Reaches Chat_RateExitActivity by pressing back on Chat_Start_Activity, and Chat_AdViewExit by
 * pressing back on the rate screen. Each next intent is taken with AppFlow.next and built with
 * AppFlow.open. The tests check what the served config.json and ads.json put on screen: hidden
 * native areas, a three-app grid whose taps open a store page and are reported to a server, game
 * links in a custom tab, and the rating and exit dialogs. Dialogs are polled for through
 * ShadowDialog.getLatestDialog because they appear after a delay.
 */
package com.selrozo.wappchatstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** The rate and exit screens, opened by back from the start screen as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class RateExitTest {

    /**
     * These are the app names the served ads list must yield, in grid order.
     */
    private static final List<String> SERVED = List.of("Photo Frames", "Fast Notes", "Sky Weather");
    /**
     * The start screen is kept so the exit test can check that it is finishing too.
     */
    private Chat_Start_Activity start;

    @Before
    public void setUp() throws Exception {
        AppFlow.freshStart();
    }

    /** Launches the app and goes back from the start screen; returns the rate screen's intent. */
    private Intent toRateScreen() throws Exception {
        start = AppFlow.launch();
        // Waits up to five seconds for the start screen's native area to be hidden before pressing
        // back.
        AppFlow.until(() -> start.findViewById(R.id.startonenativelay).getVisibility() == View.GONE, 5000);
        start.onBackPressed();
        return AppFlow.next(Chat_RateExitActivity.class, 1000);
    }

    private Chat_RateExitActivity rateScreen() throws Exception {
        return AppFlow.open(Chat_RateExitActivity.class, toRateScreen());
    }

    private Chat_AdViewExit exitScreen() throws Exception {
        rateScreen().onBackPressed();
        return AppFlow.open(Chat_AdViewExit.class, AppFlow.next(Chat_AdViewExit.class, 1000));
    }

    private static Dialog dialogShown() throws InterruptedException {
        // Polls until a dialog is showing. It returns the latest dialog even if the wait timed
        // out, so a caller may get null or a closed dialog.
        AppFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the grid's second app: its store page opens and the stand-in gets the click. */
    private static void assertTapOpensStorePage(RecyclerView grid, String host) throws Exception {
        // The grid fills only after the ads list is fetched; three children match the three served
        // apps.
        assertTrue(AppFlow.until(() -> grid.getChildCount() == 3, 10000));
        assertEquals(SERVED, StartScreenTest.gridNames(grid));
        grid.getChildAt(1).performClick();
        Intent store = AppFlow.next(i -> Intent.ACTION_VIEW.equals(i.getAction()), 500);
        assertEquals(Uri.parse("market://details?id=com.example.fastnotes"), store.getData());
        // The click report is sent in the background, so the posts are polled. The host shows
        // which screen's server got the report, and adtype 2 is checked together with the tapped
        // package.
        assertTrue(AppFlow.until(() -> StandIn.posts().stream().anyMatch(p -> p.startsWith(host)
                && p.contains("clickedpackagename=com.example.fastnotes") && p.contains("adtype=2")), 5000));
    }

    @Test
    public void theRateScreenAsksForARatingListsAppsOpensGamesAndLeadsToTheExit() throws Exception {
        Chat_RateExitActivity rate = rateScreen();
        // Under the default config, both native ad areas start out hidden.
        assertEquals(View.GONE, rate.findViewById(R.id.ratenativelay).getVisibility());
        assertEquals(View.GONE, rate.findViewById(R.id.ratestartappnative).getVisibility());

        Dialog dialog = dialogShown();
        dialog.findViewById(R.id.rating).performClick();
        String page = "details?id=" + rate.getPackageName();
        assertEquals(Uri.parse("market://" + page), AppFlow.next(i -> Intent.ACTION_VIEW.equals(i.getAction()), 500).getData());
        Uri web = Uri.parse("http://play.google.com/store/apps/" + page);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(rate.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.rating).performClick();
        assertEquals(web, AppFlow.next(i -> Intent.ACTION_VIEW.equals(i.getAction()), 500).getData());
        // Turned off again, so later intents that nothing resolves still start without throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        dialog.findViewById(R.id.ic_close).performClick();
        assertFalse(dialog.isShowing());

        assertTapOpensStorePage(rate.findViewById(R.id.localad_rate_recycleview), "adserver.example");
        rate.findViewById(R.id.img_game1).performClick();
        // The game image opens the gamezop_url from config.json as a custom tab.
        StartScreenTest.assertCustomTab(AppFlow.next(i -> "com.android.chrome".equals(i.getPackage()), 500), "https://games.example/gamezop");

        rate.onBackPressed();
        assertNotNull(AppFlow.next(Chat_AdViewExit.class, 500));
    }

    @Test
    public void theExitScreenListsAppsAndItsDialogStaysOrClosesTheApp() throws Exception {
        Chat_AdViewExit exit = exitScreen();
        assertEquals(View.GONE, exit.findViewById(R.id.exitnativelay).getVisibility());
        assertTapOpensStorePage(exit.findViewById(R.id.localad_exit_recycleview), "adservice.example");
        exit.findViewById(R.id.ic_templerun).performClick();
        StartScreenTest.assertCustomTab(AppFlow.next(i -> "com.android.chrome".equals(i.getPackage()), 500), "https://games.example/gamezop");

        exit.onBackPressed();
        dialogShown().findViewById(R.id.btnno).performClick();
        Intent back = AppFlow.next(Chat_Start_Activity.class, 500);
        // No returns to the start screen with FLAG_ACTIVITY_CLEAR_TOP set, which drops the
        // activities above it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        exit.onBackPressed();
        Dialog ask = dialogShown();
        ask.findViewById(R.id.btnyes).performClick();
        assertFalse(ask.isShowing());
        // Yes closes the question and shows a second dialog. Its ok button leaves both the start
        // and exit screens finishing.
        dialogShown().findViewById(R.id.ok).performClick();
        AppFlow.until(() -> false, 300);
        assertTrue(start.isFinishing());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void aRateScreenClosedWithinASecondAsksForNoRating() throws Exception {
        // The whole lifecycle runs in one chain, so the rate screen is destroyed well within a
        // second of opening.
        Robolectric.buildActivity(Chat_RateExitActivity.class, toRateScreen()).create().start().resume().pause().stop().destroy();

        AppFlow.until(() -> false, 1500);
        // Even after 1.5 seconds no dialog has been created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void yesOnAnExitScreenOpenedOfflineThanksTheUserWhateverItsAdMode() throws Exception {
        // Each mode starts over from freshStart, so the served exityesmode is the only difference
        // between the two runs.
        for (String mode : List.of("admob", "appnext")) {
            AppFlow.freshStart();
            StandIn.serve("config.json", Files.readString(Path.of("stubs/server/config.json"))
                    .replace("\"exityesmode\": \"off\"", "\"exityesmode\": \"" + mode + "\""));
            rateScreen().onBackPressed();
            Intent toExit = AppFlow.next(Chat_AdViewExit.class, 1000);
            // The network is off only while the exit screen is created, then restored before back
            // is pressed.
            AppFlow.network(false);
            Chat_AdViewExit exit = AppFlow.open(Chat_AdViewExit.class, toExit);
            AppFlow.network(true);

            exit.onBackPressed();
            dialogShown().findViewById(R.id.btnyes).performClick();
            // The mode is used as the failure message, naming which run lacked the ok button.
            assertNotNull(mode, dialogShown().findViewById(R.id.ok));
        }
    }

    @Test
    public void noServedAppsLeaveTheGridOutAndAnAdModeOtherThanOffKeepsItsArea() throws Exception {
        // An ads answer with success 1 but an empty data list.
        StandIn.serve("ads.json", "{\"success\":1,\"data\":[]}");
        StandIn.serve("config.json", Files.readString(Path.of("stubs/server/config.json"))
                .replace("\"exitnativeadmode\": \"off\"", "\"exitnativeadmode\": \"fb\""));
        Chat_AdViewExit exit = exitScreen();
        AppFlow.until(() -> false, 1000);

        // With no apps served, the grid never gets an adapter.
        assertNull(((RecyclerView) exit.findViewById(R.id.localad_exit_recycleview)).getAdapter());
        // Any exitnativeadmode other than off, here fb, leaves the native area visible.
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exitnativelay).getVisibility());
    }
}
