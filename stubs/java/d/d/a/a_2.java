/*
 * Small working replacement for the floating-bubble library (not served): a service that shows
 * one round bubble over other apps through the WindowManager. A tap tells the listener; a long
 * press removes the bubble.
 */
package d.d.a;

/** A listener that does nothing; callers override what they need. */
public class a_2 implements h {

    @Override
    public void a(boolean click) {
    }

    @Override
    public void e() {
    }
}
