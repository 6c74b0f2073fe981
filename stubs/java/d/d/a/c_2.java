/*
 * Small working replacement for the floating-bubble library (not served): a service that shows
 * one round bubble over other apps through the WindowManager. A tap tells the listener; a long
 * press removes the bubble.
 */
package d.d.a;

/** The bubble's look: sizes in dp, colours as ARGB. */
public class c_2 {

    public final int width, height, padding, borderWidth, color, borderColor;
    public final float alpha;

    c_2(b_2 b) {
        width = b.width;
        height = b.height;
        padding = b.padding;
        borderWidth = b.borderWidth;
        color = b.color;
        borderColor = b.borderColor;
        alpha = b.alpha;
    }

    public static class b_2 {
        int width, height, padding, borderWidth, color, borderColor;
        float alpha = 1f;

        public b_2 c(int widthDp) {
            width = widthDp;
            return this;
        }

        public b_2 k(int heightDp) {
            height = heightDp;
            return this;
        }

        public b_2 g(int paddingDp) {
            padding = paddingDp;
            return this;
        }

        public b_2 a(int borderWidthDp) {
            borderWidth = borderWidthDp;
            return this;
        }

        public b_2 e(int color) {
            this.color = color;
            return this;
        }

        public b_2 l(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public b_2 i(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public c_2 d() {
            return new c_2(this);
        }
    }
}
