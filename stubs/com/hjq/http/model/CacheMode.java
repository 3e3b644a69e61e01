/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http.model;

public enum CacheMode {
    /** network only */
    DEFAULT,
    /** the cache when there is one, else the network (then cached) */
    USE_CACHE_ONLY,
    /** the cache when there is one, and the network refreshes it */
    USE_CACHE_FIRST,
    /** the network, and the cache when the network fails */
    USE_CACHE_AFTER_FAILURE
}
