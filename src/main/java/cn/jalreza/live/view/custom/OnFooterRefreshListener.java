/*
 * Footer callback that receives the PullToRefreshView that fired it.
 */
package cn.jalreza.live.view.custom;

public interface OnFooterRefreshListener
{
    /**
     * 加载监听
     */
    void onFooterRefresh(PullToRefreshView view);
}
