/*
 * Loads a vivo video ad, plays it when asked, and relays playback events to Unity. MainActivity
 * builds an instance by reflection and calls requestVideoAD. onAdLoad keeps the response and sets
 * the shared static m_isCacheVivoVideo flag, so MainActivity's next showVivoVideoAd calls
 * playVideoAD. Video start, load failure and playback error clear the flag, so the following show
 * call loads again.
 */
package com.uz.vivosdk;

import android.view.SurfaceView;

import com.unity3d.player.UnityPlayer;
import com.uz.vivosdk.utils.Constans;
import com.uz.vivosdk.utils.UnityEvent;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VideoActivity extends MainActivity implements VideoAdListener {

    public VivoVideoAd mVivoVideoAd;
    /**
     * Set only in onAdLoad; playVideoAD does nothing while it is null.
     */
    private VideoAdResponse mVideoAdResponse;
    private SurfaceView mView;
    /**
     * Once set, resume, pause and back events are forwarded to it.
     */
    private ActivityBridge mActivityBridge;


    public void requestVideoAD() {
        String posId = Constans.VIDEO_POSITION_ID;
        VideoAdParams.Builder builder = new VideoAdParams.Builder(posId);

        // Only loads. Playback needs the response kept in onAdLoad.
        // The game's running activity, as the instance that initVivoVideoAd makes is never started.
        mVivoVideoAd = new VivoVideoAd(UnityPlayer.currentActivity, builder.build(), this);
        mVivoVideoAd.loadAd();
    }

    public void setActivityBridge(ActivityBridge bridge) {
        mActivityBridge = bridge;
    }


    public void playVideoAD() {
        if (mVideoAdResponse != null) {
            // The bridge is taken from the ad at play time, before playback starts.
            setActivityBridge(mVivoVideoAd.getActivityBridge());
            mVideoAdResponse.playVideoAD(UnityPlayer.currentActivity);
        }
    }


    @Override
    public void onAdLoad(VideoAdResponse videoAdResponse) {
        m_isCacheVivoVideo = true;
        mVideoAdResponse = videoAdResponse;
        UnityEvent.VideoAdLoad.Emit("");
    }

    /**
     * Frequency, request-limit and network-error callbacks leave the flag and Unity untouched.
     */
    @Override
    public void onFrequency() {
    }

    @Override
    public void onRequestLimit() {
    }

    @Override
    public void onNetError(String s) {
    }

    @Override
    public void onAdFailed(String s) {
        m_isCacheVivoVideo = false;
        UnityEvent.VideoFailed.Emit(s.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded only after playVideoAD has set the bridge.
        if (null != mActivityBridge) {
            mActivityBridge.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mActivityBridge) {
            mActivityBridge.onPause();
        }
    }

    @Override
    public void onVideoStart() {
        m_isCacheVivoVideo = false;
    }

    @Override
    public void onVideoCompletion() {
        UnityEvent.VideoCompletion.Emit("");
    }

    @Override
    public void onVideoClose(int type) {
        // The close type is sent as decimal text; for example, 2 becomes "2".
        UnityEvent.VideoClose.Emit(String.valueOf(type));
    }

    @Override
    public void onVideoCloseAfterComplete() {
        UnityEvent.VideoCloseAfterComplete.Emit("");
    }

    @Override
    public void onVideoError(String errorMsg) {
        // Clearing the flag makes the next show call load a new ad.
        m_isCacheVivoVideo = false;
        UnityEvent.VideoFailedToPlay.Emit(errorMsg.toString());
    }


    @Override
    public void onBackPressed() {
        if (null != mActivityBridge) {
            // When the bridge handles back, the default back action is skipped.
            if (mActivityBridge.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();

    }
}
