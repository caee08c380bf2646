/*
 * Holds the settings for one display call as final fields, copied one by one from an
 * OptionsBuilder, so a built instance's primitive values can't change afterwards. ImageLoader
 * reads the stub ids, cacheOnDisk, considerExif, decodingOptions and resetBeforeLoading from it.
 * The fields are package-private, so only classes in this package can read them.
 */
package com.image.loader.core;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.image.loader.core.cache.MemoryCache;
import com.image.loader.core.listener.LoadingListener;
import com.image.loader.core.types.ImageScaleType;

/**
 * The options of a display call, fixed when OptionsBuilder.build() makes them. Object fields are
 * the builder's own references.
 */
public class DisplayOptions {
    /**
     * These are resource ids: stubImage shows while loading, stubImageFailed when a load ends with
     * no bitmap, and stubImageEmpty for an empty or null uri.
     */
    final int stubImage;
    final int stubImageFailed;
    final int stubImageEmpty;
    final Drawable loadingDrawable;
    final Drawable failDrawable;
    final Drawable emptyDrawable;
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final boolean considerExif;
    final ImageScaleType scaleType;
    /**
     * Passed straight to BitmapFactory.decodeByteArray, so whatever it sets, such as the preferred
     * bitmap config, shapes every decoded bitmap.
     */
    final BitmapFactory.Options decodingOptions;
    final int delay;
    final boolean resetBeforeLoading;
    final Object extraForDownloader;
    final LoadingListener loadingListener;
    final LoadingListener processor;
    final MemoryCache memoryCache;
    final Handler handler;
    final boolean syncLoading;

    /**
     * A shallow copy, so later changes to the builder's primitive fields don't reach this
     * instance.
     */
    DisplayOptions(OptionsBuilder builder) {
        stubImage = builder.stubImage;
        stubImageFailed = builder.stubImageFailed;
        stubImageEmpty = builder.stubImageEmpty;
        loadingDrawable = builder.loadingDrawable;
        failDrawable = builder.failDrawable;
        emptyDrawable = builder.emptyDrawable;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        considerExif = builder.considerExif;
        scaleType = builder.scaleType;
        decodingOptions = builder.decodingOptions;
        delay = builder.delay;
        resetBeforeLoading = builder.resetBeforeLoading;
        extraForDownloader = builder.extraForDownloader;
        loadingListener = builder.loadingListener;
        processor = builder.processor;
        memoryCache = builder.memoryCache;
        handler = builder.handler;
        syncLoading = builder.syncLoading;
    }
}
