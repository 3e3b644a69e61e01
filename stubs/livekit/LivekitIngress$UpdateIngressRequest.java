/*
 * Stand-in for the LiveKit protocol message livekit.LivekitIngress.UpdateIngressRequest (protobuf-lite, generated from LiveKit's
 * livekit_ingress.proto). No served jar holds it (io.livekit:livekit-android 1.1.3 has other messages of this file, 2.x
 * none). Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitIngress$UpdateIngressRequest extends FieldlessLiteMessage<LivekitIngress$UpdateIngressRequest, LivekitIngress$UpdateIngressRequest.UpdateIngressRequestBuilder> {
    private static final LivekitIngress$UpdateIngressRequest DEFAULT_INSTANCE = register(LivekitIngress$UpdateIngressRequest.class, new LivekitIngress$UpdateIngressRequest());

    private LivekitIngress$UpdateIngressRequest() {}

    public static LivekitIngress$UpdateIngressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UpdateIngressRequestBuilder newBuilder(LivekitIngress$UpdateIngressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitIngress$UpdateIngressRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitIngress$UpdateIngressRequest newMessage() {
        return new LivekitIngress$UpdateIngressRequest();
    }

    @Override
    UpdateIngressRequestBuilder newMessageBuilder() {
        return new UpdateIngressRequestBuilder();
    }

    public static final class UpdateIngressRequestBuilder extends GeneratedMessageLite.Builder<LivekitIngress$UpdateIngressRequest, UpdateIngressRequestBuilder> {
        private UpdateIngressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
