/* Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry here serves: only the members the app calls, decoding with the served ZXing core. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A camera preview with a scan box: while spotting, each preview frame is decoded in the
 * background until one holds a code, which goes to the delegate on the main thread. A camera that
 * can't be opened is reported to the delegate.
 */
@SuppressWarnings("deprecation")
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

    protected Camera mCamera;
    protected Delegate mDelegate;
    protected boolean mSpotAble;
    private boolean mDark;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SurfaceView mPreview;
    private final ScanBox mScanBox;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPreview = new SurfaceView(context);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBox = new ScanBox(context);
        addView(mScanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void startCamera(int cameraFacing) {
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == cameraFacing) {
                try {
                    mCamera = Camera.open(id);
                    mCamera.setPreviewDisplay(mPreview.getHolder());
                    // The preview keeps the camera's default size and display orientation, because
                    // this stub never sets either; the library fits both to the view and the
                    // screen rotation, so here a portrait preview may look turned.
                    mCamera.startPreview();
                    if (mSpotAble) {
                        mCamera.setOneShotPreviewCallback(this);
                    }
                    return;
                } catch (Exception e) {
                    stopCamera();
                    break;
                }
            }
        }
        if (mDelegate != null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpot();
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.release();
            } catch (RuntimeException ignored) {
                // already released
            }
            mCamera = null;
        }
    }

    public void startSpot() {
        mSpotAble = true;
        startCamera();
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    public void stopSpot() {
        mSpotAble = false;
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
            } catch (RuntimeException ignored) {
                // released
            }
        }
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        mScanBox.setVisibility(View.VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBox.setVisibility(View.GONE);
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (mCamera != null) {
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode(mode);
                mCamera.setParameters(parameters);
            } catch (RuntimeException ignored) {
                // no flash on this camera
            }
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        DECODER.execute(() -> {
            boolean dark = isDark(data, width, height);
            String result = processData(data, width, height);
            mHandler.post(() -> {
                if (mDelegate == null) {
                    return;
                }
                if (dark != mDark) {
                    mDark = dark;
                    mDelegate.onCameraAmbientBrightnessChanged(dark);
                }
                if (result != null) {
                    if (mSpotAble) {
                        mSpotAble = false;
                        mDelegate.onScanQRCodeSuccess(result);
                    }
                } else if (mSpotAble && mCamera != null) {
                    mCamera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    /** The average luminance of the frame (its Y plane, sampled) is low. */
    private static boolean isDark(byte[] data, int width, int height) {
        long sum = 0;
        int count = 0;
        int pixels = Math.min(width * height, data.length);
        for (int i = 0; i < pixels; i += 10) {
            sum += data[i] & 0xFF;
            count++;
        }
        return count > 0 && sum / count < 60;
    }

    /** The text of the code in the NV21 frame, or null when it holds none. */
    protected abstract String processData(byte[] data, int width, int height);

    /** The frame the user holds the code in. */
    private static final class ScanBox extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScanBox(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws only a plain white square, two-thirds of the shorter side and a third of the
            // spare height from the top (a 1080x1920 view gives side 720, left 180, top 400); the
            // library's scan box takes its look from XML attributes, which this stub ignores.
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 3;
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
