/*
 * When a skin is picked, stores its tag as the theme type and reapplies the theme on this screen.
 * It then broadcasts the skinvary action for any registered receivers and logs a "Skin" analytics
 * event carrying the tag.
 */
package cn.jalreza.live.more;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import cn.jalreza.live.adapter.SkinSelectListener;
import cn.jalreza.live.prefs.AppConfig;

/**
 * 皮肤点击事件监听
 *
 */
class SkinItemSelectListener implements SkinSelectListener {

	final SkinActivity activity;

	SkinItemSelectListener(SkinActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onSkinSelected(int position, final int tag) {
		AppConfig.getInstance(activity).setThemeType(tag);
		activity.applyTheme();
		activity.sendBroadcast(new Intent("cn.jalreza.live.action.skinvary"));
		MobclickAgent.onEvent(activity, "Skin", tag + "");
	}

}
