/*
 * Memberless abstract base shared by all the call event types.
 */
package com.garmevo.imsdk.netty.model.call;

public abstract class ICallEvent {
}
