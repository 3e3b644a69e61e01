package com.garmevo.imsdk.cache.storage;

/**
 * The kind of chat file a cache directory holds.
 */
public enum StorageType {
    TYPE_FILE,
    TYPE_IMAGE,
    TYPE_VIDEO,
    TYPE_VOICE,
    TYPE_OTHERS
}
