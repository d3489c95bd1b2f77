package cn.jalreza.live.more;

/**
 * Posted by HistoryPanelFooterRefreshThread. It must run on the UI thread because it touches views.
 */
class UiRunnable implements Runnable
{
    final HistoryPanelFooterRefreshThread thread;
    
    UiRunnable(HistoryPanelFooterRefreshThread thread)
    {
        this.thread = thread;
    }
    
    @Override
    public void run()
    {
        thread.activity.activity.historyFragment.stopRefreshing();
    }
}
