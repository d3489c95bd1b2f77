/*
 * LruCache for ImageMemoryCache that measures entries by bitmap bytes and moves each removed
 * bitmap into the shared soft-reference map.
 */
package cn.jalreza.live.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

class BitmapLruCache extends LruCache {
	final ImageMemoryCache memoryCache;


	BitmapLruCache(ImageMemoryCache cache, int maxSize) {
		super(maxSize);
		memoryCache = cache;
	}

	/**
	 * Row bytes times height gives the pixel bytes, so the cache limit counts bytes, not entries.
	 */
	protected int sizeOfBitmap(String key, Bitmap bitmap) {
		if (bitmap != null)
			return bitmap.getRowBytes() * bitmap.getHeight();
		else
			return 0;
	}

	protected void saveEvicted(boolean evicted, String key, Bitmap bitmap,
			Bitmap newBitmap) {
		// The evicted flag is not checked, so explicit removals and replacements also land in
		// softCache.
		if (bitmap != null)
			memoryCache.softCache.put(key, new SoftReference(bitmap));
	}

	
	protected void entryRemoved(boolean evicted, Object key, Object bitmap,
			Object newBitmap) {
		saveEvicted(evicted, (String) key, (Bitmap) bitmap, (Bitmap) newBitmap);
	}
	
	protected int sizeOf(Object key, Object bitmap) {
		return sizeOfBitmap((String) key, (Bitmap) bitmap);
	}
}
