package com.image.loader.core.types;

/**
 * How a loaded image is scaled down while it is decoded.
 */
public enum ImageScaleType {
    /** By a power of two. */
    IN_SAMPLE_POWER_OF_2
}
