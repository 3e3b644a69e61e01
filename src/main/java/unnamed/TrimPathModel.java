package unnamed;

import androidx.annotation.Nullable;

/**
 * TrimPath 描述 <br/>
 * 属性：Start、End、Offset
 */
public class TrimPathModel implements ContentFactory {
  public final String name;
  public final AnimatableFloatValue start;
  public final AnimatableFloatValue end;
  /**
   * The offset is an integer animatable, while start and end are floats.
   */
  public final AnimatableIntegerValue offset;
  /**
   * Kept for isHidden; toContent builds content whether or not it is set.
   */
  public final boolean hidden;

  public TrimPathModel(
      String name,
      AnimatableFloatValue start,
      AnimatableFloatValue end,
      AnimatableIntegerValue offset,
      boolean hidden) {
    this.name = name;
    this.start = start;
    this.end = end;
    this.offset = offset;
    this.hidden = hidden;
  }

  public boolean isHidden() {
    return hidden;
  }

  public String getName() {
    return name;
  }

  public AnimatableFloatValue getStart() {
    return start;
  }

  public AnimatableFloatValue getEnd() {
    return end;
  }

  public AnimatableIntegerValue getOffset() {
    return offset;
  }

  @Nullable
  @Override
  public Content toContent(
      LottieDrawable drawable, LottieComposition composition, com.airbnb.lottie.model.layer.a layer) {
    // A new TrimPathContent is built on every call, and composition is not used.
    return new TrimPathContent(drawable, layer, this);
  }
}
