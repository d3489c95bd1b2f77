/*
 * Builds the "more" tab: a user header row and seven menu rows, sized from ScreenMetrics and
 * coloured from ThemeResources, with one MoreTouchListener shared by the rows. refreshUserInfo
 * fills the header from AppConfig, starting an async avatar load when logged in or showing the
 * login prompt otherwise. It also keeps loggedOut current for the row handlers. The header row
 * opens UserManageActivity or UserCenterActivity for a result, and an OK result from either runs
 * refreshUserInfo again. On resume, a source type that differs from liveType starts a LoginManager
 * login whose finish refreshes the header.
 */
package cn.jalreza.live.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.cast.LoginManager;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.image.ImageStyle;
import cn.jalreza.live.more.UserCenterActivity;
import cn.jalreza.live.more.UserManageActivity;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.view.custom.CircleImageView;

import com.umeng.analytics.MobclickAgent;

/**
 * Handles clicks only for the header row; the menu rows get touchListener instead.
 */
public class MoreFragment extends Fragment implements View.OnClickListener {

	private View rootView;

	/**
	 * Header row; AvatarLoadCallback also searches this view for the avatar by its URL tag.
	 */
	View userCenterView;
	private View userCenterLayout;
	/**
	 * Its tag holds the URL of the avatar load in flight; SetAvatarBitmapTask replaces it once the
	 * bitmap is shown.
	 */
	CircleImageView avatarView;
	private TextView usernameView;
	/**
	 * The row views are package-visible so MoreTouchListener can tell which row was touched by
	 * comparing identities.
	 */
	View myFollowView;
	View userInfoView;
	View liveHistoryView;
	View skinView;
	View settingView;
	View sourceView;
	View aboutView;

	/**
	 * Time of the last accepted row tap; MoreTouchListener reads and writes it for its 2000 ms
	 * guard.
	 */
	long lastClickTime;

	/**
	 * Last seen source type. onResume compares it with AppConfig, and refreshUserInfo or
	 * AvatarLoadCallback updates it.
	 */
	Platform liveType;

	/**
	 * A single LayoutParams instance, height getLongEdge06, set on all seven rows.
	 */
	private LinearLayout.LayoutParams itemLayoutParams;

	/**
	 * MoreTouchListener passes it for the user info row too; with another code,
	 * onActivityResult will not refresh after that screen.
	 */
	final int userCenterRequestCode = 1;
	/**
	 * Request code for UserManageActivity, opened from the header row while logged out.
	 */
	private final int userManageRequestCode = 2;

	/**
	 * Starts true and changes only in refreshUserInfo; MoreTouchListener reads it to gate rows
	 * that need an account.
	 */
	boolean loggedOut = true;

