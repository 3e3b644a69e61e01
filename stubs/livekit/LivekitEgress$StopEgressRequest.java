/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.StopEgressRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitEgress$StopEgressRequest extends FieldlessLiteMessage<LivekitEgress$StopEgressRequest, LivekitEgress$StopEgressRequest.StopEgressRequestBuilder> {
    private static final LivekitEgress$StopEgressRequest DEFAULT_INSTANCE = register(LivekitEgress$StopEgressRequest.class, new LivekitEgress$StopEgressRequest());

    private LivekitEgress$StopEgressRequest() {}

    public static LivekitEgress$StopEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StopEgressRequestBuilder newBuilder(LivekitEgress$StopEgressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitEgress$StopEgressRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitEgress$StopEgressRequest newMessage() {
        return new LivekitEgress$StopEgressRequest();
    }

    @Override
    StopEgressRequestBuilder newMessageBuilder() {
        return new StopEgressRequestBuilder();
    }

    public static final class StopEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$StopEgressRequest, StopEgressRequestBuilder> {
        private StopEgressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
