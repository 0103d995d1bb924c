/*
 * Holds the app id and the splash, native, banner, interstitial and video ad position ids as
 * shared static strings.
 */
package com.uz.vivosdk.utils;

/**
 * The fields are not final, so any code can reassign them at runtime, and readers see the last
 * value set.
 */
public class Constans {
    /**
     * app id
     */
    public static String VIVO_APPID = "YOUR_VIVO_APP_ID";
    /**
     * 开屏广告位id
     */
    public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
    /**
     * 原生广告位id
     */
    public static String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID";
    /**
     * banner广告位id
     */
    public static String VIVO_BANNER_ID = "YOUR_BANNER_POSITION_ID";
    /**
     * 插屏id
     */
    public static String VIVO_INTERSTIAL_ID = "YOUR_INTERSTITIAL_POSITION_ID";

    /**
     * 视频广告ID
     */
    public static String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";

}
