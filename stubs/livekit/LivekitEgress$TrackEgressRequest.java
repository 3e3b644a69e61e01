/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.TrackEgressRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitEgress$TrackEgressRequest extends FieldlessLiteMessage<LivekitEgress$TrackEgressRequest, LivekitEgress$TrackEgressRequest.TrackEgressRequestBuilder> {
    private static final LivekitEgress$TrackEgressRequest DEFAULT_INSTANCE = register(LivekitEgress$TrackEgressRequest.class, new LivekitEgress$TrackEgressRequest());

    private LivekitEgress$TrackEgressRequest() {}

    public static LivekitEgress$TrackEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TrackEgressRequestBuilder newBuilder(LivekitEgress$TrackEgressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitEgress$TrackEgressRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitEgress$TrackEgressRequest newMessage() {
        return new LivekitEgress$TrackEgressRequest();
    }

    @Override
    TrackEgressRequestBuilder newMessageBuilder() {
        return new TrackEgressRequestBuilder();
    }

    public static final class TrackEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$TrackEgressRequest, TrackEgressRequestBuilder> {
        private TrackEgressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
