package com.garmevo.imsdk.net.listener.util;

/**
 * The kind of network the device is on.
 */
public enum NetType {
    AUTO,
    WIFI,
    MOBILE,
    NONE
}
