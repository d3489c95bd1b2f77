/*
 * Finishes HistoryLiveActivity when the title is released; the press itself is ignored, so only
 * the end of the touch closes it.
 */
package cn.jalreza.live.more;

import android.view.View;
import cn.jalreza.live.view.custom.TitleActionListener;

class HistoryTitleListener implements TitleActionListener {

	final HistoryLiveActivity activity;

	HistoryTitleListener(HistoryLiveActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onTitleClick(View v) {
		// ignore
	}

	@Override
	public void onTitleRelease(View v) {
		activity.finish();
	}
}
