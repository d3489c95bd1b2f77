/*
 * Routes taps on the search return icon to MainActivity.hideSearch, which slides the box away.
 */
package cn.jalreza.live.main;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
	final MainActivity activity;

	SearchCloseListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideSearch();
	}
}
