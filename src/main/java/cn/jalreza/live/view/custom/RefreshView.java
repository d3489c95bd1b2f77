/*
 * Status panel that stays hidden until showLoading makes it visible. It then shows a spinner and
 * text while tapping is disabled. showNoData and showNoNetwork swap the spinner for an icon and a
 * message and turn on refreshable, so a tap reaches the ActionListener through
 * RefreshClickListener. These two methods change only the children, not the panel's own
 * visibility, so they appear only while the panel is already visible. hideRefreshing clears the
 * text, hides the panel and turns retry off again.
 */
package cn.jalreza.live.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.ScreenMetrics;

/**
 * 刷新提示View
 */
public class RefreshView extends LinearLayout {
	// 刷新提示的文字
	private TextView noticeText;
	// 刷新提示的图片
	private ImageView iconView;
	// 刷新中的进度条
	private ProgressBar progressBar;

	// 刷新回调
	ActionListener refreshListener;
	// 是否可以刷新
	boolean refreshable = false;

	public RefreshView(Context context) {
		super(context);
		init();
	}

	public RefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RefreshView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Inflated with no parent and added later with addView, so the layout root's own layout
		// parameters are not applied.
		View v = View.inflate(getContext(), R.layout.view_page_refresh,
				null);
		noticeText = (TextView) v.findViewById(R.id.refresh_notice_tv);
		iconView = (ImageView) v.findViewById(R.id.refresh_failed_iv);
		progressBar = (ProgressBar) v.findViewById(R.id.refresh_progressbar);

		noticeText.setTextSize(ScreenMetrics.getInstance(getContext()).getDp4());
		noticeText.setTextColor(ThemeResources.getInstance(getContext())
				.getLightTextColor());

		setBackgroundResource(ThemeResources.getInstance(getContext())
				.getContentBackground());
		// The listener goes on the inflated child, not on this layout, so only taps inside the
		// child area count.
		v.setOnClickListener(new RefreshClickListener(this));
		this.setGravity(Gravity.CENTER);
		addView(v);

		// 初始隐藏
		this.setVisibility(View.GONE);
	}

	public void showLoading() {
		this.setVisibility(View.VISIBLE);
		noticeText.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		// The icon is hidden here, because hideRefreshing leaves the icon's visibility unchanged.
		iconView.setVisibility(View.GONE);
		noticeText.setText(R.string.str_tips_loading);
		// Taps during loading are ignored, so no second refresh can start while one is running.
		refreshable = false;
	}

	public void hideRefreshing() {
		refreshable = false;
		noticeText.setText("");
		this.setVisibility(View.GONE);
		noticeText.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}
	
	/**
	 * 显示没有数据
	 */
	public void showNoData() {
		// A tap retries only in this state and in the no-network state.
		refreshable = true;
		progressBar.setVisibility(View.GONE);
		iconView.setVisibility(View.VISIBLE);
		noticeText.setVisibility(View.VISIBLE);
		iconView.setImageResource(R.drawable.icon_nodata);
		noticeText.setText(R.string.str_tips_nodata);
	}
	/**
	 * 显示网络异常
	 */
	public void showNoNetwork() {
		refreshable = true;
		progressBar.setVisibility(View.GONE);
		iconView.setVisibility(View.VISIBLE);
		noticeText.setVisibility(View.VISIBLE);
		iconView.setImageResource(R.drawable.icon_nonet);
		noticeText.setText(R.string.str_tips_nonet);
	}
	
	public void setRefreshListener(ActionListener refreshListener) {
		this.refreshListener = refreshListener;
	}
}
