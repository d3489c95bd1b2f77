/*
 * Puts a downloaded bitmap into its image view on the UI thread.
 */
package cn.jalreza.live.main;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageSetRunnable implements Runnable {
	final ImageLoadCallback owner;
	private final ImageView imageView;
	private final Object bitmap;
	
	ImageSetRunnable(ImageLoadCallback cb, ImageView target, Object bmp) {
		owner = cb;
		imageView = target;
		bitmap = bmp;
	}
	
	@Override
	public void run() {
		imageView.setImageBitmap((Bitmap) bitmap);
		// After the tag is replaced, a later callback that searches for the old tag no longer
		// finds this view.
		imageView.setTag("");
	}
}
