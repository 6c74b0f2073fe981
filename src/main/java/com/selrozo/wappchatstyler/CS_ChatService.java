/*
 * Accessibility service that, on each accessibility event, walks the active window's node tree to
 * find a focused, clickable EditText holding text, and keeps that node and its text in fields.
 * When started with the BUBBLE_ACTION intent, it reads a style string from the BubbleChat
 * preferences. It then swaps each ASCII letter of the remembered text for that letter's slice of
 * the style string and writes the result back into the remembered node with ACTION_SET_TEXT. A
 * styling request therefore acts on whatever field the latest event walk found, so at least one
 * event must have been handled first.
 */
package com.selrozo.wappchatstyler;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public class CS_ChatService extends AccessibilityService {

    static final String TAG = "AccessibilityService";
    private boolean isBubbleClick = false;
    private String style_string, style_content;

    /**
     * Text of the most recently matched field; it keeps its old value when a walk finds no match.
     */
    String lastText = "";

    /**
     * Texts of every match in the current walk, in traversal order; cleared at the start of each
     * event.
     */
    List<String> latestTexts = new ArrayList<>();
    List<String> nextTexts = new ArrayList<>();

    /**
     * Lookup alphabet, lowercase then uppercase, so 'a' is 0 and 'A' is 26; its 52-character
     * length sets the slice width in applyStyle.
     */
    private String normalStyle = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Linear search that returns the first position of c, or -1 for digits, spaces, punctuation
     * and non-ASCII letters; the Character is unboxed for the comparison.
     */
    private int indexInNormalStyle(Character c) {
        for (int i = 0; i < normalStyle.length(); i++) {
            if (c == normalStyle.charAt(i)) {
                return i;
            }
        }
        return -1;
    }

    // Each letter of normalStyle maps to an equal-length slice of styleText; other characters are kept as they are
    private String applyStyle(String normalText, String styleText) {

        String text = "";
        for (int i = 0; i < normalText.length(); i++) {
            int index = indexInNormalStyle(normalText.charAt(i));
            if (index >= 0) {
                // Slice width is the style length divided by 52; e.g. a 104-char style gives len
                // 2, so 'c' (index 2) takes chars 4 to 6. A style shorter than 52 chars gives len
                // 0 and an empty slice for every letter.
                int len = styleText.length() / normalStyle.length();
                Log.e("tile",styleText+" "+len+" "+styleText.length()+" "+index+" "+len);
                text = text + styleText.substring(index * len, len + (index * len));
            } else {
                text = text + normalText.charAt(i);
            }
        }
        return text;
    }

    /**
     * Count of visited non-matching nodes in the current walk; reset for each event and checked
     * against 100.
     */
    int lines;

    // Walks the node tree (at most 100 nodes) and remembers the focused, non-empty EditText
    public void collectEditTexts(AccessibilityNodeInfo accessibilityNodeInfo, int nestingDepth, AccessibilityEvent event) {

        // A null node, either from a missing root window or a child that could not be fetched,
        // ends this branch.
        if (accessibilityNodeInfo == null || lines > 100) {
            return;
        }

        StringBuilder indentationLevels = new StringBuilder();

        for (int level = 0; level <= nestingDepth; level++) {
            indentationLevels.append("+++");
        }

        // A match is not descended into and does not add to lines; a later match in traversal
        // order overwrites lastText and lastNode.
        if (accessibilityNodeInfo.isClickable() && accessibilityNodeInfo.isFocused()&&accessibilityNodeInfo.getText()!=null&&accessibilityNodeInfo.getText().length()>0&&accessibilityNodeInfo.getClassName() != null &&
                accessibilityNodeInfo.getClassName().equals("android.widget.EditText") ){

            Log.e("abc",accessibilityNodeInfo.getText().length()+"..."+isBubbleClick);

                latestTexts.add(accessibilityNodeInfo.getText().toString());
                lastText = accessibilityNodeInfo.getText().toString();
                lastNode = accessibilityNodeInfo;

        } else {
            Log.d(TAG, indentationLevels.toString());
            lines++;
            for (int i = 0; i < accessibilityNodeInfo.getChildCount(); i++) {
                AccessibilityNodeInfo iChildNode = accessibilityNodeInfo.getChild(i);
                if (lines > 100) {
                    break;
                }
                collectEditTexts(iChildNode, nestingDepth + 1, event);
            }
        }

    }

    AccessibilityNodeInfo lastNode;

    @SuppressLint("NewApi")
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        // Resetting before the walk makes the 100-node budget apply per event; lastNode is not
        // reset, so a match from an earlier event survives a walk that finds none.
        latestTexts.clear();
        lines = 0;
        AccessibilityNodeInfo parentNodeInfo = getRootInActiveWindow();

        collectEditTexts(parentNodeInfo, 0,event);

        isBubbleClick = false;
    }

    @Override
    public void onInterrupt() {
        Log.e(TAG, "OnInterrupt");
    }

    @Override
    public void onServiceConnected() {
        Log.d(TAG, "on Service Connected");
        AccessibilityServiceInfo accessibilityServiceInfo = new AccessibilityServiceInfo();
        accessibilityServiceInfo.eventTypes = AccessibilityEvent.TYPES_ALL_MASK;
        accessibilityServiceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN | AccessibilityServiceInfo.FEEDBACK_HAPTIC;
        // Events of the same type are delivered to this service at most once per 1000 ms.
        accessibilityServiceInfo.notificationTimeout = 1000;

        setServiceInfo(accessibilityServiceInfo);
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("ConstantConditions")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {

            switch (intent.getAction()) {

                case "BUBBLE_ACTION":
                    // The style comes from the BubbleChat preferences, falling back to the
                    // built-in default; the intent's extras are not read here.
                    style_string = this.getSharedPreferences("BubbleChat", Context.MODE_PRIVATE).getString("style_string","\u24d0\u24d1\u24d2\u24d3\u24d4\u24d5\u24d6\u24d7\u24d8\u24d9\u24da\u24db\u24dc\u24dd\u24de\u24df\u24e0\u24e1\u24e2\u24e3\u24e4\u24e5\u24e6\u24e7\u24e8\u24e9\u24b6\u24b7\u24b8\u24b9\u24ba\u24bb\u24bc\u24bd\u24be\u24bf\u24c0\u24c1\u24c2\u24c3\u24c4\u24c5\u24c6\u24c7\u24c8\u24c9\u24ca\u24cb\u24cc\u24cd\u24ce\u24cf");

                    if(lastNode!=null) {
                        try {
                            style_content = applyStyle(lastText,style_string);
                            Log.e("abc","Change: "+style_content.length());
                            Bundle arguments = new Bundle();
                            arguments.putCharSequence(AccessibilityNodeInfo
                                    .ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE,style_content);

                            // ACTION_SET_TEXT replaces the field's whole content with the styled
                            // text; any exception from styling or from the action is only printed.
                            lastNode.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;

            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
