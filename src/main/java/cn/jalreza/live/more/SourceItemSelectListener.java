/*
 * Handles the choice of a live source: it stores the tag as the source type, logs a "Source"
 * analytics event and closes the screen.
 */
package cn.jalreza.live.more;

import android.widget.Toast;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.SourceSelectListener;
import cn.jalreza.live.prefs.AppConfig;

import com.umeng.analytics.MobclickAgent;

/**
 * 点击事件
 *
 */
class SourceItemSelectListener implements SourceSelectListener {

	final SourceActivity activity;

	SourceItemSelectListener(SourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSourceSelected(int position, int tag) {
		// 该来源尚在开发中
		if (tag == 2) {
			Toast.makeText(activity, R.string.str_tips_todev,
					Toast.LENGTH_SHORT).show();
			return;
		}
		AppConfig.getInstance(activity).setSourceType(tag);
		MobclickAgent.onEvent(activity, "Source", tag + "");
		activity.finish();
	}

}
