/*
 * Routes the About screen's title bar actions: release closes the activity, and click starts a
 * manual update check.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.view.custom.TitleActionListener;

import com.umeng.update.UmengUpdateAgent;

class AboutToolbarListener implements TitleActionListener {
    final AboutActivity owner;

    AboutToolbarListener(AboutActivity aboutActivity) {
        owner = aboutActivity;
    }

    @Override
    public void onTitleRelease(View view) {
        owner.finish();
    }

    @Override
    public void onTitleClick(View view) {
        // Auto popup is switched off and the listener is set before update() is called, so
        // AppUpdateListener receives the check's result.
        UmengUpdateAgent
                .setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new AppUpdateListener(this));
        UmengUpdateAgent.update(owner);
    }

}
