/*
 * Builds the home tab: a ListView with a paged banner header, one indicator dot per page, and game
 * sections from HomeLiveAdapter, all inside a pull-to-refresh container. onCreateView wires the
 * views once, then loadTopLives and loadGameList start two independent loads, one for the banner
 * and one for gameList. showTopLives turns a banner reply into pages and dots. A header pull
 * reloads both without the full-page loading state, and onResume reloads both when the configured
 * source type differs from liveType. The handler runs autoScrollTask after a resume with no reload
 * and stops it on pause and destroy.
 */
package cn.jalreza.live.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.BannerPagerAdapter;
import cn.jalreza.live.adapter.HomeLiveAdapter;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.image.ImageStyle;
import cn.jalreza.live.model.SlideListEntity;
import cn.jalreza.live.model.SlideEntity;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.view.custom.BannerIndicator;
import cn.jalreza.live.view.custom.ChildViewPager;
import cn.jalreza.live.view.custom.OnFooterRefreshListener;
import cn.jalreza.live.view.custom.OnHeaderRefreshListener;
import cn.jalreza.live.view.custom.PullToRefreshView;
import cn.jalreza.live.view.custom.RefreshView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both pull listeners so the PullToRefreshView can call this fragment back directly.
 */
public class HomeFragment extends Fragment implements OnHeaderRefreshListener,
		OnFooterRefreshListener {
	private View rootView;

	/** TOP广告 */
	int currentIndex;
	/**
	 * One inflated page view per banner item, given to BannerPagerAdapter. loadTopLives clears it
	 * and showTopLives appends to it, and each is followed by notifyDataSetChanged.
	 */
	private List topLiveViews;
	/**
	 * Indicator dots kept parallel to topLiveViews, so dot i belongs to page i; currentIndex marks
	 * the filled one.
	 */
	List indexDots;
	private LinearLayout indexLayout;

	/**
	 * Backing list of gameAdapter; loadGameList empties it before every request.
	 */
	List gameList;
	HomeLiveAdapter gameAdapter;

	ChildViewPager topViewPager;
	private BannerPagerAdapter topPagerAdapter;

	private LinearLayout.LayoutParams dotLayoutParams;

	PullToRefreshView pullRefreshView;

	private View topHeaderView;
	private ListView liveListView;
	private RefreshView refreshView;

	long lastClickTime;

	/**
	 * Source type read in onCreateView; onResume compares it with AppConfig to decide whether to
	 * reload.
	 */
	Platform liveType;

	/**
	 * Number of banner items asked of loadBanners.
	 */
	private final int topLiveCount = 5;
	/**
	 * gamePageSize and listPageSize are passed to loadGameSections as its two size arguments.
	 */
	private final int gamePageSize = 4;
	private final int listPageSize = 4;

	/**
	 * Posts autoScrollTask; onDestroy sets it to null, so nothing may use it after that.
	 */
	Handler handler = new Handler();

	/* 自动翻页线程 */
	Runnable autoScrollTask = new BannerAutoScrollTask(this);

	/**
	 * Creates the shared lists and gameAdapter and looks up the views. initTopBanner uses
	 * liveListView and gameAdapter, so it must run after this.
	 */
	private void initViews() {
		topLiveViews = new ArrayList();
		indexDots = new ArrayList();
		gameList = new ArrayList();

		gameAdapter = new HomeLiveAdapter(getActivity(), gameList,
				new LiveEntryClickListener(this));
		pullRefreshView = (PullToRefreshView) rootView
				.findViewById(R.id.home_pull_refresh_view);
		// Only the header pull is used; onFooterRefresh is an empty stub.
		pullRefreshView.setFooterCanRefresh(false);
		pullRefreshView.setTimePullRefreshKey("home");
		pullRefreshView.setShowRefreshTime(true);
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);
		liveListView = (ListView) rootView.findViewById(R.id.home_live_lv);

		liveListView.setBackgroundResource(ThemeResources
				.getInstance(getActivity()).getContentBackground());

		refreshView = (RefreshView) rootView
				.findViewById(R.id.home_refresh_view);
		refreshView.setRefreshListener(new RetryRefreshListener(this));
	}

	/**
	 * For each item this adds an unfilled dot and an inflated page with a title and an async
	 * image, then fills dot 0 and refreshes the pager adapter. On a missing or empty reply, or
	 * once detached, nothing is added. A non-pull load then shows no-network or no-data, while a
	 * pull refresh leaves the page as it is.
	 */
	final void showTopLives(SlideListEntity categoryListEntity,
			boolean isFromPullRefresh, String resultCode) {
		if (categoryListEntity == null
				|| categoryListEntity.getItems() == null
				|| categoryListEntity.getItems().isEmpty()
				|| getActivity() == null) {
			if (!isFromPullRefresh) {
				if ("http_resp_nonet".equals(resultCode)) {
					refreshView.showNoNetwork();
				} else {
					refreshView.showNoData();
				}
			}
			return;
		}

		// Item i yields dot i and page i, keeping indexDots and topLiveViews aligned; for example,
		// 3 items give 3 dots and 3 pages.
		for (int i = 0; i < categoryListEntity.getItems().size(); i++) {
			// 添加indexDot到indexLayout容器
			BannerIndicator indexDot = new BannerIndicator(getActivity());
			indexDot.setFilled(false);
			indexDots.add(indexDot);
			indexLayout.addView(indexDot, dotLayoutParams);
			View liveView = View.inflate(getActivity(),
					R.layout.view_item_toplive, null);
			ImageView liveImageView = (ImageView) liveView
					.findViewById(R.id.toplive_item_icon_iv);
			TextView liveTitleView = (TextView) liveView
					.findViewById(R.id.toplive_item_title_tv);
			String tag = ((SlideEntity) categoryListEntity.getItems().get(i))
					.getPicUrl();

			// The URL is stored as the view's tag before the load starts, and ImageLoadCallback
			// receives the view, URL and index. No load is requested for a null or empty URL.
			liveImageView.setTag(tag);
			if (tag != null && !"".equals(tag)) {
				DataLoader.getInstance(getActivity()).loadImage(liveImageView,
						tag, tag, i,
						new ImageLoadCallback(this, liveImageView, tag, i),
						ImageStyle.NULL, true);
			}
			liveTitleView.setText(((SlideEntity) categoryListEntity.getItems()
					.get(i)).getTitle());
			liveTitleView.setTextSize(ScreenMetrics.getInstance(getActivity())
					.getDp46());
			liveTitleView.setBackgroundResource(ThemeResources.getInstance(
					getActivity()).getTranslucentBackground());
			liveTitleView.setTextColor(ThemeResources
					.getInstance(getActivity()).getTranslucentTextColor());
			// Each page's click listener gets the whole reply plus its own index i.
			liveView.setOnClickListener(new LiveCardClickListener(this,
					categoryListEntity, i));
			topLiveViews.add(liveView);
		}
		// The loop ran at least once because the item list is non-empty here, so dot 0 exists to
		// be filled.
		currentIndex = 0;
		((BannerIndicator) indexDots.get(currentIndex)).setFilled(true);
		topPagerAdapter.notifyDataSetChanged();
		// Hides the full-page loading state that loadTopLives shows for a non-pull load.
		if (!isFromPullRefresh) {
			refreshView.hideRefreshing();
		}
	}

	/** 加载TOP推荐主播 */
	void loadTopLives(boolean isFromPull) {
		// Old pages and dots are removed first so a reload does not append to the previous banner.
		// The adapter is told right after clearing so the pager drops the removed pages.
		topLiveViews.clear();
		topPagerAdapter.notifyDataSetChanged();
		indexDots.clear();
		indexLayout.removeAllViews();
		// A pull refresh keeps the content on screen; only other loads switch to the full loading
		// state.
		if (!isFromPull) {
			refreshView.showLoading();
		}
		// The reply goes to BannerLoadCallback along with the pull flag.
		DataLoader.getInstance(getActivity()).loadBanners(
				topLiveCount, new BannerLoadCallback(this, isFromPull));
	}

	/** 初始化TOP广告 */
	private void initTopBanner() {
		// Builds the banner header from view_home_top, adds it to the list and only then sets the
		// list's adapter.
		topHeaderView = View.inflate(getActivity(), R.layout.view_home_top,
				null);
		topViewPager = (ChildViewPager) topHeaderView
				.findViewById(R.id.home_top_viewpager);
		indexLayout = (LinearLayout) topHeaderView
				.findViewById(R.id.home_top_index_layout);
		dotLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// LayoutParams values are pixels, so each dot is 12x12 px with 2 px on each side and 4 px
		// below.
		dotLayoutParams.leftMargin = 2;
		dotLayoutParams.rightMargin = 2;
		dotLayoutParams.bottomMargin = 4;
		dotLayoutParams.width = 12;
		dotLayoutParams.height = 12;

		// The banner height comes from ScreenMetrics.getLongEdge30, set in code rather than in the
		// layout file.
		topViewPager.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ScreenMetrics
						.getInstance(getActivity()).getLongEdge30()));

		topPagerAdapter = new BannerPagerAdapter(topLiveViews);
		topViewPager.setAdapter(topPagerAdapter);
		topViewPager.setCurrentItem(0);
		topViewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		// On older Android releases addHeaderView fails once an adapter is set, so the header goes
		// in before setAdapter.
		liveListView.addHeaderView(topHeaderView);

		liveListView.setAdapter(gameAdapter);
	}

	/** 加载首页游戏列表 */
	void loadGameList(boolean isFromPull) {
		// Clearing and redrawing before the request removes stale sections while the new ones
		// load.
		gameList.clear();
		if (gameAdapter != null) {
			gameAdapter.notifyDataSetChanged();
		}
		// The reply goes to LiveListLoadCallback along with the pull flag.
		DataLoader.getInstance(getActivity()).loadGameSections(gamePageSize,
				listPageSize, new LiveListLoadCallback(this, isFromPull));
	}

	/**
	 * Pulling the header reloads both sections; the footer is turned off in initViews.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		loadTopLives(true);
		loadGameList(true);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is kept while the fragment lives, so views are built and the first loads start
		// only on the first call. Later calls return the same view.
		if (rootView == null) {
			liveType = AppConfig.getInstance(getActivity()).getSourceType();
			rootView = inflater.inflate(R.layout.fragment_home_view, null);
			initViews();
			initTopBanner();
			loadTopLives(false);
			loadGameList(false);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping rootView means a later onCreateView would build everything again.
		rootView = null;
		// Pending banner scrolls are cancelled before the handler reference is dropped.
		handler.removeCallbacks(autoScrollTask);
		handler = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) getView()).removeAllViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Home");
		// Stops automatic paging while the page is not visible; onResume posts it again.
		handler.removeCallbacks(autoScrollTask);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Home");
		if (getActivity() != null) {
			// The source type changed while this page was away, so a new BannerPagerAdapter is set
			// and both sections reload.
			if (liveType != AppConfig.getInstance(getActivity())
					.getSourceType()) {
				topPagerAdapter = null;
				topPagerAdapter = new BannerPagerAdapter(topLiveViews);
				topViewPager.setAdapter(topPagerAdapter);
				loadTopLives(false);
				loadGameList(false);
			} else {
				// With no reload, auto paging resumes 3000 ms after the page returns.
				handler.postDelayed(autoScrollTask, 3000);
			}
		}
	}
}
