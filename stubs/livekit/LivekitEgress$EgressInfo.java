/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.EgressInfo (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitEgress$EgressInfo extends FieldlessLiteMessage<LivekitEgress$EgressInfo, LivekitEgress$EgressInfo.EgressInfoBuilder> {
    private static final LivekitEgress$EgressInfo DEFAULT_INSTANCE = register(LivekitEgress$EgressInfo.class, new LivekitEgress$EgressInfo());

    private LivekitEgress$EgressInfo() {}

    public static LivekitEgress$EgressInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EgressInfoBuilder newBuilder(LivekitEgress$EgressInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitEgress$EgressInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitEgress$EgressInfo newMessage() {
        return new LivekitEgress$EgressInfo();
    }

    @Override
    EgressInfoBuilder newMessageBuilder() {
        return new EgressInfoBuilder();
    }

    public static final class EgressInfoBuilder extends GeneratedMessageLite.Builder<LivekitEgress$EgressInfo, EgressInfoBuilder> {
        private EgressInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
