/*
 * Shows the about screen: the title bar, the installed version name and themed text, with
 * swipe-back from the left edge and analytics pause/resume hooks. onCreate sets the layout, then
 * initViews looks up and fills the views, then applyTheme colors them. applyTheme reads mainLayout
 * and versionText, so it must run after initViews.
 */
package cn.jalreza.live.more;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class AboutActivity extends BaseActivity {

    private View mainLayout;
    private TitleView titleView;
    private TextView versionText;

    private void initViews() {
        // Turns off the update agent's Wi-Fi-only limit before any update check this screen may
        // start.
        UmengUpdateAgent.setUpdateOnlyWifi(false);

        mainLayout = findViewById(R.id.about_main_layout);
        titleView = (TitleView) findViewById(R.id.about_title_view);
        titleView.setTitles(R.string.str_main, R.string.str_about, R.string.str_updata);
        // AboutToolbarListener is given this activity, so title taps are handled outside this
        // class.
        titleView.setTitleClickListener(new AboutToolbarListener(this));

        versionText = (TextView) findViewById(R.id.about_version_tv);
        PackageManager manager = this.getPackageManager();
        try {
            // Flag 0 asks only for the basic package info, which includes versionName.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionText.setText(getString(R.string.str_cur_version) + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version text keeps its layout default, and the size steps
            // below still run.
            e.printStackTrace();
        }

        // Sizes come from ScreenMetrics so text follows the screen; the version and follow lines
        // share one size, the description uses another.
        versionText.setTextSize(ScreenMetrics.getInstance(this).getDp46());
        ((TextView) findViewById(R.id.about_versiondesc_tv)).setTextSize(ScreenMetrics.getInstance(this).getDp36());
        ((TextView) findViewById(R.id.about_follow_tv)).setTextSize(ScreenMetrics.getInstance(this).getDp46());
    }

    private void applyTheme() {
        // Each value is read from ThemeResources when this runs, so the screen takes whichever
        // theme is current at creation.
        mainLayout.setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
        versionText.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
        ((TextView) findViewById(R.id.about_follow_tv)).setTextColor(ThemeResources.getInstance(this).getLightTextColor());
        ((TextView) findViewById(R.id.about_versiondesc_tv)).setTextColor(ThemeResources.getInstance(this).getNormalTextColor());
        // Both field blocks take the light content color as their background.
        findViewById(R.id.about_field_layout1).setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
        findViewById(R.id.about_field_layout2).setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there looks into it.
        setContentView(R.layout.activity_about_view);

        // Only a drag that starts at the left edge closes the screen by swiping.
        getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);

        initViews();
        applyTheme();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics agent can time the visit to this
        // screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
