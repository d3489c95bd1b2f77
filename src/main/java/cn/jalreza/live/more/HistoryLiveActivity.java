/*
 * Shows the user's watch history, fetched once in onCreate with the saved token through DataLoader
 * and handed to HistoryDataCallback. The pages depend on the configured source type. One of the
 * two checked platforms gets an online and an offline fragment with a tab switcher in the title
 * bar, the other gets only the history fragment. Pull refresh and retry go to listener objects
 * that hold this activity, and the ViewPager reports page changes to HistoryPageChangeListener.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.FragmentListAdapter;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.view.custom.RefreshView;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HistoryLiveActivity extends BaseActivity {

	private View mainLayout;
	private TitleView titleView;

	/**
	 * Package-private, like the other fields without a modifier, so this package's listener and
	 * callback classes can reach them.
	 */
	ViewPager viewPager;
	TabSwitcherView tabSwitcher;

	private ArrayList fragmentList;
	LiveListFragment historyFragment;
	LiveListFragment offlineFragment;
	List<LiveInfoEntity> itemList;

	RefreshView refreshView;

	/**
	 * Unlike the follow list, this request carries no offset or count and nothing is cleared
	 * first; false shows the spinner.
	 */
	final void loadData(boolean isReload) {
		if (!isReload)
			refreshView.showLoading();

		DataLoader.getInstance(HistoryLiveActivity.this).loadWatchHistory(AppConfig.getInstance(HistoryLiveActivity.this).getToken(), new HistoryDataCallback(this, isReload));

	}

	private void initViews() {
		mainLayout = findViewById(R.id.history_main_layout);
		titleView = (TitleView) findViewById(R.id.historylive_title_view);
		viewPager = (ViewPager) findViewById(R.id.historylive_viewpager);

		titleView.setTitles(R.string.str_main, R.string.str_history, "");
		titleView.setTitleClickListener(new HistoryTitleListener(this));

		refreshView = (RefreshView) findViewById(R.id.historylive_refresh_view);
		refreshView.setRefreshListener(new HistoryRetryListener(this));

		itemList = new ArrayList();
		fragmentList = new ArrayList();

		// The history fragment is built before the source check and becomes page 0 on either
		// platform.
		historyFragment = LiveListFragment.newInstance(true, true, "linehistory");
		historyFragment.setClickable(true);
		historyFragment.setRefreshListener(new HistoryRefreshListener(this));

		// The first platform gets two pages and a tab switcher; the switcher is only created here,
		// so the title bar has no tabs otherwise.
		if (AppConfig.getInstance(this).getSourceType() == Platform.DOUYU) {
			tabSwitcher = new TabSwitcherView(this);
			titleView.setTabSwitcher(tabSwitcher);
			tabSwitcher.setOnItemClickListener(new HistoryTabListener(this));

			offlineFragment = LiveListFragment.newInstance(true, true, "offhistory");
			// Offline entries do not take item clicks.
			offlineFragment.setClickable(false);
			offlineFragment.setRefreshListener(new HistoryOfflineRefreshListener(this));

			fragmentList.add(historyFragment);
			fragmentList.add(offlineFragment);
			tabSwitcher.setTabTexts(getString(R.string.str_live_online), getString(R.string.str_live_offline));
		} else if (AppConfig.getInstance(this).getSourceType() == Platform.ZHANQI) {
			fragmentList.add(historyFragment);
		}
		// With any other source type the list stays empty and the pager has no pages.
		viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragmentList));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new HistoryPageChangeListener(this));
	}

	private void applyTheme() {
		mainLayout.setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_livehistory_view);

		getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);

		initViews();
		applyTheme();
		// Loaded once here; onResume does not reload.
		loadData(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
