// Stand-in for the vivo ad SDK (not rebuilt here): remembers the test server and the app id and
// logs the init (tag VivoAdManager). It connects nowhere.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    private String mTestServer;
    private String mAppId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void useTestServer(String url) {
        mTestServer = url;
    }

    public void init(Context context, String appId) {
        mAppId = appId;
        Log.i("VivoAdManager", "init " + mAppId + " test server " + mTestServer);
    }
}
