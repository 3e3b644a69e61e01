package unnamed;

import androidx.annotation.Nullable;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

/**
 * This class implements the logic for applying an adaptation, crop and resize, to a video frame.
 */
public final class VideoFrameAdapter {
  /**
   * Returns an adapted frame: crops and scales the frame's buffer with the parameters in
   * FrameAdaptationParameters. Returns null if the frame is to be dropped.
   */
  @Nullable
  public static VideoFrame adaptFrame(
      final VideoFrame frame, final VideoProcessor.FrameAdaptationParameters parameters) {
    // Dropped frames yield null; the caller must not pass them on.
    if (parameters.drop) {
      return null;
    }
    // Crops the rectangle first, then scales it to scaleWidth by scaleHeight. Rotation is kept,
    // and the timestamp comes from the parameters.
    final VideoFrame.Buffer scaledBuffer = frame.getBuffer().cropAndScale(parameters.cropX,
        parameters.cropY, parameters.cropWidth, parameters.cropHeight, parameters.scaleWidth,
        parameters.scaleHeight);
    return new VideoFrame(scaledBuffer, frame.getRotation(), parameters.timestampNs);
  }

  /**
   * Calls adaptFrame with the given FrameAdaptationParameters, then passes the adapted frame to
   * the processor's onFrameCaptured and releases it.
   */
  public static void processFrame(VideoProcessor self, VideoFrame frame,
      VideoProcessor.FrameAdaptationParameters parameters) {
    // Only the adapted frame is released here; the caller still owns and must release the input
    // frame.
    VideoFrame adapted = VideoFrameAdapter.adaptFrame(frame, parameters);
    if (adapted != null) {
      self.onFrameCaptured(adapted);
      // A processor that needs the frame after onFrameCaptured returns must retain it first.
      adapted.release();
    }
  }
}
