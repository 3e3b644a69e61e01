package com.garmevo.imsdk.contact.api;

/**
 *  联系人模块接口路径
 */
public final class ApiPath {

    /** 获取好友列表 */
    public static final String CONTACT_LIST = "/biz/friend/list";

    /** 获取所有群列表 */
    public static final String GROUP_LIST = "/biz/group/list";

    /** 获取申请列表（分页） */
    public static final String FRIEND_APPLY = "/biz/friend/v2/friendReqList";

    /** 根据用户名搜索用户*/
    public static final String SEARCH_FRIEND = "/biz/search/v1_0_11/searchUserByUserName";

    /** 好友申请审核*/
    public static final String PASS_APPLY = "/biz/friend/friendReqVerify";

    /**获取申请全量/增量列表 */
    public static final String FRIEND_SYNC_REQLIST = "/biz/friend/syncReqList";

    /**好友备注、描述编辑*/
    public static final String UPDATE_REMARK = "/biz/friend/friendRemarkDesc";

    /** 删除好友
     */
    public static final String DELETE_FRIEND = "/biz/friend/deleteFriend";


    /** 获取在线好友id
     */
    public static final String ONLINE_FRIEND_IDS = "/biz/friend/onlineFriendIds";


    /** 获取好友详情<p>
     * 接口说明 传递用户uid和好友uid，获得好友详情
     */
    public static final String FRIEND_DETAIL = "/biz/friend/detailByUserUidAndFriendUserUid";


    //===============用户分组相关接口==========================================
    /**
     * 新建分组
     */
    public static final String USER_GROUP_ADD = "/biz/userGroup/createUserGroup";


    /**
     * 删除分组
     */
    public static final String USER_GROUP_DELETE = "/biz/userGroup/deleteUserGroup";


    /**
     * 修改分组名称
     */
    public static final String USER_GROUP_MODIFY = "/biz/userGroup/updateUserGroup";


    /**
     * 获取用户分组列表
     */
    public static final String USER_GROUP_LIST = "/biz/userGroup/selectUserGroup";



    /**
     * 修改分组成员
     */
    public static final String USER_GROUP_UPDATE_CONTACT = "/biz/userGroupUser/updateUserGroupUser";



}
