package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * Internal class to hold values for different points of an animation in time.
 *
 * @param <T> Type of the keyframe values.
 */
public class Keyframe<T> {
  @Nullable
  public final LottieComposition composition;
  @Nullable public final T startValue;
  @Nullable public T endValue;
  @Nullable public final Interpolator startInterpolator;
  @Nullable public final Interpolator endInterpolator;
  @Nullable public final Interpolator timingInterpolator;

  public final float startFrame;
  @Nullable public Float endFrame;

  /**
   * Float.MIN_VALUE, the smallest positive float, means "not computed yet". A real progress equal
   * to it is simply recomputed on every call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  // Path control points.
  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  /**
   * These sentinels mark the cache as empty. A value that actually equals a sentinel is cast again
   * on each call, giving the same result.
   */
  public float cachedStartValueFloat = -3987645.8f;
  public float cachedEndValueFloat = -3987645.8f;
  public int cachedStartValueInt = 784923401;
  public int cachedEndValueInt = 784923401;

  /**
   * Constructs a Keyframe with a constant value from startFrame to the end of the animation.
   * This is useful to create and animate a value to as the end value of a previous Keyframe.
   */
  @SuppressWarnings("unused")
  public Keyframe(T startValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = startValue;
    this.startInterpolator = null;
    this.endInterpolator = null;
    this.timingInterpolator = null;
    // Spans every frame. With composition null, the progress getters return 0 and 1 regardless of
    // these values.
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  @SuppressWarnings("WeakerAccess")
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = interpolator;
    this.endInterpolator = null;
    this.timingInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator startInterpolator, @Nullable Interpolator endInterpolator,
      @Nullable Interpolator timingInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = startInterpolator;
    this.endInterpolator = endInterpolator;
    this.timingInterpolator = timingInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constructs a Keyframe going from startValue to endValue over the whole animation.
   */
  @SuppressWarnings("WeakerAccess")
  public Keyframe(T startValue, T endValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = null;
    this.endInterpolator = null;
    this.timingInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * The startProgress argument is stored as startFrame. The interpolator becomes endInterpolator,
   * and startInterpolator stays null.
   */
  @SuppressWarnings("WeakerAccess")
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, @Nullable Interpolator timingInterpolator,
      float startProgress, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = null;
    this.endInterpolator = interpolator;
    this.timingInterpolator = timingInterpolator;
    this.startFrame = startProgress;
    this.endFrame = endFrame;
  }

  /**
   * Returns a float representing the normalized position in the animation of startFrame.
   */
  public float getStartProgress() {
    // Without a composition, the keyframe covers the whole animation: start 0, end 1.
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Example: composition start 10, duration 100, startFrame 30 gives (30 - 10) / 100 = 0.2.
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgress;
  }

  /**
   * Returns a float representing the normalized position in the animation of endFrame.
   */
  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      // A null endFrame means the keyframe runs to the end of the animation.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        // Example: startFrame 30, endFrame 80, duration 100, start progress 0.2 gives 0.2 + 50 /
        // 100 = 0.7.
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / composition.getDurationFrames();
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

  /**
   * Whether the Keyframe represents non-animating value.
   */
  public boolean isStatic() {
    // Static only when all three interpolators are null.
    return startInterpolator == null && endInterpolator == null &&
        timingInterpolator == null;
  }

  /**
   * Creates a keyframe going from {@code startValue} to {@code endValue}.
   */
  public Keyframe<T> createKeyframe(T startValue, T endValue) {
    // Uses none of this keyframe's fields. The result has no composition and spans the whole
    // animation.
    return new Keyframe<>(startValue, endValue);
  }

  public float getStartValueFloat() {
    if (cachedStartValueFloat == -3987645.8f) {
      // T must be Float here. Another type throws ClassCastException, and a null value throws
      // NullPointerException on unboxing.
      this.cachedStartValueFloat = (float) this.startValue;
    }
    return cachedStartValueFloat;
  }

  public float getEndValueFloat() {
    if (cachedEndValueFloat == -3987645.8f) {
      this.cachedEndValueFloat = (float) this.endValue;
    }
    return cachedEndValueFloat;
  }

  public int getStartValueInt() {
    if (cachedStartValueInt == 784923401) {
      // T must be Integer here. Another type throws ClassCastException, and a null value throws
      // NullPointerException.
      this.cachedStartValueInt = (int) this.startValue;
    }
    return cachedStartValueInt;
  }

  public int getEndValueInt() {
    if (cachedEndValueInt == 784923401) {
      this.cachedEndValueInt = (int) this.endValue;
    }
    return cachedEndValueInt;
  }

  /**
   * Whether this keyframe is in progress at {@code progress}.
   */
  public boolean containsProgress(@FloatRange(from = 0, to = 1.0) float progress) {
    // The range is half-open: start inclusive, end exclusive. At progress 1.0, a keyframe ending
    // at 1 does not contain it.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  @Override public String toString() {
    // Only startInterpolator is printed; the end and timing interpolators are omitted.
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue +
        ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" +
        startInterpolator + '}';
  }
}