	/**
	 * Dereferences the row and text views, so it must run after onCreateView has looked them up.
	 * It colours the rows, the nine divider views and the seven title views.
	 */
	private void applyTheme() {
		rootView.setBackgroundResource(ThemeResources.getInstance(getActivity()).getContentBackground());

		myFollowView.setBackgroundResource(ThemeResources.getInstance(getActivity()).getLightContentColor());
		userInfoView.setBackgroundResource(ThemeResources.getInstance(getActivity()).getLightContentColor());
		liveHistoryView.setBackgroundResource(ThemeResources.getInstance(getActivity()).getLightContentColor());
		skinView.setBackgroundResource(ThemeResources.getInstance(getActivity()).getLightContentColor());
		sourceView.setBackgroundResource(ThemeResources.getInstance(getActivity()).getLightContentColor());
		settingView.setBackgroundResource(ThemeResources.getInstance(getActivity()).getLightContentColor());
		aboutView.setBackgroundResource(ThemeResources.getInstance(getActivity()).getLightContentColor());

		usernameView.setTextColor(ThemeResources.getInstance(getActivity()).getNormalTextColor());

		rootView.findViewById(R.id.more_item_disline1).setBackgroundResource(
				ThemeResources.getInstance(getActivity()).getDividerColor());
		rootView.findViewById(R.id.more_item_disline2).setBackgroundResource(
				ThemeResources.getInstance(getActivity()).getDividerColor());
		rootView.findViewById(R.id.more_item_disline3).setBackgroundResource(
				ThemeResources.getInstance(getActivity()).getDividerColor());
		rootView.findViewById(R.id.more_item_disline4).setBackgroundResource(
				ThemeResources.getInstance(getActivity()).getDividerColor());
		rootView.findViewById(R.id.more_item_disline5).setBackgroundResource(
				ThemeResources.getInstance(getActivity()).getDividerColor());
		rootView.findViewById(R.id.more_item_disline6).setBackgroundResource(
				ThemeResources.getInstance(getActivity()).getDividerColor());
		rootView.findViewById(R.id.more_item_disline7).setBackgroundResource(
				ThemeResources.getInstance(getActivity()).getDividerColor());
		rootView.findViewById(R.id.more_item_disline8).setBackgroundResource(
				ThemeResources.getInstance(getActivity()).getDividerColor());
		rootView.findViewById(R.id.more_item_disline9).setBackgroundResource(
				ThemeResources.getInstance(getActivity()).getDividerColor());

		((TextView) rootView.findViewById(R.id.more_title_tv1)).setTextColor(ThemeResources
				.getInstance(getActivity()).getLightTextColor());
		((TextView) rootView.findViewById(R.id.more_title_tv2)).setTextColor(ThemeResources
				.getInstance(getActivity()).getLightTextColor());
		((TextView) rootView.findViewById(R.id.more_title_tv3)).setTextColor(ThemeResources
				.getInstance(getActivity()).getLightTextColor());
		((TextView) rootView.findViewById(R.id.more_title_tv4)).setTextColor(ThemeResources
				.getInstance(getActivity()).getLightTextColor());
		((TextView) rootView.findViewById(R.id.more_title_tv5)).setTextColor(ThemeResources
				.getInstance(getActivity()).getLightTextColor());
		((TextView) rootView.findViewById(R.id.more_title_tv6)).setTextColor(ThemeResources
				.getInstance(getActivity()).getLightTextColor());
		((TextView) rootView.findViewById(R.id.more_title_tv7)).setTextColor(ThemeResources
				.getInstance(getActivity()).getLightTextColor());
	}

	/**
	 * onCreateView中使用
	 */
	private View.OnTouchListener touchListener = new MoreTouchListener(this);

