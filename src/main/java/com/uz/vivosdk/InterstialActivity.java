/*
 * Loads a vivo interstitial ad and relays its lifecycle to Unity. MainActivity builds an instance
 * by reflection and calls onClick, which builds the request and starts a load. onAdReady sets the
 * shared static m_isCacheVivoInterstitial flag, so MainActivity's next showVivoInterstitialAd
 * calls showAd on the kept ad. onAdShow clears the flag, so the call after that loads again. Each
 * callback emits its matching UnityEvent.
 */
package com.uz.vivosdk;

import com.unity3d.player.UnityPlayer;
import com.uz.vivosdk.utils.Constans;
import com.uz.vivosdk.utils.UnityEvent;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.VADLog;

public class InterstialActivity extends MainActivity implements IAdListener {

    private static final String TAG = "InterstialActivity";

    /**
     * Replaced on every load; MainActivity reads it to show the ad once the flag is set.
     */
    public VivoInterstitialAd mVivoInterstitialAd;


    public void onClick() {
        String posId = Constans.VIVO_INTERSTIAL_ID;//post 对应的 id
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(posId);
        // Back-link info and game id are fixed strings, and the two log lines repeat the back-link
        // values.
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        builder.setGameId("123456896");
        VADLog.e(TAG, "原始的BackURL:" + "vivobrowser://browser.vivo.com");
        VADLog.e(TAG, "原始的BtnName:" + "testabcdteststststststtsst");
        // The ad goes onto the game's running activity: the instance that initVivoInterstitial makes
        // is never started.
        mVivoInterstitialAd = new VivoInterstitialAd(UnityPlayer.currentActivity, builder.build(), this);
        mVivoInterstitialAd.load();
    }

    /**
     * 广告加载完毕
     */
    @Override
    public void onAdReady() {
        // The flag is static in MainActivity, so it is shared with whichever instance MainActivity
        // keeps.
        m_isCacheVivoInterstitial = true;
        UnityEvent.VInterstitialReady.Emit("");
    }

    /**
     * 广告显示
     */
    @Override
    public void onAdShow() {
        // Cleared on show so a cached ad is shown once; the next show call starts a new load.
        m_isCacheVivoInterstitial = false;
        UnityEvent.VInterstitialShown.Emit("");
    }

    /**
     * 广告关闭
     */
    @Override
    public void onAdClosed() {
        UnityEvent.VInterstitialClose.Emit("");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // Failure leaves the flag unchanged.
        UnityEvent.VInterstitialFailed.Emit(vivoAdError.toString());
    }

    /**
     * 广告点击
     */
    @Override
    public void onAdClick() {
        UnityEvent.VInterstitialClicked.Emit("");
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
