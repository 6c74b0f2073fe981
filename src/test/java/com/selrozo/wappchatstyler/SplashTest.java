package com.selrozo.wappchatstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        AppFlow.freshStart();
    }

    @Test
    public void allowedPermissionsFetchTheConfigAndOpenTheStartScreen() throws Exception {
        // Granted before the activity is built; without this, as the last test shows, the splash
        // asks for the permissions and waits for the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppFlow.PERMISSIONS);
        Chat_Splash_Screen splash = Robolectric.buildActivity(Chat_Splash_Screen.class).setup().get();

        assertNotNull(AppFlow.next(Chat_Start_Activity.class, 10000));
        assertTrue(splash.isFinishing());
        assertEquals("off", Chat_Splash_Screen.xnsvideo_data.get(0).splashmode);
        assertEquals("5000", Chat_Splash_Screen.xnsvideo_data.get(0).interad_duration);
    }

    @Test
    public void anErrorFromTheServerStillOpensTheStartScreen() throws Exception {
        StandIn.serve("config.json", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppFlow.PERMISSIONS);
        Chat_Splash_Screen splash = Robolectric.buildActivity(Chat_Splash_Screen.class).setup().get();

        assertNotNull(AppFlow.next(Chat_Start_Activity.class, 5000));
        assertTrue(splash.isFinishing());
        // A failed fetch leaves exactly one entry, with check_localad true and an empty
        // splashmode, instead of the server's values.
        assertEquals(1, Chat_Splash_Screen.xnsvideo_data.size());
        assertTrue(Chat_Splash_Screen.xnsvideo_data.get(0).check_localad);
        assertEquals("", Chat_Splash_Screen.xnsvideo_data.get(0).splashmode);
        // A second wait of 7.5 seconds must find no further start intent, so the failure path
        // opens the start screen only once.
        assertNull(AppFlow.next(Chat_Start_Activity.class, 7500));
    }

    @Test
    public void aServerThatCannotBeReachedAlsoOpensTheStartScreenWithTheFallback() throws Exception {
        // Stopping the process closes ports 80 and 443, so the request fails to connect instead of
        // getting an HTTP error.
        StandIn.stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppFlow.PERMISSIONS);
        Robolectric.buildActivity(Chat_Splash_Screen.class).setup();

        assertNotNull(AppFlow.next(Chat_Start_Activity.class, 5000));
        assertEquals(1, Chat_Splash_Screen.xnsvideo_data.size());
        assertTrue(Chat_Splash_Screen.xnsvideo_data.get(0).check_localad);
    }

    @Test
    public void theApplicationCreatesTheDownloadChannel() {
        // No activity is built here, so the channel must already exist from the application's own
        // start.
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(Chat_MyApplication.CHANNEL_1_ID));
    }

    @Test
    public void deniedPermissionsCloseTheSplash() throws Exception {
        Chat_Splash_Screen splash = Robolectric.buildActivity(Chat_Splash_Screen.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // One denial for each of the three permissions the splash is expected to request.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // Robolectric records the request but shows no dialog, so the answer is delivered by hand.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertTrue(splash.isFinishing());
        // Refused permissions mean no fetch and no start screen: nothing arrives within 500 ms and
        // the list stays empty.
        assertNull(AppFlow.next(Chat_Start_Activity.class, 500));
        assertTrue(Chat_Splash_Screen.xnsvideo_data.isEmpty());
    }
}
