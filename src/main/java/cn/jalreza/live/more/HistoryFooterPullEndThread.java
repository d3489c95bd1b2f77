/*
 * Sleeps 800 ms off the UI thread, then posts HistoryFooterPullEndRunnable to the activity's UI
 * thread, which stops the history list refreshing.
 */
package cn.jalreza.live.more;

/**
 * 延时执行需要
 */
class HistoryFooterPullEndThread extends Thread
{
    final HistoryRefreshListener listener;
    
    HistoryFooterPullEndThread(HistoryRefreshListener listener)
    {
        super();
        this.listener = listener;
    }
    
    @Override
    public void run()
    {
        try
        {
            // If interrupted while sleeping, the stop is never posted.
            Thread.sleep(800);
            // 延时在UI线程结束列表的刷新
            listener.activity.runOnUiThread(new HistoryFooterPullEndRunnable(this));
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
