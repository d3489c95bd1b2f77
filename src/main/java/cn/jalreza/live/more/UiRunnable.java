package cn.jalreza.live.more;

/**
 * Posted by DelayedRunThread. It must run on the UI thread because it touches views.
 */
class UiRunnable implements Runnable
{
    final DelayedRunThread thread;
    
    UiRunnable(DelayedRunThread thread)
    {
        this.thread = thread;
    }
    
    @Override
    public void run()
    {
        // 刷新列表
        thread.activity.activity.historyView.refresh();
    }
}
