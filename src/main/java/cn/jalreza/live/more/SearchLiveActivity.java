/*
 * Shows search results for the key_search extra on two ViewPager pages, with a tab switcher in the
 * title bar. Both pages are SearchResultFragment instances given the keyword, and their flags and
 * tab labels depend on the configured source type. Tab taps and page changes go to listener
 * objects that hold this activity. onCreate also records a Search analytics event with the
 * keyword.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.FragmentListAdapter;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchLiveActivity extends BaseActivity {

	private View mainLayout;
	private TitleView titleView;

	/**
	 * Package-private, so this package's tab and page listeners can reach the pager and switcher
	 * through the activity they hold.
	 */
	ViewPager viewPager;
	TabSwitcherView tabSwitcher;

	private ArrayList fragmentList;
	private SearchResultFragment onlineFragment;
	private SearchResultFragment offlineFragment;

	/**
	 * Read from the intent before initViews, which passes it to both fragments and shows it as the
	 * title.
	 */
	private String keyword;

	private void initViews() {
		mainLayout = findViewById(R.id.searchlive_main_layout);
		titleView = (TitleView) findViewById(R.id.searchlive_title_view);
		tabSwitcher = new TabSwitcherView(this);
		titleView.setTabSwitcher(tabSwitcher);

		viewPager = (ViewPager) findViewById(R.id.searchlive_viewpager);

		tabSwitcher.setOnItemClickListener(new SearchTabListener(this));

		fragmentList = new ArrayList();

		// The online page gets the same arguments on either source type.
		onlineFragment = SearchResultFragment.newInstance("searchonline", keyword, true, true);

		// For the offline page the source type changes only the last flag: false on the first
		// platform, true on the second.
		if (AppConfig.getInstance(this).getSourceType() == Platform.DOUYU) {
			offlineFragment = SearchResultFragment.newInstance("searchoffline", keyword, false, false);
		} else if (AppConfig.getInstance(this).getSourceType() == Platform.ZHANQI) {
			offlineFragment = SearchResultFragment.newInstance("searchoffline", keyword, false, true);
		}
		// Online is page 0 and offline is page 1, matching the order of the tab labels set below.
		fragmentList.add(onlineFragment);

		fragmentList.add(offlineFragment);

		viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragmentList));
		viewPager.setOnPageChangeListener(new SearchPageChangeListener(this));

		// Tab labels come from different string resources for each source type.
		if (AppConfig.getInstance(this).getSourceType() == Platform.DOUYU) {
			tabSwitcher.setTabTexts(getString(R.string.str_live_online), getString(R.string.str_live_offline));
		} else if (AppConfig.getInstance(this).getSourceType() == Platform.ZHANQI) {
			tabSwitcher.setTabTexts(getString(R.string.str_live_person), getString(R.string.str_live_name));
		}
		titleView.setTitles(getString(R.string.str_main), keyword, "");
		titleView.setTitleClickListener(new SearchTitleListener(this));
	}

	private void applyTheme() {
		mainLayout.setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extra is read before setContentView and initViews, because initViews needs it.
		keyword = getIntent().getStringExtra("key_search");
		setContentView(R.layout.activity_searchlive_view);
		getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);

		initViews();

		applyTheme();

		// Records each search with the keyword as the event value, once for each creation of this
		// screen.
		MobclickAgent.onEvent(this, "Search", keyword);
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
