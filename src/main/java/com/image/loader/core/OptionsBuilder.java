/*
 * Collects display settings for one image request in package-visible fields that DisplayOptions,
 * in the same package, can read. Each setter stores one value and returns the same builder, so
 * calls can be chained and end in build(). copyFrom starts a builder from an existing
 * DisplayOptions and copies every field by reference, so mutable objects such as decodingOptions
 * are then shared with that source. The builder is not reset by build(), so it can build several
 * options objects from the same state.
 */
package com.image.loader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.image.loader.core.types.ImageScaleType;
import com.image.loader.core.cache.MemoryCache;
import com.image.loader.core.listener.LoadingListener;

public class OptionsBuilder {
    /**
     * Resource ids for the placeholders used while loading, after a failure and for an empty
     * source; each stays 0 until its setter or copyFrom assigns one.
     */
    int stubImage = 0;
    int stubImageFailed = 0;
    int stubImageEmpty = 0;
    /**
     * Drawable counterparts of the stub ids; in this builder only copyFrom assigns them.
     */
    Drawable loadingDrawable = null;
    Drawable failDrawable = null;
    Drawable emptyDrawable = null;
    /**
     * 缓存到内存
     */
    boolean cacheInMemory = false;
    /**
     * 缓存到磁盘
     */
    boolean cacheOnDisk = false;
    boolean considerExif = false;
    ImageScaleType scaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    /**
     * Each builder starts with its own Options object; setBitmapConfig writes into whichever
     * object this field holds at the time of the call.
     */
    BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
    int delay = 0;
    boolean resetBeforeLoading = false;
    Object extraForDownloader = null;
    LoadingListener loadingListener = null;
    LoadingListener processor = null;
    /**
     * Filled from DefaultCaches.createMemoryCache when the builder is created; copyFrom replaces
     * it with the source's cache.
     */
    MemoryCache memoryCache = DefaultCaches.createMemoryCache();
    Handler handler = null;
    boolean syncLoading = false;

    public OptionsBuilder setStubImage(int stubImage) {
        this.stubImage = stubImage;
        return this;
    }

    public OptionsBuilder setBitmapConfig(Bitmap.Config bitmapConfig) {
        // Rejects null at once, so inPreferredConfig is never set to null through this method.
        if (bitmapConfig == null) throw new IllegalArgumentException("bitmapConfig can't be null");
        this.decodingOptions.inPreferredConfig = bitmapConfig;
        return this;
    }

    public OptionsBuilder setScaleType(ImageScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /**
     * Every field is assigned, not cloned, and a null opt throws NullPointerException on the first
     * read. If setBitmapConfig is called afterwards, it changes the decodingOptions object that
     * opt also holds.
     */
    public OptionsBuilder copyFrom(DisplayOptions opt) {
        this.stubImage = opt.stubImage;
        this.stubImageFailed = opt.stubImageFailed;
        this.stubImageEmpty = opt.stubImageEmpty;
        this.loadingDrawable = opt.loadingDrawable;
        this.failDrawable = opt.failDrawable;
        this.emptyDrawable = opt.emptyDrawable;
        this.cacheInMemory = opt.cacheInMemory;
        this.cacheOnDisk = opt.cacheOnDisk;
        this.considerExif = opt.considerExif;
        this.scaleType = opt.scaleType;
        this.decodingOptions = opt.decodingOptions;
        this.delay = opt.delay;
        this.resetBeforeLoading = opt.resetBeforeLoading;
        this.extraForDownloader = opt.extraForDownloader;
        this.loadingListener = opt.loadingListener;
        this.processor = opt.processor;
        this.memoryCache = opt.memoryCache;
        this.handler = opt.handler;
        this.syncLoading = opt.syncLoading;
        return this;
    }

    /**
     * Each call creates a new DisplayOptions from the fields as they are at that moment.
     */
    public DisplayOptions build() {
        return new DisplayOptions(this);
    }

    /**
     * 设置缓存到内存
     */
    public OptionsBuilder setCacheInMemory(boolean cacheInMemory) {
        this.cacheInMemory = cacheInMemory;
        return this;
    }

    /**
     * 设置加载图片失败时的显示占位图
     *
     */
    public OptionsBuilder setStubImageFailed(int stubImageFailed) {
        this.stubImageFailed = stubImageFailed;
        return this;
    }

    /**
     * 缓存图片到磁盘
     */
    public OptionsBuilder setCacheOnDisk(boolean cacheOnDisk) {
        this.cacheOnDisk = cacheOnDisk;
        return this;
    }

    public OptionsBuilder setStubImageEmpty(int stubImageEmpty) {
        this.stubImageEmpty = stubImageEmpty;
        return this;
    }

    public OptionsBuilder setConsiderExif(boolean considerExif) {
        this.considerExif = considerExif;
        return this;
    }

    public OptionsBuilder setResetBeforeLoading(boolean resetBeforeLoading) {
        this.resetBeforeLoading = resetBeforeLoading;
        return this;
    }
}
