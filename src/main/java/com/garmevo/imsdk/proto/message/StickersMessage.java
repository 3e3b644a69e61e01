package com.garmevo.imsdk.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * 
 * <p>
 * 表情消息主体
 * </p>
 * 
 */
public final class StickersMessage extends
		GeneratedMessageLite<StickersMessage, StickersMessage.Builder>
		implements com.google.protobuf.MessageLiteOrBuilder {
	private StickersMessage() {
		name_ = "";
		id_ = "";
		thumbImg_ = "";
		img_ = "";
		ext_ = "";
	}

	public static final int HEIGHT_FIELD_NUMBER = 1;
	private int height_;
	/**
	 * <pre>
	 *  图片高
	 * </pre>
	 * 
	 * <code>int32 height = 1;</code>
	 */
	public int getHeight() {
		return height_;
	}

	/**
	 * <pre>
	 *  图片高
	 * </pre>
	 * 
	 * <code>int32 height = 1;</code>
	 */
	private void setHeight(int value) {

		height_ = value;
	}

	/**
	 * <pre>
	 *  图片高
	 * </pre>
	 * 
	 * <code>int32 height = 1;</code>
	 */
	private void clearHeight() {

		height_ = 0;
	}

	public static final int WIDTH_FIELD_NUMBER = 2;
	private int width_;
	/**
	 * <pre>
	 *  图片宽
	 * </pre>
	 * 
	 * <code>int32 width = 2;</code>
	 */
	public int getWidth() {
		return width_;
	}

	/**
	 * <pre>
	 *  图片宽
	 * </pre>
	 * 
	 * <code>int32 width = 2;</code>
	 */
	private void setWidth(int value) {

		width_ = value;
	}

	/**
	 * <pre>
	 *  图片宽
	 * </pre>
	 * 
	 * <code>int32 width = 2;</code>
	 */
	private void clearWidth() {

		width_ = 0;
	}

	public static final int SIZE_FIELD_NUMBER = 3;
	private long size_;
	/**
	 * <pre>
	 *  表情大小
	 * </pre>
	 * 
	 * <code>int64 size = 3;</code>
	 */
	public long getSize() {
		return size_;
	}

	/**
	 * <pre>
	 *  表情大小
	 * </pre>
	 * 
	 * <code>int64 size = 3;</code>
	 */
	private void setSize(long value) {

		size_ = value;
	}

	/**
	 * <pre>
	 *  表情大小
	 * </pre>
	 * 
	 * <code>int64 size = 3;</code>
	 */
	private void clearSize() {

		size_ = 0L;
	}

	public static final int NAME_FIELD_NUMBER = 4;
	private String name_;
	/**
	 * <pre>
	 *  表情名
	 * </pre>
	 * 
	 * <code>string name = 4;</code>
	 */
	public String getName() {
		return name_;
	}

	/**
	 * <pre>
	 *  表情名
	 * </pre>
	 * 
	 * <code>string name = 4;</code>
	 */
	public ByteString getNameBytes() {
		return ByteString.copyFromUtf8(name_);
	}

	/**
	 * <pre>
	 *  表情名
	 * </pre>
	 * 
	 * <code>string name = 4;</code>
	 */
	private void setName(String value) {
		value.getClass();

		name_ = value;
	}

	/**
	 * <pre>
	 *  表情名
	 * </pre>
	 * 
	 * <code>string name = 4;</code>
	 */
	private void clearName() {

		name_ = getDefaultInstance().getName();
	}

	/**
	 * <pre>
	 *  表情名
	 * </pre>
	 * 
	 * <code>string name = 4;</code>
	 */
	private void setNameBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

		name_ = value.toStringUtf8();
	}

	public static final int ID_FIELD_NUMBER = 5;
	private String id_;
	/**
	 * <pre>
	 *  表情Id
	 * </pre>
	 * 
	 * <code>string id = 5;</code>
	 */
	public String getId() {
		return id_;
	}

	/**
	 * <pre>
	 *  表情Id
	 * </pre>
	 * 
	 * <code>string id = 5;</code>
	 */
	public ByteString getIdBytes() {
		return ByteString.copyFromUtf8(id_);
	}

	/**
	 * <pre>
	 *  表情Id
	 * </pre>
	 * 
	 * <code>string id = 5;</code>
	 */
	private void setId(String value) {
		value.getClass();

		id_ = value;
	}

	/**
	 * <pre>
	 *  表情Id
	 * </pre>
	 * 
	 * <code>string id = 5;</code>
	 */
	private void clearId() {

		id_ = getDefaultInstance().getId();
	}

	/**
	 * <pre>
	 *  表情Id
	 * </pre>
	 * 
	 * <code>string id = 5;</code>
	 */
	private void setIdBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

		id_ = value.toStringUtf8();
	}

	public static final int THUMB_IMG_FIELD_NUMBER = 6;
	private String thumbImg_;
	/**
	 * <pre>
	 *  表情缩略图
	 * </pre>
	 * 
	 * <code>string thumb_img = 6;</code>
	 */
	public String getThumbImg() {
		return thumbImg_;
	}

	/**
	 * <pre>
	 *  表情缩略图
	 * </pre>
	 * 
	 * <code>string thumb_img = 6;</code>
	 */
	public ByteString getThumbImgBytes() {
		return ByteString.copyFromUtf8(thumbImg_);
	}

	/**
	 * <pre>
	 *  表情缩略图
	 * </pre>
	 * 
	 * <code>string thumb_img = 6;</code>
	 */
	private void setThumbImg(String value) {
		value.getClass();

		thumbImg_ = value;
	}

	/**
	 * <pre>
	 *  表情缩略图
	 * </pre>
	 * 
	 * <code>string thumb_img = 6;</code>
	 */
	private void clearThumbImg() {

		thumbImg_ = getDefaultInstance().getThumbImg();
	}

	/**
	 * <pre>
	 *  表情缩略图
	 * </pre>
	 * 
	 * <code>string thumb_img = 6;</code>
	 */
	private void setThumbImgBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

		thumbImg_ = value.toStringUtf8();
	}

	public static final int IMG_FIELD_NUMBER = 7;
	private String img_;
	/**
	 * <pre>
	 *  原图
	 * </pre>
	 * 
	 * <code>string img = 7;</code>
	 */
	public String getImg() {
		return img_;
	}

	/**
	 * <pre>
	 *  原图
	 * </pre>
	 * 
	 * <code>string img = 7;</code>
	 */
	public ByteString getImgBytes() {
		return ByteString.copyFromUtf8(img_);
	}

	/**
	 * <pre>
	 *  原图
	 * </pre>
	 * 
	 * <code>string img = 7;</code>
	 */
	private void setImg(String value) {
		value.getClass();

		img_ = value;
	}

	/**
	 * <pre>
	 *  原图
	 * </pre>
	 * 
	 * <code>string img = 7;</code>
	 */
	private void clearImg() {

		img_ = getDefaultInstance().getImg();
	}

	/**
	 * <pre>
	 *  原图
	 * </pre>
	 * 
	 * <code>string img = 7;</code>
	 */
	private void setImgBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

		img_ = value.toStringUtf8();
	}

	public static final int IS_STICKERS_SET_FIELD_NUMBER = 8;
	private boolean isStickersSet_;
	/**
	 * <pre>
	 *  是否是表情集合
	 * </pre>
	 * 
	 * <code>bool is_stickers_set = 8;</code>
	 */
	public boolean getIsStickersSet() {
		return isStickersSet_;
	}

	/**
	 * <pre>
	 *  是否是表情集合
	 * </pre>
	 * 
	 * <code>bool is_stickers_set = 8;</code>
	 */
	private void setIsStickersSet(boolean value) {

		isStickersSet_ = value;
	}

	/**
	 * <pre>
	 *  是否是表情集合
	 * </pre>
	 * 
	 * <code>bool is_stickers_set = 8;</code>
	 */
	private void clearIsStickersSet() {

		isStickersSet_ = false;
	}

	public static final int EXT_FIELD_NUMBER = 9;
	private String ext_;
	/**
	 * <pre>
	 *  扩展字段
	 * </pre>
	 * 
	 * <code>string ext = 9;</code>
	 */
	public String getExt() {
		return ext_;
	}

	/**
	 * <pre>
	 *  扩展字段
	 * </pre>
	 * 
	 * <code>string ext = 9;</code>
	 */
	public ByteString getExtBytes() {
		return ByteString.copyFromUtf8(ext_);
	}

	/**
	 * <pre>
	 *  扩展字段
	 * </pre>
	 * 
	 * <code>string ext = 9;</code>
	 */
	private void setExt(String value) {
		value.getClass();

		ext_ = value;
	}

	/**
	 * <pre>
	 *  扩展字段
	 * </pre>
	 * 
	 * <code>string ext = 9;</code>
	 */
	private void clearExt() {

		ext_ = getDefaultInstance().getExt();
	}

	/**
	 * <pre>
	 *  扩展字段
	 * </pre>
	 * 
	 * <code>string ext = 9;</code>
	 */
	private void setExtBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

		ext_ = value.toStringUtf8();
	}

	public static StickersMessage parseFrom(java.nio.ByteBuffer data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static StickersMessage parseFrom(java.nio.ByteBuffer data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
				extensionRegistry);
	}

	public static StickersMessage parseFrom(
			com.google.protobuf.ByteString data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static StickersMessage parseFrom(
			com.google.protobuf.ByteString data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static StickersMessage parseFrom(byte[] data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static StickersMessage parseFrom(byte[] data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static StickersMessage parseFrom(java.io.InputStream input)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static StickersMessage parseFrom(java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static StickersMessage parseDelimitedFrom(java.io.InputStream input)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static StickersMessage parseDelimitedFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static StickersMessage parseFrom(
			com.google.protobuf.CodedInputStream input)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static StickersMessage parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static StickersMessage.Builder newBuilder() {
		return (StickersMessage.Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static StickersMessage.Builder newBuilder(
			StickersMessage prototype) {
		return (StickersMessage.Builder) DEFAULT_INSTANCE
				.createBuilder(prototype);
	}

	/**
	 * <pre>
	 *  表情消息主体
	 * </pre>
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<StickersMessage, StickersMessage.Builder> implements
				com.google.protobuf.MessageLiteOrBuilder {
		public Builder() {
			super(DEFAULT_INSTANCE);
		}

		/**
		 * <pre>
		 *  图片高
		 * </pre>
		 * 
		 * <code>int32 height = 1;</code>
		 */
		public StickersMessage.Builder setHeight(int value) {
			copyOnWrite();
			((StickersMessage) instance).setHeight(value);
			return this;
		}

		/**
		 * <pre>
		 *  图片宽
		 * </pre>
		 * 
		 * <code>int32 width = 2;</code>
		 */
		public StickersMessage.Builder setWidth(int value) {
			copyOnWrite();
			((StickersMessage) instance).setWidth(value);
			return this;
		}

		/**
		 * <pre>
		 *  表情大小
		 * </pre>
		 * 
		 * <code>int64 size = 3;</code>
		 */
		public StickersMessage.Builder setSize(long value) {
			copyOnWrite();
			((StickersMessage) instance).setSize(value);
			return this;
		}

		/**
		 * <pre>
		 *  表情名
		 * </pre>
		 * 
		 * <code>string name = 4;</code>
		 */
		public StickersMessage.Builder setName(String value) {
			copyOnWrite();
			((StickersMessage) instance).setName(value);
			return this;
		}

		/**
		 * <pre>
		 *  表情Id
		 * </pre>
		 * 
		 * <code>string id = 5;</code>
		 */
		public StickersMessage.Builder setId(String value) {
			copyOnWrite();
			((StickersMessage) instance).setId(value);
			return this;
		}

		/**
		 * <pre>
		 *  表情缩略图
		 * </pre>
		 * 
		 * <code>string thumb_img = 6;</code>
		 */
		public StickersMessage.Builder setThumbImg(String value) {
			copyOnWrite();
			((StickersMessage) instance).setThumbImg(value);
			return this;
		}

		/**
		 * <pre>
		 *  原图
		 * </pre>
		 * 
		 * <code>string img = 7;</code>
		 */
		public StickersMessage.Builder setImg(String value) {
			copyOnWrite();
			((StickersMessage) instance).setImg(value);
			return this;
		}

		/**
		 * <pre>
		 *  是否是表情集合
		 * </pre>
		 * 
		 * <code>bool is_stickers_set = 8;</code>
		 */
		public StickersMessage.Builder setIsStickersSet(boolean value) {
			copyOnWrite();
			((StickersMessage) instance).setIsStickersSet(value);
			return this;
		}

		/**
		 * <pre>
		 *  扩展字段
		 * </pre>
		 * 
		 * <code>string ext = 9;</code>
		 */
		public StickersMessage.Builder setExt(String value) {
			copyOnWrite();
			((StickersMessage) instance).setExt(value);
			return this;
		}
	}

	@Override
	@SuppressWarnings({ "unchecked", "fallthrough", "incomplete-switch" })
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new StickersMessage();
		}
		case NEW_BUILDER: {
			return new StickersMessage.Builder();
		}
		case BUILD_MESSAGE_INFO: {
			Object[] objects = new Object[] {
					"height_",
					"width_",
					"size_",
					"name_",
					"id_",
					"thumbImg_",
					"img_",
					"isStickersSet_",
					"ext_",
			};
			String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003"
					+ "\u0002\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0007\t\u0208";
			return newMessageInfo(DEFAULT_INSTANCE, info, objects);
		}
		case GET_DEFAULT_INSTANCE: {
			return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
			com.google.protobuf.Parser<StickersMessage> parser = PARSER;
			if (parser == null) {
				synchronized (StickersMessage.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StickersMessage>(
								DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}
			return parser;
		}
		case GET_MEMOIZED_IS_INITIALIZED: {
			return Byte.valueOf((byte) 1);
		}
		case SET_MEMOIZED_IS_INITIALIZED: {
			return null;
		}
		}
		throw new UnsupportedOperationException();
	}

	private static final StickersMessage DEFAULT_INSTANCE;
	static {
		// New instances are implicitly initialized to their default values, so
		// we don't need to do anything.
		StickersMessage defaultInstance = new StickersMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(StickersMessage.class, DEFAULT_INSTANCE);
	}

	public static StickersMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile com.google.protobuf.Parser<StickersMessage> PARSER;

	public static com.google.protobuf.Parser<StickersMessage> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
}
