/*
 * Holds the relative request paths that the request classes in this package return from getApi, so
 * each endpoint string is written once and shared by name. Interface fields are implicitly public,
 * static and final, so each entry is a compile-time constant. Editing a path here changes it for
 * every class that refers to it. The paths group by prefix: robots, stickers and sticker sets,
 * user, group membership requests, red packets, groupHair messages, group notices and the
 * translate account lookup.
 */
package com.garmevo.im.chat.api;

public interface ApiPath {
    //机器人Count
    String robotCount = "/biz/robots/count";
    //机器人List
    String robotList = "/biz/robots/list";
    // 收藏添加
    String stickersCollectAdd = "/biz/stickersCollect/add";
    //收藏删除
    String stickersCollectDelete = "/biz/stickersCollect/remove";
    //搜索表情包列表
    String stickersSearchList = "/biz/stickers/findList";
    //套餐添加
    String stickersPackageUsedAdd = "/biz/stickersSet/add";
    //套餐移除
    String stickersPackageUsedDelete = "/biz/stickersSet/remove";
    //用户已使用表情包列表
    String stickersPackageUsedGetList = "/biz/stickersSet/findYetUseList";
    //用户未使用表情包列表
    String stickersPackageMallGetList = "/biz/stickersSet/findNotUseList";
    String stickersPackageDetail = "/biz/stickersSet/getInfo";
    String stickersPackageDetailByStickersId = "/biz/stickersSet/getInfoByStickersId";
    //收藏列表
    String stickersCollectGetList = "/biz/stickersCollect/findList";
    //是否设置支付密码
    String hasPayPassword = "/biz/user/hasPayPassword";
    // 申请列表
    String groupApplyList = "/biz/group/groupMemberReqGroupId";
    // 申请列表
    String groupApplyListByUserId = "/biz/group/groupMemberReqUserId";

    /**
     * GroupApplyVerifyApi returns this path. Its name ends in Batch, which matches that class
     * sending a whole list of MemReq entries in one request.
     */
    String groupApplyVerify = "/biz/group/groupMemberReqVerifyBatch";

    String redPacketStatus = "/biz/redPacket/getStatus";

    String redPacketReceive = "/biz/redPacket/receive";

    String groupSendMessages = "/biz/groupHair/getMessageList";
    String groupSendSendMessage = "/biz/groupHair/sendHairMessage";

    String groupSendMembers = "/biz/groupHair/getGroupHairUserList";
    String groupSendCreateLabel = "/biz/groupHair/createHairGroup";

    String groupSendErrorMember = "/biz/groupHair/getGroupHairErrorUserList";

    String groupSendDelete = "/biz/groupHair/deleteHairMessage";

    /**
     * GroupNoticeListApi uses groupNoticeList with a JSON body. GroupNoticeCheckApi uses
     * groupNoticeCheck with a form body.
     */
    String groupNoticeList = "/biz/group/groupNotice";

    String groupNoticeCheck = "/biz/group/checkExists";

    // 查询进群验证状态
    String joinGroupVerify = "/biz/group/joinGroupStatus";
    // 查询角色名称
    String characterAccountGetInfo = "/biz/translate/account/info";
}
