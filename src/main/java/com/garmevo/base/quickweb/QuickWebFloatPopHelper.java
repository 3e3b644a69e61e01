/*
 * Asks for the overlay permission when needed and shows a floating list of the quick-web pages
 * that QuickWebManager keeps. checkFloatPermission shows a confirm popup that sends the user to
 * the system overlay setting, then watches the activity's lifecycle to report the result on
 * return. showFloat stores the given page, dismisses any earlier float with the same tag, and
 * builds a fresh one whose items reopen a page in WebViewActivity.
 */
package com.garmevo.base.quickweb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.garmevo.base.R;
import com.garmevo.base.adapter.PopQuickWebFloatListRvAdapter;
import com.garmevo.base.view.custom.CustomRightBluePopup;
import com.garmevo.base.view.web.MyWebView;
import com.garmevo.base.view.web.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The floating window over every screen that lists the quick-web pages kept open; a tap reopens
 * one. It needs the overlay permission, which checkFloatPermission asks for.
 */
public final class QuickWebFloatPopHelper {

    /**
     * The single shared instance; the constructor is private.
     */
    public static final QuickWebFloatPopHelper INSTANCE = new QuickWebFloatPopHelper();

    /**
     * One tag names the float, so showing it again first dismisses the earlier one and dismissing
     * needs no reference to the view.
     */
    private static final String TAG = "quick_web_float";

    private QuickWebFloatPopHelper() {
    }

    public void checkFloatPermission(Activity activity, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        // Before API 23 overlays need no runtime grant, so onGranted runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            onGranted.invoke();
            return;
        }
        CustomRightBluePopup popup = new CustomRightBluePopup(activity, activity.getString(R.string.float_open),
                null, activity.getString(R.string.float_permission_tip));
        popup.setOnConfirmClickListener(() -> {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            // The observer is added after startActivity; the settings screen covering this
            // activity brings the pause it waits for.
            awaitReturn(activity, onGranted, onDenied);
        });
        popup.setOnCancelClickListener(() -> {
            // onDenied may be null and is checked; onGranted is invoked without a check here and
            // in awaitReturn.
            if (onDenied != null) {
                onDenied.invoke();
            }
        });
        new XPopup.Builder(activity).asCustom(popup).show();
    }

    /**
     * Once the user is back from the system setting, runs onGranted if the overlay was allowed
     * there (onDenied if not).
     */
    private void awaitReturn(Activity activity, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        // Without a lifecycle to watch, neither callback runs after the user comes back.
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
            // Set once a pause has been seen and never cleared, so a resume before any pause is
            // ignored.
            private boolean left;

            @Override
            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                left |= event == Lifecycle.Event.ON_PAUSE;
                if (event != Lifecycle.Event.ON_RESUME || !left) {
                    return;
                }
                // Removed before the callbacks run, so the check happens once per trip to the
                // settings.
                owner.getLifecycle().removeObserver(this);
                // canDrawOverlays needs API 23; this path is reached only after the first check
                // did not return early, and before API 23 it always does.
                if (Settings.canDrawOverlays(activity)) {
                    onGranted.invoke();
                } else if (onDenied != null) {
                    onDenied.invoke();
                }
            }
        });
    }

    /**
     * Keeps the page (and its web view) in the list when one is given, then shows the list; a
     * screen that handed its page over closes.
     */
    public void showFloat(Activity activity, QuickWebEntity entity, MyWebView webView, boolean fromInit) {
        // When an entity is given, it is added to the cache list and its web view bound to it
        // before the list is read below.
        QuickWebManager manager = QuickWebManager.getInstance();
        if (entity != null) {
            manager.addQuickWeb2CacheList(entity);
            if (webView != null) {
                manager.bindWebView2QuickWeb(entity, webView);
            }
        }
        // The force dismiss clears any float with this tag, so the new one is built from the
        // current list.
        hideFloatPop(true);
        // With no activity or an empty list, no float is shown, though a given page and web view
        // are still kept.
        if (activity == null || manager.getCacheQuickWebList().isEmpty()) {
            return;
        }
        // ShowPattern.ALL_TIME keeps the float on screen beyond this activity, which is why the
        // overlay permission is asked first.
        EasyFloat.with(activity)
                .setTag(TAG)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 0)
                .setLayout(R.layout.pop_float_quick_web, view -> {
                    RecyclerView rv = view.findViewById(R.id.rv);
                    rv.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    PopQuickWebFloatListRvAdapter adapter = new PopQuickWebFloatListRvAdapter();
                    // The list is handed over when the float is built; showFloat builds the float
                    // anew on each call.
                    adapter.setList(manager.getCacheQuickWebList());
                    // Opens on whatever activity is on top when tapped, not the one that created
                    // the float, since the float outlives it.
                    adapter.setOnItemClickListener((a, v, position) ->
                            WebViewActivity.startWithEntity(ActivityUtils.getTopActivity(), adapter.getItem(position)));
                    rv.setAdapter(adapter);
                })
                .show();
        // Finishing happens only when a page was handed over and fromInit is false; fromInit true
        // keeps the activity open.
        if (!fromInit && entity != null) {
            activity.finish();
        }
    }

    public void hideFloatPop(boolean force) {
        EasyFloat.dismiss(TAG, force);
    }
}
