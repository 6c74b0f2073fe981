package com.selrozo.wappchatstyler;

import android.graphics.drawable.ColorDrawable;

/**
 * How a Chat_TemplateView draws its native ad: for now its background, which may be null.
 */
public class AdStyle {

    /**
     * Read directly by Chat_TemplateView. A null value leaves that view's own background in place.
     */
    final ColorDrawable background;

    private AdStyle(ColorDrawable background) {
        this.background = background;
    }

    public static class StyleBuilder {
        private ColorDrawable background;

        public StyleBuilder withBackground(ColorDrawable background) {
            this.background = background;
            return this;
        }

        /**
         * Without withBackground, the style is built with a null background.
         */
        public AdStyle build() {
            return new AdStyle(background);
        }
    }
}
