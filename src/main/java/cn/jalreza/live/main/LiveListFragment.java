/*
 * Shows a paged list of live rooms, fetched twenty at a time through DataLoader. Each load passes
 * a LiveListResponseCallback, whose UI-thread task appends rows to items, advances pageIndex and
 * updates either the full-screen RefreshView or the footer indicator. The view is built once and
 * cached in rootView, so a recreated view reuses the same list and adapter. onResume restarts from
 * page one when the configured source type differs from liveType.
 */
package cn.jalreza.live.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.LiveListAdapter;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.view.custom.OnFooterRefreshListener;
import cn.jalreza.live.view.custom.OnHeaderRefreshListener;
import cn.jalreza.live.view.custom.PullToRefreshView;
import cn.jalreza.live.view.custom.RefreshView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged live-room list: pulling the footer loads the next page; the header only shows a delayed
 * indicator.
 */
public class LiveListFragment extends Fragment implements OnHeaderRefreshListener, OnFooterRefreshListener{

	/**
	 * Source type recorded at the last response; onResume compares it with the current setting to
	 * detect a change.
	 */
	Platform liveType;
	private View rootView;
	/**
	 * Next page to request; it starts at 1 and the response task increments it for each non-null
	 * response.
	 */
	int pageIndex = 1;
	private ListView liveListView;
	/**
	 * Backing list shared with the adapter; onDestroy sets it to null only when it holds rows.
	 */
	List items;
	LiveListAdapter adapter;
	RefreshView refreshView;
	PullToRefreshView pullRefreshView;
	/**
	 * Time of the last accepted row click, checked by the two-second guard in
	 * LiveListItemClickListener.
	 */
	long lastClickTime;

	/**
	 * refreshing is true for footer loads, which skip the full-screen loading view and later close
	 * only the footer indicator.
	 */
	void loadData(boolean refreshing) {
		if (!refreshing) {
			refreshView.showLoading();
		}
		DataLoader.getInstance(getActivity()).loadRoomPage(pageIndex, 20, 0, new LiveListResponseCallback(this, refreshing));
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Header refresh loads nothing; it only closes the indicator after one second.
		new RefreshDelayThread(this).start();
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Footer refresh fetches the next page and appends it, without resetting pageIndex or
		// clearing items.
		loadData(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Only the first call builds the view; later calls return the cached rootView, so loaded
		// rows survive view recreation.
		if(rootView == null) {
			items = new ArrayList();
			adapter = new LiveListAdapter(getActivity(), items, null);
			liveType = AppConfig.getInstance(getActivity()).getSourceType();
			rootView = inflater.inflate(R.layout.fragment_live_view, null);
			pullRefreshView = (PullToRefreshView) rootView.findViewById(R.id.live_pull_refresh_view);
			refreshView = (RefreshView) rootView.findViewById(R.id.live_refresh_view);
			refreshView.setRefreshListener(new RefreshActionListener(this));
			liveListView = (ListView) rootView.findViewById(R.id.fragment_live_gridview);
			liveListView.setAdapter(adapter);
			adapter.setClickListener(new LiveListItemClickListener(this));
			pullRefreshView.setTimePullRefreshKey("live");
			pullRefreshView.setShowRefreshTime(true);
			pullRefreshView.setOnHeaderRefreshListener(this);
			pullRefreshView.setOnFooterRefreshListener(this);
			items.clear();
			// The first load is non-refreshing, so a failure here shows the no-data or no-network
			// state.
			loadData(false);
		}
		
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (items != null && !items.isEmpty()) {
			items.clear();
			items = null;
		}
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
		MobclickAgent.onPageEnd("Live");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Live");
		// Reload from the first page when the data source changed while away
		if (getActivity() != null && liveType != AppConfig.getInstance(getActivity()).getSourceType()) {
			// Reset before loading so the response fills an empty list starting again at page one.
			pageIndex = 1;
			items.clear();
			loadData(false);
		}
	}
	
}
