package com.garmevo.imsdk.proto.message;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; implementers take on only the MessageLiteOrBuilder contract.
 */
public interface AdminGroupMessageOrBuilder extends MessageLiteOrBuilder {
}
