package com.selrozo.wappchatstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrozo.wappchatstyler.fragments.TextFragment2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The start screen as the splash opens it, with the stand-in's configuration and local ads. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.freshStart();
    }

    /** Asserts a Chrome custom-tab request for url. */
    static void assertCustomTab(Intent intent, String url) {
        // A custom tab is told apart from a plain browser intent by three things: a VIEW action,
        // the Chrome package and the customtabs session extra.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.chrome", intent.getPackage());
        assertEquals(Uri.parse(url), intent.getData());
        assertTrue(intent.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }

    /**
     * Collects each laid-out row's app name in child order; rows not yet laid out are missing, so
     * callers wait for the child count first.
     */
    static List<String> gridNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.appname)).getText().toString());
        }
        return names;
    }

    @Test
    public void theViewsFollowTheModesAndTapToStartLeadsToTheMainScreen() throws Exception {
        Chat_Start_Activity start = AppFlow.launch();

        // Polled, not read at once, because the native area is hidden some time after launch.
        assertTrue(AppFlow.until(() -> start.findViewById(R.id.startonenativelay).getVisibility() == View.GONE, 5000));
        // The configuration yields a single entry, as on the splash.
        assertEquals(1, Chat_MyApplication.xnsvideo_data.size());
        assertEquals(View.GONE, start.findViewById(R.id.startonebannerlay).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.lay_play).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.img_game1).getVisibility());

        start.findViewById(R.id.lin_start).performClick();
        // Each screen is reached by waiting up to a second for its start intent and then opening
        // that intent with AppFlow.open.
        Chat_Start_ActivityTWO two = AppFlow.open(Chat_Start_ActivityTWO.class, AppFlow.next(Chat_Start_ActivityTWO.class, 1000));
        two.findViewById(R.id.btn_start).performClick();
        CS_MainActivity main = AppFlow.open(CS_MainActivity.class, AppFlow.next(CS_MainActivity.class, 1000));

        // The main screen starts on the text-styles tab, with TextFragment2 in the fragment
        // container.
        assertEquals(R.id.bottom_textstyles, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TextFragment2);
    }

    @Test
    public void localAdsListTheServedAppsAndATapOpensItsStorePage() throws Exception {
        Chat_Start_Activity start = AppFlow.launch();
        RecyclerView grid = start.findViewById(R.id.localad_recycleviewstart);
        // Waits until all three rows are laid out; with fewer, gridNames would return a shorter
        // list.
        assertTrue(AppFlow.until(() -> grid.getChildCount() == 3, 10000));
        assertEquals(List.of("Photo Frames", "Fast Notes", "Sky Weather"), gridNames(grid));

        // Taps the second row, Fast Notes, whose store link and click post are checked below.
        grid.getChildAt(1).performClick();

        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.fastnotes"), store.getData());
        assertTrue(AppFlow.until(() -> StandIn.posts().stream().anyMatch(p -> p.contains("clickedpackagename=com.example.fastnotes")), 5000));
        // A second start screen is opened and the test then idles one second, since the condition
        // is never true.
        AppFlow.open(Chat_Start_Activity.class, new Intent());
        AppFlow.until(() -> false, 1000);
        // The app's own packagename post must appear exactly once, so opening the second screen
        // must not send it again.
        assertEquals(1, StandIn.posts().stream().filter(p -> p.endsWith(" packagename=com.selrozo.wappchatstyler")).count());
    }

    @Test
    public void aStartScreenOpenedOfflineStillOpensItsGame() throws Exception {
        AppFlow.launch();
        // The network is off before this second screen is created, so its play button must work
        // without a fetch of its own.
        AppFlow.network(false);
        Chat_Start_Activity offline = AppFlow.open(Chat_Start_Activity.class, new Intent());

        offline.findViewById(R.id.lay_play).performClick();
        assertCustomTab(shadowOf(offline).getNextStartedActivity(), "https://games.example/gamezop");
    }

    @Test
    public void gameLinksOpenTheirUrlAndThePromoScreenOpensAfterTheDelay() throws Exception {
        Chat_Start_Activity start = AppFlow.launch();
        AppFlow.until(() -> start.findViewById(R.id.startonenativelay).getVisibility() == View.GONE, 5000);

        start.findViewById(R.id.img_game1).performClick();
        assertCustomTab(shadowOf(start).getNextStartedActivity(), "https://games.example/gamezop");

        // After a game tap, the promo screen is expected within 8 seconds.
        Intent promo = AppFlow.next(Chat_LoadImageActivity.class, 8000);
        assertNotNull(promo);
        Chat_LoadImageActivity loadImage = AppFlow.open(Chat_LoadImageActivity.class, promo);
        loadImage.findViewById(R.id.btn_play).performClick();
        assertCustomTab(shadowOf(loadImage).getNextStartedActivity(), "https://games.example/gamezop");
        // The promo's play button opens the same game URL and closes the promo screen.
        assertTrue(loadImage.isFinishing());
    }
}
