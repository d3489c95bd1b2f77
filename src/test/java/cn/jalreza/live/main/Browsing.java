package cn.jalreza.live.main;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import cn.jalreza.live.cast.StandIn;

import stubs.host.Start;

/**
 * Test helper for the browsing screens: the stand-in on a catalogue with more than a page (20) of
 * lives, and a finger's pull on a list.
 */
public class Browsing {

    /**
     * StandIn.start on 22 living rooms of game 1 ("象棋第i局" of "象棋手i"; the
     * first with 25000 online and 123456 fans), a room of game 2 that is not living ("象棋徒步")
     * and two slides.
     */
    public static void start(int source) throws Exception {
        StringBuilder rooms = new StringBuilder();
        // Twenty-two lives make more than a page of 20. The tests expect 10 rows of two for the
        // first page and 11 rows once all 22 are loaded.
        for (int i = 1; i <= 22; i++) {
            // Room 1 has 25000 online, shown as "2.5万". The others have 10·i online, for example
            // room 3 with 30.
            rooms.append(String.format("{'id':'%d','name':'象棋第%d局','game':'1','uid':'90%d','nickname':'象棋手%d',"
                    + "'online':%d,'fans':%d,'live':true,'details':'第%d局'},", i, i, i, i, i == 1 ? 25000 : 10 * i,
                    i == 1 ? 123456 : i, i));
        }
        // Room 30 is in game 2 and not living, so it must appear in no list of living rooms.
        String json = "{'games':[{'id':'1','name':'棋牌','key':'qp'},{'id':'2','name':'户外','key':'hw'}],'rooms':["
                + rooms + "{'id':'30','name':'象棋徒步','game':'2','uid':'930','nickname':'阿木','online':0,'fans':20,"
                + "'live':false,'details':'徒步'}],'slides':[{'id':'1','title':'象棋第1局','room':'1'},"
                + "{'id':'2','title':'象棋第2局','room':'2'}],'users':[{'uid':'7','username':'ming','password':'pw123',"
                + "'nickname':'小明','email':'ming@example.com'}]}";
        StandIn.start(source, json);
    }

    /**
     * A finger on the list in the pull view, scrolled to its end: down at the list's top end and pulled down, or at its
     * last row and pulled up, over half the view's height; then lifted and the answer awaited.
     */
    public static void pull(View pullView, AbsListView list, boolean down) throws InterruptedException {
        drag(pullView, list, down);
        Start.run(1500);
    }

    /** The same finger, lifted; the answer is not awaited. */
    static void drag(View pullView, AbsListView list, boolean down) throws InterruptedException {
        // Scrolled to the end first, so the pull view takes the drag as a pull and not as a scroll
        // of the list.
        list.setSelection(down ? 0 : list.getCount() - 1);
        Start.run(200);
        float x = pullView.getWidth() / 2f;
        // Down starts at 30% of the height and goes to 90%. Up starts at 90% and goes to 30%.
        // Either way the finger travels 60%, which is over half the view.
        float y = pullView.getHeight() * (down ? 0.3f : 0.9f);
        float step = pullView.getHeight() * (down ? 0.06f : -0.06f);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            // Event 0 is the down, 1 to 10 are moves 20 ms apart, and 11 is the up at the last
            // move's point.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + 20 * i, action, x, y + step * Math.min(i, 10), 0);
            pullView.dispatchTouchEvent(event);
            // obtain takes events from a pool, so each one is handed back after dispatch.
            event.recycle();
        }
    }
}
