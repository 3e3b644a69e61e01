package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class LivekitRpcInternal$EgressResponse extends
        GeneratedMessageLite<LivekitRpcInternal$EgressResponse, LivekitRpcInternal$EgressResponse.Builder> implements
        MessageLiteOrBuilder {
    private LivekitRpcInternal$EgressResponse() {
        error_ = "";
        requestId_ = "";
    }
    public static final int INFO_FIELD_NUMBER = 1;
    private LivekitEgress$EgressInfo info_;
    public boolean hasInfo() {
        return info_ != null;
    }
    public LivekitEgress$EgressInfo getInfo() {
        return info_ == null ? LivekitEgress$EgressInfo.getDefaultInstance() : info_;
    }
    private void setInfo(LivekitEgress$EgressInfo value) {
        value.getClass();
        info_ = value;
    }
    private void mergeInfo(LivekitEgress$EgressInfo value) {
        value.getClass();
        if (info_ != null &&
                info_ != LivekitEgress$EgressInfo.getDefaultInstance()) {
            info_ =
                    LivekitEgress$EgressInfo.newBuilder(info_).mergeFrom(value).buildPartial();
        } else {
            info_ = value;
        }
    }
    private void clearInfo() {  info_ = null;
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    private String error_;
    /**
     * @return The error.
     */
    public String getError() {
        return error_;
    }
    /**
     * @return The bytes for error.
     */
    public ByteString
    getErrorBytes() {
        return ByteString.copyFromUtf8(error_);
    }
    /**
     * @param value The error to set.
     */
    private void setError(
            String value) {
        value.getClass();

        error_ = value;
    }
    private void clearError() {

        error_ = getDefaultInstance().getError();
    }
    /**
     * @param value The bytes for error to set.
     */
    private void setErrorBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        error_ = value.toStringUtf8();

    }

    public static final int REQUEST_ID_FIELD_NUMBER = 3;
    private String requestId_;
    /**
     * @return The requestId.
     */
    public String getRequestId() {
        return requestId_;
    }
    /**
     * @return The bytes for requestId.
     */
    public ByteString
    getRequestIdBytes() {
        return ByteString.copyFromUtf8(requestId_);
    }
    /**
     * @param value The requestId to set.
     */
    private void setRequestId(
            String value) {
        value.getClass();

        requestId_ = value;
    }
    private void clearRequestId() {

        requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * @param value The bytes for requestId to set.
     */
    private void setRequestIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        requestId_ = value.toStringUtf8();

    }

    public static LivekitRpcInternal$EgressResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$EgressResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$EgressResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$EgressResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$EgressResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$EgressResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$EgressResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LivekitRpcInternal$EgressResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LivekitRpcInternal$EgressResponse, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LivekitRpcInternal$EgressResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "info_",
                        "error_",
                        "requestId_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LivekitRpcInternal$EgressResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitRpcInternal$EgressResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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


    private static final LivekitRpcInternal$EgressResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new LivekitRpcInternal$EgressResponse();
        GeneratedMessageLite.registerDefaultInstance(
                LivekitRpcInternal$EgressResponse.class, DEFAULT_INSTANCE);
    }
    public static LivekitRpcInternal$EgressResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LivekitRpcInternal$EgressResponse> PARSER;

    public static Parser<LivekitRpcInternal$EgressResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
