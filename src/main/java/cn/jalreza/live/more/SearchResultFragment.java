/*
 * Shows search results for one key, fetched online or locally through DataLoader in pages of 20.
 * The first view creation reads the arguments, builds the list and starts the first fetch.
 * SearchOnlineCallback or SearchOfflineCallback brings each response to a runnable that appends
 * rows, advances pageIndex and updates loadingView. A pull-up fetches the next page with
 * fromRefresh set, so loadingView is left alone and the runnable calls stopRefreshing.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.LiveListAdapter;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.util.AdHelper;
import cn.jalreza.live.view.custom.OnFooterRefreshListener;
import cn.jalreza.live.view.custom.OnHeaderRefreshListener;
import cn.jalreza.live.view.custom.PullToRefreshView;
import cn.jalreza.live.view.custom.RefreshView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends Fragment implements OnHeaderRefreshListener, OnFooterRefreshListener {
   private View rootView;
   private PullToRefreshView refreshView;
   private ListView listView;
   /**
    * Shared with the adapter, so the runnables only append here and notify it.
    */
   List items;
   LiveListAdapter adapter;
   private String searchKey;
   boolean searchOnline;
   /**
    * Read by SearchItemClickListener; false makes taps on results do nothing.
    */
   boolean clickable;
   long lastClickTime;
   RefreshView loadingView;
   /**
    * One-based page number. It advances on each non-null response and is never reset.
    */
   int pageIndex = 1;

   /**
    * The Boolean arguments are unboxed, so null throws a NullPointerException; onCreateView reads
    * getArguments() unchecked, so build the fragment here.
    */
   public static SearchResultFragment newInstance(String refreshKey, String searchKey, Boolean searchOnline, Boolean clickable) {
      SearchResultFragment fragment = new SearchResultFragment();
      Bundle args = new Bundle();
      args.putBoolean("searchOnline", searchOnline.booleanValue());
      args.putBoolean("canClickKey", clickable.booleanValue());
      args.putString("refreshKey", refreshKey);
      args.putString("searchKey", searchKey);
      fragment.setArguments(args);
      return fragment;
   }

   public void stopRefreshing() {
      if(this.refreshView != null) {
         this.refreshView.onHeaderRefreshComplete();
         this.refreshView.onFooterRefreshComplete();
      }

   }

   /**
    * A pull-down only waits and then ends the refresh; it loads no more results.
    */
   @Override
   public void onHeaderRefresh(PullToRefreshView view) {
      (new SearchHeaderPullEndThread(this)).start();
   }

   /**
    * Needs onCreateView first, as loadingView is used when fromRefresh is false. With pageIndex 1
    * it asks for the first 20 results with 1 as the second argument; after any non-null response
    * the next call asks for page 2.
    */
   public void fetchOnline(boolean fromRefresh) {
      if(!fromRefresh) {
         this.loadingView.showLoading();
      }

      DataLoader.getInstance(this.getActivity()).search(this.searchKey, 1, this.pageIndex, 20, new SearchOnlineCallback(this, fromRefresh));
   }

   /**
    * A pull-up loads the next page and appends it rather than reloading page one.
    */
   @Override
   public void onFooterRefresh(PullToRefreshView view) {
      if(this.searchOnline) {
         this.fetchOnline(true);
      } else {
         this.fetchLocal(true);
      }

   }

   /**
    * Same as fetchOnline but with 0 as the second argument and SearchOfflineCallback; both modes
    * share pageIndex and the page size.
    */
   public void fetchLocal(boolean fromRefresh) {
      if(!fromRefresh) {
         this.loadingView.showLoading();
      }

      DataLoader.getInstance(this.getActivity()).search(this.searchKey, 0, this.pageIndex, 20, new SearchOfflineCallback(this, fromRefresh));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Only the first creation reads arguments and fetches; later calls return the cached view
      // without reloading.
      if(this.rootView == null) {
         this.searchOnline = this.getArguments().getBoolean("searchOnline", true);
         this.clickable = this.getArguments().getBoolean("canClickKey", true);
         this.searchKey = this.getArguments().getString("searchKey");
         this.items = new ArrayList();
         this.adapter = new LiveListAdapter(this.getActivity(), this.items, null);
         this.rootView = inflater.inflate(R.layout.view_lives_list, (ViewGroup)null);
         this.refreshView = (PullToRefreshView)this.rootView.findViewById(R.id.lives_pull_refresh_view);
         this.refreshView.setTimePullRefreshKey(this.getArguments().getString("refreshKey"));
         // Both gestures are always on here, unlike LiveListFragment, which takes them from its
         // arguments.
         this.refreshView.setHeaderCanRefresh(true);
         this.refreshView.setFooterCanRefresh(true);
         this.refreshView.setOnHeaderRefreshListener(this);
         this.refreshView.setOnFooterRefreshListener(this);
         this.listView = (ListView)this.rootView.findViewById(R.id.fragment_lives_listview);
         this.listView.setAdapter(this.adapter);
         this.loadingView = (RefreshView)this.rootView.findViewById(R.id.fragment_lives_refresh_view);
         // Retry repeats a first-load fetch for whatever pageIndex now holds.
         this.loadingView.setRefreshListener(new SearchRetryListener(this));
         this.adapter.setClickListener(new SearchItemClickListener(this));
         // fromRefresh false shows the loading state until the runnable hides it or shows the
         // no-data or no-network state.
         if(this.searchOnline) {
            this.fetchOnline(false);
         } else {
            this.fetchLocal(false);
         }

         if("true".equals(MobclickAgent.getConfigParams(this.getActivity(), "Ad-Other"))) {
            AdHelper.showBannerAd((RelativeLayout)this.rootView.findViewById(R.id.fragment_lives_adview), this.getActivity());
         }
      }

      return this.rootView;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Only a non-empty list is cleared and nulled; rootView is dropped either way so a new view
      // is built next time.
      if(this.items != null && !this.items.isEmpty()) {
         this.items.clear();
         this.items = null;
      }

      this.rootView = null;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      ((ViewGroup)this.getView()).removeAllViews();
   }
}
