package com.garmevo.imsdk.netty.util;

import android.text.TextUtils;
import android.util.Base64;

import com.garmevo.imsdk.http.api.FindSingleMessageApi;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import unnamed.MessageConverter;

/**
 * A message of the server's history (conversation list, message pages) as a local MsgBean. The
 * row's body is the Base64 of the IMChatMessage as it was sent; the row's own fields (server id,
 * time, read counts, sender's role) override the parsed ones.
 */
public class HistoryMessageUtil {

    private HistoryMessageUtil() {
    }

    /**
     * groupId, when not empty, is the conversation the row belongs to; isRead marks it read.
     */
    public static MsgBean toMsgBean(FindSingleMessageApi.Response.RowsBean row, String groupId, boolean isRead)
            throws InvalidProtocolBufferException {
        if (row == null || TextUtils.isEmpty(row.getBody())) {
            return null;
        }
        IMChatMessage chatMessage = IMChatMessage.parseFrom(Base64.decode(row.getBody(), Base64.DEFAULT));
        MsgBean msgBean = MessageConverter.toMsgBean(chatMessage);
        if (!TextUtils.isEmpty(groupId)) {
            msgBean.setTargetId(groupId);
            msgBean.setGid(groupId);
        }
        if (!TextUtils.isEmpty(row.getSmsgId())) {
            msgBean.setsMsgId(row.getSmsgId());
        }
        if (row.getSendTime() != 0) {
            msgBean.setLocalSendTime(row.getSendTime());
        }
        msgBean.setRoleName(row.getRoleName());
        msgBean.setRoleNameEn(row.getRoleNameEn());
        msgBean.setHeadWearUrl(row.getHeadWearUrl());
        msgBean.setSendReadCount(row.getHaveReadCount());
        msgBean.setSendTotalCount(row.getTotalNeedReadCount());
        if (isRead || row.isRead()) {
            msgBean.setIsRead(1);
        }
        return msgBean;
    }
}
