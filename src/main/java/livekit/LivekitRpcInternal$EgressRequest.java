package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class LivekitRpcInternal$EgressRequest extends
        GeneratedMessageLite<LivekitRpcInternal$EgressRequest, LivekitRpcInternal$EgressRequest.Builder> implements
        MessageLiteOrBuilder {
    private LivekitRpcInternal$EgressRequest() {
        egressId_ = "";
        requestId_ = "";
        senderId_ = "";
    }
    private int requestCase_ = 0;
    private Object request_;
    public enum RequestCase {
        UPDATE_STREAM(3),
        STOP(4),
        REQUEST_NOT_SET(0);
        private final int value;
        private RequestCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RequestCase valueOf(int value) {
            return forNumber(value);
        }

        public static RequestCase forNumber(int value) {
            switch (value) {
                case 3: return UPDATE_STREAM;
                case 4: return STOP;
                case 0: return REQUEST_NOT_SET;
                default: return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    };

    public RequestCase
    getRequestCase() {
        return RequestCase.forNumber(
                requestCase_);
    }

    public static final int EGRESS_ID_FIELD_NUMBER = 1;
    private String egressId_;
    /**
     * @return The egressId.
     */
    public String getEgressId() {
        return egressId_;
    }
    /**
     * @return The bytes for egressId.
     */
    public ByteString
    getEgressIdBytes() {
        return ByteString.copyFromUtf8(egressId_);
    }
    /**
     * @param value The egressId to set.
     */
    private void setEgressId(
            String value) {
        value.getClass();

        egressId_ = value;
    }
    private void clearEgressId() {

        egressId_ = getDefaultInstance().getEgressId();
    }
    /**
     * @param value The bytes for egressId to set.
     */
    private void setEgressIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        egressId_ = value.toStringUtf8();

    }

    public static final int REQUEST_ID_FIELD_NUMBER = 2;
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

    public static final int UPDATE_STREAM_FIELD_NUMBER = 3;
    /**
     * @return Whether the updateStream field is set.
     */
    public boolean hasUpdateStream() {
        return requestCase_ == 3;
    }
    /**
     * @return The updateStream.
     */
    public LivekitEgress$UpdateStreamRequest getUpdateStream() {
        if (requestCase_ == 3) {
            return (LivekitEgress$UpdateStreamRequest) request_;
        }
        return LivekitEgress$UpdateStreamRequest.getDefaultInstance();
    }
    private void setUpdateStream(LivekitEgress$UpdateStreamRequest value) {
        value.getClass();
        request_ = value;
        requestCase_ = 3;
    }
    private void mergeUpdateStream(LivekitEgress$UpdateStreamRequest value) {
        value.getClass();
        if (requestCase_ == 3 &&
                request_ != LivekitEgress$UpdateStreamRequest.getDefaultInstance()) {
            request_ = LivekitEgress$UpdateStreamRequest.newBuilder((LivekitEgress$UpdateStreamRequest) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 3;
    }
    private void clearUpdateStream() {
        if (requestCase_ == 3) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int STOP_FIELD_NUMBER = 4;
    /**
     * @return Whether the stop field is set.
     */
    public boolean hasStop() {
        return requestCase_ == 4;
    }
    /**
     * @return The stop.
     */
    public LivekitEgress$StopEgressRequest getStop() {
        if (requestCase_ == 4) {
            return (LivekitEgress$StopEgressRequest) request_;
        }
        return LivekitEgress$StopEgressRequest.getDefaultInstance();
    }
    private void setStop(LivekitEgress$StopEgressRequest value) {
        value.getClass();
        request_ = value;
        requestCase_ = 4;
    }
    private void mergeStop(LivekitEgress$StopEgressRequest value) {
        value.getClass();
        if (requestCase_ == 4 &&
                request_ != LivekitEgress$StopEgressRequest.getDefaultInstance()) {
            request_ = LivekitEgress$StopEgressRequest.newBuilder((LivekitEgress$StopEgressRequest) request_)
                    .mergeFrom(value).buildPartial();
        } else {
            request_ = value;
        }
        requestCase_ = 4;
    }
    private void clearStop() {
        if (requestCase_ == 4) {
            requestCase_ = 0;
            request_ = null;
        }
    }

    public static final int SENDER_ID_FIELD_NUMBER = 5;
    private String senderId_;
    /**
     * @return The senderId.
     */
    public String getSenderId() {
        return senderId_;
    }
    /**
     * @return The bytes for senderId.
     */
    public ByteString
    getSenderIdBytes() {
        return ByteString.copyFromUtf8(senderId_);
    }
    /**
     * @param value The senderId to set.
     */
    private void setSenderId(
            String value) {
        value.getClass();

        senderId_ = value;
    }
    private void clearSenderId() {

        senderId_ = getDefaultInstance().getSenderId();
    }
    /**
     * @param value The bytes for senderId to set.
     */
    private void setSenderIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        senderId_ = value.toStringUtf8();

    }

    private void clearRequest() {
        requestCase_ = 0;
        request_ = null;
    }

    public static LivekitRpcInternal$EgressRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$EgressRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$EgressRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LivekitRpcInternal$EgressRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressRequest parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$EgressRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressRequest parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$EgressRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LivekitRpcInternal$EgressRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LivekitRpcInternal$EgressRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LivekitRpcInternal$EgressRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LivekitRpcInternal$EgressRequest, Builder> implements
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
                return new LivekitRpcInternal$EgressRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "request_",
                        "requestCase_",
                        "egressId_",
                        "requestId_",
                        LivekitEgress$UpdateStreamRequest.class,
                        LivekitEgress$StopEgressRequest.class,
                        "senderId_",
                };
                String info =
                        "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003<\u0000\u0004<\u0000"
                                +
                                "\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LivekitRpcInternal$EgressRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitRpcInternal$EgressRequest.class) {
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


    private static final LivekitRpcInternal$EgressRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new LivekitRpcInternal$EgressRequest();
        GeneratedMessageLite.registerDefaultInstance(
                LivekitRpcInternal$EgressRequest.class, DEFAULT_INSTANCE);
    }
    public static LivekitRpcInternal$EgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LivekitRpcInternal$EgressRequest> PARSER;

    public static Parser<LivekitRpcInternal$EgressRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
