package com.garmevo.imsdk.proto.message;

import unnamed.MessageOrBuilder;

/**
 * Adds no members; implementers take on only the MessageOrBuilder contract.
 */
public interface MessageTypeMarker extends MessageOrBuilder {
}
