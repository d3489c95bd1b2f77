package cn.jalreza.live.view.custom;

import android.app.Activity;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener
{
    final ExitDialog exitDialog;
    
    ExitConfirmListener(ExitDialog exitDialog)
    {
        this.exitDialog = exitDialog;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Read before release, while the dialog still holds its context.
        Activity activity = (Activity) exitDialog.context;
        // Released first, so a later screen gets a new instance with its own context.
        exitDialog.release();
        activity.finish();
    }
}
