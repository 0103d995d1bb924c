/*
 * Shows a vivo banner ad at the bottom of the Unity game's screen and relays the SDK's callbacks
 * to Unity. MainActivity builds an instance by reflection on the UI thread and calls displayAD.
 * The SDK then calls this instance's IAdListener methods, which emit UnityEvent messages.
 */
package com.uz.vivosdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.uz.vivosdk.utils.Constans;
import com.uz.vivosdk.utils.UnityEvent;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class BannerAdActivity extends MainActivity implements IAdListener {
    private static final String TAG = "BannerAdActivity";
    /**
     * Set only by displayAD, and each call adds a new holder over the activity's content.
     */
    private ViewGroup mContainer;

    /**
     * Created in displayAD with this object as its listener.
     */
    public VivoBannerAd mVivoBanner;


    public void displayAD() {
        String posId = Constans.VIVO_BANNER_ID;
        BannerAdParams.Builder builder = new BannerAdParams.Builder(posId);
        // The banner goes onto the game's running activity, docked at the bottom of its screen:
        // the instance that initVivoBanner makes is never started.
        Activity activity = UnityPlayer.currentActivity;
        mContainer = new FrameLayout(activity);
        activity.addContentView(mContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mVivoBanner = new VivoBannerAd(activity, builder.build(), this);
        mVivoBanner.setShowClose(true);
        mVivoBanner.setRefresh(30);

        // When the SDK returns no view, the container stays attached but empty.
        View adView = mVivoBanner.getAdView();
        if (adView != null) {
            mContainer.addView(adView);
        }
    }




    private void closeAD() {
        // Expects displayAD to have run first, since only it sets mContainer; the banner is
        // null-checked.
        mContainer.removeAllViews();
        if (mVivoBanner != null) {
            mVivoBanner.destroy();
        }
    }




    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // Sends the error text to Unity. Ready and click send an empty payload, while show and
        // close send nothing.
        UnityEvent.VAdFailed.Emit(vivoAdError.toString());
    }

    @Override
    public void onAdReady() {
        UnityEvent.VAdReady.Emit("");
    }

    @Override
    public void onAdClick() {
        UnityEvent.VAdClicked.Emit("");
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeAD();
    }
}
