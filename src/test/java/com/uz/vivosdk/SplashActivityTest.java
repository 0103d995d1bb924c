/*
 * Checks SplashActivity against VivoSplashAd's timing. That ad is presented at once and dismissed
 * after a 5000 ms countdown, and an empty position id gives onNoAD instead. Each test starts a
 * splash with both permissions granted and advances time with MainActivityTest.run. The tests
 * cover a normal dismissal, no ad, a dismissal while paused, a denied permission and the Back key.
 */
package com.uz.vivosdk;

import static com.uz.vivosdk.MainActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;

import com.uz.vivosdk.utils.Constans;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The same two permissions are granted in setup and passed back as the request's result.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ActivityController<SplashActivity> mController;
    private SplashActivity mSplash;

    @Before
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        mController = Robolectric.buildActivity(SplashActivity.class).setup();
        mSplash = mController.get();
    }

    @Test
    public void splashAdIsFetchedAndItsDismissalFinishesTheSplash() {
        // Four seconds is short of the 5000 ms countdown, so the splash must still be open; 4 + 2
        // = 6 s passes it.
        run(4);
        assertFalse(mSplash.isFinishing());
        run(2);
        assertTrue(mSplash.isFinishing());
    }

    @Test
    public void noAdFinishesTheSplash() {
        // This id is static and MainActivityTest's @After does not reset it, so the finally block
        // restores it.
        Constans.SPLASH_POSITION_ID = "";
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // One second lets the posted onNoAD run.
            run(1);
            assertTrue(splash.isFinishing());
        } finally {
            Constans.SPLASH_POSITION_ID = "id";
        }
    }

    @Test
    public void dismissalWhilePausedWaitsForTheNextResume() {
        mController.pause();
        // The countdown ends while the activity is paused, and the splash must not finish yet.
        run(6);
        assertFalse(mSplash.isFinishing());
        mController.resume();
        // The resume alone finishes it, with no looper idling needed.
        assertTrue(mSplash.isFinishing());
    }

    @Test
    public void denialToastsOpensThisAppsSettingsAndFinishes() {
        // The second permission is denied; the splash is expected to open this app's details
        // settings, show a toast and finish.
        mSplash.onRequestPermissionsResult(1024, PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(mSplash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.belroto.zy.vivo", settings.getDataString());
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertTrue(mSplash.isFinishing());
    }

    @Test
    public void backIsSwallowed() {
        // A true return means the Back key was consumed, and the splash stays open.
        assertTrue(mSplash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(mSplash.isFinishing());
    }
}
