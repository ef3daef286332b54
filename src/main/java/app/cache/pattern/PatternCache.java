package app.cache.pattern;

import java.util.regex.Pattern;

// Thread-safety is handled manually via synchronized blocks around the cache.

public final class PatternCache {

    /**
     * LruCache builds its LruMap capped at maxSize 100; the value 134 passed there is only the
     * starting capacity.
     */
    public final LruCache<String, Pattern> cache = new LruCache<>();

    // Holds up to 100 entries and automatically removes
    // the least recently used entry when adding a new one beyond this limit.

    public final Pattern getPattern(String pattern) {
        Pattern result;

        synchronized (cache) {
                // Only the map access is locked; compiling happens outside the lock so other
                // threads are not blocked by a slow compile.
                result = (Pattern) cache.lruMap.get(pattern);
        }

        if (result != null) {
            return result;
        }

        // Two threads missing the same key may both compile it; the later put replaces the earlier
        // entry.
        result = Pattern.compile(pattern);

        synchronized (cache) {
            cache.lruMap.put(pattern, result);
        }
        return result;
    }

    public static final class LruCache<K, V>{

        public final LruMap lruMap;
        public final int maxSize = 100;

        {
            lruMap = new LruMap(this, 134);
        }
    }
}
