package cn.jalreza.live.more;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.jalreza.live.R;
import cn.jalreza.live.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.host.Start;

/** Test helper: the main screen on its More tab, the screen that a row of it starts, and taps. */
class MoreTab {

    /** The main screen, opened on its More tab. */
    static ActivityController<MainActivity> main() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen opens on another tab, so the test taps the More tab, and 1000 ms let it
        // fill in.
        main.get().findViewById(R.id.bottombar_more_layout).performClick();
        Start.run(1000);
        return main;
    }

    /** Taps the More tab's row and opens the screen it starts; the main screen stays below, stopped. */
    static Activity open(ActivityController<MainActivity> main, int row) throws Exception {
        tap(main.get().findViewById(row), 0.5f);
        // The intent the row started is read off the main screen, waiting up to 2000 ms for it.
        Intent intent = Start.next(main.get(), 2000);
        // The main screen is paused before the new screen opens and stopped after it, the order in
        // which Android moves one screen behind another.
        main.pause();
        Activity screen = Start.open(intent, 1000);
        main.stop();
        return screen;
    }

    /** A finger down and up on the view, at the given fraction of its width. */
    static void tap(View view, float across) {
        // The across value is a fraction of the width; 0.5 on a 200 px view gives x = 100. The
        // vertical point is always the middle.
        float x = view.getWidth() * across;
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, at the same point, so the view sees a tap rather than
        // a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
