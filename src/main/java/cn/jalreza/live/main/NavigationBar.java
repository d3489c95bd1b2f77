/*
 * Draws the four-tab bottom bar and tracks which tab is highlighted. The constructor inflates the
 * tab layout at a height from ScreenMetrics, gives all four tab containers one shared click
 * listener, and starts on tab 0. Highlighting enables the selected tab's icon and label and
 * disables the other three, so the selected look depends on how the resources set by applySkin
 * react to the enabled state. setOnItemClickListener stores the listener that MainActivity uses to
 * move its ViewPager.
 */
package cn.jalreza.live.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.ScreenMetrics;

public class NavigationBar extends LinearLayout {
	private View homeLayout;
	private View gameLayout;
	private View liveLayout;
	private View moreLayout;
	private ImageView homeIcon;
	private ImageView gameIcon;
	private ImageView liveIcon;
	private ImageView moreIcon;
	private TextView homeText;
	private TextView gameText;
	private TextView liveText;
	private TextView moreText;
	/**
	 * Null until setOnItemClickListener is called.
	 */
	OnTabSelectListener itemClickListener;
	/**
	 * One instance serves all four tab containers and receives the tapped container view.
	 */
	private OnClickListener clickListener = new NavigationClickListener(this);

	public NavigationBar(Context context) {
		this(context, null);
	}

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ViewGroups skip their own onDraw by default; clearing that flag lets this bar draw
		// itself.
		setWillNotDraw(false);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics
						.getInstance(getContext()).getLongEdge09());
		// The inflated bar fills the width, and its height comes from getLongEdge09.
		addView(View.inflate(getContext(), R.layout.view_tab_bar, null),
				params);
		homeLayout = findViewById(R.id.bottombar_home_layout);
		gameLayout = findViewById(R.id.bottombar_game_layout);
		liveLayout = findViewById(R.id.bottombar_live_layout);
		moreLayout = findViewById(R.id.bottombar_more_layout);
		homeIcon = (ImageView) findViewById(R.id.bottombar_home_iv);
		gameIcon = (ImageView) findViewById(R.id.bottombar_game_iv);
		liveIcon = (ImageView) findViewById(R.id.bottombar_live_iv);
		moreIcon = (ImageView) findViewById(R.id.bottombar_more_iv);
		homeText = (TextView) findViewById(R.id.bottombar_home_tv);
		gameText = (TextView) findViewById(R.id.bottombar_game_tv);
		liveText = (TextView) findViewById(R.id.bottombar_live_tv);
		moreText = (TextView) findViewById(R.id.bottombar_more_tv);
		homeText.setTextSize(ScreenMetrics.getInstance(getContext()).getDp5());
		gameText.setTextSize(ScreenMetrics.getInstance(getContext()).getDp5());
		liveText.setTextSize(ScreenMetrics.getInstance(getContext()).getDp5());
		moreText.setTextSize(ScreenMetrics.getInstance(getContext()).getDp5());
		homeLayout.setOnClickListener(clickListener);
		gameLayout.setOnClickListener(clickListener);
		liveLayout.setOnClickListener(clickListener);
		moreLayout.setOnClickListener(clickListener);
		setSelectedIndex(0);// 默认处于Tab0
	}

	/**
	 * Exactly one icon and one label end up enabled for positions 0 to 3. For example, position 2
	 * enables only liveIcon and liveText. Any other position changes nothing and keeps the
	 * previous highlight.
	 */
	private void setSelectedIndex(int position) {
		switch (position) {
		case 0:
			homeIcon.setEnabled(true);
			gameIcon.setEnabled(false);
			liveIcon.setEnabled(false);
			moreIcon.setEnabled(false);
			homeText.setEnabled(true);
			gameText.setEnabled(false);
			liveText.setEnabled(false);
			moreText.setEnabled(false);
			break;
		case 1:
			homeIcon.setEnabled(false);
			gameIcon.setEnabled(true);
			liveIcon.setEnabled(false);
			moreIcon.setEnabled(false);
			homeText.setEnabled(false);
			gameText.setEnabled(true);
			liveText.setEnabled(false);
			moreText.setEnabled(false);
			break;
		case 2:
			homeIcon.setEnabled(false);
			gameIcon.setEnabled(false);
			liveIcon.setEnabled(true);
			moreIcon.setEnabled(false);
			homeText.setEnabled(false);
			gameText.setEnabled(false);
			liveText.setEnabled(true);
			moreText.setEnabled(false);
			break;
		case 3:
			homeIcon.setEnabled(false);
			gameIcon.setEnabled(false);
			liveIcon.setEnabled(false);
			moreIcon.setEnabled(true);
			homeText.setEnabled(false);
			gameText.setEnabled(false);
			liveText.setEnabled(false);
			moreText.setEnabled(true);
			break;

		default:
			break;
		}
	}

	/**
	 * getTabIcons must hold at least four entries, read in tab order: home, game, live, more.
	 * invalidate redraws the bar with the new resources.
	 */
	public void applySkin() {
		homeText.setTextColor(ThemeResources.getInstance(getContext())
				.getTabTextColors());
		gameText.setTextColor(ThemeResources.getInstance(getContext())
				.getTabTextColors());
		liveText.setTextColor(ThemeResources.getInstance(getContext())
				.getTabTextColors());
		moreText.setTextColor(ThemeResources.getInstance(getContext())
				.getTabTextColors());
		homeIcon.setImageResource(ThemeResources.getInstance(getContext())
				.getTabIcons()[0]);
		gameIcon.setImageResource(ThemeResources.getInstance(getContext())
				.getTabIcons()[1]);
		liveIcon.setImageResource(ThemeResources.getInstance(getContext())
				.getTabIcons()[2]);
		moreIcon.setImageResource(ThemeResources.getInstance(getContext())
				.getTabIcons()[3]);
		invalidate();
	}

	/**
	 * Public entry for changing the highlight; values outside 0 to 3 are ignored.
	 */
	public void setNavigationIndex(int position) {
		switch (position) {
		case 0:
			setSelectedIndex(0);
			break;
		case 1:
			setSelectedIndex(1);
			break;
		case 2:
			setSelectedIndex(2);
			break;
		case 3:
			setSelectedIndex(3);
			break;
		default:
			break;
		}
	}

	/**
	 * Replaces any earlier listener; MainActivity passes a TabSelectListener.
	 */
	public void setOnItemClickListener(
			OnTabSelectListener l) {
		this.itemClickListener = l;
	}
}
