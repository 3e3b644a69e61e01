/*
 * Carries a game sticker message as a type code, a result string and an ext string. It is either
 * parsed from GameStickersMessage bytes or built from values for sending.
 */
package com.garmevo.imsdk.netty.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.proto.message.GameStickersMessage;

public class GameStickersMsgContent  extends MsgContent{
    private int type;
    private String result;
    /**
     * The initializer runs before either constructor body, so "-1" survives only when byte parsing
     * fails. Parsing replaces it, and the value constructor replaces it with ext or "0".
     */
    private String ext = "-1";

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getType() {
        return type;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "StickersMsgContent{" +
                ", type='" + type + '\'' +
                ", result=" + result +
                ", ext=" + ext+
                ", mGameStickersMessage=" + mGameStickersMessage +
                '}';
    }

    public String getExt() {
        return ext;
    }

    /**
     * Invalid bytes leave type 0, result null, ext "-1" and no message; nothing is thrown.
     */
    public GameStickersMsgContent(byte[] contentByte) {
        try {
            mGameStickersMessage = GameStickersMessage.parseFrom(contentByte);
            type = mGameStickersMessage.getType();
            result = mGameStickersMessage.getResult();
            ext = mGameStickersMessage.getExt();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public String getResult() {
        return result;
    }

    private GameStickersMessage mGameStickersMessage;

    public void setGameStickersMessage(GameStickersMessage mGameStickersMessage) {
        this.mGameStickersMessage = mGameStickersMessage;
    }

    public GameStickersMessage getGameStickersMessage() {
        return mGameStickersMessage;
    }
    public static GameStickersMsgContent from(byte[] contentByte) {
        return new GameStickersMsgContent(contentByte);
    }

    public static GameStickersMsgContent obtain(int type, String result, String ext) {
        return new GameStickersMsgContent(type, result, ext);
    }

    /**
     * Like setResult and setExt, this changes only the field; the built GameStickersMessage keeps
     * its old values.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null ext becomes "0" before it reaches the builder. result is passed as given and must be
     * non-null, because generated protobuf setters reject null.
     */
    public GameStickersMsgContent(int type, String result, String ext) {
        this.type = type;
        this.result = result;
        this.ext = ext == null ? "0" : ext;
        mGameStickersMessage = GameStickersMessage.newBuilder().setType(this.type)
                .setResult(this.result)
                .setExt(this.ext)
                .build();
    }
}
