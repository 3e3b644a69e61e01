/*
 * Interpolates integer keyframe values for an animation: getValue and getCurrentValue both go
 * through getValueAt, which lets a registered value callback supply the result and otherwise
 * linearly interpolates between the keyframe's start and end values at the clamped progress.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimator extends BaseKeyframeAnimation<Integer, Integer> {

    public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getValueAt(keyframe, keyframeProgress);
    }

    /**
     * Both endpoints must be present because they are unboxed for interpolation. Example: start
     * 10, end 20 and progress 0.5 give 15, while progress 1.3 is clamped to 1 and gives 20.
     */
    public int getValueAt(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(
                    keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue,
                    keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            // A null callback result falls through to the default interpolation instead of being
            // returned.
            if (value != null) {
                return value;
            }
        }

        return MiscUtils.lerp(
                keyframe.startValue, keyframe.endValue,
                MiscUtils.clamp(keyframeProgress, 0f, 1f));
    }

    public int getCurrentValue() {
        // Passes the eased (interpolated) progress of the current keyframe; the callback still
        // gets the linear progress as a separate argument.
        return getValueAt(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }
}
