package com.selrozo.wappchatstyler;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Test helpers that drive the app as a phone would: the stand-in server, the main looper and its
 * clock, and the activities the app starts.
 */
final class AppFlow {

    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private AppFlow() {
    }

    /** A fresh start of the process: the stand-in runs and no configuration is fetched yet. */
    static void freshStart() throws Exception {
        StandIn.start();
        StandIn.reset();
        Chat_Splash_Screen.xnsvideo_data.clear();
        Chat_MyApplication.xnsvideo_data.clear();
        AdConfig.ADMOB_FETCH_IDS = false;
        AdConfig.ADMOB_NATIVE_AD = null;
        Chat_Start_Activity.AdData.setExitAds(new java.util.ArrayList<Chat_Start_Activity.AdData>());
    }

    /** Runs the main looper and the app's other threads until the app starts an activity of type. */
    static Intent next(Class<? extends Activity> type, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
                    return started;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper and the app's other threads until condition holds. */
    static boolean until(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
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
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the app with its permissions allowed and returns the start screen it reaches. */
    static Chat_Start_Activity launch() throws Exception {
        freshStart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Robolectric.buildActivity(Chat_Splash_Screen.class).setup();
        Chat_Start_Activity start = open(Chat_Start_Activity.class, next(Chat_Start_Activity.class, 10000));
        until(() -> !Chat_MyApplication.xnsvideo_data.isEmpty(), 10000);
        return start;
    }
}
