/*
 * A Unity-facing activity that sets up the vivo union and ad SDKs and lets the game request ads
 * and exit. On create it checks two permissions. If both are granted it initializes the SDKs;
 * otherwise it requests them, shows a toast and ends the process. Interstitial, video and banner
 * ads are each handled by a subclass instance that is built by reflection, kept in a field and
 * told to load. Static cache flags, set and cleared by those instances' callbacks, decide whether
 * a later show call plays the cached ad or starts a new load. Show, banner and exit calls run on
 * the UI thread.
 */
package com.uz.vivosdk;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;
import com.uz.vivosdk.utils.Constans;
import com.uz.vivosdk.utils.UnityEvent;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Handler instances made by reflection and never started as activities; they serve only as SDK
     * listeners and ad holders.
     */
    private InterstialActivity mInterstitialActivity;
    private VideoActivity mVideoActivity;
    private BannerAdActivity mBannerAdActivity;

    /**
     * Static so the separate handler objects and this activity share it; set by
     * InterstialActivity.onAdReady and cleared by its onAdShow.
     */
    public static boolean m_isCacheVivoInterstitial = false;
    /**
     * Set by VideoActivity.onAdLoad and cleared by its onAdFailed, onVideoStart and onVideoError.
     */
    public static boolean m_isCacheVivoVideo = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs from here only when both permissions are already granted.
        checkAndRequestPermissions();
    }



    public void init(){
        // The union SDK is initialized first; the ad manager's server is set before its own init
        // with Constans.VIVO_APPID.
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_UNION_APP_ID", false);
        VivoAdManager.getInstance().useTestServer("http://10.101.19.148");
        VivoAdManager.getInstance().init(this, Constans.VIVO_APPID);
    }




    /**
     * Starts empty and is filled by checkAndRequestPermissions.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Example: with phone state granted and storage not, the array holds only the storage
        // permission. The request is made, the toast shown, and System.exit(0) ends the process.
        // On a later launch with both granted, the else branch runs init.
        if (mNeedRequestPMSList.size() != 0) {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, 100);
            Toast.makeText(this, "获取权限自动退出后请重启应用", Toast.LENGTH_LONG).show();
            System.exit(0);
        }else {
            init();
        }
    }








    /**
     * 加载vivo插屏广告
     */
    public void initVivoInterstitial() {
        try {
            // Any reflection or load error is sent to Unity as an interstitial failure.
            Class c = Class.forName("com.uz.vivosdk.InterstialActivity");
            mInterstitialActivity = (InterstialActivity) c.newInstance();
            mInterstitialActivity.onClick();
        } catch (Exception e) {
            e.printStackTrace();
            UnityEvent.VInterstitialFailed.Emit(e.toString());
        }
    }

    /**
     * 初始化vivo视频广告
     */
    public void initVivoVideoAd() {
        try {
            // Errors here are reported to Unity as a video failure.
            Class c = Class.forName("com.uz.vivosdk.VideoActivity");
            mVideoActivity = (VideoActivity) c.newInstance();
            mVideoActivity.requestVideoAD();
        }catch (Exception e) {
            e.printStackTrace();
            UnityEvent.VideoFailed.Emit(e.toString());
        }
    }


    /**
     * 初始Banner广告
     */
    public void initVivoBanner() {
        // Runs on the UI thread because displayAD adds views to the running activity.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Class c = Class.forName("com.uz.vivosdk.BannerAdActivity");
                    mBannerAdActivity = (BannerAdActivity) c.newInstance();
                    mBannerAdActivity.displayAD();
                } catch (Exception e) {
                    e.printStackTrace();
                    UnityEvent.VAdFailed.Emit(e.toString());
                }

            }
        });
    }


    /**
     * 展示插屏广告
     */
    public void showVivoInterstitialAd() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag comes from the last ready or show callback. When it is false, or this
                // instance has loaded no ad, this call only starts a load, and a later call shows it.
                if (m_isCacheVivoInterstitial && mInterstitialActivity != null) {
                    mInterstitialActivity.mVivoInterstitialAd.showAd();
                } else {
                    initVivoInterstitial();
                }
            }
        });
    }

    public void showVivoVideoAd() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Plays the kept response when the load flag is set and a handler exists;
                // otherwise it starts a load, and a later call plays it.
                if(m_isCacheVivoVideo && mVideoActivity != null){
                    mVideoActivity.playVideoAD();
                }else{
                    initVivoVideoAd();
                }

            }
        });
    }


    public void exitgame() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The union SDK shows its exit prompt; only confirm finishes this activity, and
                // cancel does nothing.
                VivoUnionSDK.exit(MainActivity.this, new VivoExitCallback() {
                    @Override
                    public void onExitCancel() {

                    }

                    @Override
                    public void onExitConfirm() {
                        MainActivity.this.finish();
                    }
                });
            }
        });
    }

}
