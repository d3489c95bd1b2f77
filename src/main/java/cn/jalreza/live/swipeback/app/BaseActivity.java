package cn.jalreza.live.swipeback.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.jalreza.live.swipeback.SwipeBackLayout;

/**
 * 可以滑动返回的界面
 * The layout given to setContentView is placed in a SwipeBackLayout; a subclass turns the edge on
 * with getSwipeBackLayout().setEdgeTrackingEnabled(...).
 */
public class BaseActivity extends FragmentActivity {
	private SwipeBackLayout swipeBackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here, so a subclass must call super.onCreate before setContentView(int).
		swipeBackLayout = new SwipeBackLayout(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The previous content is removed first, so calling setContentView again replaces the
		// layout instead of stacking a second one.
		swipeBackLayout.removeAllViews();
		getLayoutInflater().inflate(layoutResID, swipeBackLayout);
		super.setContentView(swipeBackLayout);
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackLayout;
	}
}
