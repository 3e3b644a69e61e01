/*
 * Stand-in for the LiveKit protocol message livekit.LivekitIngress.UpdateIngressRequest (protobuf-lite, generated from LiveKit's
 * livekit_ingress.proto). No served jar holds it (io.livekit:livekit-android 1.1.3 has other messages of this file, 2.x
 * none). Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LivekitIngress$UpdateIngressRequest extends GeneratedMessageLite<LivekitIngress$UpdateIngressRequest, LivekitIngress$UpdateIngressRequest.UpdateIngressRequestBuilder> {
    private static final LivekitIngress$UpdateIngressRequest DEFAULT_INSTANCE = new LivekitIngress$UpdateIngressRequest();
    private static volatile Parser<LivekitIngress$UpdateIngressRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitIngress$UpdateIngressRequest.class, DEFAULT_INSTANCE);
    }

    private LivekitIngress$UpdateIngressRequest() {}

    public static LivekitIngress$UpdateIngressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UpdateIngressRequestBuilder newBuilder(LivekitIngress$UpdateIngressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitIngress$UpdateIngressRequest();
            case NEW_BUILDER:
                return new UpdateIngressRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitIngress$UpdateIngressRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitIngress$UpdateIngressRequest.class) {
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

    public static final class UpdateIngressRequestBuilder extends GeneratedMessageLite.Builder<LivekitIngress$UpdateIngressRequest, UpdateIngressRequestBuilder> {
        private UpdateIngressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
