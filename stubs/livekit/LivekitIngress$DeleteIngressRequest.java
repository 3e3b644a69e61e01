/*
 * Stand-in for the LiveKit protocol message livekit.LivekitIngress.DeleteIngressRequest (protobuf-lite, generated from LiveKit's
 * livekit_ingress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LivekitIngress$DeleteIngressRequest extends GeneratedMessageLite<LivekitIngress$DeleteIngressRequest, LivekitIngress$DeleteIngressRequest.DeleteIngressRequestBuilder> {
    private static final LivekitIngress$DeleteIngressRequest DEFAULT_INSTANCE = new LivekitIngress$DeleteIngressRequest();
    private static volatile Parser<LivekitIngress$DeleteIngressRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitIngress$DeleteIngressRequest.class, DEFAULT_INSTANCE);
    }

    private LivekitIngress$DeleteIngressRequest() {}

    public static LivekitIngress$DeleteIngressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeleteIngressRequestBuilder newBuilder(LivekitIngress$DeleteIngressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitIngress$DeleteIngressRequest();
            case NEW_BUILDER:
                return new DeleteIngressRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitIngress$DeleteIngressRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitIngress$DeleteIngressRequest.class) {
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

    public static final class DeleteIngressRequestBuilder extends GeneratedMessageLite.Builder<LivekitIngress$DeleteIngressRequest, DeleteIngressRequestBuilder> {
        private DeleteIngressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
