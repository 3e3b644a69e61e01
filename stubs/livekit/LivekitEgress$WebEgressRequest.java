/*
 * Stand-in for the LiveKit protocol message livekit.LivekitEgress.WebEgressRequest (protobuf-lite, generated from LiveKit's
 * livekit_egress.proto). No served jar holds it (io.livekit:livekit-android 1.1.3 has other messages of this file, 2.x
 * none). Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitEgress$WebEgressRequest extends FieldlessLiteMessage<LivekitEgress$WebEgressRequest, LivekitEgress$WebEgressRequest.WebEgressRequestBuilder> {
    private static final LivekitEgress$WebEgressRequest DEFAULT_INSTANCE = register(LivekitEgress$WebEgressRequest.class, new LivekitEgress$WebEgressRequest());

    private LivekitEgress$WebEgressRequest() {}

    public static LivekitEgress$WebEgressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WebEgressRequestBuilder newBuilder(LivekitEgress$WebEgressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitEgress$WebEgressRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitEgress$WebEgressRequest newMessage() {
        return new LivekitEgress$WebEgressRequest();
    }

    @Override
    WebEgressRequestBuilder newMessageBuilder() {
        return new WebEgressRequestBuilder();
    }

    public static final class WebEgressRequestBuilder extends GeneratedMessageLite.Builder<LivekitEgress$WebEgressRequest, WebEgressRequestBuilder> {
        private WebEgressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
