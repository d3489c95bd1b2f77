/*
 * Shows source choices in a grid whose adapter gets a SourceItemSelectListener built with this
 * activity, under a title bar closed through SourceCloseListener. onCreate sets the layout,
 * enables left-edge swipe back, and runs initViews before applyTheme, because applyTheme needs the
 * mainLayout that initViews finds. Unlike the skin screen, applyTheme here is private and sets
 * only the background.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.widget.GridView;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.SourceAdapter;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class SourceActivity extends BaseActivity {
	private View mainLayout;
	private TitleView titleView;
	private GridView sourceGridView;
	private SourceAdapter sourceAdapter;

	private void initViews() {
		// With false, Umeng update checks may run on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		mainLayout = findViewById(R.id.source_main_layout);
		titleView = (TitleView) findViewById(R.id.source_title_view);
		sourceGridView = (GridView) findViewById(R.id.source_gridview);
		sourceAdapter = new SourceAdapter(this, new SourceItemSelectListener(this));
		sourceGridView.setAdapter(sourceAdapter);
		titleView.setTitles(R.string.str_main, R.string.str_source, "");
		titleView.setTitleClickListener(new SourceCloseListener(this));
	}

	private void applyTheme() {
		mainLayout.setBackgroundResource(ThemeResources.getInstance(this)
				.getContentBackground());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_source_view);
		getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
		initViews();
		applyTheme();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng's onPause pairs with the onResume call below.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
