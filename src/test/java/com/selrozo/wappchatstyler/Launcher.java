/*
 * Drives the app one screen at a time. Each intent's class is loaded by name and built through
 * setup(), and any permission request is answered with a grant. The launcher then waits up to
 * twelve seconds of real time for the next activity, and the captured intent becomes the next
 * screen. The run follows a single chain of activities until none starts or eight screens are
 * reached. Native graphics mode lets View.draw produce real pixels for the PNG files.
 */
package com.selrozo.wappchatstyler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part of a phone: starts the stand-in server, then the manifest's launcher activity;
 * it allows what it asks,
 * lets the app's own callbacks and timers run, follows each activity it starts, and prints and
 * draws each screen reached into target/screens/. Run by RunApp; surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Caps the chain, so screens that keep starting one another cannot run forever.
     */
    private static final int MAX_SCREENS = 8;
    private static final long WAIT_MILLIS = 12000;

    @Test
    public void start() throws Exception {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // A null intent ends the run: either the package has no launcher activity or
        // waitForNextActivity timed out.
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            // The intent must name an explicit component. asSubclass throws ClassCastException at
            // once if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            allowPermissions(activity);
            // The next intent is awaited before drawing, so the picture shows what the screen's
            // callbacks and timers produced in the meantime.
            next = waitForNextActivity(app);
            show(activity, new File(dir, String.format("%02d_%s.png", screen, type.getSimpleName())));
        }
        StandIn.stop();
    }

    private static void allowPermissions(Activity activity) {
        // Only the most recent request is answered, with every permission in it granted.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // Granting in the shadow application first means that permission checks made inside
            // the result callback already see the permissions as held.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** Runs the main looper, its clock and the app's other threads until an activity starts. */
    private static Intent waitForNextActivity(Application app) throws InterruptedException {
        // The deadline uses wall-clock time because idleFor advances only the looper's simulated
        // clock. The sleep below gives background threads real time to finish their work.
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 100 ms ahead. A timer posted for 3000 ms
            // therefore fires on the 30th pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity removes each intent it returns. Implicit intents without a
            // component, such as a share, are dropped and the wait goes on.
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " " + texts);
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // gets a 1×1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view is skipped along with its whole subtree, so only text a user could see is
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
