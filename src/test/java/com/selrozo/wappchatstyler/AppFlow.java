package com.selrozo.wappchatstyler;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.Predicate;

/**
 * Test helpers that drive the app as a phone would: the stand-in server, the main looper and its
 * clock, and the activities the app starts.
 */
final class AppFlow {

    /**
     * launch grants these before the splash screen starts, so no permission prompt stops the flow.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private AppFlow() {
    }

    /**
     * A fresh start of the process: no thread of an earlier test's app runs on, the stand-in
     * runs, and no configuration is fetched yet.
     */
    static void freshStart() throws Exception {
        // Asks every other thread with an app frame on its stack to stop. This happens before the
        // shared statics below are reset, so a thread left from an earlier test is asked to stop
        // first.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (thread != Thread.currentThread() && frame.getClassName().startsWith("com.selrozo.wappchatstyler.")) {
                    thread.interrupt();
                    // One interrupt per thread is enough, so scanning its frames stops here.
                    break;
                }
            }
        }
        StandIn.start();
        StandIn.reset();
        // These statics outlive a test in the same process. Each is set back to its state before
        // any fetch.
        Chat_Splash_Screen.xnsvideo_data.clear();
        Chat_MyApplication.xnsvideo_data.clear();
        CS_BubbleActivity.canDrawOverlays = false;
        AdConfig.ADMOB_FETCH_IDS = false;
        AdConfig.ADMOB_NATIVE_AD = null;
        Chat_Start_Activity.AdData.setExitAds(new java.util.ArrayList<Chat_Start_Activity.AdData>());
    }

    /** Runs the main looper and the app's other threads until the app starts an activity of type. */
    static Intent next(Class<? extends Activity> type, long millis) throws InterruptedException {
        return next(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()), millis);
    }

    /** Runs the main looper and the app's other threads until the app starts a matching intent. */
    static Intent next(Predicate<Intent> matching, long millis) throws InterruptedException {
        // The timeout is wall clock, while each round moves the looper clock 100 ms. With 20 ms of
        // sleep per round, a 10000 ms wait can run about 500 rounds, which is up to 50 seconds of
        // looper time.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started;
            // Drains every activity started so far. Non-matching intents are discarded, so a later
            // call cannot see them.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (matching.test(started)) {
                    return started;
                }
            }
            // The real sleep lets the app's background threads run between looper rounds.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // Returns null on timeout.
        return null;
    }

    /** Runs the main looper and the app's other threads until condition holds. */
    static boolean until(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Checked before the first idle, so a condition that already holds returns true without
        // moving the clock.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return true;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Takes the device off the network, or back on it. */
    static void network(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network reads as offline to code that checks it.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Launches the app with its permissions allowed and returns the start screen it reaches. */
    static Chat_Start_Activity launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Only built to start the flow. The start screen it launches is awaited and opened next.
        Robolectric.buildActivity(Chat_Splash_Screen.class).setup();
        Chat_Start_Activity start = open(Chat_Start_Activity.class, next(Chat_Start_Activity.class, 10000));
        // The result is ignored, so after 10000 ms launch returns even if no configuration
        // arrived.
        until(() -> !Chat_MyApplication.xnsvideo_data.isEmpty(), 10000);
        return start;
    }

    /** Launches the app and goes on to the main screen as a user does. */
    static CS_MainActivity mainScreen() throws Exception {
        // Each later step waits up to 1000 ms of wall clock for the screen that the click starts.
        launch().findViewById(R.id.lin_start).performClick();
        open(Chat_Start_ActivityTWO.class, next(Chat_Start_ActivityTWO.class, 1000)).findViewById(R.id.btn_start).performClick();
        return open(CS_MainActivity.class, next(CS_MainActivity.class, 1000));
    }
}
