/*
 * Lists the live rooms the logged-in user follows on two ViewPager pages, online and offline,
 * switched by a tab switcher in the title bar. Every resume clears the shared itemList and both
 * fragments, then asks DataLoader for the follows with the saved token. FollowDataCallback
 * receives the result along with the reload flag. Pull refreshes in either fragment, the retry
 * button, tab taps and page changes each go to a listener object that holds this activity.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.FragmentListAdapter;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.view.custom.RefreshView;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FollowLiveActivity extends BaseActivity {
	
	private View mainLayout;
	private TitleView titleView;

	/**
	 * Package-private, like the other fields without a modifier, so the listener and callback
	 * classes of this package can reach them through the activity they hold.
	 */
	ViewPager viewPager;
	TabSwitcherView tabSwitcher;
	
	/**
	 * Holds the two fragments in page order: online at index 0, offline at index 1.
	 */
	private ArrayList fragmentList;
	LiveListFragment onlineFragment;
	LiveListFragment offlineFragment;
	/**
	 * Shared list of loaded follows; its size is the offset of the next request.
	 */
	List<LiveInfoEntity> itemList;
	
	RefreshView refreshView;
	
	/**
	 * Passing itemList.size() as the offset makes a reload after clearing start from 0; 100 is the
	 * page size. isReload skips the spinner for pull refreshes, which reload the list from 0 too.
	 */
	final void loadData(boolean isReload){
		if(!isReload)
			refreshView.showLoading();
		else
			itemList.clear();
		// Worked case: after clearing, the request asks for offset 0 and count 100; with 100 items
		// kept it would ask for offset 100.
		DataLoader.getInstance(FollowLiveActivity.this).loadFollows(AppConfig.getInstance(FollowLiveActivity.this).getToken(), itemList.size(), 100, new FollowDataCallback(this, isReload));
	}
	
	private void initViews(){
		mainLayout = findViewById(R.id.followlive_main_layout);
		titleView = (TitleView) findViewById(R.id.followlive_title_view);
		// Built in code, not found in the layout, and hosted by the title view.
		tabSwitcher = new TabSwitcherView(this);
		titleView.setTabSwitcher(tabSwitcher);
		
		viewPager = (ViewPager) findViewById(R.id.followlive_viewpager);
		
		titleView.setTitles(R.string.str_main, R.string.str_follow, "");
		titleView.setTitleClickListener(new FollowTitleListener(this));
		
		tabSwitcher.setTabTexts(getString(R.string.str_live_online), getString(R.string.str_live_offline));
		tabSwitcher.setOnItemClickListener(new FollowTabListener(this));

		refreshView = (RefreshView) findViewById(R.id.followlive_refresh_view);
		refreshView.setRefreshListener(new FollowRetryListener(this));
		
		itemList = new ArrayList();
		fragmentList = new ArrayList();
		// Both fragments get the same flags and differ only by tag; only the online list takes
		// item clicks.
		onlineFragment = LiveListFragment.newInstance(true, true, "onfollow");
		offlineFragment = LiveListFragment.newInstance(true, true, "offfollow");
		onlineFragment.setClickable(true);
		offlineFragment.setClickable(false);
		onlineFragment.setRefreshListener(new FollowOnlineRefreshListener(this));
		offlineFragment.setRefreshListener(new FollowOfflineRefreshListener(this));
		// Added in the same order as the tab texts, so page index and tab index match.
		fragmentList.add(onlineFragment);
		fragmentList.add(offlineFragment);
		viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragmentList));
		// Starts on the online page.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new FollowPageChangeListener(this));
	}
	
	private void applyTheme() {
		mainLayout.setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_followlive_view);
		
		getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
		
		initViews();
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
		// Clearing the list and both fragments means a return to this screen rebuilds everything
		// from offset 0 instead of adding to old items.
		itemList.clear();
		onlineFragment.clearItems();
		offlineFragment.clearItems();
		// false shows the loading spinner, unlike pull refreshes.
		loadData(false);
		MobclickAgent.onResume(this);
	}

}
