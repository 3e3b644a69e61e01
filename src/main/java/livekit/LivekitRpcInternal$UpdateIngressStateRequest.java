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

public final class LivekitRpcInternal$UpdateIngressStateRequest extends GeneratedMessageLite<LivekitRpcInternal$UpdateIngressStateRequest, LivekitRpcInternal$UpdateIngressStateRequest.Builder> implements MessageLiteOrBuilder {
    private static final LivekitRpcInternal$UpdateIngressStateRequest DEFAULT_INSTANCE;
    public static final int INGRESS_ID_FIELD_NUMBER = 1;
    private static volatile Parser<LivekitRpcInternal$UpdateIngressStateRequest> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 2;
    private String ingressId_ = "";
    private LivekitIngress$IngressState state_;

    public static final class Builder extends GeneratedMessageLite.Builder<LivekitRpcInternal$UpdateIngressStateRequest, Builder> implements MessageLiteOrBuilder {

        public Builder() {
            super(LivekitRpcInternal$UpdateIngressStateRequest.DEFAULT_INSTANCE);
        }
    }

    public String getIngressId() {
        return this.ingressId_;
    }

    public ByteString getIngressIdBytes() {
        return ByteString.copyFromUtf8(this.ingressId_);
    }

    private void setIngressId(String value) {
        value.getClass();
        this.ingressId_ = value;
    }

    private void clearIngressId() {
        this.ingressId_ = getDefaultInstance().getIngressId();
    }

    private void setIngressIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ingressId_ = value.toStringUtf8();
    }

    public boolean hasState() {
        return this.state_ != null;
    }

    public LivekitIngress$IngressState getState() {
        LivekitIngress$IngressState state = this.state_;
        return state == null ? LivekitIngress$IngressState.getDefaultInstance() : state;
    }

    private void setState(LivekitIngress$IngressState value) {
        value.getClass();
        this.state_ = value;
    }

    private void mergeState(LivekitIngress$IngressState value) {
        value.getClass();
        LivekitIngress$IngressState state = this.state_;
        if (state == null || state == LivekitIngress$IngressState.getDefaultInstance()) {
            this.state_ = value;
        } else {
            this.state_ = LivekitIngress$IngressState.newBuilder(this.state_).mergeFrom(value).buildPartial();
        }
    }

    private void clearState() {
        this.state_ = null;
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LivekitRpcInternal$UpdateIngressStateRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private LivekitRpcInternal$UpdateIngressStateRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitRpcInternal$UpdateIngressStateRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\t", new Object[]{"ingressId_", "state_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitRpcInternal$UpdateIngressStateRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitRpcInternal$UpdateIngressStateRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        LivekitRpcInternal$UpdateIngressStateRequest instance = new LivekitRpcInternal$UpdateIngressStateRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LivekitRpcInternal$UpdateIngressStateRequest.class, instance);
    }

    public static LivekitRpcInternal$UpdateIngressStateRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LivekitRpcInternal$UpdateIngressStateRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
