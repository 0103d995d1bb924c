// Stand-in for the vivo ad SDK (not rebuilt here): loadAd gives onAdLoad (onAdFailed for an empty
// position id). Playing gives onVideoStart and, once its 15 s have run, onVideoCompletion and
// onVideoCloseAfterComplete. Its ActivityBridge takes Back while it plays: the video closes early
// with onVideoClose(seconds played). Nothing is drawn; callbacks are posted to the main looper.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

public class VivoVideoAd {

    private static final long LENGTH_MS = 15000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VideoAdParams mParams;
    private final VideoAdListener mListener;
    /** Uptime at which the video started; -1 while it doesn't play. */
    private long mStartedAt = -1;

    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            mStartedAt = -1;
            mListener.onVideoCompletion();
            mListener.onVideoCloseAfterComplete();
        }
    };

    private final ActivityBridge mBridge = new ActivityBridge() {
        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public boolean onBackPressed() {
            if (mStartedAt < 0) {
                return false;
            }
            mHandler.removeCallbacks(mEnd);
            final int played = (int) ((SystemClock.uptimeMillis() - mStartedAt) / 1000);
            mStartedAt = -1;
            mHandler.post(() -> mListener.onVideoClose(played));
            return true;
        }
    };

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        if (mParams.posId.isEmpty()) {
            mHandler.post(() -> mListener.onAdFailed("video position id is empty"));
        } else {
            mHandler.post(() -> mListener.onAdLoad(new VideoAdResponse(this::play)));
        }
    }

    public ActivityBridge getActivityBridge() {
        return mBridge;
    }

    private void play() {
        mStartedAt = SystemClock.uptimeMillis();
        mHandler.post(mListener::onVideoStart);
        mHandler.postDelayed(mEnd, LENGTH_MS);
    }
}