	/**
	 * Called from onCreateView, after an OK activity result and, via RefreshUserTask, after a
	 * login finishes. When logged in, it sets the name and URL tag and starts an avatar load whose
	 * AvatarLoadCallback later updates liveType and the image. Otherwise it shows the login text
	 * and stock image and records the source type at once.
	 */
	final void refreshUserInfo() {
		if (getActivity() != null && AppConfig.getInstance(getActivity()).isLogin()) {
			loggedOut = false;
			String avatarUrl = AppConfig.getInstance(getActivity()).getHeadUrl();

			usernameView.setText(AppConfig.getInstance(getActivity()).getNickname());
			// The tag must be set before loadImage so AvatarLoadCallback can find this view with
			// findViewWithTag.
			avatarView.setTag(avatarUrl);
			// The URL is passed both as the address and as the key, with index 0 and circular
			// styling.
			DataLoader.getInstance(getActivity()).loadImage(avatarView, avatarUrl, avatarUrl, 0,
					new AvatarLoadCallback(this, avatarUrl), ImageStyle.CIRCLE, true);
		} else {
			loggedOut = true;
			usernameView.setText(getString(R.string.str_tologin));
			avatarView.setImageResource(R.drawable.image_userhead);
			// When logged in, liveType is instead set in AvatarLoadCallback once the image
			// load reports back.
			liveType = AppConfig.getInstance(getActivity()).getSourceType();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result refreshes the header; backing out of either screen leaves it
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == this.userCenterRequestCode || requestCode == this.userManageRequestCode) {
				refreshUserInfo();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == userCenterView) {
			// loggedOut picks the screen: UserManageActivity while logged out, UserCenterActivity
			// when logged in.
			if (loggedOut) {
				startActivityForResult(new Intent(getActivity(), UserManageActivity.class),
						userManageRequestCode);
			} else {
				startActivityForResult(new Intent(getActivity(), UserCenterActivity.class),
						this.userCenterRequestCode);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is created once and then reused. Lookups, sizing, theming and the first
		// refreshUserInfo therefore happen only on the first call.
		if (rootView == null) {
			itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					ScreenMetrics.getInstance(getActivity()).getLongEdge06());
			liveType = AppConfig.getInstance(getActivity()).getSourceType();
			rootView = inflater.inflate(R.layout.fragment_more_view, null);

			userCenterView = rootView.findViewById(R.id.more_usercenter_view);
			userCenterLayout = rootView.findViewById(R.id.more_usercenter_layout);
			avatarView = (CircleImageView) rootView.findViewById(R.id.more_userhead_iv);
			usernameView = (TextView) rootView.findViewById(R.id.more_username_tv);
			myFollowView = rootView.findViewById(R.id.more_myfollow_view);
			userInfoView = rootView.findViewById(R.id.more_userinfo_view);
			liveHistoryView = rootView.findViewById(R.id.more_livehistory_view);
			skinView = rootView.findViewById(R.id.more_skin_view);
			settingView = rootView.findViewById(R.id.more_setting_view);
			sourceView = rootView.findViewById(R.id.more_source_view);
			aboutView = rootView.findViewById(R.id.more_about_view);

			// The avatar is a square, getLongEdge12 on each side.
			this.avatarView.setLayoutParams(new LinearLayout.LayoutParams(ScreenMetrics.getInstance(
					getActivity()).getLongEdge12(), ScreenMetrics.getInstance(getActivity())
					.getLongEdge12()));
			this.userCenterLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance(getActivity())
							.getLongEdge20()));
			// The header row uses a click listener; the menu rows below use touchListener for
			// their pressed colour.
			this.userCenterView.setOnClickListener(this);
			this.myFollowView.setLayoutParams(this.itemLayoutParams);
			this.userInfoView.setLayoutParams(this.itemLayoutParams);
			this.liveHistoryView.setLayoutParams(this.itemLayoutParams);
			this.skinView.setLayoutParams(this.itemLayoutParams);
			this.settingView.setLayoutParams(this.itemLayoutParams);
			this.sourceView.setLayoutParams(this.itemLayoutParams);
			this.aboutView.setLayoutParams(this.itemLayoutParams);

			((TextView) rootView.findViewById(R.id.more_title_tv1)).setTextSize(ScreenMetrics.getInstance(
					getActivity()).getDp46());
			((TextView) rootView.findViewById(R.id.more_title_tv2)).setTextSize(ScreenMetrics.getInstance(
					getActivity()).getDp46());
			((TextView) rootView.findViewById(R.id.more_title_tv3)).setTextSize(ScreenMetrics.getInstance(
					getActivity()).getDp46());
			((TextView) rootView.findViewById(R.id.more_title_tv4)).setTextSize(ScreenMetrics.getInstance(
					getActivity()).getDp46());
			((TextView) rootView.findViewById(R.id.more_title_tv5)).setTextSize(ScreenMetrics.getInstance(
					getActivity()).getDp46());
			((TextView) rootView.findViewById(R.id.more_title_tv6)).setTextSize(ScreenMetrics.getInstance(
					getActivity()).getDp46());
			((TextView) rootView.findViewById(R.id.more_title_tv7)).setTextSize(ScreenMetrics.getInstance(
					getActivity()).getDp46());
			usernameView.setTextSize(ScreenMetrics.getInstance(getActivity()).getDp46());

			// All seven rows share one listener, which tells them apart by view identity.
			this.myFollowView.setOnTouchListener(touchListener);
			this.userInfoView.setOnTouchListener(touchListener);
			this.liveHistoryView.setOnTouchListener(touchListener);
			this.skinView.setOnTouchListener(touchListener);
			this.settingView.setOnTouchListener(touchListener);
			this.sourceView.setOnTouchListener(touchListener);
			this.aboutView.setOnTouchListener(touchListener);

			// Both calls come last because they need every view looked up above.
			applyTheme();
			refreshUserInfo();
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping rootView means a later onCreateView would build everything again.
		rootView = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) getView()).removeAllViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("More");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("More");
		// A changed source type starts a LoginManager login; UserChangeHandler then runs
		// refreshUserInfo on the UI thread.
		if (getActivity() != null && this.liveType != AppConfig.getInstance(getActivity()).getSourceType()) {
			LoginManager.getInstance(getActivity()).login(new UserChangeHandler(MoreFragment.this));
		}
	}
}
