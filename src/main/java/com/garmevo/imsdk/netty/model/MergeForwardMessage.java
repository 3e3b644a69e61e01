/*
 * Builds and reads a merged-forward message: a title, a type and a list of chat messages, any of
 * which may itself be a merged forward. The list constructor converts each MsgBean through
 * MessageConverter and recurses into nested forwards to produce a ForwardMessage tree. The from
 * methods do the reverse: they parse bytes and turn each inner message back into a MsgBean one
 * level deeper, stopping once the level passes the configured maximum. mCurrentLevel is shared
 * across the whole recursion.
 */
package com.garmevo.imsdk.netty.model;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garmevo.imsdk.netty.core.util.Logger;
import com.garmevo.imsdk.proto.message.ForwardMessage;
import com.garmevo.imsdk.proto.message.IMChatMessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageConverter;
import unnamed.MessageRepository;

public class MergeForwardMessage extends MsgContent {
    private String title;
    private int type;
    private List<MsgBean> mMsgBeans;

    private ForwardMessage mForwardMessage;

    public void setForwardMessage(ForwardMessage mForwardMessage) {
        this.mForwardMessage = mForwardMessage;
    }

    public void setMsgBeans(List<MsgBean> mMsgBeans) {
        this.mMsgBeans = mMsgBeans;
    }

    @Override
    public String toString() {
        return "MergeForwardMessage{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", mMsgBeans=" + mMsgBeans +
                ", mForwardMessage=" + mForwardMessage +
                ", mCurrentLevel=" + mCurrentLevel +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public static MergeForwardMessage from(byte[] contentByte, int level) {
        return new MergeForwardMessage(contentByte, level);
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public static MergeForwardMessage from(byte[] contentByte) {
        return from(contentByte, 0);
    }

    public static MergeForwardMessage obtain(int type, String title, List<MsgBean> mMsgBeans) {
        return new MergeForwardMessage(title, type, mMsgBeans);
    }

    private int mCurrentLevel = 0;

    /**
     * mCurrentLevel rises once per call and is never lowered, so it counts the ForwardMessage
     * nodes built, not the current depth. For example, a root holding two nested forwards, one of
     * which holds another, ends at 4.
     */
    private ForwardMessage buildForwardMessage(ForwardMessage.Builder forwardMessageBuilder, List<MsgBean> msgBeans) {
        mCurrentLevel++;
        Logger.d("当前构造层级----》" + mCurrentLevel);
        List<IMChatMessage> iimChatMessages = new ArrayList<>();
        for (MsgBean msgBean : msgBeans) {
            IMChatMessage.Builder builder = MessageConverter.toChatMessageBuilder(msgBean);
            // A nested forward is rebuilt from its stored ForwardMessage: title and type come from
            // it, and its beans are re-derived from its message list rather than taken from its
            // mMsgBeans.
            if (msgBean.getMergeForwardMessage() != null) {
                ForwardMessage.Builder fb = ForwardMessage.newBuilder();

                MergeForwardMessage subMsgMergeFwd = msgBean.getMergeForwardMessage();
                ForwardMessage subMsgFwdMsg = subMsgMergeFwd.getForwardMessage();
                fb.setTitle(subMsgFwdMsg.getTitle());
                fb.setType(subMsgFwdMsg.getType());

                List<MsgBean> subMsgMsgBeans = new ArrayList<>();
                List<IMChatMessage> listList = subMsgFwdMsg.getMessageListList();
                if (listList != null && !listList.isEmpty()) {
                    for (IMChatMessage imChatMessage : listList) {
                        MsgBean subMsgBean = MessageConverter.toMsgBean(imChatMessage);
                        subMsgMsgBeans.add(subMsgBean);
                    }
                }


                ForwardMessage subMessage = buildForwardMessage(fb, subMsgMsgBeans);
                builder.setForwardMessage(subMessage);
            }
            iimChatMessages.add(builder.build());
        }
        // Messages are appended to the builder the caller passed, so the title and type it already
        // set are kept.
        return forwardMessageBuilder.addAllMessageList(iimChatMessages).build();
    }

    public List<MsgBean> getMsgBeans() {
        return mMsgBeans;
    }

    public ForwardMessage getForwardMessage() {
        return mForwardMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public MergeForwardMessage(String title, int type, List<MsgBean> mMsgBeans) {
        this.title = title;
        this.type = type;
        this.mMsgBeans = mMsgBeans;
        ForwardMessage.Builder root = ForwardMessage.newBuilder();
        root.setType(type).setTitle(title);
        // mMsgBeans must be non-null, since the recursion iterates it directly.
        this.mForwardMessage = buildForwardMessage(root, mMsgBeans);
    }

    public static MergeForwardMessage fromNotParseAll(byte[] contentByte, boolean isMsgBackClick) {
        // With maxLevel 3, a true flag passes level 4, which exceeds the limit, so only title and
        // type are read. A false flag passes 3, so the top list is parsed and its children are
        // converted at level 4.
        return new MergeForwardMessage(contentByte, isMsgBackClick ? MessageRepository.getInstance().getConfig().getMaxLevel() + 1 : MessageRepository.getInstance().getConfig().getMaxLevel());
    }

    public MergeForwardMessage(byte[] b, int currentLevel) {
        try {
            // If parsing fails, the stack trace is printed and both mForwardMessage and mMsgBeans
            // stay null.
            this.mForwardMessage = ForwardMessage.parseFrom(b);
            this.title = mForwardMessage.getTitle();
            this.type = mForwardMessage.getType();
            final List<IMChatMessage> listList = mForwardMessage.getMessageListList();
            // The list is created before the depth check, so a successfully parsed message past
            // the limit still has an empty, non-null list.
            this.mMsgBeans = new ArrayList<>();
            // Nested messages beyond the configured depth are not parsed
            if (currentLevel > MessageRepository.getInstance().getConfig().getMaxLevel()) {
                return;
            }
            for (IMChatMessage imChatMessage : listList) {
                MsgBean msgBean = MessageConverter.toMsgBeanAtLevel(imChatMessage, currentLevel + 1);
                mMsgBeans.add(msgBean);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
