/*
 * Host callbacks for the pull-down and pull-up gestures LiveListFragment forwards.
 */
package cn.jalreza.live.more;

import cn.jalreza.live.view.custom.PullToRefreshView;

public interface PullRefreshListener {
   void onHeaderRefresh(PullToRefreshView view);

   void onFooterRefresh(PullToRefreshView view);
}
