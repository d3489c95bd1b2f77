/*
 * LinkedHashMap that keeps at most fifteen entries, serving as ImageMemoryCache's soft-reference
 * store.
 */
package cn.jalreza.live.image;

import java.util.LinkedHashMap;
import java.util.Map;

class BoundedLinkedMap extends LinkedHashMap {
	final ImageMemoryCache memoryCache;

	BoundedLinkedMap(ImageMemoryCache cache, int initialCapacity, float loadFactor,
			boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		memoryCache = cache;
	}

	protected boolean removeEldestEntry(Map.Entry entry) {
		// Checked after each insert; with access order on, the least recently used entry goes
		// first.
		return size() > 15;
	}

}
