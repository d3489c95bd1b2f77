package cn.jalreza.live.view.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.util.DensityUtil;

/**
 * 下拉刷新、上拉加载更多
 * Wraps one scrolling child (a list or grid) between a header above it and a footer below it.
 * Pulling down while the child is at its top shows the header; released far enough, it starts a
 * refresh. Pulling up at the child's bottom does the same with the footer. The header or footer
 * stays shown until onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {
	/**
	 * Says which end a pull is moving. Every down event resets it.
	 */
	private static final int PULL_NONE = 0;
	private static final int PULL_HEADER = 1;
	private static final int PULL_FOOTER = 2;
	// 上次刷新时间的保存位置
	private static final String TIME_PREFS = "pull_refresh_time";

	// 头部和尾部
	private LinearLayout headerView, footerView;
	private TextView headerText, headerTimeText, footerText;
	private ProgressBar headerProgress, footerProgress;
	// 被包住的列表
	private View contentView;
	private int barHeight;
	private int touchSlop;

	private float downY;
	// 正在拉动的一端
	private int pullMode = PULL_NONE;
	// 正在刷新或加载，完成前不再响应拉动
	private boolean refreshing;

	private boolean headerCanRefresh = true;
	private boolean footerCanRefresh = true;
	private boolean showRefreshTime;
	private String timeKey;

	private OnHeaderRefreshListener headerRefreshListener;
	private OnFooterRefreshListener footerRefreshListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		// The height of both bars, and also the pull that arms a refresh: 50 dp is 75 px at
		// density 1.5.
		barHeight = DensityUtil.dip2px(getContext(), 50f);

		headerProgress = new ProgressBar(getContext());
		footerProgress = new ProgressBar(getContext());
		headerText = createText();
		headerTimeText = createText();
		footerText = createText();

		LinearLayout headerTexts = new LinearLayout(getContext());
		headerTexts.setOrientation(LinearLayout.VERTICAL);
		headerTexts.setGravity(Gravity.CENTER);
		headerTexts.addView(headerText);
		headerTexts.addView(headerTimeText);
		headerView = createBar(headerProgress, headerTexts);
		footerView = createBar(footerProgress, footerText);
		// Starts at rest, with the idle texts and no progress shown.
		resetBars();
	}

	private TextView createText() {
		TextView text = new TextView(getContext());
		text.setTextSize(ScreenMetrics.getInstance(getContext()).getDp4());
		text.setTextColor(ThemeResources.getInstance(getContext()).getLightTextColor());
		return text;
	}

	private LinearLayout createBar(ProgressBar progress, View texts) {
		LinearLayout bar = new LinearLayout(getContext());
		bar.setGravity(Gravity.CENTER);
		// The progress indicator is three fifths of the bar: 45 px in a 75 px bar.
		int size = barHeight * 3 / 5;
		bar.addView(progress, new LinearLayout.LayoutParams(size, size));
		bar.addView(texts);
		return bar;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The child given in the layout is the list; the header goes above it, out of sight, and
		// the footer below it, past the bottom edge.
		contentView = getChildAt(0);
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, barHeight);
		// A negative top margin of one bar height keeps the header above the top edge until the
		// view scrolls down.
		headerParams.topMargin = -barHeight;
		addView(headerView, 0, headerParams);
		addView(footerView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, barHeight));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			// A new gesture always forgets which end the previous one pulled.
			pullMode = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			// Returning true takes the rest of the gesture from the list, which then receives a
			// cancel.
			return startPull(ev.getY() - downY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reached only when no child takes the touch; kept so a pull can still start.
			downY = ev.getY();
			pullMode = PULL_NONE;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pullMode != PULL_NONE || startPull(ev.getY() - downY)) {
				// dy is still measured from the down point, so the bar follows the whole drag and
				// not just the part after the slop.
				pullTo(ev.getY() - downY);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancel counts as a release, so a bar is never left half pulled.
			release();
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Starts a pull when the finger has moved past the touch slop toward an end that can refresh
	 * and the list can scroll no further that way.
	 */
	private boolean startPull(float dy) {
		// No pull starts while a refresh runs or before onFinishInflate has found the list. Moves
		// inside the touch slop are ignored.
		if (refreshing || contentView == null || Math.abs(dy) < touchSlop) {
			return false;
		}
		// canScrollVertically(-1) is false at the list's top, and canScrollVertically(1) is false
		// at its bottom.
		if (dy > 0 && headerCanRefresh && !contentView.canScrollVertically(-1)) {
			pullMode = PULL_HEADER;
		} else if (dy < 0 && footerCanRefresh && !contentView.canScrollVertically(1)) {
			pullMode = PULL_FOOTER;
		}
		// If neither end qualifies, pullMode stays PULL_NONE and the list keeps the gesture.
		return pullMode != PULL_NONE;
	}

	/**
	 * Half the finger's travel moves the view, so the bar follows with some resistance.
	 */
	private void pullTo(float dy) {
		// Example: a 160 px drag moves the view 80 px. With a 75 px bar, that already shows the
		// release text.
		int distance = (int) (dy / 2);
		if (pullMode == PULL_HEADER) {
			// Dragging back past the start stops at zero instead of revealing the other bar.
			distance = Math.max(distance, 0);
			headerText.setText(distance >= barHeight ? R.string.str_release_refresh
					: R.string.str_pull_refresh);
			// A negative scroll moves the content down and brings the header into view.
			scrollTo(0, -distance);
		} else if (pullMode == PULL_FOOTER) {
			distance = Math.max(-distance, 0);
			footerText.setText(distance >= barHeight ? R.string.str_release_load
					: R.string.str_pull_load);
			// A positive scroll moves the content up and brings the footer into view.
			scrollTo(0, distance);
		}
	}

	/**
	 * A pull past the bar's height starts the refresh and keeps the bar shown; a shorter one
	 * springs back.
	 */
	private void release() {
		int mode = pullMode;
		pullMode = PULL_NONE;
		// An up or cancel without a pull in progress changes nothing.
		if (mode == PULL_NONE) {
			return;
		}
		// The scroll is half the drag, so the finger must travel twice the bar height to refresh.
		if (Math.abs(getScrollY()) < barHeight) {
			resetBars();
			return;
		}
		// Set before the listener runs, so a listener that completes at once leaves it false
		// again.
		refreshing = true;
		if (mode == PULL_HEADER) {
			// The bar snaps to exactly its own height and stays there until the matching complete
			// call.
			scrollTo(0, -barHeight);
			headerProgress.setVisibility(View.VISIBLE);
			headerText.setText(R.string.str_tips_loading);
			// With no listener, the bar stays loading until a complete method is called.
			if (headerRefreshListener != null) {
				headerRefreshListener.onHeaderRefresh(this);
			}
		} else {
			scrollTo(0, barHeight);
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText(R.string.str_tips_loading);
			if (footerRefreshListener != null) {
				footerRefreshListener.onFooterRefresh(this);
			}
		}
	}

	private void resetBars() {
		scrollTo(0, 0);
		headerProgress.setVisibility(View.GONE);
		footerProgress.setVisibility(View.GONE);
		headerText.setText(R.string.str_pull_refresh);
		footerText.setText(R.string.str_pull_load);
		updateRefreshTime();
	}

	private void updateRefreshTime() {
		long time = 0;
		// A time of 0 means nothing has been saved under the key, so the time line is hidden.
		if (showRefreshTime && timeKey != null) {
			time = getTimePrefs().getLong(timeKey, 0);
		}
		if (time > 0) {
			headerTimeText.setText(getContext().getString(R.string.str_refresh_time,
					new SimpleDateFormat("MM-dd HH:mm").format(new Date(time))));
			headerTimeText.setVisibility(View.VISIBLE);
		} else {
			headerTimeText.setVisibility(View.GONE);
		}
	}

	private SharedPreferences getTimePrefs() {
		return getContext().getSharedPreferences(TIME_PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * 下拉刷新结束：收起头部，记下这次刷新的时间
	 */
	public void onHeaderRefreshComplete() {
		if (timeKey != null) {
			// Saved before resetBars, which reads it back into the header. commit writes
			// synchronously.
			getTimePrefs().edit().putLong(timeKey, System.currentTimeMillis()).commit();
		}
		refreshing = false;
		resetBars();
	}

	/**
	 * 上拉加载结束：收起尾部
	 */
	public void onFooterRefreshComplete() {
		refreshing = false;
		resetBars();
	}

	public void setHeaderCanRefresh(boolean headerCanRefresh) {
		this.headerCanRefresh = headerCanRefresh;
	}

	public void setFooterCanRefresh(boolean footerCanRefresh) {
		this.footerCanRefresh = footerCanRefresh;
	}

	/**
	 * 上次刷新时间按这个key保存，各个列表分开
	 */
	public void setTimePullRefreshKey(String key) {
		this.timeKey = key;
		// Updated at once, so the header shows the time already saved under the new key.
		updateRefreshTime();
	}

	/**
	 * 头部是否显示上次刷新时间
	 */
	public void setShowRefreshTime(boolean showRefreshTime) {
		this.showRefreshTime = showRefreshTime;
		updateRefreshTime();
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		this.headerRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		this.footerRefreshListener = listener;
	}
}
