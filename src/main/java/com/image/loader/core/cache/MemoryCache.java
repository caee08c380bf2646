/*
 * An LruCache whose size unit is bytes rather than a count of entries.
 */
package com.image.loader.core.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps kept in memory by uri, up to a size in bytes; the least recently used go first.
 */
public class MemoryCache extends LruCache<String, Bitmap> {

    public MemoryCache(int maxBytes) {
        super(maxBytes);
    }

    /**
     * Each bitmap counts as its pixel bytes: a 100x100 ARGB_8888 bitmap uses 40000 of maxBytes.
     */
    @Override
    protected int sizeOf(String uri, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
