package cn.jalreza.live.image;

import java.util.LinkedHashMap;
import java.util.Map;

class BoundedLinkedMap extends LinkedHashMap {
	final ImageMemoryCache memoryCache;

	BoundedLinkedMap(ImageMemoryCache memorycache, int i, float f,
			boolean flag) {
		super(i, f, flag);
		memoryCache = memorycache;
	}

	protected boolean removeEldestEntry(Map.Entry entry) {
		return size() > 15;
	}

}
