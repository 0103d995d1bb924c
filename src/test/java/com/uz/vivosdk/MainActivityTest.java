/*
 * Checks the game's calls on MainActivity, the ad activities and UnityEvent by reading ShadowLog.
 * The SDK classes log under their own tags, UnitySendMessage logs under tag UnityPlayer, and
 * unity() turns those lines into "Name [args]". Before each test a fresh MainActivity is launched
 * with both permissions granted and the static cache flags are cleared. After each test the
 * Constans ids that tests blank or change are reset. Callbacks are posted, so each assert comes
 * after run() has idled the main looper. GameRun and SplashActivityTest reuse run.
 */
package com.uz.vivosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uz.vivosdk.utils.Constans;
import com.uz.vivosdk.utils.UnityEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game's calls on MainActivity, the ad activities run as activities, and UnityEvent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity mGame;

    @Before
    public void launch() {
        // The flags are static, so a new activity alone would not clear what an earlier test left
        // set.
        MainActivity.m_isCacheVivoInterstitial = MainActivity.m_isCacheVivoVideo = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mGame = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void resetIds() {
        // Puts back a non-empty id for all three ads, because tests set them to "" or "new-id" and
        // an empty id makes the ad fail.
        Constans.VIVO_BANNER_ID = Constans.VIVO_INTERSTIAL_ID = Constans.VIDEO_POSITION_ID = "id";
    }

    /** What VivoAdManager received, as "Name [arguments]". */
    static List<String> unity() {
        List<String> got = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            // For example "VivoAdManager.EmitVideoCloseEvent [\"3\"]" loses its prefix to give
            // "VideoCloseEvent [\"3\"]", and "Event " becomes a space, giving "VideoClose
            // [\"3\"]".
            got.add(item.msg.replace("VivoAdManager.Emit", "").replace("Event ", " "));
        }
        return got;
    }

    static void run(int seconds) {
        // idleFor moves the looper's clock ahead by the given time and runs every task that falls
        // due, including postDelayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startUpWithBothPermissionsInitialisesBothSdks() {
        // Index 0 holds the start-up logs written when @Before built the activity.
        assertEquals("initSdk YOUR_VIVO_UNION_APP_ID debug=false", ShadowLog.getLogsForTag("VivoUnionSDK").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("VivoAdManager").get(0).msg.startsWith("init YOUR_VIVO_APP_ID"));
    }

    @Test
    public void emitSendsItsArgumentsAsAJsonArray() {
        UnityEvent.VideoClose.Emit("3", "a\"b");
        // The quote inside the second argument must come out escaped with a backslash in the JSON
        // array.
        assertEquals("VivoAdManager.EmitVideoCloseEvent [\"3\",\"a\\\"b\"]", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
    }

    @Test
    public void bannerIsDockedAtTheBottomAndReportsReadyClickAndFailure() {
        mGame.initVivoBanner();
        ViewGroup content = mGame.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        run(1);
        // The tap on the ad view comes after the posted onAdReady, so the expected order is Ready,
        // Clicked, then Failed from the blanked id.
        container.getChildAt(0).performClick();
        Constans.VIVO_BANNER_ID = "";
        mGame.initVivoBanner();
        run(1);
        assertEquals(List.of("VAdReady [\"\"]", "VAdClicked [\"\"]", "VAdFailed [\"banner position id is empty\"]"), unity());
    }

    @Test
    public void destroyedBannerActivityRemovesItsViews() {
        ActivityController<BannerAdActivity> controller = Robolectric.buildActivity(BannerAdActivity.class).setup();
        controller.get().displayAD();
        // The container is taken as the ad view's parent so that it can still be checked after
        // destroy.
        ViewGroup container = (ViewGroup) controller.get().mVivoBanner.getAdView().getParent();
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialLoadsThenShows() {
        mGame.showVivoInterstitialAd();
        run(1);
        // The first call loads and the ready callback sets the flag; the second call shows the ad
        // and clears it.
        assertTrue(MainActivity.m_isCacheVivoInterstitial);
        mGame.showVivoInterstitialAd();
        run(1);
        assertFalse(MainActivity.m_isCacheVivoInterstitial);
        assertEquals(List.of("VInterstitialReady [\"\"]", "VInterstitialShown [\"\"]"), unity());
    }

    /** The id is read when the ad is built, so a new one counts at the next load. */
    @Test
    public void interstitialFailureLeavesTheFlagAndANewIdCountsAtTheNextLoad() {
        Constans.VIVO_INTERSTIAL_ID = "";
        mGame.showVivoInterstitialAd();
        run(1);
        // A failed load leaves the flag false, so the next call loads again instead of showing.
        assertFalse(MainActivity.m_isCacheVivoInterstitial);
        Constans.VIVO_INTERSTIAL_ID = "new-id";
        mGame.showVivoInterstitialAd();
        run(1);
        assertTrue(MainActivity.m_isCacheVivoInterstitial);
        assertEquals(List.of("VInterstitialFailed [\"interstitial position id is empty\"]", "VInterstitialReady [\"\"]"), unity());
    }

    /** The cache flags are static: a recreated game finds them set but holds no ad, so it loads. */
    @Test
    public void recreatedGameLoadsInsteadOfShowingAnAdItNeverLoaded() {
        mGame.showVivoInterstitialAd();
        mGame.showVivoVideoAd();
        run(1);
        // The first activity set both static flags, but the expected events are loads again, not
        // shows.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
        recreated.showVivoInterstitialAd();
        recreated.showVivoVideoAd();
        run(1);
        assertEquals(List.of("VInterstitialReady [\"\"]", "VideoAdLoad [\"\"]", "VInterstitialReady [\"\"]",
                "VideoAdLoad [\"\"]"), unity());
    }

    @Test
    public void videoLoadsThenPlaysToTheEnd() {
        mGame.showVivoVideoAd();
        run(1);
        assertTrue(MainActivity.m_isCacheVivoVideo);
        mGame.showVivoVideoAd();
        run(1);
        assertFalse(MainActivity.m_isCacheVivoVideo);
        // The second call started playback; 1 + 15 seconds reaches the 15000 ms end, which gives
        // VideoCompletion and VideoCloseAfterComplete.
        run(15);
        // The video flag is false again, so this call loads, and the empty id makes it fail.
        Constans.VIDEO_POSITION_ID = "";
        mGame.showVivoVideoAd();
        run(1);
        assertEquals(List.of("VideoAdLoad [\"\"]", "VideoCompletion [\"\"]", "VideoCloseAfterComplete [\"\"]",
                "VideoFailed [\"video position id is empty\"]"), unity());
    }

    @Test
    public void videoActivityForwardsBackToThePlayer() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        video.requestVideoAD();
        run(1);
        video.playVideoAD();
        // After 3 s of playback, the player's Back handler computes played = 3000 / 1000 = 3 and
        // posts onVideoClose(3).
        run(3);
        video.onBackPressed();
        run(1);
        // Back was taken by the playing video, so the activity stays open.
        assertFalse(video.isFinishing());
        // Index 1 because the load event comes first.
        assertEquals("VideoClose [\"3\"]", unity().get(1));

        VideoActivity nothingPlayed = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // With nothing playing, the expected result is that Back reaches the activity and finishes
        // it.
        nothingPlayed.onBackPressed();
        assertTrue(nothingPlayed.isFinishing());
    }

    @Test
    public void exitCancelKeepsTheGameAndConfirmFinishesIt() {
        mGame.exitgame();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(1);
        assertFalse(mGame.isFinishing());
        mGame.exitgame();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(1);
        assertTrue(mGame.isFinishing());
    }
}
