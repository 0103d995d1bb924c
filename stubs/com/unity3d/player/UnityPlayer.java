// Stand-in for Unity's engine (not rebuilt here): there is no C# side, so UnitySendMessage logs
// (tag UnityPlayer) the object, method and argument that Unity would receive.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    /** The game's running activity. */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", gameObject + "." + methodName + " " + message);
    }
}
