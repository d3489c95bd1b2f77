/*
 * Routes taps on the title search icon to MainActivity.toggleSearch, which opens or submits the
 * box.
 */
package cn.jalreza.live.main;

import android.view.View;

class SearchClickListener implements View.OnClickListener{
	final MainActivity activity;

	SearchClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleSearch();
	}
}
