/*
 * Keeps in-flight uploads in a concurrent map keyed by tag; caching under a tag already present
 * replaces the earlier exchange, and find or remove of an unknown tag returns null.
 */
package com.garmevo.base.oss.core.internal;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The uploads in flight, by tag.
 */
public class ExchangeFinder {

    private final ConcurrentHashMap<String, Exchange> exchanges = new ConcurrentHashMap<>();

    public void cache(String tag, Exchange exchange) {
        exchanges.put(tag, exchange);
    }

    public Exchange find(String tag) {
        return exchanges.get(tag);
    }

    public Exchange remove(String tag) {
        return exchanges.remove(tag);
    }
}
