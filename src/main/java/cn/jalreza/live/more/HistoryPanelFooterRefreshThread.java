package cn.jalreza.live.more;

/**
 * 延时执行需要
 */
class HistoryPanelFooterRefreshThread extends Thread
{
    final HistoryPanel activity;
    
    HistoryPanelFooterRefreshThread(HistoryPanel activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        try
        {
            // Waits 800 ms off the UI thread. If interrupted, the list refresh below is skipped.
            Thread.sleep(800);
            // 延时在UI线程刷新列表
            activity.activity.runOnUiThread(new UiRunnable(this));
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
