/*
 * setStyles applies only the style's background color. setNativeAd builds fresh views for each ad
 * and replaces whatever the frame held before.
 */
package com.j1.tap_counter.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The exit dialog's native ad: empty until an ad loads, then the ad's headline, body and call to
 * action inside the ads SDK's UnifiedNativeAdView, on the background the style gives.
 */
public class TemplateView extends FrameLayout {

    /**
     * This two-argument form is the one used when the view is inflated from a layout.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // A style built without a color yields null here, which clears the background.
        setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        TextView headline = new TextView(getContext());
        headline.setText(nativeAd.getHeadline());
        TextView body = new TextView(getContext());
        body.setText(nativeAd.getBody());
        Button callToAction = new Button(getContext());
        callToAction.setText(nativeAd.getCallToAction());

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(headline);
        content.addView(body);
        content.addView(callToAction);

        UnifiedNativeAdView adView = new UnifiedNativeAdView(getContext());
        adView.addView(content);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // The ad is attached after the asset views are registered, so the ads SDK knows which
        // views show the headline, body and button.
        adView.setNativeAd(nativeAd);

        // Clearing first means a second ad replaces the first instead of stacking under it.
        removeAllViews();
        addView(adView);
    }
}
