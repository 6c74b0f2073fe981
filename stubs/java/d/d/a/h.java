/*
 * Small working replacement for the floating-bubble library (not served): a service that shows
 * one round bubble over other apps through the WindowManager. A tap tells the listener; a long
 * press removes the bubble.
 */
package d.d.a;

/** Hears the bubble. */
public interface h {

    /** The bubble was tapped. */
    void a(boolean click);

    /** The bubble was removed. */
    void e();
}
