/*
 * Loads a bitmap for a url, styles it and keeps it in two caches: the file cache holds the
 * unstyled image, sized by width and height, and the memory cache holds the styled one under the
 * url plus the style. getCachedBitmap reads only the memory cache, so it finds only what an
 * earlier loadBitmap stored for the same url and style.
 */
package cn.jalreza.live.api;

import android.content.Context;
import android.graphics.Bitmap;

import cn.jalreza.live.cast.HttpClient;
import cn.jalreza.live.image.BitmapDecoder;
import cn.jalreza.live.image.ImageFileCache;
import cn.jalreza.live.image.ImageMemoryCache;
import cn.jalreza.live.image.ImageStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>位图加载器</p>
 */
public class BitmapLoader {

	private static BitmapLoader instance;
	
	private ImageMemoryCache bitmapCache;
	private ImageFileCache fileCache;
	
	private Map pendingKeys;
	private String lastKey;
	
	private BitmapLoader(Context context) {
		pendingKeys = new HashMap();
		bitmapCache = new ImageMemoryCache(context);
		fileCache = new ImageFileCache();
	}
	
	/**
	 * 获取位图加载器单实例
	 */
	public static BitmapLoader getInstance(Context context) {
		if (instance == null) {
			instance = new BitmapLoader(context);
		}
		return instance;
	}
	
	/**
	 * 通过缓存获取位图文件
	 */
	public Bitmap getCachedBitmap(String url, ImageStyle style) {
		if (url == null || "".equals(url))
			return null;
		// The key is the url, an underscore and the style, e.g. a.png with CIRCLE gives
		// a.png_CIRCLE; loadBitmap writes keys in the same form.
		return bitmapCache.get(url + "_" + style);
	}
	
	/**
	 * 加载位图文件
	 */
	public Bitmap loadBitmap(String url, boolean cache, int width, int height, ImageStyle style) {
		if (url == null || "".equals(url)) {
			return null;
		}
		Bitmap bitmap = fileCache.getBitmap(url, width, height);
		if (bitmap == null) {
			if (pendingKeys.containsKey(lastKey)) {
				return null;
			}
			// Reached only on a file-cache miss; a failed download returns null and caches
			// nothing.
			bitmap = HttpClient.downloadBitmap(url, width, height);
			if (bitmap == null) {
				return null;
			} else {
				if (cache) {
					// Stored before styling, so a later load of the same url with another style
					// reuses this file.
					fileCache.put(bitmap, url);
				}
				// style must not be null, since switching on a null enum throws.
				switch (style) {
				case NULL:
					break;
				case CIRCLE:
					bitmap = BitmapDecoder.toCircle(bitmap);
					break;
				case ROUND:
					bitmap = BitmapDecoder.roundCorners(bitmap, 8.0f);
					break;
				case SHADOW:
					bitmap = BitmapDecoder.addShadow(bitmap);
					break;
				case REFLECTION:
					bitmap = BitmapDecoder.reflect(bitmap);
					break;
				}				
				bitmapCache.put(url + "_" + style, bitmap);
			}
		} else {
			switch (style) {
			case NULL:
				break;
			case CIRCLE:
				bitmap = BitmapDecoder.toCircle(bitmap);
				break;
			case ROUND:
				bitmap = BitmapDecoder.roundCorners(bitmap, 8.0f);
				break;
			case SHADOW:
				bitmap = BitmapDecoder.addShadow(bitmap);
				break;
			case REFLECTION:
				bitmap = BitmapDecoder.reflect(bitmap);
				break;
			}
			bitmapCache.put(url + "_" + style, bitmap);
		}
		return bitmap;
	}
	
}
