// Stand-in for the vivo ad SDK (not rebuilt here): what the player is told of its host activity.
package com.vivo.ad.video;

public interface ActivityBridge {

    void onResume();

    void onPause();

    /** @return true when the player took the Back press */
    boolean onBackPressed();
}
