/*
 * Stand-in for the LiveKit protocol message livekit.LivekitIngress.IngressState (protobuf-lite, generated from LiveKit's
 * livekit_ingress.proto). No served jar holds it (io.livekit:livekit-android 1.1.3 has other messages of this file, 2.x
 * none). Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitIngress$IngressState extends FieldlessLiteMessage<LivekitIngress$IngressState, LivekitIngress$IngressState.IngressStateBuilder> {
    private static final LivekitIngress$IngressState DEFAULT_INSTANCE = register(LivekitIngress$IngressState.class, new LivekitIngress$IngressState());

    private LivekitIngress$IngressState() {}

    public static LivekitIngress$IngressState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IngressStateBuilder newBuilder(LivekitIngress$IngressState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitIngress$IngressState defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitIngress$IngressState newMessage() {
        return new LivekitIngress$IngressState();
    }

    @Override
    IngressStateBuilder newMessageBuilder() {
        return new IngressStateBuilder();
    }

    public static final class IngressStateBuilder extends GeneratedMessageLite.Builder<LivekitIngress$IngressState, IngressStateBuilder> {
        private IngressStateBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
