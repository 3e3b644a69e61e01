package com.garmevo.imsdk.proto.message;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code SynchroType}
 */
public enum SynchroType
    implements Internal.EnumLite {
  /**
   * <code>UserHeader = 0;</code>
   */
  UserHeader(0),
  /**
   * <code>UserNick = 1;</code>
   */
  UserNick(1),
  /**
   * <code>UserUuid = 2;</code>
   */
  UserUuid(2),
  /**
   * <code>UserSex = 3;</code>
   */
  UserSex(3),
  /**
   * <code>UserSign = 4;</code>
   */
  UserSign(4),
  /**
   * <code>NewMsgNoticeStatus = 5;</code>
   */
  NewMsgNoticeStatus(5),
  /**
   * <code>VoiceStatus = 6;</code>
   */
  VoiceStatus(6),
  /**
   * <code>ShockStatus = 7;</code>
   */
  ShockStatus(7),
  /**
   * <code>SessionTop = 8;</code>
   */
  SessionTop(8),
  /**
   * <code>SessionUnTop = 9;</code>
   */
  SessionUnTop(9),
  /**
   * <code>SessionDel = 10;</code>
   */
  SessionDel(10),
  /**
   * <code>SessionRead = 11;</code>
   */
  SessionRead(11),
  /**
   * <code>SessionUnread = 12;</code>
   */
  SessionUnread(12),
  /**
   * <code>FriendRemarks = 13;</code>
   */
  FriendRemarks(13),
  /**
   * <code>FriendBlacklist = 14;</code>
   */
  FriendBlacklist(14),
  /**
   * <code>GroupMemberNick = 15;</code>
   */
  GroupMemberNick(15),
  /**
   * <code>ChatMessageFree = 16;</code>
   */
  ChatMessageFree(16),
  /**
   * <code>StickersUpdate = 17;</code>
   */
  StickersUpdate(17),
  /**
   * <code>AllReadMessage = 18;</code>
   */
  AllReadMessage(18),
  /**
   * <code>GroupCloseSearchUser = 19;</code>
   */
  GroupCloseSearchUser(19),
  /**
   * Stands for a number that no listed constant carries; forNumber never returns it, and getNumber
   * throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UserHeader = 0;</code>
   */
  public static final int UserHeader_VALUE = 0;
  /**
   * <code>UserNick = 1;</code>
   */
  public static final int UserNick_VALUE = 1;
  /**
   * <code>UserUuid = 2;</code>
   */
  public static final int UserUuid_VALUE = 2;
  /**
   * <code>UserSex = 3;</code>
   */
  public static final int UserSex_VALUE = 3;
  /**
   * <code>UserSign = 4;</code>
   */
  public static final int UserSign_VALUE = 4;
  /**
   * <code>NewMsgNoticeStatus = 5;</code>
   */
  public static final int NewMsgNoticeStatus_VALUE = 5;
  /**
   * <code>VoiceStatus = 6;</code>
   */
  public static final int VoiceStatus_VALUE = 6;
  /**
   * <code>ShockStatus = 7;</code>
   */
  public static final int ShockStatus_VALUE = 7;
  /**
   * <code>SessionTop = 8;</code>
   */
  public static final int SessionTop_VALUE = 8;
  /**
   * <code>SessionUnTop = 9;</code>
   */
  public static final int SessionUnTop_VALUE = 9;
  /**
   * <code>SessionDel = 10;</code>
   */
  public static final int SessionDel_VALUE = 10;
  /**
   * <code>SessionRead = 11;</code>
   */
  public static final int SessionRead_VALUE = 11;
  /**
   * <code>SessionUnread = 12;</code>
   */
  public static final int SessionUnread_VALUE = 12;
  /**
   * <code>FriendRemarks = 13;</code>
   */
  public static final int FriendRemarks_VALUE = 13;
  /**
   * <code>FriendBlacklist = 14;</code>
   */
  public static final int FriendBlacklist_VALUE = 14;
  /**
   * <code>GroupMemberNick = 15;</code>
   */
  public static final int GroupMemberNick_VALUE = 15;
  /**
   * <code>ChatMessageFree = 16;</code>
   */
  public static final int ChatMessageFree_VALUE = 16;
  /**
   * <code>StickersUpdate = 17;</code>
   */
  public static final int StickersUpdate_VALUE = 17;
  /**
   * <code>AllReadMessage = 18;</code>
   */
  public static final int AllReadMessage_VALUE = 18;
  /**
   * <code>GroupCloseSearchUser = 19;</code>
   */
  public static final int GroupCloseSearchUser_VALUE = 19;

  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number of its own, so asking for one throws instead of handing back
    // its stored -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static SynchroType valueOf(int value) {
    // Kept only as an alias; it gives the same result as forNumber, null included.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SynchroType forNumber(int value) {
    // Each case must match a constant's constructor argument and its _VALUE field; a constant
    // added without a case here reads back as unknown.
    switch (value) {
      case 0: return UserHeader;
      case 1: return UserNick;
      case 2: return UserUuid;
      case 3: return UserSex;
      case 4: return UserSign;
      case 5: return NewMsgNoticeStatus;
      case 6: return VoiceStatus;
      case 7: return ShockStatus;
      case 8: return SessionTop;
      case 9: return SessionUnTop;
      case 10: return SessionDel;
      case 11: return SessionRead;
      case 12: return SessionUnread;
      case 13: return FriendRemarks;
      case 14: return FriendBlacklist;
      case 15: return GroupMemberNick;
      case 16: return ChatMessageFree;
      case 17: return StickersUpdate;
      case 18: return AllReadMessage;
      case 19: return GroupCloseSearchUser;
      // Any number without a case, including -1 and anything from 20 up, gives null rather than
      // UNRECOGNIZED, so callers must check for null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SynchroType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookup by number goes through forNumber, so unknown numbers come back as null here too.
   */
  private static final Internal.EnumLiteMap<
      SynchroType> internalValueMap =
        new Internal.EnumLiteMap<SynchroType>() {
          @Override
          public SynchroType findValueByNumber(int number) {
            return SynchroType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return RangeVerifier.VERIFIER;
  }

  public static final class RangeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier VERIFIER = new RangeVerifier();
    @Override
    public boolean isInRange(int number) {
      // True only for 0 through 19, the numbers forNumber maps; -1 is out of range even though
      // UNRECOGNIZED holds it.
      return SynchroType.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * Each constant keeps its number here; for UNRECOGNIZED this is -1, which getNumber never
   * returns.
   */
  private SynchroType(int value) {
    this.value = value;
  }
}
