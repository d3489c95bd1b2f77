package cn.jalreza.live.util;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

/**
 * Banner ad listener: the banner's layout is shown with the ad, and clicks are counted like the
 * splash ad's.
 */
class BannerAdListener implements AdViewListener {
	private final RelativeLayout rootView;
	private final Context context;

	BannerAdListener(RelativeLayout rootView, Context context) {
		this.rootView = rootView;
		this.context = context;
	}

	@Override
	public void onAdShow() {
		// The banner's layout stays hidden until an ad has actually been shown in it.
		rootView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdClick() {
		MobclickAgent.onEvent(context, "Click-AdView");
	}
}
