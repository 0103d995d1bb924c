// Stand-in for the vivo ad SDK (not rebuilt here): load gives onAdReady (onAdFailed for an empty
// position id), showAd gives onAdShow; nothing is drawn. Callbacks are posted to the main looper.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final InterstitialAdParams mParams;
    private final IAdListener mListener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void load() {
        if (mParams.posId.isEmpty()) {
            mHandler.post(() -> mListener.onAdFailed(new VivoAdError("interstitial position id is empty")));
        } else {
            mHandler.post(mListener::onAdReady);
        }
    }

    public void showAd() {
        mHandler.post(mListener::onAdShow);
    }
}
