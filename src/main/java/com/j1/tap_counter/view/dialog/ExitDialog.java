/*
 * Builds a non-cancelable exit confirmation dialog from a data-bound layout, and fills the
 * dialog's native ad template when an ad arrives. The constructor inflates the binding,
 * initializes the mobile ads SDK, creates the AlertDialog and then starts an ad load, so the ad
 * can appear after the dialog is already showing. The Yes button finishes the hosting context as
 * an Activity. No and the back key only dismiss the dialog. The binding is shared: the dialog
 * shows its root area, and the ad callback writes into its template view.
 */
package com.j1.tap_counter.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.j1.tap_counter.R;
import com.j1.tap_counter.config.AdmobeConfig;
import com.j1.tap_counter.config.AppConfig;
import com.j1.tap_counter.databinding.DialogAppExitBinding;

public class ExitDialog {
    Context mContext;
    DialogAppExitBinding mDialogBinding;
    View mParent;
    private AlertDialog mExitDialog = null;

    private AdLoader adLoader;

    /**
     * The context must be an Activity, because the Yes handler casts it in order to finish the
     * screen. The layout is inflated with no parent, since the dialog takes its root view later
     * through setView.
     */
    public ExitDialog(Context mContext) {
        this.mContext = mContext;
        LayoutInflater factory = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialogBinding = DataBindingUtil.inflate(factory, R.layout.dialog_app_exit, null, false);

        MobileAds.initialize(this.mContext);

        if (mExitDialog == null) {
            createExitDialog();
        }
        loadAd();
    }

    void createExitDialog() {
        mExitDialog = new AlertDialog.Builder(mContext).create();
        // A transparent window background lets the layout's own background and shape show in place
        // of the default dialog frame.
        mExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so touches outside the dialog do not close it. The back key is handled
        // by the key listener below instead.
        mExitDialog.setCancelable(false);
        mExitDialog.setView(mDialogBinding.conFullArea);
        mDialogBinding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) mContext).finish();
                mExitDialog.dismiss();
            }
        });
        mDialogBinding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExitDialog.dismiss();
            }
        });
        mExitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every key event is consumed because this returns true. Only the back key
                // dismisses, so other keys do nothing while the dialog is up.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    mExitDialog.dismiss();
                return true;
            }
        });
    }

    /**
     * Builds the native ad loader once and requests an ad only when AppConfig.AdLive is set. On
     * later calls it reuses the loader and skips a new request while one is still in flight.
     */
    void loadAd() {
        if (adLoader == null) {
            adLoader = new AdLoader.Builder(mContext, AdmobeConfig.FULL_EXIT_NATIVE_ID)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        // OnUnifiedNativeAdLoadedListener implementation
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            Log.i("Tap_counter", "onUnifiedNativeAdLoaded ! ");

                            // A white main background is set on the template styles before the ad
                            // is bound, and the ad is then shown through the template view in the
                            // dialog's layout.
                            ColorDrawable backgroundColor = new ColorDrawable(Color.WHITE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundColor).build();
                            mDialogBinding.myTemplate.setStyles(styles);
                            mDialogBinding.myTemplate.setNativeAd(unifiedNativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed load only logs the error code; no retry is made from here.
                            Log.i("Tap_counter", "onAdFailedToLoad : " + errorCode);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.i("Tap_counter", "onAdLoaded ! ");
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // Besides the log line, each click is reported to Firebase Analytics
                            // as a select-content event with a fixed item name.
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "AD Clicked");
                            FirebaseAnalytics.getInstance(mContext).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                            Log.i("Tap_counter", "onAdClicked ! ");
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                            Log.i("Tap_counter", "onAdLeftApplication ! ");
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Log.i("Tap_counter", "onAdClosed ! ");
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            Log.i("Tap_counter", "onAdImpression ! ");
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            if (AppConfig.AdLive) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } else {
            if (!adLoader.isLoading() && AppConfig.AdLive) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }

    }

    /**
     * Shows the dialog and builds it first if none exists. Repeated calls on one instance reuse
     * the same dialog and binding.
     */
    public void showExitDialog() {
        if (mExitDialog != null) {
            mExitDialog.show();
        } else {
            createExitDialog();
            mExitDialog.show();
        }
    }

}
