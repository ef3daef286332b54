package app.cache.pattern;

import java.util.LinkedHashMap;
import java.util.Map;

// This map is bounded by its maxSize. Older entries are automatically removed
// when the limit is exceeded to control memory usage, similar to an LRU cache.

public final class LruMap extends LinkedHashMap<Object, Object> {

    public final PatternCache.LruCache cache;

    public LruMap(PatternCache.LruCache cache, int size) {
        // The third argument true puts the map in access order, so get() also moves an entry to
        // the young end and eviction drops the least recently used one.
        super(size, 0.75f, true);
        this.cache = cache;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // This map only keeps up to cache.maxSize entries. When an insertion
        // surpasses that threshold, the eldest entry is removed automatically.
        return size() > cache.maxSize;
    }
}
