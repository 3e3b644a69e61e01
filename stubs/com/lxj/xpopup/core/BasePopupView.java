/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup: a full-window view added over the activity's decor view, holding the popup's content
 * (the impl layout in a container that each kind of popup places). A touch outside the content
 * and the back key dismiss it as its PopupInfo allows. It is a LifecycleOwner: created on first
 * show, resumed while shown, destroyed when it is dismissed with isDestroyOnDismiss or when its
 * activity is destroyed.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo;
    protected PopupStatus popupStatus = PopupStatus.Dismiss;
    /** whether the content is moved up for the soft keyboard (popups that move it themselves set it) */
    public boolean hasMoveUp = false;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private boolean isCreated;
    private Runnable dismissWithRunnable;
    private OnBackPressedCallback backCallback;
    private LifecycleEventObserver activityObserver;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                handleBack();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    /** The layout of the popup's own content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the impl layout into the container that this kind of popup places. */
    protected void initPopupContent() {
    }

    protected void inflateImplInto(ViewGroup container, LayoutParams params) {
        if (container.getChildCount() == 0 && getImplLayoutId() != 0) {
            View implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            container.addView(implView, params != null ? params : implView.getLayoutParams());
        }
    }

    /** Shows the popup over its activity. */
    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || popupInfo == null) {
            return this;
        }
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) {
            return this;
        }
        popupStatus = PopupStatus.Showing;
        ViewGroup decorView = popupInfo.decorView != null ? popupInfo.decorView
                : (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decorView.addView(this, getLayoutParams() != null ? getLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
            watchActivity(activity);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        // the content keeps below the status bar unless the popup hides it
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setPadding(0, popupInfo.hasStatusBar && statusBarId != 0 ? getResources().getDimensionPixelSize(statusBarId) : 0, 0, 0);
        beforeShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        watchBack(activity);
        // This stub only reports keyboard height changes and never moves the content; XPopup lifts
        // the popup above the soft keyboard when isMoveUpToKeyboard is set.
        KeyboardUtils.registerSoftInputChangedListener(getHostWindow(), this, height -> {
            onKeyboardHeightChange(height);
            if (popupInfo != null && popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onKeyBoardStateChanged(this, height);
            }
        });
        if (popupInfo.isRequestFocus) {
            requestFocus();
        }
        // This stub runs the whole show synchronously with no enter animation, so onShow follows
        // at once; XPopup plays its show animation first and calls onShow after it ends.
        popupStatus = PopupStatus.Show;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        doAfterShow();
        return this;
    }

    protected void doAfterShow() {
        if (popupInfo != null && popupInfo.autoOpenSoftInput) {
            EditText editText = findFirstEditText(this);
            if (editText != null) {
                KeyboardUtils.showSoftInput(editText);
            }
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void watchBack(Activity activity) {
        if (activity instanceof ComponentActivity && backCallback == null) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBack();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    private void watchActivity(Activity activity) {
        if (activity instanceof LifecycleOwner) {
            activityObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(activityObserver);
                    dismiss();
                    destroy();
                }
            };
            ((LifecycleOwner) activity).getLifecycle().addObserver(activityObserver);
        }
    }

    private void handleBack() {
        if (popupInfo == null || !popupInfo.isDismissOnBackPressed) {
            return;
        }
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return;
        }
        if (!onBackPressed()) {
            dismiss();
        }
    }

    /** True when the popup handled the back key itself. */
    protected boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isShow()) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) {
                content.getGlobalVisibleRect(rect);
            }
            if (content == null || !rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onClickOutside(this);
                }
                if (popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        }
        return true;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        KeyboardUtils.hideSoftInput(this);
        clearFocus();
        beforeDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        // This stub finishes the dismissal at once with no exit animation, while XPopup runs its
        // dismiss animation first and removes the view only after it ends.
        doAfterDismiss();
    }

    protected void doAfterDismiss() {
        KeyboardUtils.removeLayoutChangeListener(getHostWindow(), this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupStatus = PopupStatus.Dismiss;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) {
            after.run();
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, Math.max(0, delay));
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    /** Hides the soft keyboard when it is open, else dismisses. */
    public void smartDismiss() {
        // This stub always dismisses, even while the soft keyboard is open; XPopup first only
        // hides an open keyboard and dismisses once it is closed.
        dismiss();
    }

    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    /** Ends the popup for good: its lifecycle is destroyed (requests bound to it are cancelled). */
    public void destroy() {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED
                && lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
        }
        Activity activity = getActivity();
        if (activityObserver != null && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(activityObserver);
            activityObserver = null;
        }
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** The soft keyboard opened (height > 0) or closed (0) while the popup shows. */
    protected void onKeyboardHeightChange(int height) {
    }

    /** Sizes the content again (after it changed). */
    protected void doMeasure() {
        View content = getPopupContentView();
        if (content instanceof ViewGroup) {
            XPopupUtils.applyPopupSize((ViewGroup) content, getMaxWidth(), getMaxHeight(), getPopupWidth(),
                    getPopupHeight(), null);
        }
    }

    protected void applyDarkTheme() {
    }

    protected void applyLightTheme() {
    }

    /** The container of the popup's content (the first child). */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The popup's own content, inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        View content = getPopupContentView();
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return null;
    }

    protected int getMaxWidth() {
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    protected int getMaxHeight() {
        return popupInfo != null ? popupInfo.maxHeight : 0;
    }

    protected int getPopupWidth() {
        return popupInfo != null ? popupInfo.popupWidth : 0;
    }

    protected int getPopupHeight() {
        return popupInfo != null ? popupInfo.popupHeight : 0;
    }

    public int getAnimationDuration() {
        // This stub always returns 0; XPopup returns the popup's configured animation length, or
        // the library default when none is set.
        return 0;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Window getHostWindow() {
        Activity activity = getActivity();
        return activity != null ? activity.getWindow() : null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
