/*
 * Immutable Lottie shape model for a trim path, holding a name, animatable float start and end
 * values, an animatable integer offset and a hidden flag. toContent turns it into a
 * TrimPathContent bound to the drawable and layer, passing the model itself so the content can
 * take these values from it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * TrimPath 描述 <br/>
 * 属性：Start、End、Offset
 */
public class TrimPathModel implements ContentModel {
  public final String name;
  public final AnimatableFloatValue start;
  public final AnimatableFloatValue end;
  public final AnimatableIntegerValue offset;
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
      LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
    return new TrimPathContent(drawable, layer, this);
  }
}
