package com.garmevo.imsdk.cache;

/**
 * Which copy of a chat file a cache entry holds: the sent file, the received one, or a thumbnail.
 */
public enum MessageCacheType {
    TYPE_SEND("send/"),
    TYPE_RECEIVE("receive/"),
    TYPE_THUMB("thumb/");

    private final String type;

    MessageCacheType(String type) {
        this.type = type;
    }

    /**
     * The folder of this copy inside a conversation's folder, with its trailing slash.
     */
    public String getType() {
        return type;
    }
}
