// Stand-in for the vivo ad SDK (not rebuilt here): a loaded video; playVideoAD starts its player.
package com.vivo.ad.video;

import android.app.Activity;

public class VideoAdResponse {

    private final Runnable mPlayer;

    public VideoAdResponse(Runnable player) {
        mPlayer = player;
    }

    public void playVideoAD(Activity activity) {
        mPlayer.run();
    }
}
