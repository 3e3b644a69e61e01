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

public final class LivekitRpcInternal$StartEgressRequest extends GeneratedMessageLite<LivekitRpcInternal$StartEgressRequest, LivekitRpcInternal$StartEgressRequest.StartEgressRequestBuilder> implements MessageLiteOrBuilder {
    public static final int EGRESS_ID_FIELD_NUMBER = 1;
    private static final LivekitRpcInternal$StartEgressRequest DEFAULT_INSTANCE;
    public static final int REQUEST_ID_FIELD_NUMBER = 2;
    public static final int ROOM_COMPOSITE_FIELD_NUMBER = 5;
    public static final int ROOM_ID_FIELD_NUMBER = 3;
    public static final int SENDER_ID_FIELD_NUMBER = 10;
    public static final int SENT_AT_FIELD_NUMBER = 4;
    public static final int TOKEN_FIELD_NUMBER = 8;
    public static final int TRACK_COMPOSITE_FIELD_NUMBER = 6;
    public static final int TRACK_FIELD_NUMBER = 7;
    public static final int WEB_FIELD_NUMBER = 11;
    public static final int WS_URL_FIELD_NUMBER = 9;
    private static volatile Parser<LivekitRpcInternal$StartEgressRequest> PARSER;
    private String egressId_ = "";
    private String requestId_ = "";
    private Object request_;
    private int requestCase_ = 0;
    private String roomId_ = "";
    private String senderId_ = "";
    private long sentAt_;
    private String token_ = "";
    private String wsUrl_ = "";

    public static StartEgressRequestBuilder newBuilder() {
        return (StartEgressRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<LivekitRpcInternal$StartEgressRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitRpcInternal$StartEgressRequest();
            case NEW_BUILDER:
                return new StartEgressRequestBuilder();
            case BUILD_MESSAGE_INFO:
                // Field layout descriptor consumed by the protobuf runtime.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\u0001\0\u0001\u000b\u000b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0002\u0005<\0\u0006<\0\u0007<\0\b\u0208\t\u0208\n\u0208\u000b<\0", new Object[]{"request_", "requestCase_", "egressId_", "requestId_", "roomId_", "sentAt_", LivekitEgress$RoomCompositeEgressRequest.class, LivekitEgress$TrackCompositeEgressRequest.class, LivekitEgress$TrackEgressRequest.class, "token_", "wsUrl_", "senderId_", LivekitEgress$WebEgressRequest.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitRpcInternal$StartEgressRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitRpcInternal$StartEgressRequest.class) {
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

    private LivekitRpcInternal$StartEgressRequest() {}

    public RequestCase getRequestCase() {
        return RequestCase.forNumber(this.requestCase_);
    }

    private void clearRequest() {
        this.requestCase_ = 0;
        this.request_ = null;
    }

    public String getEgressId() {
        return this.egressId_;
    }

    public ByteString getEgressIdBytes() {
        return ByteString.copyFromUtf8(this.egressId_);
    }

    private void setEgressId(String value) {
        value.getClass();
        this.egressId_ = value;
    }

    private void clearEgressId() {
        this.egressId_ = getDefaultInstance().getEgressId();
    }

    private void setEgressIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.egressId_ = byteString.toStringUtf8();
    }

    public String getRequestId() {
        return this.requestId_;
    }

    public ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    private void setRequestId(String value) {
        value.getClass();
        this.requestId_ = value;
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    private void setRequestIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.requestId_ = byteString.toStringUtf8();
    }

    public String getSenderId() {
        return this.senderId_;
    }

    public ByteString getSenderIdBytes() {
        return ByteString.copyFromUtf8(this.senderId_);
    }

    private void setSenderId(String value) {
        value.getClass();
        this.senderId_ = value;
    }

    private void clearSenderId() {
        this.senderId_ = getDefaultInstance().getSenderId();
    }

    private void setSenderIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.senderId_ = byteString.toStringUtf8();
    }

