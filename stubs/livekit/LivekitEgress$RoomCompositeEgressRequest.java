/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.RoomCompositeEgressRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitEgress$RoomCompositeEgressRequest extends FieldlessLiteMessage<LivekitEgress$RoomCompositeEgressRequest, LivekitEgress$RoomCompositeEgressRequest.RoomCompositeEgressRequestBuilder> {
    private static final LivekitEgress$RoomCompositeEgressRequest DEFAULT_INSTANCE = register(LivekitEgress$RoomCompositeEgressRequest.class, new LivekitEgress$RoomCompositeEgressRequest());

    private LivekitEgress$RoomCompositeEgressRequest() {}

    public static LivekitEgress$RoomCompositeEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RoomCompositeEgressRequestBuilder newBuilder(LivekitEgress$RoomCompositeEgressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitEgress$RoomCompositeEgressRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitEgress$RoomCompositeEgressRequest newMessage() {
        return new LivekitEgress$RoomCompositeEgressRequest();
    }

    @Override
    RoomCompositeEgressRequestBuilder newMessageBuilder() {
        return new RoomCompositeEgressRequestBuilder();
    }

    public static final class RoomCompositeEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$RoomCompositeEgressRequest, RoomCompositeEgressRequestBuilder> {
        private RoomCompositeEgressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
