/*
 * Small working replacement for the view-animator library (not served): a wobble of the given
 * views that, like a ViewPropertyAnimator, starts by itself on the next frame with the settings
 * given by then.
 */
package d.f.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class c_2 implements Runnable {

    private final View[] views;
    private int repeat = 1;
    private float degrees;
    private long duration = 300;
    private long delay;
    private Interpolator there = b_2.DEFAULT_INTERPOLATOR;
    private Interpolator back = b_2.DEFAULT_INTERPOLATOR;

    c_2(View[] views) {
        this.views = views;
        views[0].post(this);
    }

    /** Turns each view by degrees and back, times times. */
    public c_2 i(int times, float degrees) {
        this.repeat = times;
        this.degrees = degrees;
        return this;
    }

    /** Milliseconds of each turn. */
    public c_2 c(long duration) {
        this.duration = duration;
        return this;
    }

    /** Milliseconds before the first turn. */
    public c_2 b(long delay) {
        this.delay = delay;
        return this;
    }

    /** Pace of the turn away. */
    public c_2 a(Interpolator interpolator) {
        there = interpolator;
        return this;
    }

    /** Pace of the turn back. */
    public c_2 d(Interpolator interpolator) {
        back = interpolator;
        return this;
    }

    @Override
    public void run() {
        for (View view : views) {
            List<Animator> turns = new ArrayList<>();
            for (int n = 0; n < repeat; n++) {
                turns.add(turn(view, 0, degrees, there));
                turns.add(turn(view, degrees, 0, back));
            }
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(turns);
            set.setStartDelay(delay);
            set.start();
        }
    }

    private Animator turn(View view, float from, float to, Interpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
