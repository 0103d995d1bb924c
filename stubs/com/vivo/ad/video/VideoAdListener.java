// Stand-in for the vivo ad SDK (not rebuilt here): rewarded video callbacks.
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad(VideoAdResponse response);

    void onFrequency();

    void onRequestLimit();

    void onNetError(String msg);

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int playedSeconds);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);
}
