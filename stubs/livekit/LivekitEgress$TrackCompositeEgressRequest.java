/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.TrackCompositeEgressRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LivekitEgress$TrackCompositeEgressRequest extends GeneratedMessageLite<LivekitEgress$TrackCompositeEgressRequest, LivekitEgress$TrackCompositeEgressRequest.TrackCompositeEgressRequestBuilder> {
    private static final LivekitEgress$TrackCompositeEgressRequest DEFAULT_INSTANCE = new LivekitEgress$TrackCompositeEgressRequest();
    private static volatile Parser<LivekitEgress$TrackCompositeEgressRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitEgress$TrackCompositeEgressRequest.class, DEFAULT_INSTANCE);
    }

    private LivekitEgress$TrackCompositeEgressRequest() {}

    public static LivekitEgress$TrackCompositeEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TrackCompositeEgressRequestBuilder newBuilder(LivekitEgress$TrackCompositeEgressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitEgress$TrackCompositeEgressRequest();
            case NEW_BUILDER:
                return new TrackCompositeEgressRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitEgress$TrackCompositeEgressRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitEgress$TrackCompositeEgressRequest.class) {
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

    public static final class TrackCompositeEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$TrackCompositeEgressRequest, TrackCompositeEgressRequestBuilder> {
        private TrackCompositeEgressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
