// Stand-in for the vivo ad SDK (not rebuilt here): built = loaded. An empty position id fails with
// onAdFailed; otherwise onAdReady, and getAdView is a plain placeholder bar with the word "AD"
// whose tap calls onAdClick. It has no close button and never refreshes. Callbacks are posted to
// the main looper.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mAdView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        if (params.posId.isEmpty()) {
            mHandler.post(() -> listener.onAdFailed(new VivoAdError("banner position id is empty")));
            return;
        }
        mAdView = new TextView(activity);
        mAdView.setText("AD");
        mAdView.setGravity(Gravity.CENTER);
        mAdView.setTextColor(Color.WHITE);
        mAdView.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        mAdView.setMinHeight(120);
        mAdView.setOnClickListener(v -> listener.onAdClick());
        mHandler.post(listener::onAdReady);
    }

    public void setShowClose(boolean showClose) {
    }

    public void setRefresh(int seconds) {
    }

    public View getAdView() {
        return mAdView;
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mAdView = null;
    }
}
