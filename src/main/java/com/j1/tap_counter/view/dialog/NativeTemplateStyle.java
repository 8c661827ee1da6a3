package com.j1.tap_counter.view.dialog;

import android.graphics.drawable.ColorDrawable;

/**
 * Look of the exit dialog's native ad template; built with Builder, read by TemplateView.
 */
public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        /**
         * Every with call writes into this one instance, and build returns that same object. A
         * with call made after build still changes the style already handed out.
         */
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
