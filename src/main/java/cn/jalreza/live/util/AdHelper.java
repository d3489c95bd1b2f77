/*
 * Adds splash and banner ads from the ad SDK. Both are gated by the same comparison of this
 * build's version code with the "VersionCode" config value from MobclickAgent. Exceptions in
 * either method are caught, leaving no ad.
 */
package cn.jalreza.live.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAd.SplashType;
import com.umeng.analytics.MobclickAgent;

public class AdHelper {

	/**
	 * 显示全屏广告
	 */
	public static void showSplashAd(ViewGroup rootView, Activity activity, Intent argIntent) {
		try {
			PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
					0);// 当前应用PackageInfo
			// Ads are skipped when this build's version code equals the online "VersionCode" param
			if (!String.valueOf(pi.versionCode)
					.equals(MobclickAgent.getConfigParams(activity, "VersionCode"))) {
				// The callback reacts only to clicks, which it records as an analytics event.
				SplashAdCallback act = new SplashAdCallback(activity);
				new SplashAd(activity, rootView, act, "", true, SplashType.REAL_TIME);
			}
		} catch (Exception e1) {
		}
	}

	public static void showBannerAd(RelativeLayout rootView,Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
					0);// 当前应用PackageInfo
			// The values are compared as text: with version code 12, a config value of "12"
			// suppresses the banner, while "13" lets it through.
			if (!String.valueOf(pi.versionCode)
					.equals(MobclickAgent.getConfigParams(context, "VersionCode"))) {
				AdView adView = new AdView(context);
				adView.setListener(new BannerAdListener(rootView, context));
				// Clearing first keeps repeated calls from stacking banners; an exception before
				// this point leaves the layout unchanged.
				rootView.removeAllViews();
				rootView.addView(adView);
			}
		} catch (Exception e1) {
		}
		
	}

}
