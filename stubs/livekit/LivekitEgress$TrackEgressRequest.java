/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.TrackEgressRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LivekitEgress$TrackEgressRequest extends GeneratedMessageLite<LivekitEgress$TrackEgressRequest, LivekitEgress$TrackEgressRequest.TrackEgressRequestBuilder> {
    private static final LivekitEgress$TrackEgressRequest DEFAULT_INSTANCE = new LivekitEgress$TrackEgressRequest();
    private static volatile Parser<LivekitEgress$TrackEgressRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitEgress$TrackEgressRequest.class, DEFAULT_INSTANCE);
    }

    private LivekitEgress$TrackEgressRequest() {}

    public static LivekitEgress$TrackEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TrackEgressRequestBuilder newBuilder(LivekitEgress$TrackEgressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitEgress$TrackEgressRequest();
            case NEW_BUILDER:
                return new TrackEgressRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitEgress$TrackEgressRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitEgress$TrackEgressRequest.class) {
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

    public static final class TrackEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$TrackEgressRequest, TrackEgressRequestBuilder> {
        private TrackEgressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
