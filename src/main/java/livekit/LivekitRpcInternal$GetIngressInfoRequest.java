package livekit;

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

public final class LivekitRpcInternal$GetIngressInfoRequest extends
        GeneratedMessageLite<LivekitRpcInternal$GetIngressInfoRequest, LivekitRpcInternal$GetIngressInfoRequest.GetIngressInfoRequestBuilder> implements
            MessageLiteOrBuilder
        {
    public static final int INGRESS_ID_FIELD_NUMBER = 1;
    private String ingressId_ = "";
    /**
     * <code>string ingress_id = 1;</code>
     * @return The ingressId.
     */
    public String getIngressId() {
        return ingressId_;
    }
    /**
     * <code>string ingress_id = 1;</code>
     * @return The bytes for ingressId.
     */
    public ByteString
        getIngressIdBytes() {
        return ByteString.copyFromUtf8(ingressId_);
    }
    /**
     * <code>string ingress_id = 1;</code>
     * @param value The ingressId to set.
     */
    private void setIngressId(
            String value) {
        value.getClass();
        ingressId_ = value;
    }
    /**
     * <code>string ingress_id = 1;</code>
     */
    private void clearIngressId() {
        
        ingressId_ = getDefaultInstance().getIngressId();
    }
    /**
     * <code>string ingress_id = 1;</code>
     * @param value The bytes for ingressId to set.
     */
    private void setIngressIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ingressId_ = value.toStringUtf8();
    }

    public static final int STREAM_KEY_FIELD_NUMBER = 2;
    private String streamKey_ = "";
    /**
     * <code>string stream_key = 2;</code>
     * @return The streamKey.
     */
    public String getStreamKey() {
        return streamKey_;
    }
    /**
     * <code>string stream_key = 2;</code>
     * @return The bytes for streamKey.
     */
    public ByteString
        getStreamKeyBytes() {
        return ByteString.copyFromUtf8(streamKey_);
    }
    /**
     * <code>string stream_key = 2;</code>
     * @param value The streamKey to set.
     */
    private void setStreamKey(
            String value) {
        value.getClass();
        streamKey_ = value;
    }
    /**
     * <code>string stream_key = 2;</code>
     */
    private void clearStreamKey() {
        
        streamKey_ = getDefaultInstance().getStreamKey();
    }
    /**
     * <code>string stream_key = 2;</code>
     * @param value The bytes for streamKey to set.
     */
    private void setStreamKeyBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        streamKey_ = value.toStringUtf8();
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 3;
    private String requestId_ = "";
    /**
     * <code>string request_id = 3;</code>
     * @return The requestId.
     */
    public String getRequestId() {
        return requestId_;
    }
    /**
     * <code>string request_id = 3;</code>
     * @return The bytes for requestId.
     */
    public ByteString
        getRequestIdBytes() {
        return ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <code>string request_id = 3;</code>
     * @param value The requestId to set.
     */
    private void setRequestId(
            String value) {
        value.getClass();
        requestId_ = value;
    }
    /**
     * <code>string request_id = 3;</code>
     */
    private void clearRequestId() {
        
        requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <code>string request_id = 3;</code>
     * @param value The bytes for requestId to set.
     */
    private void setRequestIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        requestId_ = value.toStringUtf8();
    }

    public static final int SENDER_ID_FIELD_NUMBER = 4;
    private String senderId_ = "";
    /**
     * <code>string sender_id = 4;</code>
     * @return The senderId.
     */
    public String getSenderId() {
        return senderId_;
    }
    /**
     * <code>string sender_id = 4;</code>
     * @return The bytes for senderId.
     */
    public ByteString
        getSenderIdBytes() {
        return ByteString.copyFromUtf8(senderId_);
    }
    /**
     * <code>string sender_id = 4;</code>
     * @param value The senderId to set.
     */
    private void setSenderId(
            String value) {
        value.getClass();
        senderId_ = value;
    }
    /**
     * <code>string sender_id = 4;</code>
     */
    private void clearSenderId() {
        
        senderId_ = getDefaultInstance().getSenderId();
    }
    /**
     * <code>string sender_id = 4;</code>
     * @param value The bytes for senderId to set.
     */
    private void setSenderIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        senderId_ = value.toStringUtf8();
    }

    public static final int SENT_AT_FIELD_NUMBER = 5;
    private long sentAt_;
    /**
     * <code>int64 sent_at = 5;</code>
     * @return The sentAt.
     */
    public long getSentAt() {
        return sentAt_;
    }
    /**
     * <code>int64 sent_at = 5;</code>
     * @param value The sentAt to set.
     */
    private void setSentAt(long value)  {
        
        sentAt_ = value;
    }
    /**
     * <code>int64 sent_at = 5;</code>
     */
    private void clearSentAt() {
        
        sentAt_ = 0L;
    }

    private LivekitRpcInternal$GetIngressInfoRequest() {}

    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$GetIngressInfoRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetIngressInfoRequestBuilder newBuilder() {
        return (GetIngressInfoRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static GetIngressInfoRequestBuilder newBuilder(LivekitRpcInternal$GetIngressInfoRequest prototype) {
        return (GetIngressInfoRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code livekit.GetIngressInfoRequest}
     */
    public static final class GetIngressInfoRequestBuilder extends
            GeneratedMessageLite.Builder<
                LivekitRpcInternal$GetIngressInfoRequest, GetIngressInfoRequestBuilder> implements
            MessageLiteOrBuilder {

        public GetIngressInfoRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LivekitRpcInternal$GetIngressInfoRequest();
            }
            case NEW_BUILDER: {
                return new LivekitRpcInternal$GetIngressInfoRequest.GetIngressInfoRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "ingressId_",
                    "streamKey_",
                    "requestId_",
                    "senderId_",
                    "sentAt_",
                };
                String info =
                    "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                    "\u0208\u0003\u0208\u0004\u0208\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LivekitRpcInternal$GetIngressInfoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitRpcInternal$GetIngressInfoRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<LivekitRpcInternal$GetIngressInfoRequest>(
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


    private static final LivekitRpcInternal$GetIngressInfoRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new LivekitRpcInternal$GetIngressInfoRequest();
        GeneratedMessageLite.registerDefaultInstance(
            LivekitRpcInternal$GetIngressInfoRequest.class, DEFAULT_INSTANCE);
    }

    public static LivekitRpcInternal$GetIngressInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LivekitRpcInternal$GetIngressInfoRequest> PARSER;

    public static Parser<LivekitRpcInternal$GetIngressInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
