/*
 * Wraps a list of shape-data keyframes, which the base class stores, as an animatable value whose
 * createAnimation builds a ShapeKeyframeAnimation over those same keyframes.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframed shape value whose animation yields a {@link Path}.
 */
public class PathKeyframeAnimation extends com.airbnb.lottie.model.animatable.BaseAnimatableValue<ShapeData, Path> {

    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public ShapeKeyframeAnimation createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }

}
