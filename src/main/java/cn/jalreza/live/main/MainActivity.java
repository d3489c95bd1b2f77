/*
 * Hosts the main screen: a title bar with a logo and a slide-in search box, a four-page ViewPager
 * tied to NavigationBar, an optional banner ad, and skin support. onCreate must call initViews
 * before initPager and applySkin, because both use the views found there, and initViews switches
 * on liveType, which is read just before it. Search is a two-step toggle: the first tap slides the
 * box in, and a second tap with text opens SearchLiveActivity; back and the return icon slide the
 * box out. The skin receiver lives from onCreate to onDestroy, and onResume swaps the logo when
 * the source setting changes.
 */
package cn.jalreza.live.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalreza.live.R;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.more.SearchLiveActivity;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.util.AdHelper;
import cn.jalreza.live.util.AnimationUtil;
import cn.jalreza.live.view.custom.ExitDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity  {
	ViewPager viewPager;
	NavigationBar navigationBar;
	ImageView logoView;
	TextView titleView;
	ImageView searchIcon;
	View searchLayout;
	private RelativeLayout contentLayout;
	private View topLayout;
	private View navigationLayout;
	private View titleDivider;
	private View bottomDivider;
	private ImageView searchReturnIcon;
	private EditText searchEdit;
	/**
	 * Starts at 0, so the first back press on the main screen always falls into the toast branch.
	 */
	private long lastBackPressTime;
	/**
	 * Stays null until registerSkinReceiver runs; unregisterSkinReceiver checks it before
	 * unregistering.
	 */
	private SkinChangeReceiver skinReceiver;
	private InputMethodManager inputMethodManager;
	/**
	 * Showing search hides the logo and title, and hiding search shows them again.
	 */
	Animation.AnimationListener searchShowListener = new SearchShowAnimationListener(this);
	Animation.AnimationListener searchHideListener = new SearchHideAnimationListener(this);
	/**
	 * The source type the logo currently shows; onResume compares it with the stored setting.
	 */
	private Platform liveType;

	/**
	 * Hides the keyboard before leaving, then passes the query to SearchLiveActivity under the
	 * extra "key_search".
	 */
	private void startSearch(String key) {
		inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		Intent intent = new Intent(MainActivity.this, SearchLiveActivity.class);
		intent.putExtra("key_search", key);
		startActivity(intent);
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.main_viewpager);
		navigationBar = (NavigationBar) findViewById(R.id.main_navigationbar);
		contentLayout = (RelativeLayout) findViewById(R.id.main_content_layout);
		topLayout = findViewById(R.id.main_top_layout);
		navigationLayout = findViewById(R.id.main_navigationbar_layout);
		titleDivider = findViewById(R.id.main_title_disline);
		bottomDivider = findViewById(R.id.main_bottom_disline);
		logoView = (ImageView) findViewById(R.id.main_title_logo_iv);
		titleView = (TextView) findViewById(R.id.main_title_iv);
		searchIcon = (ImageView) findViewById(R.id.main_title_search_iv);
		searchLayout = findViewById(R.id.main_title_serchedt_layout);
		searchReturnIcon = (ImageView) findViewById(R.id.main_title_search_return_iv);
		searchEdit = (EditText) findViewById(R.id.main_title_search_edt);
		searchEdit.setTextSize(ScreenMetrics.getInstance(MainActivity.this).getDp46());
		titleView.setTextSize(ScreenMetrics.getInstance(MainActivity.this).getDp6());
		// The title bar fills the width, and its height comes from getLongEdge07.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics
						.getInstance(MainActivity.this).getLongEdge07());
		View titleLayout = findViewById(R.id.main_title_layout);
		titleLayout.setLayoutParams(params);
		searchIcon.setOnClickListener(new SearchClickListener(MainActivity.this));
		searchReturnIcon.setOnClickListener(new SearchCloseListener(MainActivity.this));
		// Every branch makes the logo visible; any source other than ZHANQI shows the DOUYU logo.
		switch (liveType) {
		case DOUYU:
			logoView.setVisibility(View.VISIBLE);
			logoView.setImageResource(R.drawable.icon_logo_douyu);
			break;
		case ZHANQI:
			logoView.setVisibility(View.VISIBLE);
			logoView.setImageResource(R.drawable.icon_logo_zhanqi);
			break;
		default:
			logoView.setVisibility(View.VISIBLE);
			logoView.setImageResource(R.drawable.icon_logo_douyu);
			break;
		}
	}

	/**
	 * Page order must match NavigationBar's tab indices 0 to 3, because TabSelectListener passes
	 * the tab index straight to setCurrentItem.
	 */
	private void initPager() {
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new HomeFragment());
		fragments.add(new GameFragment());
		fragments.add(new LiveListFragment());
		fragments.add(new MoreFragment());
		MainPagerAdapter pagerAdapter = new MainPagerAdapter(MainActivity.this,getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(MainActivity.this));
		navigationBar.setOnItemClickListener(new TabSelectListener(MainActivity.this));
		viewPager.setCurrentItem(0);
		// The banner is added only when the config value is exactly "true"; any other value leaves
		// ad_main_layout as inflated.
		String adHome = MobclickAgent.getConfigParams(MainActivity.this, "Ad-Home");// 读取banner友盟广告key
		if ("true".equals(adHome)) {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.ad_main_layout);
			AdHelper.showBannerAd(layout, MainActivity.this);
		}
	}

	/**
	 * Three cases. If the box is shown with "abc" in it, the search starts with "abc", the field
	 * is cleared and the box slides out. If the box is shown but empty, the field shakes four
	 * cycles. If the box is hidden, it slides in.
	 */
	final void toggleSearch() {
		// isShown is true only when the view and all its ancestors are visible.
		if (searchLayout.isShown()) {
			if (searchEdit.getText().length() > 0) {
				startSearch(searchEdit.getText().toString());
				// Cleared before hiding, so the next opening starts with an empty field.
				searchEdit.setText("");
				hideSearch();
			} else {
				searchEdit.startAnimation(AnimationUtil.createShakeAnimation(4));
			}
		} else {
			// Moves from one own-width to the left back to its place, so the box slides in from
			// the left edge over 500 ms.
			TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1f,
					TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
					0, TranslateAnimation.RELATIVE_TO_SELF, 0);
			// Keeps the box at its end position after the animation finishes instead of snapping
			// back.
			animation.setFillAfter(true);
			animation.setFillEnabled(true);
			animation.setDuration(500);
			animation.setAnimationListener(searchShowListener);
			// Cancels any slide still running, so a quick second tap restarts the motion from the
			// new animation.
			searchLayout.clearAnimation();
			searchLayout.setVisibility(View.VISIBLE);
			searchLayout.startAnimation(animation);
		}
	}

	/**
	 * Does nothing when the box is not shown. Otherwise it slides from its place to one own-width
	 * to the left; visibility stays VISIBLE so the slide can be seen.
	 */
	final void hideSearch() {
		if (searchLayout.isShown()) {
			TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
					TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.RELATIVE_TO_SELF,
					0, TranslateAnimation.RELATIVE_TO_SELF, 0);
			animation.setFillAfter(true);
			animation.setFillEnabled(true);
			animation.setDuration(500);
			animation.setAnimationListener(searchHideListener);
			searchLayout.clearAnimation();
			searchLayout.setVisibility(View.VISIBLE);
			searchLayout.startAnimation(animation);
		}
	}

	private void registerSkinReceiver() {
		skinReceiver = new SkinChangeReceiver(this);
		// This action string must match the one SkinChangeReceiver checks before reapplying the
		// skin.
		IntentFilter receiverFilter = new IntentFilter("cn.jalreza.live.action.skinvary");
		registerReceiver(skinReceiver, receiverFilter);
	}

	private void unregisterSkinReceiver() {
		if (skinReceiver != null) {
			unregisterReceiver(skinReceiver);
		}
	}

	/**
	 * Pulls each background, icon and text color from ThemeResources and then lets navigationBar
	 * restyle its tabs. It runs once in onCreate and again on each skin broadcast.
	 */
	public void applySkin() {
		topLayout.setBackgroundResource(ThemeResources.getInstance(this).getPrimaryColor());
		titleDivider.setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		bottomDivider.setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		contentLayout.setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
		navigationLayout.setBackgroundResource(ThemeResources.getInstance(this).getPrimaryColor());
		searchIcon.setImageResource(ThemeResources.getInstance(this).getMenuSearchBackground());
		searchReturnIcon.setImageResource(ThemeResources.getInstance(this).getReturnButtonBackground());
		titleView.setTextColor(ThemeResources.getInstance(this).getTitleTextColor());
		searchEdit.setBackgroundResource(ThemeResources.getInstance(this).getEditBackground());
		searchEdit.setTextColor(ThemeResources.getInstance(this).getTitleTextColor());
		searchEdit.setHintTextColor(ThemeResources.getInstance(this).getTitleEditPressedColor());
		navigationBar.applySkin();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Feature requests must come before the content view is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Must be set before initViews, which switches on it to pick the logo.
		liveType = AppConfig.getInstance(this).getSourceType();
		setContentView(R.layout.activity_main_view);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initViews();
		initPager();
		applySkin();
		registerSkinReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterSkinReceiver();
	}

	/**
	 * Worked timing: the first back press at 10000 ms sees 10000 - 0 > 2000, so it shows the toast
	 * and stores 10000. A press at 11500 ms gives 1500, which is not over 2000, so the exit dialog
	 * appears. A press at 13000 ms gives 3000 and shows the toast again.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Requiring repeat count 0 ignores auto-repeats from a held key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// An open search box takes the back press and closes instead of counting toward exit.
			if (searchLayout.isShown()) {
				hideSearch();
				return true;
			} else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(MainActivity.this, R.string.str_tips_exit, Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
				return true;
			} else {
				// The dialog asks before exiting, so the key stops here.
				ExitDialog.getInstance(MainActivity.this).show();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so that MobclickAgent can time this screen's session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Updates liveType and the logo when the setting changed while the screen was away, using
		// the same mapping as initViews.
		if (liveType != AppConfig.getInstance(this).getSourceType()) {
			liveType = AppConfig.getInstance(this).getSourceType();
			switch (liveType) {
			case DOUYU:
				logoView.setVisibility(View.VISIBLE);
				logoView.setImageResource(R.drawable.icon_logo_douyu);
				break;
			case ZHANQI:
				logoView.setVisibility(View.VISIBLE);
				logoView.setImageResource(R.drawable.icon_logo_zhanqi);
				break;
			default:
				logoView.setVisibility(View.VISIBLE);
				logoView.setImageResource(R.drawable.icon_logo_douyu);
				break;
			}
		}
	}

}
