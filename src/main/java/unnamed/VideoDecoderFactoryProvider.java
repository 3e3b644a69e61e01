package unnamed;

import io.livekit.android.dagger.RTCModule;

import org.webrtc.EglBase;
import org.webrtc.VideoDecoderFactory;

/**
 * Nothing is cached. Every get() reads all three providers and builds a new wrapped factory.
 */
public final class VideoDecoderFactoryProvider implements SupplierFactory<VideoDecoderFactory> {
    public final pv3<Boolean> hardwareDecodingProvider;
    public final pv3<EglBase.Context> eglContextProvider;
    public final pv3<VideoDecoderFactory> fallbackFactoryProvider;

    public static VideoDecoderFactoryProvider create(pv3<Boolean> hardwareDecodingProvider, pv3<EglBase.Context> eglContextProvider, pv3<VideoDecoderFactory> fallbackFactoryProvider) {
        return new VideoDecoderFactoryProvider(hardwareDecodingProvider, eglContextProvider, fallbackFactoryProvider);
    }

    public VideoDecoderFactoryProvider(pv3<Boolean> hardwareDecodingProvider, pv3<EglBase.Context> eglContextProvider, pv3<VideoDecoderFactory> fallbackFactoryProvider) {
        this.hardwareDecodingProvider = hardwareDecodingProvider;
        this.eglContextProvider = eglContextProvider;
        this.fallbackFactoryProvider = fallbackFactoryProvider;
    }

    @Override
    public VideoDecoderFactory get() {
        // A null from hardwareDecodingProvider throws when it is unboxed here.
        return VideoDecoderFactoryProvider.provideVideoDecoderFactory(
                this.hardwareDecodingProvider.get().booleanValue(),
                this.eglContextProvider.get(),
                this.fallbackFactoryProvider.get());
    }

    public static VideoDecoderFactory provideVideoDecoderFactory(boolean enableHardware, EglBase.Context context, VideoDecoderFactory fallbackFactory) {
        // The factory from RTCModule is returned only after DecoderFactoryWrapper.wrap.
        return DecoderFactoryWrapper.wrap(RTCModule.INSTANCE.videoDecoderFactory(enableHardware, context, fallbackFactory));
    }
}
