/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.TrackCompositeEgressRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitEgress$TrackCompositeEgressRequest extends FieldlessLiteMessage<LivekitEgress$TrackCompositeEgressRequest, LivekitEgress$TrackCompositeEgressRequest.TrackCompositeEgressRequestBuilder> {
    private static final LivekitEgress$TrackCompositeEgressRequest DEFAULT_INSTANCE = register(LivekitEgress$TrackCompositeEgressRequest.class, new LivekitEgress$TrackCompositeEgressRequest());

    private LivekitEgress$TrackCompositeEgressRequest() {}

    public static LivekitEgress$TrackCompositeEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TrackCompositeEgressRequestBuilder newBuilder(LivekitEgress$TrackCompositeEgressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitEgress$TrackCompositeEgressRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitEgress$TrackCompositeEgressRequest newMessage() {
        return new LivekitEgress$TrackCompositeEgressRequest();
    }

    @Override
    TrackCompositeEgressRequestBuilder newMessageBuilder() {
        return new TrackCompositeEgressRequestBuilder();
    }

    public static final class TrackCompositeEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$TrackCompositeEgressRequest, TrackCompositeEgressRequestBuilder> {
        private TrackCompositeEgressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
