// Stand-in for the vivo ad SDK (not rebuilt here): splash callbacks.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {

    void onADPresent();

    void onADDismissed();

    void onNoAD(AdError error);

    void onADClicked();
}
