/*
 * Blurs for the BlurView library on API 31 and up. blur records the bitmap into a RenderNode and
 * attaches a RenderEffect blur, returning the same bitmap with its pixels untouched. render draws
 * that node on hardware-accelerated canvases and otherwise blurs through a RenderScriptBlur
 * created on first use, which needs setContext to have been called first. destroy frees the node's
 * display list and the fallback if one exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.RenderScriptBlur;

/**
 * 硬件渲染加速（Android 12及以上版本）
 */
@RequiresApi(api = Build.VERSION_CODES.S)
public class RenderNodeBlur implements BlurAlgorithm {
    public final RenderNode renderNode;
    /**
     * Saved by blur so the software path in render uses the radius from the latest blur call.
     */
    public float blurRadius = 1;

    //SW
    public Context context;
    @Nullable
    public BlurAlgorithm fallbackBlur;
    public int lastWidth;
    public int lastHeight;

    public RenderNodeBlur() {
        renderNode = new RenderNode("BlurViewNode");
    }

    public void setContext(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public boolean canModifyBitmap() {
        return true;
    }

    @Override
    public Bitmap blur(@NonNull Bitmap bitmap, float blurRadius) {
        this.blurRadius = blurRadius;
        // Node bounds are reset only when the bitmap size changes, for example from 100x50 to
        // 120x50.
        if (bitmap.getHeight() != lastHeight || bitmap.getWidth() != lastWidth) {
            lastHeight = bitmap.getHeight();
            lastWidth = bitmap.getWidth();
            renderNode.setPosition(0, 0, lastWidth, lastHeight);
        }
        renderNode.beginRecording().drawBitmap(bitmap, 0, 0, null);
        renderNode.endRecording();
        // A new effect is made on every call; MIRROR edges mirror the content at the bounds while
        // blurring.
        RenderEffect blurEffect = RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.MIRROR);
        renderNode.setRenderEffect(blurEffect);
        // The blurred result is only visible when the node is drawn in render.
        return bitmap;
    }

    @Override
    public void render(@NonNull Canvas canvas, @NonNull Bitmap bitmap) {
        if (canvas.isHardwareAccelerated()) {
            canvas.drawRenderNode(renderNode);
        } else {
            // Created on the first software render and reused afterwards.
            if (fallbackBlur == null) {
                fallbackBlur = new RenderScriptBlur(context);
            }
            // The software path blurs the bitmap itself before drawing it.
            fallbackBlur.blur(bitmap, blurRadius);
            fallbackBlur.render(canvas, bitmap);
        }
    }

    @Override
    public float scaleFactor() {
        return 6;
    }

    @NonNull
    @Override
    public Bitmap.Config getSupportedBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public void destroy() {
        renderNode.discardDisplayList();
        if (fallbackBlur != null) {
            fallbackBlur.destroy();
        }
    }
}
