/*
 * Shows the second start layout. Its start button opens CS_MainActivity without finishing this
 * screen, so Back from the main screen returns here.
 */
package com.selrozo.wappchatstyler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Second start screen, between the tap-to-start screen and the main screen.
 */
public class Chat_Start_ActivityTWO extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_taptostarttwo);
        Button btn_start = (Button) findViewById(R.id.btn_start);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap starts a new CS_MainActivity, so repeated taps can stack more than one
                // main screen.
                startActivity(new Intent(Chat_Start_ActivityTWO.this, CS_MainActivity.class));
            }
        });
    }
}
