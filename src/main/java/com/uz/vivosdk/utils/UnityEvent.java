/*
 * Names the ad lifecycle events that are sent to the Unity side and delivers them. Each constant
 * derives a method name. Emit packs its string arguments into a JSON array and passes it through
 * UnitySendMessage to the object named VivoAdManager.
 */
package com.uz.vivosdk.utils;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;

public enum UnityEvent {
    /**广告点击*/
    VAdClicked("VAdClicked"),
    /**广告请求失败*/
    VAdFailed("VAdFailed"),
    /**广告加载成功*/
    VAdReady("VAdReady"),
    /**插屏广告被点击*/
    VInterstitialClicked("VInterstitialClicked"),
    /**插屏广告关闭*/
    VInterstitialClose("VInterstitialClose"),
    /**插屏广告请求失败*/
    VInterstitialFailed("VInterstitialFailed"),
    /**插屏广告加载成功*/
    VInterstitialReady("VInterstitialReady"),
    /**插屏广告曝光*/
    VInterstitialShown("VInterstitialShown"),
    /**视屏加载成功*/
    VideoAdLoad("VideoAdLoad"),
    /**视屏广告播放完成*/
    VideoCompletion("VideoCompletion"),
    /**视频广告关闭*/
    VideoClose("VideoClose"),
    /**视频广告请求失败*/
    VideoFailed("VideoFailed"),
    /**视频广告播放失败*/
    VideoFailedToPlay("VideoFailedToPlay"),
    /**视频广告播放完成并关闭*/
    VideoCloseAfterComplete("VideoCloseAfterComplete")
    ;


    private final String methodName;

    private UnityEvent(String name) {
        // For example, VAdReady becomes EmitVAdReadyEvent, which is the method called on the Unity
        // side.
        methodName = "Emit" + name + "Event";
    }

    /**
     * 事件回调
     *
     * @param results 参数
     */
    public void Emit(String... results) {
        // Arguments keep their order, so Emit("a","b") sends ["a","b"]; with no arguments the
        // message is "[]".
        JSONArray array = new JSONArray();
        for (String r : results) {
            Log.d("UnityEvent","array:"+r);
            array.put(r);
        }
        Log.d("UnityEvent","methodName:"+methodName+", str:"+array.toString());
        UnityPlayer.UnitySendMessage("VivoAdManager", methodName, array.toString());
    }

}
