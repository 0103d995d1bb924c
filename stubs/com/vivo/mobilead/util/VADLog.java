// Stand-in for the vivo ad SDK (not rebuilt here): its log writes to Log.e.
package com.vivo.mobilead.util;

import android.util.Log;

public class VADLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
