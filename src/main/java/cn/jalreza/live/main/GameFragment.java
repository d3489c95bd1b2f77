/*
 * Shows game categories in a pull-to-refresh grid. onCreateView builds the view tree once and
 * caches it in rootView, so later calls reuse it until onDestroy clears the cache. loadData
 * requests categories from DataLoader and passes GameListCallback a flag telling whether the
 * request came from a header pull. onResume starts a new load when the configured source type
 * differs from the one read at creation.
 */
package cn.jalreza.live.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.GameListAdapter;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.view.custom.OnFooterRefreshListener;
import cn.jalreza.live.view.custom.OnHeaderRefreshListener;
import cn.jalreza.live.view.custom.PullToRefreshView;
import cn.jalreza.live.view.custom.RefreshView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends Fragment implements OnHeaderRefreshListener, OnFooterRefreshListener {
	private View rootView;
	private GridView gridView;
	GameListAdapter adapter;
	List dataList;
	RefreshView refreshView;
	PullToRefreshView pullRefreshView;
	long lastClickTime;
	Platform liveType;

	/**
	 * Only loads that are not header pulls switch refreshView to its loading state; a header pull
	 * leaves refreshView as it is.
	 */
	void loadData(boolean isHeaderRefresh) {
		if (!isHeaderRefresh) {
			refreshView.showLoading();
		}
		DataLoader.getInstance(getActivity()).loadCategories(new GameListCallback(this, isHeaderRefresh));
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		loadData(true);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Setup and the first load run once per fragment instance; later calls return the cached
		// tree.
		if (rootView == null) {
			dataList = new ArrayList();
			adapter = new GameListAdapter(getActivity(), dataList, null);
			// Read here so that onResume can detect a later change of the source setting.
			liveType = AppConfig.getInstance(getActivity()).getSourceType();
			rootView = inflater.inflate(R.layout.fragment_game_view, null);
			refreshView = (RefreshView)rootView.findViewById(R.id.game_refresh_view);
			refreshView.setRefreshListener(new GameRefreshListener(this));
			pullRefreshView = (PullToRefreshView) rootView.findViewById(R.id.game_pull_refresh_view);
			gridView = (GridView) rootView.findViewById(R.id.fragment_game_gridview);
			gridView.setAdapter(adapter);
			// Footer refresh is turned off, so only the header pull reaches loadData; the empty
			// onFooterRefresh is still registered.
			pullRefreshView.setFooterCanRefresh(false);
			pullRefreshView.setTimePullRefreshKey("game");
			pullRefreshView.setShowRefreshTime(true);
			pullRefreshView.setOnHeaderRefreshListener(this);
			pullRefreshView.setOnFooterRefreshListener(this);
			adapter.setListener(new GameCategoryClickListener(this));
			loadData(false);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		rootView = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) getView()).removeAllViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Game");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Game");
		// getActivity is null while the fragment is detached, so the check is skipped then.
		// Otherwise it reloads with the loading view whenever the source setting differs from
		// liveType.
		if (getActivity() != null && liveType != AppConfig.getInstance(getActivity()).getSourceType()) {
			loadData(false);
		}
	}

}
