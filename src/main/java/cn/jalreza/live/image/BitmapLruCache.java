package cn.jalreza.live.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

class BitmapLruCache extends LruCache {
	final ImageMemoryCache memoryCache;


	BitmapLruCache(ImageMemoryCache memorycache, int i) {
		super(i);
		memoryCache = memorycache;
	}

	protected int sizeOfBitmap(String s, Bitmap bitmap) {
		if (bitmap != null)
			return bitmap.getRowBytes() * bitmap.getHeight();
		else
			return 0;
	}

	protected void saveEvicted(boolean flag, String s, Bitmap bitmap,
			Bitmap bitmap1) {
		if (bitmap != null)
			memoryCache.softCache.put(s, new SoftReference(bitmap));
	}

	
	protected void entryRemoved(boolean flag, Object s, Object bitmap,
			Object bitmap1) {
		saveEvicted(flag, (String) s, (Bitmap) bitmap, (Bitmap) bitmap1);
	}
	
	protected int sizeOf(Object s, Object bitmap) {
		return sizeOfBitmap((String) s, (Bitmap) bitmap);
	}
}
