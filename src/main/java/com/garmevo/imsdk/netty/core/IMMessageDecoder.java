package com.garmevo.imsdk.netty.core;

import com.garmevo.imsdk.proto.message.IMMessage;

import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

/**
 * One length-delimited frame to one IMMessage. (Netty's ProtobufDecoder links the full protobuf
 * runtime's ExtensionRegistry, which the lite runtime does not have.)
 */
public class IMMessageDecoder extends MessageToMessageDecoder<ByteBuf> {

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
        out.add(IMMessage.parseFrom(ByteBufUtil.getBytes(msg)));
    }
}
