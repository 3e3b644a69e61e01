/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.WebEgressRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). No served jar holds it (io.livekit:livekit-android 1.1.3 has other messages of this file, 2.x
 * none). Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LivekitEgress$WebEgressRequest extends GeneratedMessageLite<LivekitEgress$WebEgressRequest, LivekitEgress$WebEgressRequest.WebEgressRequestBuilder> {
    private static final LivekitEgress$WebEgressRequest DEFAULT_INSTANCE = new LivekitEgress$WebEgressRequest();
    private static volatile Parser<LivekitEgress$WebEgressRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitEgress$WebEgressRequest.class, DEFAULT_INSTANCE);
    }

    private LivekitEgress$WebEgressRequest() {}

    public static LivekitEgress$WebEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WebEgressRequestBuilder newBuilder(LivekitEgress$WebEgressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitEgress$WebEgressRequest();
            case NEW_BUILDER:
                return new WebEgressRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitEgress$WebEgressRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitEgress$WebEgressRequest.class) {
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

    public static final class WebEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$WebEgressRequest, WebEgressRequestBuilder> {
        private WebEgressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
