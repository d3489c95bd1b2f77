/*
 * Waits three seconds on a background thread, then starts the given intent from LoadActivity and
 * finishes that activity. An interrupt during the sleep skips both steps.
 */
package cn.jalreza.live.hello;

import android.content.Intent;

class SplashDelayThread extends Thread {
    final LoadActivity activity;
    private final Intent intent;

    SplashDelayThread(LoadActivity loadActivity, Intent intent) {
        activity = loadActivity;
        this.intent = intent;
    }

    public void run() {
        try {
            Thread.sleep(3000);
            activity.startActivity(intent);
            activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
