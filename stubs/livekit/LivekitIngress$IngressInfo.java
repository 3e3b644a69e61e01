/*
 * Stand-in for the LiveKit protocol message livekit.LivekitIngress.IngressInfo (protobuf-lite, generated from LiveKit's
 * livekit_ingress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LivekitIngress$IngressInfo extends GeneratedMessageLite<LivekitIngress$IngressInfo, LivekitIngress$IngressInfo.IngressInfoBuilder> {
    private static final LivekitIngress$IngressInfo DEFAULT_INSTANCE = new LivekitIngress$IngressInfo();
    private static volatile Parser<LivekitIngress$IngressInfo> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitIngress$IngressInfo.class, DEFAULT_INSTANCE);
    }

    private LivekitIngress$IngressInfo() {}

    public static LivekitIngress$IngressInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IngressInfoBuilder newBuilder(LivekitIngress$IngressInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitIngress$IngressInfo();
            case NEW_BUILDER:
                return new IngressInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitIngress$IngressInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitIngress$IngressInfo.class) {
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

    public static final class IngressInfoBuilder extends GeneratedMessageLite.Builder<LivekitIngress$IngressInfo, IngressInfoBuilder> {
        private IngressInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
