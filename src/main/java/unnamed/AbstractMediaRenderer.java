package unnamed;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Base class holding a listener and a context that are set by {@link #setup} and cleared by
 * {@link #reset}.
 */
public abstract class AbstractMediaRenderer {

    /** Listener notified by {@link #notifyListener()}. */
    public interface Listener {
        void onReady();
    }

    @Nullable public Listener listener;
    @Nullable public BandwidthMeter context;

    /**
     * Clears the listener and the context.
     */
    @CallSuper
    public void reset() {
        // Overrides must call super, or the listener and context outlive reset.
        listener = null;
        context = null;
    }

    /**
     * Returns the current context, checked to be non-null.
     */
    public final BandwidthMeter getContext() {
        // Valid only between setup and reset; outside that window context is null.
        return Assertions.checkStateNotNull(context);
    }

    /**
     * Notifies the listener, if one is set.
     */
    public final void notifyListener() {
        // The field is read once into a local, so a reset between the check and the call cannot
        // lead to calling onReady on null.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onReady();
        }
    }

    /** Returns the renderer capabilities. */
    public TrackSelectionParameters getCapabilities() {
        // Subclasses that support anything must override this; the base reports NONE.
        return TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
    }

    /**
     * Sets the listener and the context.
     *
     * @param listener The {@link Listener}.
     * @param context The {@link BandwidthMeter}.
     */
    @CallSuper
    public void setup(Listener listener, BandwidthMeter context) {
        // Overrides must call super; getContext and notifyListener depend on these fields.
        this.listener = listener;
        this.context = context;
    }

    /** Returns false by default. */
    public boolean isReady() {
        // Subclasses must override this to ever report ready.
        return false;
    }

    /** Does nothing by default. */
    public void onCapabilitiesChanged(TrackSelectionParameters rendererCapabilities) {}

    /** Does nothing by default. */
    public void onAudioSinkChanged(AudioAttributes audioSink) {}

    /**
     * Handles a message.
     *
     * @param message The message, may be null.
     */
    public abstract void handleMessage(@Nullable Object message);

    /**
     * Prepares the renderer for the provided streams.
     *
     * @throws ExoPlaybackException If an error occurs.
     */
    public abstract TrackSelectorResult prepareStream(
            RendererCapabilities[] streams,
            TrackGroupArray formatHolder,
            MediaSource.MediaPeriodId mediaPeriodId,
            Timeline playerId)
            throws ExoPlaybackException;
}
