package cn.jalreza.live.main;

import android.app.Activity;
import android.widget.ImageView;

import cn.jalreza.live.cast.ResultCallback;

class ImageLoadCallback implements ResultCallback {
	final HomeFragment owner;
	private final ImageView imageView;
	private final String tag;
	private final int position;
	
	ImageLoadCallback(HomeFragment fragment, ImageView targetImage, String imageTag, int pagePos) {
		owner = fragment;
		imageView = targetImage;
		tag = imageTag;
		position = pagePos;
	}
	
	@Override
	public void onResult(Object data, String tip, int code) {
		// Only apply the bitmap if the view still carries the requested tag and the response matches
		ImageView found = (ImageView) imageView.findViewWithTag(tag);
		// code must equal the requested position, so a late response for another page is
		// discarded; so is one that arrives after the fragment left its activity.
		Activity activity = owner.getActivity();
		if (found != null && data != null && code == position && "http_resp_ok".equals(tip) && activity != null) {
			activity.runOnUiThread(new ImageSetRunnable(this, imageView, data));
		}
	}
}
