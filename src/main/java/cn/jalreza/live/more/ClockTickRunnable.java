/*
 * Writes the current 24-hour time into the player's clock text. It touches a view, so the clock
 * thread posts it to the UI thread, and the blink state lives in the activity rather than here.
 */
package cn.jalreza.live.more;

import android.text.format.DateFormat;

class ClockTickRunnable implements Runnable {

	final ClockThread clockThread;

	ClockTickRunnable(ClockThread clock) {
        clockThread = clock;
    }

	@Override
	public void run() {
		long time = System.currentTimeMillis();
		// alternate the separator every tick so the colon blinks
		clockThread.activity.timeFormatFlag = !clockThread.activity.timeFormatFlag;
		if (clockThread.activity.timeFormatFlag) {
			clockThread.activity.clockText.setText(DateFormat.format("HH:mm", time));
		} else {
			clockThread.activity.clockText.setText(DateFormat.format("HH mm", time));
		}
	}
}
