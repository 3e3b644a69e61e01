package com.garmevo.imsdk.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupHairMessage extends GeneratedMessageLite<GroupHairMessage, GroupHairMessage.GroupHairMessageBuilder> implements MessageLiteOrBuilder {
   private static final GroupHairMessage DEFAULT_INSTANCE = new GroupHairMessage();
   public static final int TASK_ID_FIELD_NUMBER = 1;
   private static volatile Parser<GroupHairMessage> PARSER;
   private long taskId_;

   static {
      GeneratedMessageLite.registerDefaultInstance(GroupHairMessage.class, DEFAULT_INSTANCE);
   }

   private GroupHairMessage() {
   }

   private void clearTaskId() {
      this.taskId_ = 0L;
   }

   public static GroupHairMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void setTaskId(long value) {
      this.taskId_ = value;
   }

   public static GroupHairMessageBuilder newBuilder() {
      return (GroupHairMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static GroupHairMessageBuilder newBuilder(GroupHairMessage prototype) {
      return (GroupHairMessageBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static GroupHairMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static GroupHairMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static GroupHairMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static GroupHairMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static GroupHairMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static GroupHairMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static GroupHairMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static GroupHairMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static GroupHairMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static GroupHairMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static GroupHairMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static GroupHairMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<GroupHairMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new GroupHairMessage();
      case NEW_BUILDER:
         return new GroupHairMessageBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = {"taskId_"};
         // Encoded field layout read by the lite runtime's schema
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
               "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0002", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         Parser<GroupHairMessage> parser = PARSER;
         if (parser == null) {
            synchronized(GroupHairMessage.class) {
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

   public long getTaskId() {
      return this.taskId_;
   }

   public static final class GroupHairMessageBuilder extends GeneratedMessageLite.Builder<GroupHairMessage, GroupHairMessageBuilder> implements MessageLiteOrBuilder {
      public GroupHairMessageBuilder() {
         super(GroupHairMessage.DEFAULT_INSTANCE);
      }
   }
}
