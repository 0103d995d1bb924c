/*
 * Shows a vivo splash ad at start and then finishes itself. doInit checks phone-state and storage
 * permissions on Android 6.0 and up and requests any that are missing. The splash is fetched once
 * all are granted, while a denial opens the app's settings page and closes. Dismissal goes through
 * canJump, which onPause and onResume toggle so the screen closes only while visible. No ad, or an
 * error while building the splash, closes it at once.
 */
package com.uz.vivosdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.uz.vivosdk.utils.BaseActivity;
import com.uz.vivosdk.utils.Constans;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏广告界面
 *
 */
public class SplashActivity extends BaseActivity implements SplashAdListener {
    private final static String TAG = "SplashActivity";

    /**
     * Set by fetchSplashAD; builder keeps the request settings used to create it.
     */
    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;

    /**
     * True after a resume and false while paused. Example: if the ad is dismissed while paused,
     * next() only sets it true; the following onResume then sees true, calls next() again, and
     * finishes.
     */
    public boolean canJump = false;

    private String VIVO_SPLASH_ID = Constans.SPLASH_POSITION_ID;


    @Override
    protected void doInit() {
        // Below Android 6.0 there is no runtime check, so the splash is fetched directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();//动态请求权限
        } else {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Request code 1024 must match the one checked in onRequestPermissionsResult.
        if (lackedPermission.size() != 0) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        } else {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        }
    }

    /**
     * 检查是否拥有指定的所有权限
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty result array counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, takes the settings path.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        } else {
            // 如果用户没有授权，那么应该说明意图
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG).show();

            // Opens this app's page in system settings, then closes the splash.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }


    protected void fetchSplashAD(Activity activity, String vivoSplashId, SplashAdListener splashAdListener) {
        try {
            builder = new SplashAdParams.Builder(vivoSplashId);
            // Request settings are fixed values, and the log lines repeat the back-link values.
            builder.setFetchTimeout(3000);
            builder.setAppTitle("开心消消乐");
            builder.setAppDesc("娱乐休闲首选游戏");
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
            builder.setGameId("123456");
            VADLog.e(TAG, "原始的BackURL:" + "vivobrowser://browser.vivo.com?i=12");
            VADLog.e(TAG, "原始的BtnName:" + "test");
            // Creating the splash starts the fetch; its outcome arrives through the listener
            // methods below.
            vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        } catch (Exception e) {
            // A failure here skips the ad and closes the screen.
            Log.e("----------", "error", e);
            e.printStackTrace();
            toNextActivity();
        }
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADDismissed() {
        // Closes now if visible; otherwise marks the close so onResume finishes it.
        next();

    }

    @Override
    public void onNoAD(AdError adError) {
        // With no ad, the screen closes at once regardless of canJump.
        toNextActivity();
    }

    @Override
    public void onADClicked() {
    }


    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops next() from closing the screen while it is not visible.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes any close deferred while paused, then marks the screen visible.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed here, so they never reach the default handling;
        // other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
