/*
 * Shows one live room's details, identified by the live_room_id extra, with follow and share
 * actions and a play button. Every resume calls loadRoomInfo, which shows the spinner and asks
 * DataLoader for the room; LiveInfoDataCallback receives the result with this activity. The follow
 * and share taps read detailEntity and isFollowing, which start as null and false. Those fields
 * are package-private, so this package's callback classes can reach them. On resume a banner ad is
 * added only when the online config value for Ad-Video is the string true.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.util.AdHelper;
import cn.jalreza.live.util.NetworkStatus;
import cn.jalreza.live.view.custom.CircleImageView;
import cn.jalreza.live.view.custom.RefreshView;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class LiveInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Package-private, like the other fields without a modifier, so the listener and callback
	 * classes of this package can reach them through the activity they hold.
	 */
	View mainLayout;
	private TitleView titleView;

	CircleImageView avatarView;
	TextView roomNameText;
	TextView userNameText;
	TextView tagText;
	ImageView logoView;
	private ImageView playView;
	ImageView followIcon;
	TextView onlineNumText;
	TextView followNumText;
	private View followLayout;
	private View shareLayout;
	private TextView descTitleText;
	TextView descText;

	RefreshView refreshView;

	/**
	 * Null until details are set; follow and share do nothing while it or its live info is null.
	 */
	LiveDetailEntity detailEntity;

	/**
	 * Picks removeFollow over addFollow on the next follow tap.
	 */
	boolean isFollowing = false;

	private String roomId;

	long lastPlayTime;

	/**
	 * Built in initViews from a pattern string resource, before any room data is requested.
	 */
	DecimalFormat numberFormat;

	private void initViews() {
		numberFormat = new DecimalFormat(getString(R.string.str_format_float));

		mainLayout = findViewById(R.id.liveinfo_main_layout);
		titleView = (TitleView) findViewById(R.id.liveinfo_title_view);
		avatarView = (CircleImageView) findViewById(R.id.liveinfo_userhead_iv);
		roomNameText = (TextView) findViewById(R.id.liveinfo_roomname_tv);
		userNameText = (TextView) findViewById(R.id.liveinfo_username_tv);
		tagText = (TextView) findViewById(R.id.liveinfo_tagname_tv);
		logoView = (ImageView) findViewById(R.id.liveinfo_logo_iv);
		playView = (ImageView) findViewById(R.id.liveinfo_play_iv);
		followIcon = (ImageView) findViewById(R.id.liveinfo_follownum_iv);
		onlineNumText = (TextView) findViewById(R.id.liveinfo_onlinenum_tv);
		followNumText = (TextView) findViewById(R.id.liveinfo_follownum_tv);
		followLayout = findViewById(R.id.liveinfo_follow_layout);
		shareLayout = findViewById(R.id.liveinfo_share_layout);
		descTitleText = (TextView) findViewById(R.id.liveinfo_desc_title_tv);
		descText = (TextView) findViewById(R.id.liveinfo_desc_tv);
		refreshView = (RefreshView) findViewById(R.id.liveinfo_refresh_view);

		// Titles use the Dp46 size and the other text the Dp4 size, both taken from ScreenMetrics.
		roomNameText.setTextSize(ScreenMetrics.getInstance(this).getDp46());
		userNameText.setTextSize(ScreenMetrics.getInstance(this).getDp4());
		tagText.setTextSize(ScreenMetrics.getInstance(this).getDp4());
		onlineNumText.setTextSize(ScreenMetrics.getInstance(this).getDp4());
		followNumText.setTextSize(ScreenMetrics.getInstance(this).getDp4());
		descText.setTextSize(ScreenMetrics.getInstance(this).getDp4());
		descTitleText.setTextSize(ScreenMetrics.getInstance(this).getDp46());
		((TextView) findViewById(R.id.liveinfo_share_tv)).setTextSize(ScreenMetrics.getInstance(this).getDp4());

		titleView.setTitles(R.string.str_main, R.string.str_live_room, "");
		titleView.setTitleClickListener(new LiveInfoToolbarListener(this));
		refreshView.setRefreshListener(new LiveInfoRetryListener(this));
		// Play taps go to their own listener, while follow and share taps reach onClick below.
		playView.setOnClickListener(new VideoPlayClickListener(this));

		// Both layouts share onClick, which tells them apart by reference.
		followLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
	}

	private void applyTheme() {
		// All six divider lines take the theme's divider color.
		findViewById(R.id.liveinfo_item_disline1).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.liveinfo_item_disline2).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.liveinfo_item_disline3).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.liveinfo_item_disline4).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.liveinfo_item_disline5).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.liveinfo_item_disline6).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		// The two field blocks and both description views take the content background.
		findViewById(R.id.liveinfo_item_field1).setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
		findViewById(R.id.liveinfo_item_field2).setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
		descText.setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
		descTitleText.setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());

		roomNameText.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
		descTitleText.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
		userNameText.setTextColor(ThemeResources.getInstance(this).getNormalTextColor());
		tagText.setTextColor(ThemeResources.getInstance(this).getNormalTextColor());
		onlineNumText.setTextColor(ThemeResources.getInstance(this).getNormalTextColor());
		followNumText.setTextColor(ThemeResources.getInstance(this).getNormalTextColor());
		descText.setTextColor(ThemeResources.getInstance(this).getNormalTextColor());
		((TextView) findViewById(R.id.liveinfo_share_tv)).setTextColor(ThemeResources.getInstance(this).getNormalTextColor());
		// The outer layout takes the light content color, behind the content-colored blocks.
		mainLayout.setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
	}

	final void loadRoomInfo() {
		// The spinner shows on every call, so on every resume.
		refreshView.showLoading();
		DataLoader.getInstance(this).loadRoomInfo(roomId, new LiveInfoDataCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v == followLayout) {
			// Logged-out users only get a toast, and no request is sent.
			if (AppConfig.getInstance(this).isLogin()) {
				// Taps before the room details arrive are ignored without any message.
				if (detailEntity != null && detailEntity.getLiveInfo() != null) {
					// Stays empty if the source is neither platform, and the empty id is still sent.
					String anchorId = "";
					// Source 0 identifies an anchor by room id, source 1 by owner uid, as the follow
					// check does.
					if (AppConfig.getInstance(LiveInfoActivity.this).getSourceType() == Platform.DOUYU) {
						if(detailEntity.getLiveInfo() != null)
							anchorId = detailEntity.getLiveInfo().getRoomId();
					} else if (AppConfig.getInstance(LiveInfoActivity.this).getSourceType() == Platform.ZHANQI) {
						if(detailEntity.getLiveInfo() != null)
							anchorId = detailEntity.getLiveInfo().getOwnerUid();
					}
					// When following, removeFollow is sent; otherwise addFollow, with the
					// follow callbacks handling each result.
					if (isFollowing) {
						// Both requests send the chosen anchor id together with the saved login
						// token.
						DataLoader.getInstance(LiveInfoActivity.this).removeFollow(anchorId, AppConfig.getInstance(LiveInfoActivity.this).getToken(), new FollowDeleteCallback(this));
					} else {
						DataLoader.getInstance(LiveInfoActivity.this).addFollow(anchorId, AppConfig.getInstance(LiveInfoActivity.this).getToken(), new FollowAddCallback(this));
					}
				}
			} else {
				Toast.makeText(this, R.string.str_tips_tologin, Toast.LENGTH_SHORT).show();
			}
		} else if (v == shareLayout) {
			// Like following, sharing needs details that hold the live info.
			if (detailEntity != null && detailEntity.getLiveInfo() != null) {
				// The share text joins the app name, room name, nickname and a room address built
				// from the room id.
				String shareTitle = getString(R.string.app_name) + "分享";
				String shareInfo = "我在使用#" + getString(R.string.app_name) + "#" + "观看直播:" + detailEntity.getLiveInfo().getRoomName() + "-" + detailEntity.getLiveInfo().getNickname() + " " + "http://www.douyutv.com/" + detailEntity.getLiveInfo().getRoomId();
				// NetworkStatus.share receives the title, the text and this activity as context.
				NetworkStatus.share(shareTitle, shareInfo, this);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_view);

		getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);

		// Read before initViews; loadRoomInfo sends it on each resume.
		roomId = getIntent().getStringExtra("live_room_id");

		initViews();
		// No load here, because onResume runs after onCreate and performs the first one.
		applyTheme();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume fetches the room again after a return from any other screen.
		loadRoomInfo();

		// With the literal first, a null parameter counts as off and throws no
		// NullPointerException.
		if ("true".equals(MobclickAgent.getConfigParams(this, "Ad-Video"))) {
			// The banner goes into the liveinfo_adview container; because this is in onResume, it
			// runs again on each return.
			AdHelper.showBannerAd((RelativeLayout) findViewById(R.id.liveinfo_adview), this);
		}
		MobclickAgent.onResume(this);
	}

}
