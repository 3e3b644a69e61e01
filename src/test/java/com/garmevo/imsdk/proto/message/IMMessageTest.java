/*
 * Serializes a chat message wrapped in an IMMessage envelope and parses it back. It checks that
 * the envelope's data type, its set oneof case, and the chat fields all survive protobuf encoding.
 */
package com.garmevo.imsdk.proto.message;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IMMessageTest {

    @Test
    public void chatMessageSurvivesTheWire() throws Exception {
        IMChatMessage chat = IMChatMessage.newBuilder()
                .setMsgId("m-1")
                .setFrom("alice")
                .setTo("bob")
                .setSendTime(1700000000000L)
                .setCType(ChatType.SingleChat)
                .setTextMessage(TextMessage.newBuilder().setContent("hello").build())
                .build();
        IMMessage sent = IMMessage.newBuilder()
                .setDataType(IMMessage.DataType.IMChatMessage)
                .setChatMessage(chat)
                .build();

        IMMessage got = IMMessage.parseFrom(sent.toByteArray());

        assertEquals(IMMessage.DataType.IMChatMessage, got.getDataType());
        // The data type is a plain field set separately from the body, so the body case is checked
        // too, to show the chat member is the one that came back.
        assertEquals(IMMessage.DataBodyCase.CHATMESSAGE, got.getDataBodyCase());
        assertEquals("alice", got.getChatMessage().getFrom());
        assertEquals("bob", got.getChatMessage().getTo());
        assertEquals(1700000000000L, got.getChatMessage().getSendTime());
        assertEquals("hello", got.getChatMessage().getTextMessage().getContent());
    }
}
