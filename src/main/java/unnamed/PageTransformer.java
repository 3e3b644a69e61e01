/*
 * Holds a mode fixed at construction and offers small helpers for android.graphics Camera and
 * Matrix transforms and for offsets, several of which choose their formula by that mode.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;

public class PageTransformer {
    public int mode;

    public PageTransformer(int direction) {
        mode = direction;
    }

    public int doubleIfMode2(int margin, int width) {
        return mode == 2 ? 2 * margin : width;
    }

    public int doubleUnlessMode2(int width, int margin) {
        return mode != 2 ? 2 * width : margin;
    }

    /**
     * preTranslate and postTranslate wrap the existing matrix, so its transform takes effect
     * around the point (cw, ceil + cwh) instead of the origin.
     */
    public void applyPivotTransform(Matrix matrix, float ceil, float cw, float cwh) {
        matrix.preTranslate(-cw, -(ceil + cwh));
        matrix.postTranslate(cw, ceil + cwh);
    }

    public void rotateCameraX(Camera camera, float degrees) {
        camera.rotateX(-degrees);
    }

    /**
     * Mode 4 uses height and the other modes use length; index 1 with height 10 gives (2·10 +
     * 0·width) / π ≈ 6.37, truncated to 6.
     */
    public int computeArcOffset(int index, int width, int height, int length) {
        double arc;
        arc = mode == 4
                ? (index + 1) * height + (index - 1) * width
                : (index + 1) * length + (index - 1) * width;
        return (int) (arc / Math.PI);
    }

}
