/*
 * Sets up a component of type f with fixed numbers and colors, and supplies a listener whose
 * a(boolean) callback starts CS_ChatService with BUBBLE_ACTION so that it restyles the remembered
 * field.
 */
package com.selrozo.wappchatstyler;

import android.content.Intent;
import android.graphics.Color;

import d.d.a.a_2;
import d.d.a.c_2;
import d.d.a.f;
import d.d.a.h;

public class CS_FloatingService extends f {

    @Override
    public c_2 b() {
        c_2.b_2 builder = new c_2.b_2();
        builder.c(64);
        builder.k(64);
        builder.g(4);
        builder.a(4);
        builder.e(Color.BLUE);
        builder.l(Color.WHITE);
        builder.i(0.75f);
        return builder.d();
    }

    @Override
    public h g() {
        return new a_2() {

            @Override
            public void a(boolean click) {
                // The extras carry the style from CS_BubbleActivity.bubbleStyle, but
                // CS_ChatService reads its style from preferences.
                Intent intent = new Intent(getApplicationContext(), CS_ChatService.class);
                intent.setAction("BUBBLE_ACTION");
                intent.putExtra("style_string", CS_BubbleActivity.bubbleStyle.style_string);
                intent.putExtra("style_content", CS_BubbleActivity.bubbleStyle.style_content);
                startService(intent);
            }

            @Override
            public void e() {
                stopSelf();
            }

        };
    }

    @Override
    public void k() {
        super.k();

    }

    /**
     * Returns true for every intent.
     */
    @Override
    public boolean h(Intent intent) {
        return true;
    }
}
