// Stand-in for the vivo ad SDK (not rebuilt here): the splash ad comes at once (onADPresent) and is
// dismissed when its 5 s countdown ends (onADDismissed); an empty position id gives onNoAD.
// Nothing is drawn: it logs (tag VivoSplashAd) instead. Callbacks are posted to the main looper.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {

    private static final long COUNTDOWN_MS = 5000;

    public VivoSplashAd(Activity activity, final SplashAdListener listener, SplashAdParams params) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (params.posId.isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError("splash position id is empty")));
            return;
        }
        handler.post(() -> {
            Log.i("VivoSplashAd", "splash ad presented");
            listener.onADPresent();
        });
        handler.postDelayed(() -> {
            Log.i("VivoSplashAd", "countdown over, splash ad dismissed");
            listener.onADDismissed();
        }, COUNTDOWN_MS);
    }
}
