/*
 * Stand-in for the LiveKit protocol message livekit.LivekitIngress.IngressInfo (protobuf-lite, generated from LiveKit's
 * livekit_ingress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitIngress$IngressInfo extends FieldlessLiteMessage<LivekitIngress$IngressInfo, LivekitIngress$IngressInfo.IngressInfoBuilder> {
    private static final LivekitIngress$IngressInfo DEFAULT_INSTANCE = register(LivekitIngress$IngressInfo.class, new LivekitIngress$IngressInfo());

    private LivekitIngress$IngressInfo() {}

    public static LivekitIngress$IngressInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IngressInfoBuilder newBuilder(LivekitIngress$IngressInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitIngress$IngressInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitIngress$IngressInfo newMessage() {
        return new LivekitIngress$IngressInfo();
    }

    @Override
    IngressInfoBuilder newMessageBuilder() {
        return new IngressInfoBuilder();
    }

    public static final class IngressInfoBuilder extends GeneratedMessageLite.Builder<LivekitIngress$IngressInfo, IngressInfoBuilder> {
        private IngressInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
