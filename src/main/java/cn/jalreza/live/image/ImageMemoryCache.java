/*
 * Two-level in-memory bitmap cache keyed by URL: a byte-bounded LruCache, backed by a
 * fifteen-entry map of soft references that receives bitmaps leaving the LRU. get checks the LRU,
 * then the soft map, promoting soft hits back; put writes only to the LRU.
 */
package cn.jalreza.live.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class ImageMemoryCache{
	/**
	 * Both caches are static, so each new instance replaces them for all callers.
	 */
	static LinkedHashMap softCache;
	private static LruCache lruCache;
	public ImageMemoryCache(Context context){
		int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
		// A quarter of the app memory class: 64 MB gives 16 MB.
		int memCacheSize = 1024 * 1024 * memClass / 4;

		lruCache = new BitmapLruCache(this, memCacheSize);
		softCache = new BoundedLinkedMap(this, 15, 0.75F, true);
	}
	
	public Bitmap get(String url){
		Bitmap bmp = null;
		synchronized(lruCache){
			bmp = (Bitmap)lruCache.get(url);
			if(bmp != null){
				// Remove then put moves the entry to most recent; the remove also copies it into
				// softCache through entryRemoved.
				lruCache.remove(url);
				lruCache.put(url, bmp);
				return bmp;
			}
		}
	
		synchronized(softCache){
			SoftReference bmpRef = (SoftReference)softCache.get(url);
			if(bmpRef != null){
				bmp = (Bitmap)bmpRef.get();
				if(bmp != null){
					lruCache.put(url, bmp);
					softCache.remove(url);
					return bmp;
				}
				// A cleared reference is dropped so later lookups skip it.
				softCache.remove(url);
			}
		}
		
		return null;
	}
	
	public void put(String url,Bitmap bitmap){
		if(bitmap != null){
			synchronized(lruCache){
				lruCache.put(url, bitmap);
			}
		}
	}
}
