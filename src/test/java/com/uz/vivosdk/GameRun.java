/*
 * Plays one scripted session under Robolectric and prints it. It grants both permissions, launches
 * MainActivity, runs SplashActivity over it, then calls the game's banner, interstitial, video and
 * exit entry points in turn. After each call it advances the main looper with the shared run
 * helper so that posted SDK callbacks fire. say() first prints the log lines from the watched tags
 * that arrived since its previous call, then the new step, so each step's output appears under its
 * own heading.
 */
package com.uz.vivosdk;

import static com.uz.vivosdk.MainActivityTest.run;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * The start (README): Robolectric is Android's host. This plays the launcher, the game's script
 * and the player's taps, and prints what the SDKs and Unity receive. It is not a test: the default
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRun {
    /**
     * Only log items with one of these tags are echoed; any other tag is skipped.
     */
    private static final List<String> TAGS = Arrays.asList("VivoUnionSDK", "VivoAdManager", "VivoSplashAd", "UnityPlayer");
    /**
     * Index of the first ShadowLog item not yet examined; it only grows, so each item is printed
     * at most once.
     */
    private int mSeen;

    @Test
    public void play() {
        say("The launcher starts MainActivity, both permissions granted");
        // Granted before the activity is built, so its start-up already sees both permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = main.get();

        say("SplashActivity starts over the game");
        // MainActivity is paused first so that the splash sits in front of it, as on a real
        // activity stack.
        main.pause();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Six seconds passes VivoSplashAd's 5000 ms countdown, so onADDismissed has run before the
        // next print.
        run(6);
        say("    splash finished: " + splash.get().isFinishing());
        splash.pause().stop().destroy();
        main.resume();
        // Prints whichever activity last set UnityPlayer.currentActivity while resuming.
        say("    in front: " + UnityPlayer.currentActivity.getClass().getSimpleName());

        say("The game calls initVivoBanner()");
        game.initVivoBanner();
        // One second lets the banner's posted onAdReady run.
        run(1);
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner container is expected to be the last child added to the content view.
        ViewGroup banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        say("    banner on MainActivity's screen, its bottom at " + banner.getBottom()
                + " of " + content.getHeight() + ": " + banner.getChildAt(0));

        say("The player taps the banner");
        // Child 0 is the ad view, whose click listener calls onAdClick.
        banner.getChildAt(0).performClick();
        run(1);

        // The first call is expected to load the interstitial and the second to show it.
        for (int i = 1; i <= 2; i++) {
            say("The game calls showVivoInterstitialAd(), time " + i);
            game.showVivoInterstitialAd();
            run(1);
        }
        for (int i = 1; i <= 2; i++) {
            say("The game calls showVivoVideoAd(), time " + i + ", and 16 s run");
            game.showVivoVideoAd();
            // Sixteen seconds covers the video's 15000 ms length, so the completion callbacks have
            // run before the next call.
            run(16);
        }

        say("The game calls exitgame(); the player confirms");
        game.exitgame();
        run(1);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(1);
        say("    MainActivity finished: " + game.isFinishing());
        say("End");
    }

    /** Prints what came in since the last line, then this line. */
    private void say(String line) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; mSeen < logs.size(); mSeen++) {
            if (TAGS.contains(logs.get(mSeen).tag)) {
                System.out.println("    " + logs.get(mSeen).tag + ": " + logs.get(mSeen).msg);
            }
        }
        System.out.println(line);
    }
}
