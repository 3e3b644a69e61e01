package com.garmevo.imsdk.proto.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupInfo extends GeneratedMessageLite<GroupInfo, GroupInfo.GroupInfoBuilder> implements MessageLiteOrBuilder {
   public static final int CREATE_TIME_FIELD_NUMBER = 1;
   private static final GroupInfo DEFAULT_INSTANCE = new GroupInfo();
   public static final int G_ID_FIELD_NUMBER = 2;
   public static final int G_STATUS_FIELD_NUMBER = 3;
   public static final int IS_GROUP_CHAT_FIELD_NUMBER = 7;
   public static final int IS_NEED_VERIFY_FIELD_NUMBER = 8;
   public static final int IS_NET_CALL_FIELD_NUMBER = 10;
   public static final int IS_PRIVATE_CHAT_FIELD_NUMBER = 9;
   public static final int MAX_MEMBER_COUNT_FIELD_NUMBER = 4;
   public static final int MSG_NO_PROMT_FIELD_NUMBER = 5;
   public static final int MSG_TOP_FIELD_NUMBER = 6;
   private static volatile Parser<GroupInfo> PARSER;
   private long createTime_;
   private String gId_;
   private int gStatus_;
   private int isGroupChat_;
   private int isNeedVerify_;
   private int isNetCall_;
   private int isPrivateChat_;
   private int maxMemberCount_;
   private int msgNoPromt_;
   private int msgTop_;

   static {
      GeneratedMessageLite.registerDefaultInstance(GroupInfo.class, DEFAULT_INSTANCE);
   }

   private GroupInfo() {
      this.gId_ = "";
   }

   private void clearCreateTime() {
      this.createTime_ = 0L;
   }

   private void clearGId() {
      this.gId_ = getDefaultInstance().getGId();
   }

   private void clearGStatus() {
      this.gStatus_ = 0;
   }

   private void clearIsGroupChat() {
      this.isGroupChat_ = 0;
   }

   private void clearIsNeedVerify() {
      this.isNeedVerify_ = 0;
   }

   private void clearIsNetCall() {
      this.isNetCall_ = 0;
   }

   private void clearIsPrivateChat() {
      this.isPrivateChat_ = 0;
   }

   private void clearMaxMemberCount() {
      this.maxMemberCount_ = 0;
   }

   private void clearMsgNoPromt() {
      this.msgNoPromt_ = 0;
   }

   private void clearMsgTop() {
      this.msgTop_ = 0;
   }

   public static GroupInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void setCreateTime(long value) {
      this.createTime_ = value;
   }

   private void setGId(String value) {
      value.getClass();
      this.gId_ = value;
   }

   private void setGIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.gId_ = value.toStringUtf8();
   }

   private void setGStatus(int value) {
      this.gStatus_ = value;
   }

   private void setIsGroupChat(int value) {
      this.isGroupChat_ = value;
   }

   private void setIsNeedVerify(int value) {
      this.isNeedVerify_ = value;
   }

   private void setIsNetCall(int value) {
      this.isNetCall_ = value;
   }

   private void setIsPrivateChat(int value) {
      this.isPrivateChat_ = value;
   }

   private void setMaxMemberCount(int value) {
      this.maxMemberCount_ = value;
   }

   private void setMsgNoPromt(int value) {
      this.msgNoPromt_ = value;
   }

   private void setMsgTop(int value) {
      this.msgTop_ = value;
   }

   public static GroupInfoBuilder newBuilder() {
      return (GroupInfoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static GroupInfoBuilder newBuilder(GroupInfo prototype) {
      return (GroupInfoBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static GroupInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static GroupInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static GroupInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static GroupInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static GroupInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static GroupInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static GroupInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static GroupInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static GroupInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static GroupInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static GroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static GroupInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<GroupInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new GroupInfo();
      case NEW_BUILDER:
         return new GroupInfoBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = {"createTime_", "gId_", "gStatus_", "maxMemberCount_", "msgNoPromt_", "msgTop_",
               "isGroupChat_", "isNeedVerify_", "isPrivateChat_", "isNetCall_"};
         // Encoded field layout read by the lite runtime's schema
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
               "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0002\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t\u0004\n\u0004",
               objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         Parser<GroupInfo> parser = PARSER;
         if (parser == null) {
            synchronized(GroupInfo.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public long getCreateTime() {
      return this.createTime_;
   }

   public String getGId() {
      return this.gId_;
   }

   public ByteString getGIdBytes() {
      return ByteString.copyFromUtf8(this.gId_);
   }

   public int getGStatus() {
      return this.gStatus_;
   }

   public int getIsGroupChat() {
      return this.isGroupChat_;
   }

   public int getIsNeedVerify() {
      return this.isNeedVerify_;
   }

   public int getIsNetCall() {
      return this.isNetCall_;
   }

   public int getIsPrivateChat() {
      return this.isPrivateChat_;
   }

   public int getMaxMemberCount() {
      return this.maxMemberCount_;
   }

   public int getMsgNoPromt() {
      return this.msgNoPromt_;
   }

   public int getMsgTop() {
      return this.msgTop_;
   }

   public static final class GroupInfoBuilder extends GeneratedMessageLite.Builder<GroupInfo, GroupInfoBuilder> implements MessageLiteOrBuilder {
      public GroupInfoBuilder() {
         super(GroupInfo.DEFAULT_INSTANCE);
      }

      public GroupInfoBuilder setCreateTime(long value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setCreateTime(value);
         return this;
      }

      public GroupInfoBuilder setGId(String value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setGId(value);
         return this;
      }

      public GroupInfoBuilder setGStatus(int value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setGStatus(value);
         return this;
      }

      public GroupInfoBuilder setIsGroupChat(int value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setIsGroupChat(value);
         return this;
      }

      public GroupInfoBuilder setIsNeedVerify(int value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setIsNeedVerify(value);
         return this;
      }

      public GroupInfoBuilder setIsNetCall(int value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setIsNetCall(value);
         return this;
      }

      public GroupInfoBuilder setIsPrivateChat(int value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setIsPrivateChat(value);
         return this;
      }

      public GroupInfoBuilder setMaxMemberCount(int value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setMaxMemberCount(value);
         return this;
      }

      public GroupInfoBuilder setMsgNoPromt(int value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setMsgNoPromt(value);
         return this;
      }

      public GroupInfoBuilder setMsgTop(int value) {
         this.copyOnWrite();
         ((GroupInfo)this.instance).setMsgTop(value);
         return this;
      }
   }
}
