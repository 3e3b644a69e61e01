/*
 * Empty base class that the image, merge-forward, red-packet and sticker contents extend, letting
 * them be held under one type.
 */
package com.garmevo.imsdk.netty.model;

public class MsgContent {
}
