/*
 * Central table of server routes for the request classes in this package. Each request's getApi
 * returns exactly one of these constants, and the HTTP library sends the request to that path on
 * its configured server. Routes are grouped by feature: auth and user, robots, friends, groups,
 * tags, schedules, error reporting, push, messages and conversations. The class holds no logic,
 * only these strings, so changing a value redirects every request class that returns it.
 */
package com.garmevo.imsdk.http.api;

/**
 * Relative request paths for the HTTP layer. Constants marked public can be used from any package.
 * The unmarked ones are package-private, so only request classes in com.garmevo.imsdk.http.api can
 * reach them. Each string must match a server route exactly, so change one only together with that
 * route.
 */
public class ApiPath {
    /**
     * Route for refreshing the auth token. The v2 segment is part of the path string, so editing
     * it selects a different server route, not a different client behaviour.
     */
    public static final String refreshToken="/auth/account/v2/autoToken";
    /**
     * Unlike its neighbours, this constant is named in upper snake case. Request classes refer to
     * each constant by its exact field name, so renaming one breaks every class that returns it.
     */
    public static final String USER_INFO = "/biz/user/userInfo";

    //################ 机器人 ##############################
    public static final String robotList ="/biz/robots/list";

    //################ 关系链 ##############################
    public static final String friendRecommend ="/biz/friend/recommentFriend";



    // 获取群成员列表(增量同步)
    static final String groupGetMemberListSync="/biz/groupMember/syncGroupMembersPage";
    // 获取群信息
    static final String groupGetInfo="/biz/group/getGroupInfo";
    // 创建群
    static final String groupCreate="/biz/group/createGroup";
    // 设置群头像
    static final String groupAvatarModify="/biz/group/updateGroupAvatar";
    // 设置群名称
    static final String groupNameModify="/biz/group/groupName";
    // 设置群昵称
    static final String groupNickNameModify="/biz/group/groupNickName";
    // 设置群二维码展示状态
    static final String groupSaveShowQrCode="/biz/group/groupQrcodeShow";
    // 设置群通话状态
    static final String groupCloseCallStatusSet="/biz/group/updateGroupNetCallStatus";
    // 设置群服务消息通知状态
    static final String groupCloseServerMsgNotifyStatusSet="/biz/group/updateGroupMessageInformStatus";
    // 获取群禁言状态
    static final String groupGetGroupForbidStatus="/biz/group/getGroupForbidState";
    // 设置是否禁言群
    static final String groupSaveGroupForbid="/biz/group/groupForbidSendMsg";
    // 群成员禁言设置
    static final String groupSaveMemberForbid="/biz/group/saveGroupMemberForbidV2";
    // 获取成员禁言状态
    static final String groupGetForbid="/biz/group/groupForbid";
    // 获取群禁言群成员列表
    static final String groupFindAllForbid="/biz/group/findAllForbid";
    // 邀请群成员
    static final String groupInvitePerson="/biz/group/groupMemberInviteJoin";
    // 踢群成员
    static final String groupKicOutPerson="/biz/group/kickGroupMember";
    // 退出群
    static final String groupQuit="/biz/group/quitGroup";
    // 删除群
    static final String groupDel="/biz/group/dissolutionGroup";
    // 获取群公告
    static final String groupNoticeGetInfo="/biz/group/groupNoticeOne";
    // 添加群公告
    static final String groupNoticeCreate="/biz/group/createGroupNotice";
    // 更新群公告
    static final String groupNoticeModify="/biz/group/updateGroupNotice";
    // 群公告已读
    static final String groupNoticeRead="/biz/group/groupNoticeRead";
    // 删除群公告
    static final String groupNoticeDelete="/biz/group/delGroupNotice";
    // 设置群私聊
    static final String groupPrivateChatStatusSet="/biz/group/groupPrivateChatStatus";
    // 删除群成员消息
    static final String groupDelMemberHistory="/biz/group/deleteGroupMemberHistory";
    // 转让群主
    static final String groupTransferGroupKing="/biz/group/groupTransferOwner";
    // 群聊会话是否显示历史记录
    static final String groupIsShowHistorySet="/biz/group/isShowHistory";
    // 设置群管理信息
    static final String groupAdminMember="/biz/group/groupAdminMember";
    // 群内是否活动展示
    static final String groupActivityShow="/biz/group/groupActivityShow";
    // 群成员活动分页
    static final String groupMemberActivityPage="/biz/groupMember/activity/page";
    // 获取成员信息
    static final String groupGetMemberInfo="/biz/groupMember/getMemberByGidUid";
    // 获取群管理员列表
    static final String groupGetManagerList="/biz/groupMember/listGroupManager";

