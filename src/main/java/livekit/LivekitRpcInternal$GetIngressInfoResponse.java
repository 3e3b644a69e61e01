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

public final class LivekitRpcInternal$GetIngressInfoResponse extends
        GeneratedMessageLite<LivekitRpcInternal$GetIngressInfoResponse, LivekitRpcInternal$GetIngressInfoResponse.GetIngressInfoResponseBuilder> implements
            MessageLiteOrBuilder
        {
    public static final int INFO_FIELD_NUMBER = 1;
    private LivekitIngress$IngressInfo info_;
    /**
     * <code>.livekit.IngressInfo info = 1;</code>
     */
    public boolean hasInfo() {
        return info_ != null;
    }
    /**
     * <code>.livekit.IngressInfo info = 1;</code>
     */
    public LivekitIngress$IngressInfo getInfo() {
        return info_ == null ? LivekitIngress$IngressInfo.getDefaultInstance() : info_;
    }
    /**
     * <code>.livekit.IngressInfo info = 1;</code>
     */
    private void setInfo(LivekitIngress$IngressInfo value) {
        value.getClass();
  info_ = value;
        
    }
    /**
     * <code>.livekit.IngressInfo info = 1;</code>
     */
    private void clearInfo() {  info_ = null;
        
    }
    /**
     * <code>.livekit.IngressInfo info = 1;</code>
     */
    private void mergeInfo(LivekitIngress$IngressInfo value) {
        value.getClass();
  if (info_ != null &&
        info_ != LivekitIngress$IngressInfo.getDefaultInstance()) {
      info_ =
        LivekitIngress$IngressInfo.newBuilder(info_).mergeFrom(value).buildPartial();
    } else {
      info_ = value;
    }
        
    }

    public static final int TOKEN_FIELD_NUMBER = 2;
    private String token_ = "";
    /**
     * <code>string token = 2;</code>
     * @return The token.
     */
    public String getToken() {
        return token_;
    }
    /**
     * <code>string token = 2;</code>
     * @return The bytes for token.
     */
    public ByteString
        getTokenBytes() {
        return ByteString.copyFromUtf8(token_);
    }
    /**
     * <code>string token = 2;</code>
     * @param value The token to set.
     */
    private void setToken(
            String value) {
        value.getClass();
        token_ = value;
    }
    /**
     * <code>string token = 2;</code>
     */
    private void clearToken() {
        
        token_ = getDefaultInstance().getToken();
    }
    /**
     * <code>string token = 2;</code>
     * @param value The bytes for token to set.
     */
    private void setTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        token_ = value.toStringUtf8();
    }

    public static final int WS_URL_FIELD_NUMBER = 3;
    private String wsUrl_ = "";
    /**
     * <code>string ws_url = 3;</code>
     * @return The wsUrl.
     */
    public String getWsUrl() {
        return wsUrl_;
    }
    /**
     * <code>string ws_url = 3;</code>
     * @return The bytes for wsUrl.
     */
    public ByteString
        getWsUrlBytes() {
        return ByteString.copyFromUtf8(wsUrl_);
    }
    /**
     * <code>string ws_url = 3;</code>
     * @param value The wsUrl to set.
     */
    private void setWsUrl(
            String value) {
        value.getClass();
        wsUrl_ = value;
    }
    /**
     * <code>string ws_url = 3;</code>
     */
    private void clearWsUrl() {
        
        wsUrl_ = getDefaultInstance().getWsUrl();
    }
    /**
     * <code>string ws_url = 3;</code>
     * @param value The bytes for wsUrl to set.
     */
    private void setWsUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        wsUrl_ = value.toStringUtf8();
    }

    public static final int ERROR_FIELD_NUMBER = 4;
    private String error_ = "";
    /**
     * <code>string error = 4;</code>
     * @return The error.
     */
    public String getError() {
        return error_;
    }
    /**
     * <code>string error = 4;</code>
     * @return The bytes for error.
     */
    public ByteString
        getErrorBytes() {
        return ByteString.copyFromUtf8(error_);
    }
    /**
     * <code>string error = 4;</code>
     * @param value The error to set.
     */
    private void setError(
            String value) {
        value.getClass();
        error_ = value;
    }
    /**
     * <code>string error = 4;</code>
     */
    private void clearError() {
        
        error_ = getDefaultInstance().getError();
    }
    /**
     * <code>string error = 4;</code>
     * @param value The bytes for error to set.
     */
    private void setErrorBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        error_ = value.toStringUtf8();
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 5;
    private String requestId_ = "";
    /**
     * <code>string request_id = 5;</code>
     * @return The requestId.
     */
    public String getRequestId() {
        return requestId_;
    }
    /**
     * <code>string request_id = 5;</code>
     * @return The bytes for requestId.
     */
    public ByteString
        getRequestIdBytes() {
        return ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <code>string request_id = 5;</code>
     * @param value The requestId to set.
     */
    private void setRequestId(
            String value) {
        value.getClass();
        requestId_ = value;
    }
    /**
     * <code>string request_id = 5;</code>
     */
    private void clearRequestId() {
        
        requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <code>string request_id = 5;</code>
     * @param value The bytes for requestId to set.
     */
    private void setRequestIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        requestId_ = value.toStringUtf8();
    }

    private LivekitRpcInternal$GetIngressInfoResponse() {}

    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$GetIngressInfoResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetIngressInfoResponseBuilder newBuilder() {
        return (GetIngressInfoResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static GetIngressInfoResponseBuilder newBuilder(LivekitRpcInternal$GetIngressInfoResponse prototype) {
        return (GetIngressInfoResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code livekit.GetIngressInfoResponse}
     */
    public static final class GetIngressInfoResponseBuilder extends
            GeneratedMessageLite.Builder<
                LivekitRpcInternal$GetIngressInfoResponse, GetIngressInfoResponseBuilder> implements
            MessageLiteOrBuilder {

        public GetIngressInfoResponseBuilder() {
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
                return new LivekitRpcInternal$GetIngressInfoResponse();
            }
            case NEW_BUILDER: {
                return new LivekitRpcInternal$GetIngressInfoResponse.GetIngressInfoResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "info_",
                    "token_",
                    "wsUrl_",
                    "error_",
                    "requestId_",
                };
                String info =
                    "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0208" +
                    "\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LivekitRpcInternal$GetIngressInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitRpcInternal$GetIngressInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<LivekitRpcInternal$GetIngressInfoResponse>(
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


    private static final LivekitRpcInternal$GetIngressInfoResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new LivekitRpcInternal$GetIngressInfoResponse();
        GeneratedMessageLite.registerDefaultInstance(
            LivekitRpcInternal$GetIngressInfoResponse.class, DEFAULT_INSTANCE);
    }

    public static LivekitRpcInternal$GetIngressInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LivekitRpcInternal$GetIngressInfoResponse> PARSER;

    public static Parser<LivekitRpcInternal$GetIngressInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
