package com.selrozo.wappchatstyler;

import android.content.Intent;
import android.os.Bundle;

/**
 * A Chrome custom-tab request: the VIEW intent with the custom-tab extras, and the start options.
 */
public class CustomTabIntent {

    public final Intent intent;
    /**
     * May be null. ContextCompat.startActivity then starts the intent without options.
     */
    public final Bundle options;

    public CustomTabIntent(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }
}
