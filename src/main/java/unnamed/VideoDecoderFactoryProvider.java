/*
 * Dagger factory for a WebRTC VideoDecoderFactory: create and the constructor only store three
 * providers, and each get call resolves the hardware-decoding flag, EGL context and fallback
 * factory and hands them to RTCModule's videoDecoderFactory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.livekit.android.dagger.RTCModule;

import org.webrtc.EglBase;
import org.webrtc.VideoDecoderFactory;

import javax.inject.Provider;

public final class VideoDecoderFactoryProvider implements Factory<VideoDecoderFactory> {
    public final Provider<Boolean> hardwareDecodingProvider;
    public final Provider<EglBase.Context> eglContextProvider;
    /**
     * Supplies the decoder factory passed to RTCModule as its fallback argument.
     */
    public final Provider<VideoDecoderFactory> fallbackFactoryProvider;

    public static VideoDecoderFactoryProvider create(Provider<Boolean> hardwareDecodingProvider, Provider<EglBase.Context> eglContextProvider, Provider<VideoDecoderFactory> fallbackFactoryProvider) {
        return new VideoDecoderFactoryProvider(hardwareDecodingProvider, eglContextProvider, fallbackFactoryProvider);
    }

    public VideoDecoderFactoryProvider(Provider<Boolean> hardwareDecodingProvider, Provider<EglBase.Context> eglContextProvider, Provider<VideoDecoderFactory> fallbackFactoryProvider) {
        this.hardwareDecodingProvider = hardwareDecodingProvider;
        this.eglContextProvider = eglContextProvider;
        this.fallbackFactoryProvider = fallbackFactoryProvider;
    }

    @Override
    public VideoDecoderFactory get() {
        // Values are read from the providers on every call, and nothing is cached; a null Boolean
        // would throw NullPointerException when unboxed.
        return VideoDecoderFactoryProvider.provideVideoDecoderFactory(
                this.hardwareDecodingProvider.get().booleanValue(),
                this.eglContextProvider.get(),
                this.fallbackFactoryProvider.get());
    }

    /**
     * Callable without a factory instance; if RTCModule returns null, checkNotNullFromProvides
     * throws NullPointerException instead of passing the null on.
     */
    public static VideoDecoderFactory provideVideoDecoderFactory(boolean enableHardware, EglBase.Context context, VideoDecoderFactory fallbackFactory) {
        // The factory from RTCModule is returned only after Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(RTCModule.INSTANCE.videoDecoderFactory(enableHardware, context, fallbackFactory));
    }
}
