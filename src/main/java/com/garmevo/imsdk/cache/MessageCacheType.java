package com.garmevo.imsdk.cache;

/**
 * Which copy of a chat file a cache entry holds: the sent file, the received one, or a thumbnail.
 */
public enum MessageCacheType {
    TYPE_SEND,
    TYPE_RECEIVE,
    TYPE_THUMB
}
