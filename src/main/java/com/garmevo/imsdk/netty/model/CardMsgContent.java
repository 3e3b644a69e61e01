/*
 * Holds a contact card decoded from CardMessage bytes, copying the user id, avatar URL and
 * nickname out of the parsed message for direct access.
 */
package com.garmevo.imsdk.netty.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.proto.message.CardMessage;

public class CardMsgContent {
    private String id;
    private String avatar;
    private String nickName;
    private CardMessage mCardMessage;

    /**
     * Replacing the message does not refresh id, avatar or nickName; those keep the values copied
     * at construction.
     */
    public void setmCardMessage(CardMessage mCardMessage) {
        this.mCardMessage = mCardMessage;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CardMessage getmCardMessage() {
        return mCardMessage;
    }

    /**
     * Parses the bytes and copies three fields. Invalid bytes only print a stack trace, so every
     * field stays null and a blank instance is returned instead of an exception.
     */
    public CardMsgContent(byte[] contentByte) {
        try {
            mCardMessage = CardMessage.parseFrom(contentByte);
            id = mCardMessage.getUserId();
            avatar = mCardMessage.getHeadPicUrl();
            nickName = mCardMessage.getNickName();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "CardMsgContent{" +
                "id='" + id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", mCardMessage=" + mCardMessage +
                '}';
    }

    public CardMsgContent() {
    }
    public static CardMsgContent from(byte[] contentByte) {
        return new CardMsgContent(contentByte);
    }

    public String getAvatar() {
        return avatar;
    }
}
