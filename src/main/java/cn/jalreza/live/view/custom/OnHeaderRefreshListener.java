/*
 * Header callback that receives the PullToRefreshView that fired it.
 */
package cn.jalreza.live.view.custom;

public interface OnHeaderRefreshListener
{
    /**
     * 刷新监听
     */
    void onHeaderRefresh(PullToRefreshView view);
}
