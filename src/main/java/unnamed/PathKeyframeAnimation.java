package unnamed;

import android.graphics.Path;

import java.util.List;

/**
 * Keyframed shape value whose animation yields a {@link Path}.
 */
public class PathKeyframeAnimation extends BaseKeyframeAnimation2<ShapeValue, Path> {

    public PathKeyframeAnimation(List<Keyframe<ShapeValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public ShapeKeyframeAnimation createAnimation() {
        // Builds a ShapeKeyframeAnimation over the same keyframes list passed to the constructor.
        return new ShapeKeyframeAnimation(keyframes);
    }

}
