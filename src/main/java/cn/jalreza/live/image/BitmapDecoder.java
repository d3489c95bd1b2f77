package cn.jalreza.live.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import java.io.File;

/**
 * Decodes cached image files and draws the image styles of ImageStyle.
 */
public class BitmapDecoder {
	private static final int SHADOW_RADIUS = 4;

	/**
	 * Decodes the file, halving its size while it stays at least width x height.
	 */
	public static Bitmap decodeFile(File file, int width, int height) {
		// The first pass reads only outWidth and outHeight; with inJustDecodeBounds set, no pixels
		// are decoded.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		options.inSampleSize = 1;
		// This doubles the sample size while the next halving still covers the target. For
		// example, 1000x800 with a 200x200 target goes 1 → 2 → 4 (250x200) and stops, because
		// 1000/8 = 125 < 200. A width or height of 0 or less keeps full size.
		while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		// This must be reset, or the second decode would also return bounds only.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}

	/**
	 * The centre square of the bitmap cut to a circle.
	 */
	public static Bitmap toCircle(Bitmap bitmap) {
		// The square is centred: for 300x200 the size is 200 and the x offset is 50.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
				(bitmap.getHeight() - size) / 2, size, size);
		// A corner radius of half the side turns the rounded square into a circle.
		return clip(square, size / 2f);
	}

	/**
	 * The bitmap with corners rounded by the radius.
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float radius) {
		return clip(bitmap, radius);
	}

	/**
	 * The bitmap over a soft dark shadow, on a canvas grown by the shadow's radius.
	 */
	public static Bitmap addShadow(Bitmap bitmap) {
		// Each side grows by SHADOW_RADIUS, so a 100x100 bitmap gives a 108x108 result.
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + SHADOW_RADIUS * 2,
				bitmap.getHeight() + SHADOW_RADIUS * 2, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The offset is SHADOW_RADIUS / 2 = 2 px right and down, using integer division.
		paint.setShadowLayer(SHADOW_RADIUS, SHADOW_RADIUS / 2, SHADOW_RADIUS / 2, 0x80000000);
		// The rect is drawn only to cast the shadow; the bitmap drawn next covers it.
		canvas.drawRect(SHADOW_RADIUS, SHADOW_RADIUS, SHADOW_RADIUS + bitmap.getWidth(),
				SHADOW_RADIUS + bitmap.getHeight(), paint);
		canvas.drawBitmap(bitmap, SHADOW_RADIUS, SHADOW_RADIUS, null);
		return result;
	}

	/**
	 * The bitmap above its mirror image, which fades out over half the bitmap's height.
	 */
	public static Bitmap reflect(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.preScale(1, -1);
		// Only the lower half is flipped. An odd height of 101 starts at row 50 and takes 51 rows.
		Bitmap mirror = Bitmap.createBitmap(bitmap, 0, height / 2, width, height - height / 2, matrix, false);
		Bitmap result = Bitmap.createBitmap(width, height + mirror.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawBitmap(mirror, 0, height, null);
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(0, height, 0, result.getHeight(), 0x70ffffff, 0x00ffffff,
				Shader.TileMode.CLAMP));
		// DST_IN keeps the mirror's pixels scaled by the gradient alpha, from 0x70 at the seam
		// down to 0 at the bottom.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, height, width, result.getHeight(), paint);
		return result;
	}

	private static Bitmap clip(Bitmap bitmap, float radius) {
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		// The mask must be drawn first; SRC_IN then keeps bitmap pixels only where the mask is.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return result;
	}
}
