/*
 * Gives new options their starting memory cache, sized from the heap limit that the runtime
 * reports.
 */
package com.image.loader.core;

import com.image.loader.core.cache.MemoryCache;

/**
 * The caches that new options start with.
 */
public final class DefaultCaches {

    private DefaultCaches() {
    }

    /**
     * A memory cache of an eighth of the memory that the app may use.
     */
    public static MemoryCache createMemoryCache() {
        // With a heap limit of 256 MiB this comes to 33554432 bytes.
        return new MemoryCache((int) (Runtime.getRuntime().maxMemory() / 8));
    }
}
