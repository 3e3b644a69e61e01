/*
 * Stand-in for the LiveKit protocol message livekit.LivekitIngress.DeleteIngressRequest (protobuf-lite, generated from LiveKit's
 * livekit_ingress.proto). It is served only inside io.livekit:livekit-android 1.1.3, whose io.livekit.android classes would
 * clash with the SDK stand-in in stubs/io/livekit. Only what the server RPC messages in src/main/java/livekit
 * call: the default instance and a builder to merge into. It declares no fields: whatever it is parsed from is kept
 * as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;

public final class LivekitIngress$DeleteIngressRequest extends FieldlessLiteMessage<LivekitIngress$DeleteIngressRequest, LivekitIngress$DeleteIngressRequest.DeleteIngressRequestBuilder> {
    private static final LivekitIngress$DeleteIngressRequest DEFAULT_INSTANCE = register(LivekitIngress$DeleteIngressRequest.class, new LivekitIngress$DeleteIngressRequest());

    private LivekitIngress$DeleteIngressRequest() {}

    public static LivekitIngress$DeleteIngressRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeleteIngressRequestBuilder newBuilder(LivekitIngress$DeleteIngressRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    LivekitIngress$DeleteIngressRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    LivekitIngress$DeleteIngressRequest newMessage() {
        return new LivekitIngress$DeleteIngressRequest();
    }

    @Override
    DeleteIngressRequestBuilder newMessageBuilder() {
        return new DeleteIngressRequestBuilder();
    }

    public static final class DeleteIngressRequestBuilder extends GeneratedMessageLite.Builder<LivekitIngress$DeleteIngressRequest, DeleteIngressRequestBuilder> {
        private DeleteIngressRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
