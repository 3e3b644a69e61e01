/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.RoomCompositeEgressRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LivekitEgress$RoomCompositeEgressRequest extends GeneratedMessageLite<LivekitEgress$RoomCompositeEgressRequest, LivekitEgress$RoomCompositeEgressRequest.RoomCompositeEgressRequestBuilder> {
    private static final LivekitEgress$RoomCompositeEgressRequest DEFAULT_INSTANCE = new LivekitEgress$RoomCompositeEgressRequest();
    private static volatile Parser<LivekitEgress$RoomCompositeEgressRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitEgress$RoomCompositeEgressRequest.class, DEFAULT_INSTANCE);
    }

    private LivekitEgress$RoomCompositeEgressRequest() {}

    public static LivekitEgress$RoomCompositeEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RoomCompositeEgressRequestBuilder newBuilder(LivekitEgress$RoomCompositeEgressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitEgress$RoomCompositeEgressRequest();
            case NEW_BUILDER:
                return new RoomCompositeEgressRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitEgress$RoomCompositeEgressRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitEgress$RoomCompositeEgressRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class RoomCompositeEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$RoomCompositeEgressRequest, RoomCompositeEgressRequestBuilder> {
        private RoomCompositeEgressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
