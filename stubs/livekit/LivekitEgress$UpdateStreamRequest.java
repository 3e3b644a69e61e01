/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.UpdateStreamRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LivekitEgress$UpdateStreamRequest extends GeneratedMessageLite<LivekitEgress$UpdateStreamRequest, LivekitEgress$UpdateStreamRequest.UpdateStreamRequestBuilder> {
    private static final LivekitEgress$UpdateStreamRequest DEFAULT_INSTANCE = new LivekitEgress$UpdateStreamRequest();
    private static volatile Parser<LivekitEgress$UpdateStreamRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitEgress$UpdateStreamRequest.class, DEFAULT_INSTANCE);
    }

    private LivekitEgress$UpdateStreamRequest() {}

    public static LivekitEgress$UpdateStreamRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UpdateStreamRequestBuilder newBuilder(LivekitEgress$UpdateStreamRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitEgress$UpdateStreamRequest();
            case NEW_BUILDER:
                return new UpdateStreamRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitEgress$UpdateStreamRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitEgress$UpdateStreamRequest.class) {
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

    public static final class UpdateStreamRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$UpdateStreamRequest, UpdateStreamRequestBuilder> {
        private UpdateStreamRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
