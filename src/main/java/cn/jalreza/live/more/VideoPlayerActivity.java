/*
 * Builds the whole player in onCreate: it finds the views, applies the stored danmaku density,
 * border style, size and transparency and wires their controls, starts the danmaku DrawHandler,
 * restores the saved volume and brightness, registers the battery receiver, starts ClockThread and
 * finally starts the video and the DanmakuHelper connection. Touches on the danmaku view go to a
 * DanmakuTouchListener given this activity, and this class answers the GestureDetector callbacks.
 * Drags become whole steps in onScroll, and hint and control hiding is scheduled on one Handler
 * through hideLater. onDestroy clears running and releases the receiver, danmaku connection and
 * draw handler.
 */
package cn.jalreza.live.more;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.jalreza.live.R;
import cn.jalreza.live.api.DanmakuHelper;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.prefs.ScreenMetrics;

import com.umeng.analytics.MobclickAgent;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;
import master.flame.danmaku.ui.widget.DanmakuView;

import tv.douyu.control.api.Config;

/**
 * Plays a room's stream with its danmaku over it, opened with the room's details as
 * "key_video_entity". Vertical drags on the left half change brightness, on the right half volume;
 * a tap shows or hides the controls.
 */
public class VideoPlayerActivity extends Activity implements View.OnClickListener,
		GestureDetector.OnGestureListener, MediaPlayer.OnPreparedListener {

	/**
	 * Brightness runs from 1 to STEPS; a drag of 1 / STEPS of the height is one step of volume or
	 * brightness.
	 */
	private static final int STEPS = 15;

	VideoView videoView;
	private DanmakuView danmakuView;
	DrawHandler drawHandler;
	/**
	 * Passed as the position of each danmaku added by showDanmakuMessage.
	 */
	long danmakuPosition;
	GestureDetector gestureDetector;

	View controlView;
	View settingsPanel;
	View sendPanel;
	View refreshButton;
	TextView hintView;
	TextView batteryText;
	TextView clockText;
	private EditText sendEdit;

	/**
	 * Set true just before ClockThread starts and false in onDestroy; volatile so a change is seen
	 * across threads.
	 */
	volatile boolean running;
	boolean timeFormatFlag;
	/**
	 * Current STREAM_MUSIC volume, loaded from AppConfig; onScroll keeps it between 0 and the
	 * stream maximum.
	 */
	int volumeNum;
	/**
	 * Brightness step loaded from AppConfig; onScroll keeps it in 1 to STEPS, and applyScreenLight
	 * divides it by STEPS.
	 */
	int screenLight;
	/**
	 * Vertical travel not yet turned into whole steps; reset on every touch down.
	 */
	private float dragDistance;

	private DanmakuHelper danmakuHelper;
	private BatteryReceiver batteryReceiver;
	private AudioManager audioManager;
	private Animation panelHideAnimation;
	private Animation refreshAnimation;
	private final Handler handler = new Handler();
	/** Indexed by HideViewTask action, so a new drag or tap replaces the pending hide. */
	private final HideViewTask[] hideTasks = { new HideViewTask(this, 0), new HideViewTask(this, 1),
			new HideViewTask(this, 2) };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_view);
		// The extra is required: its getters are used below with no null check, so a missing
		// entity throws.
		LiveDetailEntity detailEntity = (LiveDetailEntity) getIntent().getSerializableExtra(
				"key_video_entity");

		videoView = (VideoView) findViewById(R.id.player_video_view);
		danmakuView = (DanmakuView) findViewById(R.id.player_danmaku_view);
		controlView = findViewById(R.id.player_control_layout);
		settingsPanel = findViewById(R.id.player_first_panel);
		sendPanel = findViewById(R.id.player_second_panel);
		refreshButton = findViewById(R.id.player_refresh_btn);
		hintView = (TextView) findViewById(R.id.player_hint_tv);
		batteryText = (TextView) findViewById(R.id.player_battery_tv);
		clockText = (TextView) findViewById(R.id.player_clock_tv);
		sendEdit = (EditText) findViewById(R.id.player_send_edt);

		// The stored danmaku settings, sent to the renderer as the animation listeners send them.
		Config config = Config.getInstance(this);
		int density = config.getmDanmakuDensity();
		// Density 1 sends -1, 2 sends 200, 3 sends 0 and any other value sends 5 as the renderer's
		// maximum visible count.
		DanmakuGlobalConfig.DEFAULT.setMaximumVisibleSizeInScreen(
				density == 1 ? -1 : density == 2 ? 200 : density == 3 ? 0 : 5);
		int borderStyle = config.getmDanmakuBorderStyle();
		// Border styles 1 to 3 are sent as 0 to 2, so style 2 goes as 1; any other value sends -1.
		DanmakuGlobalConfig.DEFAULT.setDanmakuStyle(
				borderStyle >= 1 && borderStyle <= 3 ? borderStyle - 1 : -1, 3);
		TextView sizeText = (TextView) findViewById(R.id.player_size_tv);
		TextView densityText = (TextView) findViewById(R.id.player_density_tv);
		TextView borderText = (TextView) findViewById(R.id.player_border_tv);
		sizeText.setText(getSizeText(config.getmDanmakuSize()));
		densityText.setText(getDensityText(density));
		borderText.setText(getBorderStyleText(borderStyle));
		Animation sizeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_enlarge_display);
		// Each setting gets its own copy of the enlarge animation, so the three labels animate
		// apart; the click listener gets both the label and its animation.
		sizeAnimation.setAnimationListener(new SizeAnimationListener(this, sizeText));
		sizeText.setOnClickListener(new SizeClickListener(this, sizeText, sizeAnimation));
		Animation densityAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_enlarge_display);
		densityAnimation.setAnimationListener(new DensityAnimationListener(this, densityText));
		densityText.setOnClickListener(new DensityClickListener(this, densityText, densityAnimation));
		Animation borderAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_enlarge_display);
		borderAnimation.setAnimationListener(new BorderStyleAnimationListener(this, borderText));
		borderText.setOnClickListener(new BorderStyleClickListener(this, borderText, borderAnimation));
		// Transparency below 15% shows as an empty bar; the listener applies and saves the value.
		SeekBar transparencyBar = (SeekBar) findViewById(R.id.player_transparency_sb);
		// The stored fraction is scaled to the bar's percent: 0.6 gives 60, while 0.1 gives 0.
		transparencyBar.setProgress((int) (config.getDanmakuTransparency() > 0.15f
				? config.getDanmakuTransparency() * 100 : 0));
		DanmakuTransparencyListener transparencyListener = new DanmakuTransparencyListener(this,
				(TextView) findViewById(R.id.player_transparency_tv));
		transparencyBar.setOnSeekBarChangeListener(transparencyListener);
		// Called once by hand, with fromUser false, so the listener sees the loaded value before
		// any user drag.
		transparencyListener.onProgressChanged(transparencyBar, transparencyBar.getProgress(), false);

		// A 300 ms fade played on the settings panel by the danmaku button; SendPanelShowListener
		// reacts to it.
		panelHideAnimation = new AlphaAnimation(1f, 0f);
		panelHideAnimation.setDuration(300);
		panelHideAnimation.setAnimationListener(new SendPanelShowListener(this));
		// One full turn about the button's own centre in 1000 ms, played on each refresh click.
		refreshAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		refreshAnimation.setDuration(1000);
		refreshAnimation.setAnimationListener(new RefreshAnimationListener(this));
		refreshButton.setOnClickListener(this);
		findViewById(R.id.player_danmaku_btn).setOnClickListener(this);
		findViewById(R.id.player_send_btn).setOnClickListener(this);

		gestureDetector = new GestureDetector(this, this);
		danmakuView.setOnTouchListener(new DanmakuTouchListener(this));
		// Runs on the main looper; prepared here and quit in onDestroy after the danmaku
		// connection closes.
		drawHandler = new DrawHandler(Looper.getMainLooper(), danmakuView, new DanmakuCallback(this));
		drawHandler.prepare();

		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		volumeNum = AppConfig.getInstance(this).getVolumeNum();
		screenLight = AppConfig.getInstance(this).getScreenLight();
		// The saved volume is applied straight away; flags 0 keep the system volume panel from
		// showing.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeNum, 0);
		applyScreenLight();

		batteryReceiver = new BatteryReceiver(this);
		// ACTION_BATTERY_CHANGED is sticky, so the receiver gets the latest battery broadcast as
		// soon as it registers.
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		running = true;
		new ClockThread(this).start();
		// Controls hide by themselves after 5 s unless a tap reschedules that hide.
		hideLater(2, 5000);

		videoView.setOnPreparedListener(this);
		// The stream address is the rtmp url and the live name joined by a slash.
		videoView.setVideoPath(detailEntity.getRtmpUrl() + "/" + detailEntity.getRtmpLive());
		videoView.start();
		danmakuHelper = new DanmakuHelper(detailEntity, this);
		danmakuHelper.setListener(new CommentCallback(this));
		// Only the ZHANQI source records the watch through DataLoader.
		if (AppConfig.getInstance(this).getSourceType() == Platform.ZHANQI) {
			DataLoader.getInstance(this).recordWatch(detailEntity.getLiveInfo().getRoomId());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		running = false;
		unregisterReceiver(batteryReceiver);
		danmakuHelper.disconnect();
		drawHandler.quit();
		super.onDestroy();
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		// Posted to the handler rather than run in place, so it runs after this callback returns.
		handler.post(new PreparedRunnable(this));
	}

	/**
	 * Lays the video view out again over the whole screen, centred, so it takes the stream's size.
	 */
	final void updateLayout() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		videoView.setLayoutParams(params);
	}

	/**
	 * Shows a received danmaku at the stored size, which is in the 320-unit scale of ScreenMetrics.
	 */
	final void showDanmakuMessage(String message) {
		// For example size 7 with getDp4 of 6 gives 7 * 6 / 4 = 10.5.
		danmakuView.addDanmaku(message, Config.getInstance(this).getmDanmakuSize()
				* ScreenMetrics.getInstance(this).getDp4() / 4f, danmakuPosition);
	}

	final String getSizeText(int size) {
		// Only 8, 7 and 4 have their own labels; every other size shows str_size_l.
		switch (size) {
		case 8:
			return getString(R.string.str_size_xxl);
		case 7:
			return getString(R.string.str_size_xl);
		case 4:
			return getString(R.string.str_size_m);
		default:
			return getString(R.string.str_size_l);
		}
	}

	final String getDensityText(int density) {
		// Values 3, 2 and 1 have labels; any other value shows the auto label.
		switch (density) {
		case 3:
			return getString(R.string.str_density_xl);
		case 2:
			return getString(R.string.str_density_l);
		case 1:
			return getString(R.string.str_density_m);
		default:
			return getString(R.string.str_density_auto);
		}
	}

	final String getBorderStyleText(int style) {
		// Styles 3, 2 and 1 have labels; any other value shows the auto label.
		switch (style) {
		case 3:
			return getString(R.string.str_silde_mb);
		case 2:
			return getString(R.string.str_silde_yy);
		case 1:
			return getString(R.string.str_silde_nor);
		default:
			return getString(R.string.str_silde_auto);
		}
	}

	private void applyScreenLight() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Brightness as a fraction of full: step 15 gives 1.0 and step 3 gives 0.2.
		params.screenBrightness = (float) screenLight / STEPS;
		getWindow().setAttributes(params);
	}

	/** Runs HideViewTask action after delay milliseconds, replacing one still pending. */
	private void hideLater(int action, long delay) {
		handler.removeCallbacks(hideTasks[action]);
		handler.postDelayed(hideTasks[action], delay);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.player_refresh_btn:
			// The spin starts together with RefreshThread, which runs apart from the UI thread.
			refreshButton.startAnimation(refreshAnimation);
			new RefreshThread(this).start();
			break;
		case R.id.player_danmaku_btn:
			// Only the fade starts here; switching panels is left to the animation's listener.
			settingsPanel.startAnimation(panelHideAnimation);
			break;
		case R.id.player_send_btn:
			// The chat server sends the danmaku back to every client of the room, so it shows
			// when it arrives.
			String text = sendEdit.getText().toString().trim();
			// Blank or whitespace-only text is not sent, yet the panels still switch back.
			if (text.length() > 0) {
				danmakuHelper.sendDanmaku(text);
				sendEdit.setText("");
			}
			sendPanel.setVisibility(View.GONE);
			settingsPanel.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Each new touch drops leftover travel, so one drag cannot carry into the next.
		dragDistance = 0;
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// A tap hides visible controls at once; showing them schedules a hide in 5 s, replacing
		// any pending one.
		if (controlView.getVisibility() == View.VISIBLE) {
			controlView.setVisibility(View.GONE);
		} else {
			controlView.setVisibility(View.VISIBLE);
			hideLater(2, 5000);
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Mostly horizontal moves are not handled here.
		if (Math.abs(distanceY) < Math.abs(distanceX)) {
			return false;
		}
		// An upward drag raises the value by one step per fifteenth of the height.
		dragDistance += distanceY;
		float stepHeight = (float) danmakuView.getHeight() / STEPS;
		int steps = (int) (dragDistance / stepHeight);
		if (steps == 0) {
			return true;
		}
		// Only the travel used is removed, so slow drags still add up to steps.
		dragDistance -= steps * stepHeight;
		if (e2.getX() < danmakuView.getWidth() / 2) {
			// Clamped to 1 to STEPS, so brightness never reaches 0 here.
			screenLight = Math.max(1, Math.min(STEPS, screenLight + steps));
			applyScreenLight();
			hintView.setText(getString(R.string.str_player_light, screenLight));
			// Brightness and volume hints use actions 1 and 0, so each hides 1 s after its own
			// last step.
			hideLater(1, 1000);
		} else {
			// Clamped between 0 and the stream's own maximum.
			volumeNum = Math.max(0, Math.min(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
					volumeNum + steps));
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeNum, 0);
			hintView.setText(getString(R.string.str_player_volume, volumeNum));
			hideLater(0, 1000);
		}
		hintView.setVisibility(View.VISIBLE);
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Flings are left unhandled, so only onScroll reacts to drags.
		return false;
	}
}
