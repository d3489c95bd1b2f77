/*
 * Crops a bitmap to a square and returns a new bitmap of that square drawn inside a circle, with
 * transparent corners. The source bitmap is left as it was.
 */
package tv.douyu.control.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class DrawRoundImage {
	public static Bitmap Draw(Bitmap source) {
		int bitmapWidth = source.getWidth();
		int bitmapHeight = source.getHeight();
		int destinationWidth, destinationHeight;
		int left, top, right, bottom;
		float roundPX;
		Bitmap output;
		// Portrait or square input keeps the top square, not the vertical middle. For example,
		// 100x150 gives the source rect (0,0,100,100).
		if (bitmapWidth <= bitmapHeight) {
			destinationWidth = bitmapWidth;
			destinationHeight = bitmapWidth;
			left = 0;
			top = 0;
			right = bitmapWidth;
			bottom = bitmapWidth;
			// Half the side, worked out in integers, gives corner radii that turn the rounded rect
			// into a circle. A side of 101 gives a radius of 50.
			roundPX = bitmapWidth / 2;
		} else {
			destinationWidth = bitmapHeight;
			destinationHeight = bitmapHeight;
			// Landscape input is cropped around the horizontal centre. For example, 150x100 gives
			// left 25 and right 125.
			left = (bitmapWidth - bitmapHeight) / 2;
			top = 0;
			right = bitmapWidth - left;
			bottom = bitmapHeight;
			roundPX = bitmapHeight / 2;
		}
		output =
				Bitmap.createBitmap(destinationWidth, destinationHeight,
						Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect src = new Rect(left, top, right, bottom);
		final Rect dst =
				new Rect(0, 0, destinationWidth, destinationHeight);
		final RectF rectF = new RectF(dst);
		paint.setAntiAlias(true);
		// Clears the new bitmap to fully transparent, so everything outside the circle stays
		// clear.
		canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
		// Only the alpha of this opaque color matters: it marks the circle, and the image drawn
		// next replaces its RGB.
		paint.setColor(0xFF_42_42_42);
		canvas.drawRoundRect(rectF, roundPX, roundPX, paint);
		// SRC_IN keeps image pixels only where the circle was drawn and drops them elsewhere.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// src and dst are the same size, so the crop is copied without scaling.
		canvas.drawBitmap(source, src, dst, paint);
		return output;
	}
}
