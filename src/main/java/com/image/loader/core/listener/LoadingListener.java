package com.image.loader.core.listener;

/**
 * The type that the builder's loading listener and processor fields hold.
 */
public interface LoadingListener {
}
