/*
 * Shows the game promo layout. A tap on Play reads the first configuration entry and, if
 * chkintergamead names a known game, opens that game's URL in Chrome as a custom tab. The screen
 * then closes either way.
 */
package com.selrozo.wappchatstyler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Game promo screen shown after interad_duration. Play opens the game that chkintergamead names
 * in Chrome, as a custom tab, and closes the screen.
 */
public class Chat_LoadImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_loadimage);
        Button btn_play = (Button) findViewById(R.id.btn_play);
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the configuration list already holds at least one entry when Play is
                // tapped.
                AdConfig2 config = Chat_MyApplication.xnsvideo_data.get(0);
                if (config.chkintergamead.equals("gamezop")) {
                    openGame(config.gamezop_url);
                } else if (config.chkintergamead.equals("qureka")) {
                    openGame(config.qureka_url);
                } else if (config.chkintergamead.equals("three")) {
                    openGame(config.three_url);
                }
                // Runs after any branch, including the case where no game matched, so a tap always
                // closes this screen.
                finish();
            }
        });
    }

    private void openGame(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Putting the session extra, even as null, is what marks this VIEW intent as a custom-tab
        // request under the custom tabs protocol.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabIntent customTabIntent = new CustomTabIntent(intent, null);
        // Pins the intent to Chrome, so it resolves only if that package is installed.
        customTabIntent.intent.setPackage("com.android.chrome");
        customTabIntent.intent.setData(Uri.parse(url));
        // The options are null, so the activity starts with default options.
        ContextCompat.startActivity(this, customTabIntent.intent, customTabIntent.options);
    }
}
