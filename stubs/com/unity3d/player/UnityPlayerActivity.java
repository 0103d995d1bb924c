// Stand-in for Unity's engine (not rebuilt here): the player activity, a plain Activity that the
// engine's player would fill. It makes itself UnityPlayer.currentActivity when it resumes.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        UnityPlayer.currentActivity = this;
    }
}
