package com.garmevo.imsdk.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * 
 * <p>
 *  匹配内容
 * </p>
 * 
 */
public final class SynchroMessage extends
		GeneratedMessageLite<SynchroMessage, SynchroMessage.Builder> implements
		com.google.protobuf.MessageLiteOrBuilder {
	private SynchroMessage() {
		content_ = "";
		sessionId_ = "";
		ext_ = "";
		contentExt_ = "";
	}

	public static final int CONTENT_FIELD_NUMBER = 1;
	private String content_;
	/**
	 * <pre>
	 *  消息内容
	 * </pre>
	 * 
	 * <code>string content = 1;</code>
	 */
	public String getContent() {
		return content_;
	}

	/**
	 * <pre>
	 *  消息内容
	 * </pre>
	 * 
	 * <code>string content = 1;</code>
	 */
	public ByteString getContentBytes() {
		return ByteString.copyFromUtf8(content_);
	}

	/**
	 * <pre>
	 *  消息内容
	 * </pre>
	 * 
	 * <code>string content = 1;</code>
	 */
	private void setContent(String value) {
		value.getClass();

		content_ = value;
	}

	/**
	 * <pre>
	 *  消息内容
	 * </pre>
	 * 
	 * <code>string content = 1;</code>
	 */
	private void clearContent() {

		content_ = getDefaultInstance().getContent();
	}

	/**
	 * <pre>
	 *  消息内容
	 * </pre>
	 * 
	 * <code>string content = 1;</code>
	 */
	private void setContentBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

		content_ = value.toStringUtf8();
	}

	public static final int STATUS_FIELD_NUMBER = 2;
	private boolean status_;
	/**
	 * <pre>
	 *  匹配状态
	 * </pre>
	 * 
	 * <code>bool status = 2;</code>
	 */
	public boolean getStatus() {
		return status_;
	}

	/**
	 * <pre>
	 *  匹配状态
	 * </pre>
	 * 
	 * <code>bool status = 2;</code>
	 */
	private void setStatus(boolean value) {

		status_ = value;
	}

	/**
	 * <pre>
	 *  匹配状态
	 * </pre>
	 * 
	 * <code>bool status = 2;</code>
	 */
	private void clearStatus() {

		status_ = false;
	}

	public static final int C_TYPE_FIELD_NUMBER = 3;
	private int cType_;
	/**
	 * <pre>
	 *  匹配类型
	 * </pre>
	 * 
	 * <code>ChatType c_type = 3;</code>
	 */
	public int getCTypeValue() {
		return cType_;
	}

	/**
	 * <pre>
	 *  匹配类型
	 * </pre>
	 * 
	 * <code>ChatType c_type = 3;</code>
	 */
	private void setCTypeValue(int value) {
		cType_ = value;
	}

	/**
	 * <pre>
	 *  匹配类型
	 * </pre>
	 * 
	 * <code>ChatType c_type = 3;</code>
	 */
	public ChatType getCType() {
		ChatType result = ChatType.forNumber(cType_);
		return result == null ? ChatType.UNRECOGNIZED : result;
	}
	/**
	 * <pre>
	 *  匹配类型
	 * </pre>
	 * 
	 * <code>ChatType c_type = 3;</code>
	 */
	private void setCType(ChatType value) {
		cType_ = value.getNumber();
	}

	/**
	 * <pre>
	 *  匹配类型
	 * </pre>
	 * 
	 * <code>ChatType c_type = 3;</code>
	 */
	private void clearCType() {

		cType_ = 0;
	}

	public static final int SESSION_ID_FIELD_NUMBER = 4;
	private String sessionId_;
	/**
	 * <code>string session_id = 4;</code>
	 */
	public String getSessionId() {
		return sessionId_;
	}

	/**
	 * <code>string session_id = 4;</code>
	 */
	public ByteString getSessionIdBytes() {
		return ByteString.copyFromUtf8(sessionId_);
	}

	/**
	 * <code>string session_id = 4;</code>
	 */
	private void setSessionId(String value) {
		value.getClass();

		sessionId_ = value;
	}

	/**
	 * <code>string session_id = 4;</code>
	 */
	private void clearSessionId() {

		sessionId_ = getDefaultInstance().getSessionId();
	}

	/**
	 * <code>string session_id = 4;</code>
	 */
	private void setSessionIdBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

		sessionId_ = value.toStringUtf8();
	}

	public static final int SEX_FIELD_NUMBER = 5;
	private int sex_;
	/**
	 * <pre>
	 *  性别
	 * </pre>
	 * 
	 * <code>SexType sex = 5;</code>
	 */
	public int getSexValue() {
		return sex_;
	}

	/**
	 * <pre>
	 *  性别
	 * </pre>
	 * 
	 * <code>SexType sex = 5;</code>
	 */
	private void setSexValue(int value) {
		sex_ = value;
	}

	/**
	 * <pre>
	 *  性别
	 * </pre>
	 * 
	 * <code>SexType sex = 5;</code>
	 */
	public SexType getSex() {
		SexType result = SexType.forNumber(sex_);
		return result == null ? SexType.UNRECOGNIZED : result;
	}
	/**
	 * <pre>
	 *  性别
	 * </pre>
	 * 
	 * <code>SexType sex = 5;</code>
	 */
	private void setSex(SexType value) {
		sex_ = value.getNumber();
	}

	/**
	 * <pre>
	 *  性别
	 * </pre>
	 * 
	 * <code>SexType sex = 5;</code>
	 */
	private void clearSex() {

		sex_ = 0;
	}

	public static final int SYNCHRO_TYPE_FIELD_NUMBER = 6;
	private int synchroType_;
	/**
	 * <code>SynchroType synchro_type = 6;</code>
	 */
	public int getSynchroTypeValue() {
		return synchroType_;
	}

	/**
	 * <code>SynchroType synchro_type = 6;</code>
	 */
	private void setSynchroTypeValue(int value) {
		synchroType_ = value;
	}

	/**
	 * <code>SynchroType synchro_type = 6;</code>
	 */
	public SynchroType getSynchroType() {
		SynchroType result = SynchroType.forNumber(synchroType_);
		return result == null ? SynchroType.UNRECOGNIZED : result;
	}
	/**
	 * <code>SynchroType synchro_type = 6;</code>
	 */
	private void setSynchroType(SynchroType value) {
		synchroType_ = value.getNumber();
	}

	/**
	 * <code>SynchroType synchro_type = 6;</code>
	 */
	private void clearSynchroType() {

		synchroType_ = 0;
	}

	public static final int EXT_FIELD_NUMBER = 7;
	private String ext_;
	/**
	 * <pre>
	 *   扩展标签
	 * </pre>
	 * 
	 * <code>string ext = 7;</code>
	 */
	public String getExt() {
		return ext_;
	}

	/**
	 * <pre>
	 *   扩展标签
	 * </pre>
	 * 
	 * <code>string ext = 7;</code>
	 */
	public ByteString getExtBytes() {
		return ByteString.copyFromUtf8(ext_);
	}

	/**
	 * <pre>
	 *   扩展标签
	 * </pre>
	 * 
	 * <code>string ext = 7;</code>
	 */
	private void setExt(String value) {
		value.getClass();

		ext_ = value;
	}

	/**
	 * <pre>
	 *   扩展标签
	 * </pre>
	 * 
	 * <code>string ext = 7;</code>
	 */
	private void clearExt() {

		ext_ = getDefaultInstance().getExt();
	}

	/**
	 * <pre>
	 *   扩展标签
	 * </pre>
	 * 
	 * <code>string ext = 7;</code>
	 */
	private void setExtBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

		ext_ = value.toStringUtf8();
	}

	public static final int CONTENT_EXT_FIELD_NUMBER = 8;
	private String contentExt_;
	/**
	 * <pre>
	 *   消息内容
	 * </pre>
	 * 
	 * <code>string content_ext = 8;</code>
	 */
	public String getContentExt() {
		return contentExt_;
	}

	/**
	 * <pre>
	 *   消息内容
	 * </pre>
	 * 
	 * <code>string content_ext = 8;</code>
	 */
	public ByteString getContentExtBytes() {
		return ByteString.copyFromUtf8(contentExt_);
	}

	/**
	 * <pre>
	 *   消息内容
	 * </pre>
	 * 
	 * <code>string content_ext = 8;</code>
	 */
	private void setContentExt(String value) {
		value.getClass();

		contentExt_ = value;
	}

	/**
	 * <pre>
	 *   消息内容
	 * </pre>
	 * 
	 * <code>string content_ext = 8;</code>
	 */
	private void clearContentExt() {

		contentExt_ = getDefaultInstance().getContentExt();
	}

	/**
	 * <pre>
	 *   消息内容
	 * </pre>
	 * 
	 * <code>string content_ext = 8;</code>
	 */
	private void setContentExtBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

		contentExt_ = value.toStringUtf8();
	}

	public static SynchroMessage parseFrom(java.nio.ByteBuffer data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static SynchroMessage parseFrom(java.nio.ByteBuffer data,
													 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
												  extensionRegistry);
	}

	public static SynchroMessage parseFrom(
			com.google.protobuf.ByteString data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static SynchroMessage parseFrom(
			com.google.protobuf.ByteString data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static SynchroMessage parseFrom(byte[] data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static SynchroMessage parseFrom(byte[] data,
													 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static SynchroMessage parseFrom(java.io.InputStream input)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}
	public static SynchroMessage parseFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	public static SynchroMessage parseDelimitedFrom(java.io.InputStream input)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}
	public static SynchroMessage parseDelimitedFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	public static SynchroMessage parseFrom(
			com.google.protobuf.CodedInputStream input)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}
	public static SynchroMessage parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static SynchroMessage.Builder newBuilder() {
		return (SynchroMessage.Builder) DEFAULT_INSTANCE.createBuilder();
	}
	public static SynchroMessage.Builder newBuilder(SynchroMessage prototype) {
		return (SynchroMessage.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	/**
	 * <pre>
	 *  匹配内容
	 * </pre>
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<SynchroMessage, SynchroMessage.Builder> implements
					com.google.protobuf.MessageLiteOrBuilder {
		public Builder() {
			super(DEFAULT_INSTANCE);
		}
	}
	@Override
	@SuppressWarnings({"unchecked", "fallthrough", "incomplete-switch"})
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new SynchroMessage();
			}
			case NEW_BUILDER: {
				return new SynchroMessage.Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"content_",
						"status_",
						"cType_",
						"sessionId_",
						"sex_",
						"synchroType_",
						"ext_",
						"contentExt_",
				};
				String info =
						"\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0007"
								+ "\u0003\f\u0004\u0208\u0005\f\u0006\f\u0007\u0208\b\u0208";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<SynchroMessage> parser = PARSER;
				if (parser == null) {
					synchronized (SynchroMessage.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<SynchroMessage>(
											DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return (byte) 1;
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}


	private static final SynchroMessage DEFAULT_INSTANCE;
	static {
		// New instances are implicitly initialized to their default values, so
		// we don't need to do anything.
		SynchroMessage defaultInstance = new SynchroMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				SynchroMessage.class, DEFAULT_INSTANCE);
	}
	public static SynchroMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile com.google.protobuf.Parser<SynchroMessage> PARSER;

	public static com.google.protobuf.Parser<SynchroMessage> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
}
