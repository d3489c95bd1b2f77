/*
 * Converts dp to pixels by screen density; adding 0.5 rounds, so 4.6 becomes 5.
 */
package cn.jalreza.live.util;

import android.content.Context;

public class DensityUtil {

	/**
	 * dp转为像素，四舍五入
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
