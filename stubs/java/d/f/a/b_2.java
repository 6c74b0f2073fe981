/*
 * Small working replacement for the view-animator library (not served): a wobble of the given
 * views that, like a ViewPropertyAnimator, starts by itself on the next frame with the settings
 * given by then.
 */
package d.f.a;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class b_2 {

    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /** Starts a wobble of these views. */
    public static c_2 w(View... views) {
        return new c_2(views);
    }
}
