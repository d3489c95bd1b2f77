/*
 * Builds the settings screen from saved values and writes each change straight back to the shared
 * Config, calling SaveConfig after every write. onCreate sets the layout, then initViews binds and
 * sizes the views, fills the labels and the switch from Config, attaches listeners built with this
 * activity, and starts a CacheSizeThread. applyTheme then colors views that initViews has already
 * bound, so the two must run in that order. The transparency bar saves on every progress change,
 * while the network switch saves only when a drag ends, and then it snaps fully on or off. Several
 * views, the handler and the clearing flag are package-visible, so other classes in this package
 * can reach them.
 */
package cn.jalreza.live.more;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.text.DecimalFormat;

import tv.douyu.control.api.Config;

/**
 * Settings screen for the network switch, danmaku border style, density, size and transparency, and
 * cache cleanup. It listens to both seek bars itself and tells them apart by view id.
 */
public class SettingActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    private View mainLayout;
    private TitleView titleView;
    private SeekBar networkSeekBar;
    static final int MSG_CACHE_SIZE = 0x80001;
    static final int MSG_CACHE_CLEARED = 0x80002;
    private View networkLayout;
    private View cleanLayout;
    TextView densityTextView;

    TextView sizeTextView;
    TextView borderStyleTextView;
    TextView cleanTextView;
    TextView cleanSizeTextView;

    private SeekBar transparencySeekBar;
    DecimalFormat decimalFormat;
    /**
     * While true, clearCacheAsync starts no new ClearCacheThread, so repeated requests do not
     * start a second clear. Only clearCacheAsync sets it here, and it is package-visible.
     */
    boolean clearing = false;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * A field initializer, so it runs when the activity is constructed and the handler exists
     * before initViews starts the CacheSizeThread.
     */
    Handler handler = new CacheSizeHandler(this);
    private TextView transparencyTextView;

    /**
     * Maps border style codes 3, 2, 1 and 0 to their labels. Any other code falls to the default
     * and gets the same str_silde_auto label as 0, so a stored 5 reads the same as 0.
     */
    final String getBorderStyleName(int mode) {

        String str;
        switch (mode) {
            case 3:
                str = getString(R.string.str_silde_mb);
                break;
            case 2:
                str = getString(R.string.str_silde_yy);
                break;
            case 1:
                str = getString(R.string.str_silde_nor);
                break;
            case 0:
                str = getString(R.string.str_silde_auto);
                break;
            default:
                str = getString(R.string.str_silde_auto);
                break;
        }
        return str;
    }

    /**
     * Maps density codes 3, 2, 1 and 0 to labels in the same way as the border style. An unknown
     * code, such as -1, shows the str_density_auto label, and nothing is written back to Config.
     */
    final String getDensityName(int type) {
        String str;
        switch (type) {
            case 3:
                str = getString(R.string.str_density_xl);
                break;
            case 2:
                str = getString(R.string.str_density_l);
                break;
            case 1:
                str = getString(R.string.str_density_m);
                break;
            case 0:
                str = getString(R.string.str_density_auto);
                break;
            default:
                str = getString(R.string.str_density_auto);
                break;
        }
        return str;
    }

    private void initViews() {
        // All six rows share this one LayoutParams object: full width, with a height of
        // ScreenMetrics' getLongEdge06. A later change to it would affect every row that uses it.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance(this)
                .getLongEdge06());
        decimalFormat = new DecimalFormat(getString(R.string.str_format_float));
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        mainLayout = findViewById(R.id.setting_main_layout);
        titleView = (TitleView) findViewById(R.id.setting_title_view);
        networkSeekBar = (SeekBar) findViewById(R.id.setting_network_sb);
        densityTextView = (TextView) findViewById(R.id.danmaku_density_tv);
        borderStyleTextView = (TextView) findViewById(R.id.danmaku_slide_tv);
        sizeTextView = (TextView) findViewById(R.id.danmaku_size_tv);
        transparencySeekBar = (SeekBar) findViewById(R.id.danmaku_tvtra_sb);
        transparencyTextView = (TextView) findViewById(R.id.danmaku_tvtra_tv);
        cleanLayout = findViewById(R.id.setting_clean_layout);
        networkLayout = findViewById(R.id.setting_network_layout);
        cleanTextView = (TextView) findViewById(R.id.setting_clean_tv);
        cleanSizeTextView = (TextView) findViewById(R.id.setting_cleansize_tv);
        borderStyleTextView.setTextSize(ScreenMetrics.getInstance(this).getDp46());
        cleanTextView.setTextSize(ScreenMetrics.getInstance(this).getDp46());
        cleanSizeTextView.setTextSize(ScreenMetrics.getInstance(this).getDp46());
        transparencyTextView.setTextSize(ScreenMetrics.getInstance(this).getDp4());
        ((TextView) findViewById(R.id.setting_network_tv)).setTextSize(ScreenMetrics
                .getInstance(this).getDp46());
        ((TextView) findViewById(R.id.setting_danmaku_title_tv)).setTextSize(ScreenMetrics
                .getInstance(this).getDp46());
        ((TextView) findViewById(R.id.danmaku_title_tv1)).setTextSize(ScreenMetrics
                .getInstance(this).getDp46());
        ((TextView) findViewById(R.id.danmaku_title_tv2)).setTextSize(ScreenMetrics
                .getInstance(this).getDp46());
        ((TextView) findViewById(R.id.danmaku_title_tv3)).setTextSize(ScreenMetrics
                .getInstance(this).getDp46());
        ((TextView) findViewById(R.id.danmaku_title_tv4)).setTextSize(ScreenMetrics
                .getInstance(this).getDp46());

        networkLayout.setLayoutParams(layoutParams);
        cleanLayout.setLayoutParams(layoutParams);
        findViewById(R.id.danmuka_setting_layout1).setLayoutParams(layoutParams);
        findViewById(R.id.danmuka_setting_layout2).setLayoutParams(layoutParams);
        findViewById(R.id.danmuka_setting_layout3).setLayoutParams(layoutParams);
        findViewById(R.id.danmuka_setting_layout4).setLayoutParams(layoutParams);

        titleView.setTitles(R.string.str_main, R.string.str_setting, "");
        // A click on the title bar is handled by SettingCloseListener, which is given this
        // activity.
        titleView.setTitleClickListener(new SettingCloseListener(this));
        // Both seek bars report to this activity, and the callbacks below tell them apart with
        // seekBar.getId().
        networkSeekBar.setOnSeekBarChangeListener(this);
        transparencySeekBar.setOnSeekBarChangeListener(this);
        // The clean row uses a touch listener, not a click listener. The touchListener field was
        // set at construction, so it is not null here.
        cleanLayout.setOnTouchListener(touchListener);
        View.OnClickListener mOnClick;
        {
            // Each of the three blocks loads its own Animation instance. setAnimationListener
            // replaces any earlier listener, so one shared animation would keep only the last
            // label's end callback.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_enlarge_display);
            anim.setAnimationListener(new SettingBorderStyleAnimListener(this));
            mOnClick = new SettingBorderClickListener(this, anim);
            borderStyleTextView.setOnClickListener(mOnClick);
            // The label starts from the stored border style code, mapped through
            // getBorderStyleName.
            borderStyleTextView.setText(getBorderStyleName(Config.getInstance(this)
                    .getmDanmakuBorderStyle()));
        }

        {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_enlarge_display);
            anim.setAnimationListener(new SettingDensityAnimListener(this));
            mOnClick = new SettingDensityClickListener(this, anim);
            densityTextView.setOnClickListener(mOnClick);
            densityTextView.setText(getDensityName(Config.getInstance(this).getmDanmakuDensity()));
        }

        {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_enlarge_display);
            anim.setAnimationListener(new SettingSizeAnimListener(this));
            mOnClick = new SettingSizeClickListener(this, anim);
            sizeTextView.setOnClickListener(mOnClick);
            // Puts the network switch in its saved position, at progress 100 or 0 with the
            // matching icon, before any user drag.
            setSwitchState(networkSeekBar, Config.getInstance(this).getmIsNetWork());
            sizeTextView.setText(getSizeName(Config.getInstance(this).getmDanmakuSize()));
            // View.setAlpha exists only from API 11, so on older devices the label stays fully
            // opaque while the stored value is still used.
            if (Build.VERSION.SDK_INT >= 11) {
                transparencyTextView.setAlpha(Config.getInstance(this)
                        .getDanmakuTransparency());
            }
            // Transparency at or below 15% is shown as an empty bar
            transparencySeekBar.setProgress((int) (Config.getInstance(this)
                    .getDanmakuTransparency() > 0.15f ? Config.getInstance(this)
                    .getDanmakuTransparency() * 100 : 0f));

            // Started last, so it runs off the main thread only after every view field it could
            // reach through this activity has been assigned.
            new CacheSizeThread(this).start();
        }

    }

    /**
     * Maps the stored size code to its label. Codes 4, 6, 7 and 8 are known. Any other code resets
     * the stored size to 6, saves it and shows its large label, so getting a label can write to
     * config.
     */
    final String getSizeName(int size) {
        String str;
        switch (size) {
            case 8:
                str = getString(R.string.str_size_xxl);
                break;
            case 7:
                str = getString(R.string.str_size_xl);
                break;
            case 6:
                str = getString(R.string.str_size_l);
                break;
            case 4:
                str = getString(R.string.str_size_m);
                break;
            default:
                Config.getInstance(this).setmDanmakuSize(6);
                Config.getInstance(this).SaveConfig();
                str = getString(R.string.str_size_l);
                break;
        }
        return str;
    }

    /**
     * A call made while clearing is true does nothing. The first call sets the flag before it
     * starts the thread.
     */
    final void clearCacheAsync() {
        if (!clearing) {
            clearing = true;
            new ClearCacheThread(this).start();
        }
    }

    /**
     * Takes every color and background from the shared ThemeResources. It must run after
     * initViews, because it dereferences fields such as networkLayout, transparencySeekBar and
     * mainLayout that initViews assigns.
     */
    private void applyTheme() {
        networkLayout.setBackgroundResource(ThemeResources.getInstance(this)
                .getLightContentColor());
        findViewById(R.id.setting_danmaku_layout).setBackgroundResource(
                ThemeResources.getInstance(this).getLightContentColor());
        cleanLayout.setBackgroundResource(ThemeResources.getInstance(this)
                .getLightContentColor());
        findViewById(R.id.setting_item_disline1).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.setting_item_disline2).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.setting_item_disline3).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.setting_item_disline4).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.setting_item_disline5).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.setting_item_disline6).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.danmaku_item_disline1).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.danmaku_item_disline2).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.danmaku_item_disline3).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        ((TextView) findViewById(R.id.setting_network_tv)).setTextColor(ThemeResources.getInstance(
                this).getLightTextColor());
        ((TextView) findViewById(R.id.setting_danmaku_title_tv))
                .setTextColor(ThemeResources.getInstance(this).getLightTextColor());
        ((TextView) findViewById(R.id.danmaku_title_tv1)).setTextColor(ThemeResources.getInstance(
                this).getLightTextColor());
        ((TextView) findViewById(R.id.danmaku_title_tv2)).setTextColor(ThemeResources.getInstance(
                this).getLightTextColor());
        ((TextView) findViewById(R.id.danmaku_title_tv3)).setTextColor(ThemeResources.getInstance(
                this).getLightTextColor());
        ((TextView) findViewById(R.id.danmaku_title_tv4)).setTextColor(ThemeResources.getInstance(
                this).getLightTextColor());
        // The transparency bar gets a fixed drawable whatever the theme.
        transparencySeekBar.setBackgroundResource(R.drawable.bg_seekbar_black);
        transparencyTextView.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
        // The four tappable labels take getTextColorStates, while the static titles above take
        // getLightTextColor.
        borderStyleTextView.setTextColor(ThemeResources.getInstance(this).getTextColorStates());
        densityTextView.setTextColor(ThemeResources.getInstance(this).getTextColorStates());
        sizeTextView.setTextColor(ThemeResources.getInstance(this).getTextColorStates());
        cleanTextView.setTextColor(ThemeResources.getInstance(this).getTextColorStates());
        cleanSizeTextView.setTextColor(ThemeResources.getInstance(this).getNormalTextColor());
        mainLayout.setBackgroundResource(ThemeResources.getInstance(this)
                .getContentBackground());
    }

    /**
     * Treats a seek bar as a two-position switch: on is progress 100 with the on icon, and off is
     * progress 0 with the off icon.
     */
    public void setSwitchState(SeekBar seekBar, boolean state) {
        if (state) {
            seekBar.setProgress(100);
            seekBar.setBackgroundResource(R.drawable.icon_switch_on);
        } else {
            seekBar.setProgress(0);
            seekBar.setBackgroundResource(R.drawable.icon_switch_off);
        }
    }

    /**
     * The threshold is inclusive. For example, progress 50 counts as on and progress 49 as off.
     */
    public boolean isSwitchOn(SeekBar seekBar) {
        return seekBar.getProgress() >= 50;
    }

    /**
     * A field initializer, so it is already set when initViews attaches it to the clean row.
     */
    private View.OnTouchListener touchListener = new SettingClearTouchListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_view);
        // Allows swipe-back from the left edge.
        getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        // initViews must come before applyTheme, because applyTheme uses the view fields that
        // initViews assigns.
        initViews();
        applyTheme();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng's onPause here pairs with its onResume in onResume for session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Transparency is never stored below 15%
        switch (seekBar.getId()) {
            // Only the transparency bar is handled here. Moves of the network bar are ignored
            // until onStopTrackingTouch.
            case R.id.danmaku_tvtra_sb:
                // Progress is clamped to at least 15 and then divided by 100. For example,
                // progress 40 stores 0.4, and progress 10 stores 15/100 = 0.15.
                Config.getInstance(this)
                        .setDanmakuTransparency(
                                Float.valueOf(
                                        seekBar.getProgress() > 15 ? seekBar.getProgress() :
                                                15) / 100);
                // The value is saved on every progress step, so a single drag can write the config
                // many times.
                Config.getInstance(this).SaveConfig();
                if (Build.VERSION.SDK_INT >= 11) {
                    transparencyTextView.setAlpha(Config.getInstance(this)
                            .getDanmakuTransparency());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Nothing is needed when a drag starts, but the listener interface requires the method.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            // The network switch snaps on release. Released at 70 it goes to 100 and stores true;
            // released at 30 it goes to 0 and stores false.
            case R.id.setting_network_sb:
                setSwitchState(seekBar, isSwitchOn(seekBar));
                Config.getInstance(this).setmIsNetWork(isSwitchOn(seekBar));
                Config.getInstance(this).SaveConfig();
                break;
        }
    }
}
