/*
 * Integer codes for message display types, kept as public constants with no behaviour. Many form
 * families: a base code plus variants made by appending a digit, such as TYPE_GROUP_LOCK_OPEN 209
 * with TYPE_GROUP_LOCK_CLOSE 2091, or TYPE_GROUP_KICK_OUT_PERSON 204 with TYPE_GROUP_KICK_OUT_ME
 * 2041. A code therefore can't be classified by numeric range alone. All values are distinct,
 * which a Java switch over them requires, since duplicate case labels do not compile.
 */
package com.garmevo.imsdk.netty.model;

public class DisplayType {

    public static final int MSG_TYPE_DEF = 0;
    public final static int TYPE_CLEAR_CHAT = 4; //清空聊天记录
    //个人 入群 my 退群
    public final static int TYPE_GROUP_ME_ENTER = 200;
    public final static int TYPE_GROUP_ME_CREATE = 2001;
    public final static int TYPE_GROUP_OUT_ME = 2031;

    //单聊 部分类型
    public final static int TYPE_SINGLE_NOT_FRIEND = 105;
    public final static int TYPE_SINGLE_BLACK_BY_OTHER = 1061;
    //加入黑名单
    public final static int TYPE_SINGLE_BLACK_BY_SELF = 106;


    //群通知 群系统消息类型（sys_type）
    public final static int TYPE_GROUP_COME_IN_INVITE = 2151;
    public final static int TYPE_GROUP_COME_IN_JOIN_QR = 2152;
    public final static int TYPE_GROUP_COME_IN_JOIN_LINK = 2153;
    public final static int TYPE_GROUP_COME_IN_PERSON = 215;
    public final static int TYPE_GROUP_COME_IN_JOIN_FACE = 2154;
    public final static int TYPE_GROUP_COME_IN_JOIN_SYSTEM_VIRTUAL_INVITE = 2155; //系统虚拟账号邀请
    public final static int TYPE_GROUP_INVITE_JOIN_REP = 214;
    public final static int TYPE_GROUP_INVITE_JOINED_NOT_FRIEND = 230;
    public final static int TYPE_GROUP_DEL = 205;
    public final static int TYPE_GROUP_DEL_ALREADY = 217;  //群已经 被删除
    /**
     * The kick family is 204, 2041, 2042 and 2044, with no 2043; leaving uses 203 with variants
     * 2031 and 2032.
     */
    public final static int TYPE_GROUP_KICK_OUT_PERSON = 204;
    public final static int TYPE_GROUP_KICK_OUT_ME = 2041;//自己 被 踢
    public final static int TYPE_GROUP_KICK_OUT_SYSTEM_VIRTUAL = 2042;//系统账号 踢 user
    public final static int TYPE_GROUP_KICK_OUT_PERSON_AND_CLEAR_MESSAGE = 2044;
    public final static int TYPE_GROUP_OUT_PERSON = 203;
    public final static int TYPE_GROUP_OUT_SYSTEM_VIRTUAL = 2032; //系统账号提出  user
    public final static int TYPE_GROUP_QUIT_ALREADY = 216;    //已退出群
    public final static int TYPE_GROUP_KING_CHANGE = 206;
    public final static int TYPE_GROUP_KING_CHANGE_ME = 2061;
    public final static int TYPE_GROUP_ESTOPPEL_OPEN = 207;
    public final static int TYPE_GROUP_ESTOPPEL_CLOSE = 2071;
    public final static int TYPE_GROUP_NOTICE_MODIFY = 208;
    public final static int TYPE_GROUP_NOTICE_DELETE = 219;
    public final static int TYPE_GROUP_SHOW_HISTORY = 220;
    public final static int TYPE_GROUP_NOT_SHOW_HISTORY = 2201;
    public final static int TYPE_GROUP_LOCK_OPEN = 209;    //=加群锁 已开 关2091
    public final static int TYPE_GROUP_LOCK_CLOSE = 2091;
    public final static int TYPE_GROUP_CHANGE_NAME = 210;
    public final static int TYPE_GROUP_CHANGE_AVATAR = 231;
    public final static int TYPE_GROUP_ESTOPPEL_ALREADY = 218;
    /**
     * Single-member muting uses four codes: 221 and 2211 act on others, 2212 and 2213 on oneself.
     */
    public final static int TYPE_GROUP_ESTOPPEL_SINGLE_OPEN = 221;
    public final static int TYPE_GROUP_ESTOPPEL_SINGLE_CLOSE = 2211;
    public final static int TYPE_GROUP_ESTOPPEL_SINGLE_SELF_OPEN = 2212;
    public final static int TYPE_GROUP_ESTOPPEL_SINGLE_SELF_CLOSE = 2213;
    public final static int TYPE_GROUP_PRIVATE_CHAT_OPEN = 212;   //群成员私聊 开启
    public final static int TYPE_GROUP_PRIVATE_CHAT_CLOSE = 2121;//群成员私聊 关闭
    public final static int TYPE_GROUP_MANAGER_ADD_PERSON = 211;
    public final static int TYPE_GROUP_MANAGER_DEL_PERSON = 2111;
    // 用户账号被封禁
    public final static int TYPE_USER_ACCOUNT_CLOSE = 507;
    /**
     * Call codes are the base 504 plus variants 5041 to 5043; the ban codes below pair the base
     * 508 with 5081 and 5082.
     */
    public static final int TYPE_CALL_REQUEST = 504;
    // TYPE_CALL_REQUEST=504    请求语音或者视频消息
    public static final int TYPE_CALL_DISCARD = 5041;
    // TYPE_CALL_DISCARD=5041   拒绝语音或者视频消息
    public static final int TYPE_CALL_JOIN = 5042;
    // TYPE_CALL_JOIN=5042      加入语音或者视频消息
    public static final int TYPE_CALL_LEAVE = 5043;
    // TYPE_CALL_LEAVE=5043     离开语音或者视频消息
    //被系统封禁的 IP
    public static final int TYPE_BAN_IP = 5081;
    //被系统封禁的 设备
    public static final int TYPE_BAN_DEVICE = 5082;
    //被系统封禁的 账号
    public static final int TYPE_BAN_ACCOUNT = 508;
    /**
     * pay 600
     */
    public static final int TYPE_PAYMENT_NOTIFY = 600;
    /**
     * 群消息通知方方式切换-关闭
     */
    public static final int TYPE_GROUP_MESSAGE_INFORM_CLOSE = 2361;
    public static final int TYPE_GROUP_MESSAGE_INFORM_OPEN = 236;
    public static final int TYPE_GROUP_MESSAGE_INVITE_JOIN_GROUP_BLACK_FRIEND = 237;
    /**
     * 设置加入群聊是否需要验证的切换-关闭
     */
    public static final int TYPE_GROUP_JOIN_VERIFY_CLOSE = 2131;
    public static final int TYPE_GROUP_JOIN_VERIFY_OPEN = 213;
    /**
     * 签到提醒
     */
    public static final int TYPE_SIGN_IN_REMINDER = 235;
    /**
     * Net call and inform status follow the same pairing: each close code is its open code with a
     * trailing 1.
     */
    public static final int TYPE_GROUP_NET_CALL_CLOSE = 2341;
    public static final int TYPE_GROUP_NET_CALL_OPEN = 234;
    public static final int TYPE_GROUP_INFORM_STATUS_CLOSE = 2381;
    public static final int TYPE_GROUP_INFORM_STATUS_OPEN = 238;

    /**
     * The execute code 2321 is the set code 232 with a trailing 1.
     */
    public static final int TYPE_SCHEDULE_DELETE_EXECUTE=2321;
    public static final int TYPE_SCHEDULE_DELETE_SET=232;

    // 抢红包：
    public static final int TYPE_GROUP_RECEIVER_RED_PACKET = 239;
    public static final int TYPE_GROUP_RECEIVER_RED_PACKET_ME = 2391;
}
