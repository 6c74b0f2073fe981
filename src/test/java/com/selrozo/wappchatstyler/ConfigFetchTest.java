/*
 * Tests that Chat_MyApplication.loadAds fetches config.json from the StandIn server, fills
 * xnsvideo_data and the AdConfig fields, and calls the listener's onAdsLoaded or onAdsFailed
 * exactly once. Each test starts from AppFlow.freshStart and may rewrite the served config through
 * StandIn.serve or stop the server. The fetch finishes off the test thread, so each test then
 * polls the listener's counters with AppFlow.until before asserting.
 */
package com.selrozo.wappchatstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

/** Chat_MyApplication.loadAds against the stand-in's answers. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

    /**
     * Every callback bumps one of these counters, duplicates included, so the tests can tell one
     * report from several.
     */
    private int loaded, failed;
    private Chat_MyApplication app;
    private final Chat_MyApplication.AdListener2 listener = new Chat_MyApplication.AdListener2() {
        @Override
        public void onAdsLoaded() {
            loaded++;
        }

        @Override
        public void onAdsFailed() {
            failed++;
        }
    };

    @Before
    public void setUp() throws Exception {
        // Shared state is reset before the application is fetched, so lists filled by an earlier
        // test are not seen here.
        AppFlow.freshStart();
        app = (Chat_MyApplication) RuntimeEnvironment.getApplication();
    }

    private static String config() throws Exception {
        // The path is relative to the working directory, so the tests run from the project root.
        // Callers edit this text with plain replace, which changes nothing if the file's spacing
        // differs from the pattern.
        return Files.readString(Path.of("stubs/server/config.json"));
    }

    @Test
    public void aFetchStoresEachEntryAndReportsLoadedOnce() throws Exception {
        app.loadAds(listener);

        assertTrue(AppFlow.until(() -> loaded > 0, 10000));
        // A condition that never holds just lets half a second pass. This gives a second
        // onAdsLoaded time to arrive before the exact counts are checked.
        AppFlow.until(() -> false, 500);
        assertEquals(1, loaded);
        assertEquals(0, failed);
        assertEquals(1, Chat_MyApplication.xnsvideo_data.size());
        AdConfig2 entry = Chat_MyApplication.xnsvideo_data.get(0);
        assertEquals("https://games.example/gamezop", entry.gamezop_url);
        assertEquals("off", entry.mainwabtnmode);
        assertEquals("standin-admob_nativeid", AdConfig.ADMOB_NATIVE_AD);
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }

    @Test
    public void eachFetchReplacesTheLastOne() throws Exception {
        app.loadAds(listener);
        assertTrue(AppFlow.until(() -> loaded == 1, 10000));
        // A copy with interad_duration changed from 5000 to 9000 makes the second fetch's entry
        // distinguishable from the first.
        StandIn.serve("config.json", config().replace("\"interad_duration\": \"5000\"", "\"interad_duration\": \"9000\""));
        app.loadAds(listener);
        assertTrue(AppFlow.until(() -> loaded == 2, 10000));

        // Still one entry holding 9000: the second fetch replaced the list rather than appending
        // to it.
        assertEquals(1, Chat_MyApplication.xnsvideo_data.size());
        assertEquals("9000", Chat_MyApplication.xnsvideo_data.get(0).interad_duration);
    }

    @Test
    public void successOtherThanOneAddsNothingAndReportsFailed() throws Exception {
        // Only success 1 counts as a good answer; with 0 nothing is stored.
        StandIn.serve("config.json", config().replace("\"success\": 1", "\"success\": 0"));
        app.loadAds(listener);

        assertTrue(AppFlow.until(() -> failed > 0, 10000));
        assertEquals(0, loaded);
        assertTrue(Chat_MyApplication.xnsvideo_data.isEmpty());
    }

    @Test
    public void aServerThatCannotBeReachedIsReportedOnceAfterTheRetries() throws Exception {
        // With the server stopped every request fails. The extra second of waiting below must
        // still see a single onAdsFailed, not one per retry.
        StandIn.stop();
        app.loadAds(listener);

        assertTrue(AppFlow.until(() -> failed > 0, 10000));
        AppFlow.until(() -> false, 1000);
        assertEquals(1, failed);
        assertEquals(0, loaded);
    }

    @Test
    public void aMissingKeyStopsTheParseAndReportsFailed() throws Exception {
        // Renaming the privacypolicy key makes parsing fail before any entry is added.
        StandIn.serve("config.json", config().replace("\"privacypolicy\"", "\"privacy\""));
        app.loadAds(listener);

        assertTrue(AppFlow.until(() -> failed > 0, 10000));
        assertEquals(0, loaded);
        assertTrue(Chat_MyApplication.xnsvideo_data.isEmpty());
    }
}
