// Stand-in for the vivo union SDK (not rebuilt here): initSdk remembers its arguments and logs them
// (tag VivoUnionSDK); exit shows a plain dialog whose buttons call the callback.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {

    private static String sAppId;
    private static boolean sDebug;

    public static void initSdk(Context context, String appId, boolean debug) {
        sAppId = appId;
        sDebug = debug;
        Log.i("VivoUnionSDK", "initSdk " + sAppId + " debug=" + sDebug);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .setCancelable(false)
                .show();
    }
}
