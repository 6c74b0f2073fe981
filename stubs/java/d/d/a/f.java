/*
 * Small working replacement for the floating-bubble library (not served): a service that shows
 * one round bubble over other apps through the WindowManager. A tap tells the listener; a long
 * press removes the bubble.
 */
package d.d.a;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public abstract class f extends Service {

    private View bubble;
    private h listener;

    /** The bubble's look. */
    public abstract c_2 b();

    /** Who hears the bubble. */
    public abstract h g();

    /** Whether this start shows the bubble. */
    public boolean h(Intent intent) {
        return true;
    }

    /** Removes the bubble and tells the listener. */
    public void k() {
        if (bubble != null) {
            windowManager().removeView(bubble);
            bubble = null;
            listener.e();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (bubble == null && h(intent)) {
            show();
        }
        return START_STICKY;
    }

    private void show() {
        c_2 config = b();
        listener = g();
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(config.color);
        shape.setStroke((int) (config.borderWidth * density), config.borderColor);
        bubble = new View(this);
        bubble.setBackground(shape);
        int padding = (int) (config.padding * density);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setAlpha(config.alpha);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.a(true);
            }
        });
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                k();
                return true;
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                (int) (config.width * density), (int) (config.height * density),
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager().addView(bubble, params);
    }

    private WindowManager windowManager() {
        return (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public void onDestroy() {
        if (bubble != null) {
            windowManager().removeView(bubble);
            bubble = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
