/*
 * Shows a pull-to-refresh list of live rooms whose rows the host pushes in, before or after the
 * view exists. The adapter wraps the same items list, so changes show after a notify call. Pull
 * gestures go to a PullRefreshListener set by the host, which later calls stopRefreshing. The view
 * is built once and cached in rootView, and onDestroy drops the data.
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
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.util.AdHelper;
import cn.jalreza.live.view.custom.OnFooterRefreshListener;
import cn.jalreza.live.view.custom.OnHeaderRefreshListener;
import cn.jalreza.live.view.custom.PullToRefreshView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends Fragment implements OnHeaderRefreshListener, OnFooterRefreshListener {
   private View rootView;
   private PullToRefreshView refreshView;
   private ListView listView;
   /**
    * Shared with the adapter; null until the first add or view creation.
    */
   List items;
   private LiveListAdapter adapter;
   private PullRefreshListener refreshListener;
   long lastClickTime;
   /**
    * Read with lastClickTime by LiveItemClickListener; false blocks every tap.
    */
   boolean clickable = true;

   /**
    * onCreateView reads getArguments() without a null check, so the fragment must be built here.
    */
   public static LiveListFragment newInstance(boolean canHeaderRefresh, boolean canFooterRefresh, String refreshKey) {
      LiveListFragment fragment = new LiveListFragment();
      Bundle args = new Bundle();
      args.putBoolean("canHeaderRefresh", canHeaderRefresh);
      args.putBoolean("canFooterRefresh", canFooterRefresh);
      args.putString("refreshKey", refreshKey);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * Does not notify the adapter; call notifyAdapter afterwards.
    */
   public void clearItems() {
      if(this.items != null && !this.items.isEmpty()) {
         this.items.clear();
      }

   }

   /**
    * Also silent, so a batch can be added and shown with one notifyAdapter call.
    */
   public void addItem(LiveInfoEntity item) {
      if(this.items == null) {
         this.items = new ArrayList();
      }

      this.items.add(item);
   }

   public void setRefreshListener(PullRefreshListener listener) {
      this.refreshListener = listener;
   }

   @Override
   public void onHeaderRefresh(PullToRefreshView view) {
      if(this.refreshListener != null) {
         this.refreshListener.onHeaderRefresh(view);
      }

   }

   public void addItems(List list) {
      if(this.items == null) {
         this.items = new ArrayList();
      }

      this.items.addAll(list);
      // Before onCreateView the adapter is null; the rows stay in items and show once the adapter
      // is built on that list.
      if(this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

   public void setClickable(boolean clickable) {
      this.clickable = clickable;
   }

   /**
    * Ends both states at once, so it fits either gesture; does nothing before the view exists.
    */
   public void stopRefreshing() {
      if(this.refreshView != null) {
         this.refreshView.onHeaderRefreshComplete();
         this.refreshView.onFooterRefreshComplete();
      }

   }

   @Override
   public void onFooterRefresh(PullToRefreshView view) {
      if(this.refreshListener != null) {
         this.refreshListener.onFooterRefresh(view);
      }

   }

   public void notifyAdapter() {
      if(this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Later calls return the cached rootView with its adapter and listeners as they were.
      if(this.rootView == null) {
         // Keeps items added before creation, so a result that comes first is not lost.
         if(this.items == null) {
            this.items = new ArrayList();
         }
         this.adapter = new LiveListAdapter(this.getActivity(), this.items, null);
         this.rootView = inflater.inflate(R.layout.view_lives_list, (ViewGroup)null);
         this.refreshView = (PullToRefreshView)this.rootView.findViewById(R.id.lives_pull_refresh_view);
         this.refreshView.setTimePullRefreshKey(this.getArguments().getString("refreshKey"));
         // Defaults of true apply only to missing keys; newInstance always sets both.
         this.refreshView.setHeaderCanRefresh(this.getArguments().getBoolean("canHeaderRefresh", true));
         this.refreshView.setFooterCanRefresh(this.getArguments().getBoolean("canFooterRefresh", true));
         this.refreshView.setOnHeaderRefreshListener(this);
         this.refreshView.setOnFooterRefreshListener(this);
         this.listView = (ListView)this.rootView.findViewById(R.id.fragment_lives_listview);
         this.listView.setAdapter(this.adapter);
         this.adapter.setClickListener(new LiveItemClickListener(this));
         // The banner shows only when Umeng's online parameter "Ad-Other" is exactly "true".
         if("true".equals(MobclickAgent.getConfigParams(this.getActivity(), "Ad-Other"))) {
            AdHelper.showBannerAd((RelativeLayout)this.rootView.findViewById(R.id.fragment_lives_adview), this.getActivity());
         }
      }

      return this.rootView;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // An empty list is kept; a non-empty one is cleared and nulled, and addItem or addItems
      // recreates it.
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

   @Override
   public void onPause() {
      super.onPause();
      // Umeng page timing for "LiveList": onPageStart in onResume and onPageEnd here must stay
      // paired.
      MobclickAgent.onPageEnd("LiveList");
   }

   @Override
   public void onResume() {
      super.onResume();
      MobclickAgent.onPageStart("LiveList");
   }
}
