/*
 * Robolectric tests for the bubble feature. Each test first resets the app's shared static state
 * through AppFlow, then reaches the bubble setup screen the way a user does. The tests check the
 * permission switches, the style picker saving to the "BubbleChat" preferences, and the floating
 * overlay service. They also feed hand-built accessibility node trees to CS_ChatService to check
 * which field it restyles and what text it sets.
 */
package com.selrozo.wappchatstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selrozo.wappchatstyler.adapters.StyleAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The bubble: its setup screen, style picker, floating service and accessibility restyle. */
@RunWith(RobolectricTestRunner.class)
public class BubbleTest {

    /**
     * The expected preview for the first text_styles entry. It is shown on the setup screen before
     * anything is picked, in that style's picker row, and in the saved style_content.
     */
    private static final String CIRCLED_PREVIEW = "\u24C5\u24E1\u24D4\u24E5\u24D8\u24D4\u24E6 \u24C9\u24D4\u24E7\u24E3";
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Must run first: it interrupts leftover app threads from earlier tests and clears the
        // fetched configuration before this test starts the app again.
        AppFlow.freshStart();
        app = RuntimeEnvironment.getApplication();
        // With overlay permission denied, opening the bubble screen asks for it at once, which the
        // first test relies on.
        ShadowSettings.setCanDrawOverlays(false);
    }

    /** The bubble screen as the main screen's bubble icon opens it. */
    private CS_BubbleActivity bubbleScreen() throws Exception {
        // Passes through splash, start and second start screens, so the fetched configuration is
        // already loaded when the bubble screen opens.
        CS_MainActivity main = AppFlow.mainScreen();
        main.findViewById(R.id.img_bubble).performClick();
        return AppFlow.open(CS_BubbleActivity.class, AppFlow.next(CS_BubbleActivity.class, 1000));
    }

    private void enableAccessibilityService() {
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = app.getPackageName();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // AccessibilityServiceInfo has no public setter for its resolve info, so reflection places
        // an entry whose package is this app's into the enabled-services list.
        ReflectionHelpers.setField(info, "mResolveInfo", resolve);
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
    }

    @Test
    public void theSetupScreenFollowsBothPermissions() throws Exception {
        CS_BubbleActivity bubble = bubbleScreen();
        // Opening the screen without overlay permission immediately starts the overlay settings
        // for a result, using CS_BubbleActivity.REQUEST_CODE.
        ShadowActivity.IntentForResult overlay = shadowOf(bubble).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(CS_BubbleActivity.REQUEST_CODE, overlay.requestCode);
        assertFalse(((Switch) bubble.findViewById(R.id.sw_overslay)).isChecked());
        assertFalse(((Switch) bubble.findViewById(R.id.sw_access)).isChecked());
        assertEquals(CIRCLED_PREVIEW, ((TextView) bubble.findViewById(R.id.txt_content)).getText().toString());

        bubble.findViewById(R.id.sw_access).performClick();
        ShadowActivity.IntentForResult access = shadowOf(bubble).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, access.intent.getAction());
        // The accessibility settings request uses code 2, which keeps it apart from the overlay
        // request when results come back.
        assertEquals(2, access.requestCode);

        // The permission is granted before the result is delivered, so the screen sees it as
        // granted when it re-checks on the result. Reversing the order would leave the switch
        // unchecked.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(bubble).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        assertTrue(((Switch) bubble.findViewById(R.id.sw_overslay)).isChecked());
        assertEquals(View.GONE, bubble.findViewById(R.id.rl_overlays).getVisibility());
        enableAccessibilityService();
        shadowOf(bubble).receiveResult(access.intent, Activity.RESULT_OK, null);
        assertTrue(((Switch) bubble.findViewById(R.id.sw_access)).isChecked());
        assertEquals(View.GONE, bubble.findViewById(R.id.rl_access).getVisibility());
        // Only when both permissions are in place do both setup panels hide and this help text
        // appear.
        assertEquals("Good! Now click 'Start Bubble' to start.", ((TextView) bubble.findViewById(R.id.txt_help)).getText().toString());

        bubble.findViewById(R.id.img_back).performClick();
        assertTrue(bubble.isFinishing());
    }

    @Test
    public void pickingAStyleSavesAndShowsIt() throws Exception {
        CS_BubbleActivity bubble = bubbleScreen();
        bubble.findViewById(R.id.btn_changeStyles).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_styles);
        String circled = app.getResources().getStringArray(R.array.text_styles)[0];
        // Circled is the first entry of text_styles, and its row index equals the length of
        // text_styles_21. So the picker lists every text_styles_21 row before text_styles: with 21
        // entries there, circled sits at row 21.
        int circledRow = app.getResources().getStringArray(R.array.text_styles_21).length;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view first.
        rows.scrollToPosition(circledRow);
        assertEquals(CIRCLED_PREVIEW, MainScreenTest.row(rows, circledRow));

        // One tap must save both style_string and style_content, update the preview and close the
        // dialog.
        rows.findViewHolderForAdapterPosition(circledRow).itemView.performClick();

        SharedPreferences saved = app.getSharedPreferences("BubbleChat", Context.MODE_PRIVATE);
        assertEquals(circled, saved.getString("style_string", null));
        assertEquals(CIRCLED_PREVIEW, saved.getString("style_content", null));
        assertEquals(CIRCLED_PREVIEW, ((TextView) bubble.findViewById(R.id.txt_content)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anAdRowInThePickerGetsARowOfItsOwn() throws Exception {
        CS_BubbleActivity bubble = bubbleScreen();
        bubble.findViewById(R.id.btn_changeStyles).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_styles);
        ((StyleAdapter) rows.getAdapter()).setItems(MainScreenTest.anAdRowThenHi());
        rows.getAdapter().notifyDataSetChanged();

        assertEquals("Hi", MainScreenTest.row(rows, 1));
        assertNotNull(rows.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void theFloatingBubbleShowsAsConfiguredAndATapAsksForTheRestyle() throws Exception {
        CS_BubbleActivity bubble = bubbleScreen();
        bubble.findViewById(R.id.btn_startBubble).performClick();
        // Starting the bubble shows a test field to try it in, and starts CS_FloatingService.
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.edt_test).getVisibility());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CS_FloatingService.class.getName(), start.getComponent().getClassName());

        // Flags 0 and start id 1 mimic the first start of the service.
        CS_FloatingService service = Robolectric.buildService(CS_FloatingService.class, start).create().startCommand(0, 1).get();
        View shown = overlays(service).get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) shown.getLayoutParams();
        float density = app.getResources().getDisplayMetrics().density;
        // The bubble is 64dp wide, converted to pixels and truncated by the cast. For example,
        // density 1.5 gives 96.
        assertEquals((int) (64 * density), params.width);
        assertEquals(Color.BLUE, ((GradientDrawable) shown.getBackground()).getColor().getDefaultColor());
        assertEquals(0.75f, shown.getAlpha(), 0.001f);

        // A tap on the bubble does not restyle anything itself. It sends BUBBLE_ACTION to
        // CS_ChatService.
        shown.performClick();
        Intent restyle = shadowOf(app).getNextStartedService();
        assertEquals(com.selrozo.wappchatstyler.model.StyleConstants.BUBBLE_ACTION, restyle.getAction());
        assertEquals(CS_ChatService.class.getName(), restyle.getComponent().getClassName());

        // A long press removes the overlay and stops the service, leaving no overlay window
        // behind.
        shown.performLongClick();
        assertTrue(overlays(service).isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static List<View> overlays(Context context) {
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        List<View> overlays = new ArrayList<>();
        for (View view : windows.getViews()) {
            // Only windows of type TYPE_APPLICATION_OVERLAY count, so other windows the service
            // may add are ignored.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    private static AccessibilityNodeInfo node(String className, CharSequence text, boolean focused) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(className);
        node.setText(text);
        // Every node is clickable, so whether a node is focused and has text is what sets the
        // field apart from the rest.
        node.setClickable(true);
        node.setFocused(focused);
        return node;
    }

    /** A connected CS_ChatService that has seen one event in a window with root. */
    private static CS_ChatService serviceSeeing(AccessibilityNodeInfo root) {
        CS_ChatService service = Robolectric.setupService(CS_ChatService.class);
        // Connects the service and delivers one text-changed event, so it has seen the window
        // before any bubble request arrives.
        service.onServiceConnected();
        shadowOf(service).setRootInActiveWindow(root);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED));
        return service;
    }

    /** Delivers the bubble's request to the service; returns the text it set on field, if any. */
    private static CharSequence restyledText(CS_ChatService service, AccessibilityNodeInfo field) {
        // Counts earlier actions so that calls repeated on the same field compare only the new
        // ones. No new action means the service left the field alone, and null is returned.
        int before = shadowOf(field).getPerformedActionsWithArgs().size();
        service.onStartCommand(new Intent(com.selrozo.wappchatstyler.model.StyleConstants.BUBBLE_ACTION), 0, 1);
        List<android.util.Pair<Integer, Bundle>> actions = shadowOf(field).getPerformedActionsWithArgs();
        if (actions.size() == before) {
            return null;
        }
        android.util.Pair<Integer, Bundle> last = actions.get(actions.size() - 1);
        // The field must have been changed through ACTION_SET_TEXT, and the new text is read from
        // that action's argument.
        assertEquals(AccessibilityNodeInfo.ACTION_SET_TEXT, (int) last.first);
        return last.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE);
    }

    @Test
    public void theServiceRestylesTheFocusedFieldWithTheSavedStyle() throws Exception {
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, false);
        // A focused, non-empty EditText sits next to a TextView. The label must never be the node
        // that gets restyled.
        AccessibilityNodeInfo field = node("android.widget.EditText", "Hey you 2!", true);
        shadowOf(root).addChild(node("android.widget.TextView", "label", false));
        shadowOf(root).addChild(field);
        CS_ChatService service = serviceSeeing(root);

        // The digit and "!" come back unchanged, so only characters found in the style's alphabet
        // are replaced.
        assertEquals("\u24BD\u24D4\u24E8 \u24E8\u24DE\u24E4 2!", restyledText(service, field).toString());

        app.getSharedPreferences("BubbleChat", Context.MODE_PRIVATE).edit()
                .putString("style_string", app.getResources().getStringArray(R.array.text_styles)[1]).commit();
        // The next request uses the newly saved style without reconnecting, so the service reads
        // the preference on each request.
        assertEquals("\uFF28\uFF45\uFF59 \uFF59\uFF4F\uFF55 2!", restyledText(service, field).toString());
        // The typed text must not show up in any log message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("2!"));
        }
    }

    @Test
    public void onlyAFocusedNonEmptyFieldWithinTheNodeBudgetIsTaken() throws Exception {
        AccessibilityNodeInfo unfocused = node("android.widget.EditText", "text", false);
        AccessibilityNodeInfo empty = node("android.widget.EditText", "", true);
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, false);
        shadowOf(root).addChild(unfocused);
        shadowOf(root).addChild(empty);
        CS_ChatService service = serviceSeeing(root);
        // Neither an unfocused field nor a focused empty field is restyled.
        assertNull(restyledText(service, unfocused));
        assertNull(restyledText(service, empty));

        AccessibilityNodeInfo crowded = node("android.widget.FrameLayout", null, false);
        // The root plus 101 labels put the focused field 103rd in visit order. The service must
        // stop searching before it reaches the field, so no text is set.
        for (int i = 0; i < 101; i++) {
            shadowOf(crowded).addChild(node("android.widget.TextView", "label", false));
        }
        AccessibilityNodeInfo late = node("android.widget.EditText", "late", true);
        shadowOf(crowded).addChild(late);
        assertNull(restyledText(serviceSeeing(crowded), late));
    }
}
