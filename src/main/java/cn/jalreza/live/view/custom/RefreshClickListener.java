/*
 * Click handler that RefreshView puts on its inflated content. It forwards a click to the view's
 * ActionListener only while refreshable is true, which is set by showNoData and showNoNetwork.
 */
package cn.jalreza.live.view.custom;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
    final RefreshView refreshView;
    
    RefreshClickListener(RefreshView refreshView)
    {
        this.refreshView = refreshView;
    }
    
    @Override
    public void onClick(View v)
    {
        if (refreshView.refreshable && refreshView.refreshListener != null)
        {
            refreshView.refreshListener.onRefresh();
        }
    }
}
