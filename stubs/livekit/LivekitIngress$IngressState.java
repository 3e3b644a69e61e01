/*
 * Stand-in for the LiveKit protocol message livekit.LivekitIngress.IngressState (protobuf-lite, generated from LiveKit's
 * livekit_ingress.proto). No served jar holds it (io.livekit:livekit-android 1.1.3 has other messages of this file, 2.x
 * none). Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LivekitIngress$IngressState extends GeneratedMessageLite<LivekitIngress$IngressState, LivekitIngress$IngressState.IngressStateBuilder> {
    private static final LivekitIngress$IngressState DEFAULT_INSTANCE = new LivekitIngress$IngressState();
    private static volatile Parser<LivekitIngress$IngressState> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitIngress$IngressState.class, DEFAULT_INSTANCE);
    }

    private LivekitIngress$IngressState() {}

    public static LivekitIngress$IngressState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IngressStateBuilder newBuilder(LivekitIngress$IngressState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitIngress$IngressState();
            case NEW_BUILDER:
                return new IngressStateBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitIngress$IngressState> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitIngress$IngressState.class) {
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

    public static final class IngressStateBuilder extends GeneratedMessageLite.Builder<LivekitIngress$IngressState, IngressStateBuilder> {
        private IngressStateBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
