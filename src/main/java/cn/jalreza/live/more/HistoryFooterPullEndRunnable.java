package cn.jalreza.live.more;

/**
 * Posted by HistoryFooterPullEndThread. It must run on the UI thread because it touches views.
 */
class HistoryFooterPullEndRunnable implements Runnable
{
    final HistoryFooterPullEndThread thread;
    
    HistoryFooterPullEndRunnable(HistoryFooterPullEndThread thread)
    {
        this.thread = thread;
    }
    
    @Override
    public void run()
    {
        // The footer and header pulls end with the same call.
        thread.listener.activity.historyFragment.stopRefreshing();
    }
}