    public String getRoomId() {
        return this.roomId_;
    }

    public ByteString getRoomIdBytes() {
        return ByteString.copyFromUtf8(this.roomId_);
    }

    private void setRoomId(String value) {
        value.getClass();
        this.roomId_ = value;
    }

    private void clearRoomId() {
        this.roomId_ = getDefaultInstance().getRoomId();
    }

    private void setRoomIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.roomId_ = byteString.toStringUtf8();
    }

    public long getSentAt() {
        return this.sentAt_;
    }

    private void setSentAt(long sentAt) {
        this.sentAt_ = sentAt;
    }

    private void clearSentAt() {
        this.sentAt_ = 0L;
    }

    public LivekitEgress$RoomCompositeEgressRequest getRoomComposite() {
        if (this.requestCase_ == 5) {
            return (LivekitEgress$RoomCompositeEgressRequest) this.request_;
        }
        return LivekitEgress$RoomCompositeEgressRequest.getDefaultInstance();
    }

    private void setRoomComposite(LivekitEgress$RoomCompositeEgressRequest request) {
        request.getClass();
        this.request_ = request;
        this.requestCase_ = 5;
    }

    private void mergeRoomComposite(LivekitEgress$RoomCompositeEgressRequest request) {
        request.getClass();
        if (this.requestCase_ != 5 || this.request_ == LivekitEgress$RoomCompositeEgressRequest.getDefaultInstance()) {
            this.request_ = request;
        } else {
            this.request_ = ((LivekitEgress$RoomCompositeEgressRequest.RoomCompositeEgressRequestBuilder) LivekitEgress$RoomCompositeEgressRequest.newBuilder((LivekitEgress$RoomCompositeEgressRequest) this.request_).mergeFrom(request)).buildPartial();
        }
        this.requestCase_ = 5;
    }

    private void clearRoomComposite() {
        if (this.requestCase_ == 5) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    public LivekitEgress$TrackCompositeEgressRequest getTrackComposite() {
        if (this.requestCase_ == 6) {
            return (LivekitEgress$TrackCompositeEgressRequest) this.request_;
        }
        return LivekitEgress$TrackCompositeEgressRequest.getDefaultInstance();
    }

    private void setTrackComposite(LivekitEgress$TrackCompositeEgressRequest request) {
        request.getClass();
        this.request_ = request;
        this.requestCase_ = 6;
    }

    private void mergeTrackComposite(LivekitEgress$TrackCompositeEgressRequest request) {
        request.getClass();
        if (this.requestCase_ != 6 || this.request_ == LivekitEgress$TrackCompositeEgressRequest.getDefaultInstance()) {
            this.request_ = request;
        } else {
            this.request_ = ((LivekitEgress$TrackCompositeEgressRequest.TrackCompositeEgressRequestBuilder) LivekitEgress$TrackCompositeEgressRequest.newBuilder((LivekitEgress$TrackCompositeEgressRequest) this.request_).mergeFrom(request)).buildPartial();
        }
        this.requestCase_ = 6;
    }

    private void clearTrackComposite() {
        if (this.requestCase_ == 6) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    public LivekitEgress$TrackEgressRequest getTrack() {
        if (this.requestCase_ == 7) {
            return (LivekitEgress$TrackEgressRequest) this.request_;
        }
        return LivekitEgress$TrackEgressRequest.getDefaultInstance();
    }

    private void setTrack(LivekitEgress$TrackEgressRequest request) {
        request.getClass();
        this.request_ = request;
        this.requestCase_ = 7;
    }

    private void mergeTrack(LivekitEgress$TrackEgressRequest request) {
        request.getClass();
        if (this.requestCase_ != 7 || this.request_ == LivekitEgress$TrackEgressRequest.getDefaultInstance()) {
            this.request_ = request;
        } else {
            this.request_ = ((LivekitEgress$TrackEgressRequest.TrackEgressRequestBuilder) LivekitEgress$TrackEgressRequest.newBuilder((LivekitEgress$TrackEgressRequest) this.request_).mergeFrom(request)).buildPartial();
        }
        this.requestCase_ = 7;
    }

    private void clearTrack() {
        if (this.requestCase_ == 7) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    public String getToken() {
        return this.token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    private void setToken(String value) {
        value.getClass();
        this.token_ = value;
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    private void setTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.token_ = byteString.toStringUtf8();
    }

    public String getWsUrl() {
        return this.wsUrl_;
    }

    public ByteString getWsUrlBytes() {
        return ByteString.copyFromUtf8(this.wsUrl_);
    }

    private void setWsUrl(String value) {
        value.getClass();
        this.wsUrl_ = value;
    }

    private void clearWsUrl() {
        this.wsUrl_ = getDefaultInstance().getWsUrl();
    }

    private void setWsUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.wsUrl_ = byteString.toStringUtf8();
    }

    public LivekitEgress$WebEgressRequest getWeb() {
        if (this.requestCase_ == 11) {
            return (LivekitEgress$WebEgressRequest) this.request_;
        }
        return LivekitEgress$WebEgressRequest.getDefaultInstance();
    }

    private void setWeb(LivekitEgress$WebEgressRequest request) {
        request.getClass();
        this.request_ = request;
        this.requestCase_ = 11;
    }

    private void mergeWeb(LivekitEgress$WebEgressRequest request) {
        request.getClass();
        if (this.requestCase_ != 11 || this.request_ == LivekitEgress$WebEgressRequest.getDefaultInstance()) {
            this.request_ = request;
        } else {
            this.request_ = ((LivekitEgress$WebEgressRequest.WebEgressRequestBuilder) LivekitEgress$WebEgressRequest.newBuilder((LivekitEgress$WebEgressRequest) this.request_).mergeFrom(request)).buildPartial();
        }
        this.requestCase_ = 11;
    }

    private void clearWeb() {
        if (this.requestCase_ == 11) {
            this.requestCase_ = 0;
            this.request_ = null;
        }
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitRpcInternal$StartEgressRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitRpcInternal$StartEgressRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitRpcInternal$StartEgressRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StartEgressRequestBuilder newBuilder(LivekitRpcInternal$StartEgressRequest prototype) {
        return (StartEgressRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public boolean hasRoomComposite() {
        return this.requestCase_ == 5;
    }

    public boolean hasTrackComposite() {
        return this.requestCase_ == 6;
    }

    public boolean hasTrack() {
        return this.requestCase_ == 7;
    }

    public boolean hasWeb() {
        return this.requestCase_ == 11;
    }

    public enum RequestCase {
        ROOM_COMPOSITE(5),
        TRACK_COMPOSITE(6),
        TRACK(7),
        WEB(11),
        REQUEST_NOT_SET(0);
        
        private final int value;

        @Deprecated
        public static RequestCase valueOf(int i) {
            return forNumber(i);
        }

        public static RequestCase forNumber(int i) {
            if (i == 0) {
                return REQUEST_NOT_SET;
            }
            if (i == 11) {
                return WEB;
            }
            if (i == 5) {
                return ROOM_COMPOSITE;
            }
            if (i == 6) {
                return TRACK_COMPOSITE;
            }
            if (i != 7) {
                return null;
            }
            return TRACK;
        }

        RequestCase(int i) {
            this.value = i;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class StartEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitRpcInternal$StartEgressRequest, StartEgressRequestBuilder> implements MessageLiteOrBuilder {

        public StartEgressRequestBuilder() {
            super(LivekitRpcInternal$StartEgressRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        LivekitRpcInternal$StartEgressRequest instance = new LivekitRpcInternal$StartEgressRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LivekitRpcInternal$StartEgressRequest.class, instance);
    }

    public static LivekitRpcInternal$StartEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
