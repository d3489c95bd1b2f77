package master.flame.danmaku.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Stand-in for the danmaku renderer's draw loop (the real library is not served here): after
 * prepare() it tells its Callback, and once started it advances the DanmakuTimer 25 times a
 * second, reports it and lets the DanmakuView move its danmaku.
 */
public class DrawHandler extends Handler {

	public interface Callback {

		void prepared();

		void updateTimer(DanmakuTimer timer);
	}

	private static final int PREPARE = 1;
	private static final int UPDATE = 2;

	private final DanmakuView view;
	private final Callback callback;
	private final DanmakuTimer timer = new DanmakuTimer();
	private long startTime;

	public DrawHandler(Looper looper, DanmakuView view, Callback callback) {
		super(looper);
		this.view = view;
		this.callback = callback;
	}

	public void prepare() {
		sendEmptyMessage(PREPARE);
	}

	public void start() {
		removeMessages(UPDATE);
		startTime = SystemClock.uptimeMillis() - timer.currMillisecond;
		sendEmptyMessage(UPDATE);
	}

	public void quit() {
		removeCallbacksAndMessages(null);
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == PREPARE) {
			callback.prepared();
			return;
		}
		timer.currMillisecond = SystemClock.uptimeMillis() - startTime;
		callback.updateTimer(timer);
		view.update(timer.currMillisecond);
		sendEmptyMessageDelayed(UPDATE, 40);
	}
}