    //获取群通话信息
    static final String groupGetChatBizCall="/biz/call/getGroupNetCallInfo";
    // 获取群聊通话信息
    static final String groupGetChatCall="/phone/group/getChatCall";

    //创建标签
    public static final String createChatLink="/biz/tag/add";

    //删除标签
    public static final String deleteChatLink="/biz/tag/remove";
    //更新标签
    public static final String updateChatLink="/biz/tag/update";
    //列出标签
    public static final String getChatLinkList="/biz/tag/list";
    ///################ 日程相关 ##############################
    //搜索年月日的日程
    public static final String scheduleGetInfo = "/biz/schedule/query";
    //删除某个日程
    public static final String scheduleSetInfo = "/biz/schedule/setDeletion";

    ///################ 错误信息收集 ##############################
    //error
    public static final String errorAdd="/biz/error/add";
    ///################ 消息推送 ##############################
    public static final String pushMsg="/biz/message/pushMsg";
    ///################ 消息相关#########################
    // 读取消息
    static final String messageRead="/biz/message/readMessage";
    //  查询离线时间段消息
    static final String findServerOffLineMessage="/biz/message/findServerOffLineMessage";
    //  查询服务器消息
    static final String findServerMessage="/biz/message/findServerMessage";
    //  查询群聊聊天消息
    static final String findGroupMessage="/biz/message/findGroupMessage";
    //  查询单聊聊天消息
    static final String findSingleMessage="/biz/message/findSingleMessage";
    //  消息转发前检查权限
    static final String messageForwardPreCheck="/biz/message/messageForwardPrecheck";
    //  消息转发
    static final String messageForward="/biz/message/messageForwarding";
    //  消息撤回
    static final String messageWithdraw="/biz/message/messageRecall";
    //  消息删除
    static final String messageDelete="/biz/message/deleteMsg";
    ///################ 会话相关 ##############################
    //  获取会话列表组件
    static final String conversationList="/biz/dialogs/getDialogsPaged";
    //  设置会话置顶
    static final String conversationTopGroup="/biz/message/groupMsgTop";
    //  设置会话置顶
    static final String conversationTopSingle="/biz/message/singleMessageTop";
    //  设置会话免打扰
    static final String conversationDndGroup="/biz/message/groupChatNoPromt";
    //  设置会话免打扰
    static final String conversationDndSingle="/biz/message/singleMessagePromt";
    //  删除会话
    static final String conversationDel="/biz/dialogs/delDialog";
    //  获取会话最新消息
    static final String conversationGetSingleMsg="/biz/message/latestSingleMessages";
    /**
     * Group counterpart of conversationGetSingleMsg, returned by ConversationGetGroupMessageApi.
     * That request sends the same peerUidList, limit and userUid fields as the single-chat
     * request, so only this route tells the server that the ids are groups.
     */
    static final String conversationGetGroupMsg="/biz/message/latestGroupMessages";
    //  清空会话消息
    static final String clearMessage="/biz/message/clearMessage";
    //  标记会话已读，未读
    static final String conversationRead="/biz/dialogs/settingReaded";
    /**
     * A separate route from conversationRead, though both sit under /biz/dialogs/. The
     * conversation list, delete and read routes use that prefix, while pinning and do-not-disturb
     * settings sit under /biz/message/, so a conversation route's prefix cannot be inferred from
     * its feature.
     */
    static final String setReadTag="/biz/dialogs/setReadTag";
    //好友信息
    static final String friendInfo = "/biz/friend/detailByUserUidAndFriendUserUid";
}
