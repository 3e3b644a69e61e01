/*
 * Registers a global layout listener on the given view when constructed. On each layout it
 * measures how far the visible window frame stops short of the root view's bottom, and treats that
 * gap as the keyboard height. Callbacks are told only when the height changes, and each judges
 * visibility against its own minimum. release drops the callbacks and unregisters the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the soft keyboard of an activity through the layouts of a content view: the part of the
 * window the keyboard covers is its height; a height above the callback's minimum counts as shown.
 */
public class KeyboardHeightObserver {

    public interface KeyboardHeightCallback {
        void onKeyboardChanged(boolean visible, int height);

        int getMinHeight();
    }

    private final Activity activity;
    private final View view;
    private final List<KeyboardHeightCallback> callbacks = new ArrayList<>();
    /**
     * Starts at -1 so the first layout is always reported, even when the height is 0.
     */
    private int lastHeight = -1;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
            // Example: a root view 2000 px high with the visible frame ending at 1200 gives 800.
            // The result is clamped to 0 if the frame extends past the root.
            int height = Math.max(0, activity.getWindow().getDecorView().getRootView().getHeight() - visible.bottom);
            if (height == lastHeight) {
                return;
            }
            lastHeight = height;
            // Loops over a copy, so a callback can add callbacks without causing a
            // ConcurrentModificationException.
            for (KeyboardHeightCallback callback : new ArrayList<>(callbacks)) {
                callback.onKeyboardChanged(height > callback.getMinHeight(), height);
            }
        }
    };

    public KeyboardHeightObserver(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void addCallback(KeyboardHeightCallback callback) {
        callbacks.add(callback);
    }

    public void release() {
        callbacks.clear();
        view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
