/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.UpdateStreamRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitEgress$UpdateStreamRequest extends FieldlessLiteMessage<LivekitEgress$UpdateStreamRequest, LivekitEgress$UpdateStreamRequest.UpdateStreamRequestBuilder> {
    private static final LivekitEgress$UpdateStreamRequest DEFAULT_INSTANCE = register(LivekitEgress$UpdateStreamRequest.class, new LivekitEgress$UpdateStreamRequest());

    private LivekitEgress$UpdateStreamRequest() {}

    public static LivekitEgress$UpdateStreamRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UpdateStreamRequestBuilder newBuilder(LivekitEgress$UpdateStreamRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitEgress$UpdateStreamRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitEgress$UpdateStreamRequest newMessage() {
        return new LivekitEgress$UpdateStreamRequest();
    }

    @Override
    UpdateStreamRequestBuilder newMessageBuilder() {
        return new UpdateStreamRequestBuilder();
    }

    public static final class UpdateStreamRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$UpdateStreamRequest, UpdateStreamRequestBuilder> {
        private UpdateStreamRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
