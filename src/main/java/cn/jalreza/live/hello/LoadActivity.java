/*
 * Splash screen. It shows the installed version name, starts a login through LoginManager, resets
 * an unsupported saved danmaku size, refreshes Umeng online parameters and checks for updates. If
 * the online parameter "Ad-Loading" equals "true", it shows a splash ad in loading_ad_layout and
 * hands the MainActivity intent to AdHelper. Separately, SplashDelayThread opens MainActivity
 * after three seconds and finishes this activity.
 */
package cn.jalreza.live.hello;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.LoginManager;
import cn.jalreza.live.main.MainActivity;
import cn.jalreza.live.util.AdHelper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import tv.douyu.control.api.Config;

public class LoadActivity extends Activity {
    private TextView versionText;
    private View loadingLayout;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_view);
        this.loadingLayout = findViewById(R.id.loading_main_layout);
        this.versionText = (TextView) this.loadingLayout.findViewById(R.id.loading_version_tv);
        PackageManager pm = getPackageManager();
        try {
            this.versionText.setText(" v" + pm.getPackageInfo(getPackageName(), 0).versionName);
        } catch (NameNotFoundException e) {
            // The exception is only logged, and the version text then keeps whatever the layout
            // sets.
            e.printStackTrace();
        }
        LoginManager.getInstance(this).login(null);
        int danmakuSize = Config.getInstance(this).getmDanmakuSize();
        // only sizes 4, 6, 7 and 8 are supported; anything else falls back to 6
        if (danmakuSize != 4 && danmakuSize != 6 && danmakuSize != 7 && danmakuSize != 8) {
            Config.getInstance(this).setmDanmakuSize(6);
            // Saving the fallback makes it persist, so the check passes on the next launch.
            Config.getInstance(this).SaveConfig();
        }
        MobclickAgent.updateOnlineConfig(this);
        UmengUpdateAgent.update(this);
        final Intent intent = new Intent(this, MainActivity.class);
        // Any value other than exactly "true", including null, skips the ad.
        if ("true".equals(MobclickAgent.getConfigParams(this, "Ad-Loading"))) {
            AdHelper.showSplashAd((RelativeLayout) findViewById(R.id.loading_ad_layout), this, intent);
        }
        // The thread starts whether or not the ad is shown, so MainActivity opens after the delay
        // in both cases.
        new SplashDelayThread(this, intent).start();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // swallow the first back press while the splash is shown
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Repeat count 0 marks the first event of each back press, so every new press is
            // consumed here. Only auto-repeats of a held key reach super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
        // Paired with the call in onResume for Umeng session statistics.
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
