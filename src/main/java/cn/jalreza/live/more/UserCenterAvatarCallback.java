/*
 * Receives the avatar download result and posts either the downloaded bitmap or the default head
 * image to the UI thread.
 */
package cn.jalreza.live.more;

import android.widget.ImageView;

import cn.jalreza.live.cast.ResultCallback;

/**
 * 获取头像回调
 *
 */
class UserCenterAvatarCallback implements ResultCallback {

	final UserCenterActivity activity;
	private final String tag;

	UserCenterAvatarCallback(UserCenterActivity activity, String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public void onResult(Object result, String flag, int fromCache) {
		ImageView imageView = (ImageView) activity.userCenterLayout
				.findViewWithTag(tag);
		// Acts only while a view carrying this tag is still in the user-center layout; if none is
		// found, the result is dropped.
		if (imageView != null) {
			// Both a non-null result and the ok flag are required; any other combination falls
			// back to the default image.
			if (result != null
					&& "http_resp_ok".equals(flag)) {
				activity.runOnUiThread(new UserCenterAvatarSetRunnable(this, result));
			} else {
				activity.runOnUiThread(new UserCenterAvatarDefaultRunnable(this));
			}
		}
	}

}
