/*
 * Single shared store for quick web entries. It keeps an ordered list, saved as JSON in one MMKV
 * file keyed by the logged-in user's id, and an ArrayMap from entry to its WebView, filled only
 * for entries in the list. Adds, removals and clears save the list at once. init reloads the list
 * for the current user and shows the floating entry point when it is not empty; unInit clears both
 * collections and hides it.
 */
package com.garmevo.base.quickweb;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmevo.base.view.web.MyWebView;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppSettings;

/**
 * 快应用数据管理类
 */
public class QuickWebManager {
    private MMKV mmkv;
    /**
     * Newest first; addQuickWeb2CacheList never adds a second element with an existing id.
     */
    private final List<QuickWebEntity> cacheQuickWebList = new ArrayList<>();
    /**
     * Keyed by entry id through QuickWebEntity's equals and hashCode, so a new entry object with
     * the same uuid finds the bound WebView.
     */
    private final ArrayMap<QuickWebEntity, MyWebView> cacheQuickWebMap = new ArrayMap<>();
    private String userId;

    public void releaseBindWebViewFromQuickWeb(QuickWebEntity entity) {
        if (null == entity || TextUtils.isEmpty(entity.getQaUuid())) {
            return;
        }
        // Unlike removeBindWebViewFromQuickWeb, the removed WebView is destroyed, so callers must
        // stop using it.
        MyWebView webView = cacheQuickWebMap.remove(entity);
        releaseWebView(webView);
    }

    public void addQuickWeb2CacheList(QuickWebEntity entity) {
        if (null == entity || TextUtils.isEmpty(entity.getQaUuid())) {
            return;
        }
        // Example: [B, A] plus new C gives [C, B, A]; adding another object with A's id gives [C,
        // B, A'] in place.
        int index = cacheQuickWebList.indexOf(entity);
        if (index < 0) {
            cacheQuickWebList.add(0, entity);
        } else {
            cacheQuickWebList.set(index, entity);
        }
        saveList();
    }

    /**
     * Destroys every bound WebView except the one whose entry equals beFilted, then empties the
     * map, so the kept WebView is unbound but left alive.
     */
    public void clearQuickWebMap(QuickWebEntity beFilted) {
        Set<Map.Entry<QuickWebEntity, MyWebView>> entries = cacheQuickWebMap.entrySet();
        for (Map.Entry<QuickWebEntity, MyWebView> entry : entries) {
            if (entry.getKey().equals(beFilted)) {
                continue;
            }
            MyWebView value = entry.getValue();
            releaseWebView(value);
        }
        cacheQuickWebMap.clear();
    }

    private void readList() {
        try {
            Gson g = new Gson();
            // getMMkv() runs before the userId argument is read, so the key is the freshly
            // resolved id; with nothing stored, the default "[]" yields an empty list.
            String list = getMMkv().decodeString(userId, "[]");
            Type listType = new TypeToken<ArrayList<QuickWebEntity>>() {
            }.getType();
            List<QuickWebEntity> quickWebEntityList = g.fromJson(list, listType);
            // Cleared only after parsing succeeds, so bad JSON leaves the current list untouched.
            cacheQuickWebList.clear();
            cacheQuickWebList.addAll(quickWebEntityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        // Forces getMMkv to look up the current login again, so after an account switch the new
        // user's list is loaded.
        userId = null;
        readList();
        final boolean notEmpty = !cacheQuickWebList.isEmpty();
        if (notEmpty) {
            final Activity topActivity = ActivityUtils.getTopActivity();
            QuickWebFloatPopHelper.INSTANCE.showFloat(topActivity, null, null, true);
        }
    }

    /**
     * One MMKV file holds every user, one key each; the id lookup runs only while userId is empty.
     */
    private MMKV getMMkv() {
        if (TextUtils.isEmpty(userId)) {
            userId = AppSettings.getInstance().getLoginInfo().getUserUID();
        }
        synchronized (MMKV.class) {
            if (mmkv == null) {
                mmkv = MMKV.mmkvWithID("mmkv_quick_web_list");
            }
        }
        return mmkv;
    }

    public void unInit() {
        clearQuickWebList();
        QuickWebFloatPopHelper.INSTANCE.hideFloatPop(true);
    }

    /**
     * Replaces the stored element with the given object of the same id in memory only; nothing is
     * saved until the next add, remove or clear.
     */
    public void updataTitle(QuickWebEntity entity) {
        try {
            if (cacheQuickWebList.contains(entity)) {
                cacheQuickWebList.set(cacheQuickWebList.indexOf(entity), entity);
            }
        } catch (Exception e) {
        }
    }

    public void clearQuickWebMap() {
        Collection<MyWebView> webViews = cacheQuickWebMap.values();
        for (MyWebView wv : webViews) {
            releaseWebView(wv);
        }
        cacheQuickWebMap.clear();
    }

    /**
     * needDestroy chooses between destroying the bound WebView and merely unbinding it for the
     * caller to keep.
     */
    public void removeQuickWebFromCacheList(QuickWebEntity entity, boolean needDestroy) {
        if (null == entity || TextUtils.isEmpty(entity.getQaUuid())) {
            return;
        }
        cacheQuickWebList.remove(entity);
        if (needDestroy) {
            releaseBindWebViewFromQuickWeb(entity);
        } else {
            removeBindWebViewFromQuickWeb(entity);
        }
        saveList();
    }

    public void clearQuickWebList() {
        cacheQuickWebList.clear();
        clearQuickWebMap();
        saveList();
    }

    /**
     * Entries not in the list are ignored, so the map only gains entries that are listed.
     */
    public void bindWebView2QuickWeb(QuickWebEntity entity, MyWebView webView) {
        if (null == entity || TextUtils.isEmpty(entity.getQaUuid()) || webView == null) {
            return;
        }
        if (cacheQuickWebList.indexOf(entity) < 0) {
            return;
        }
        cacheQuickWebMap.put(entity, webView);
    }

    public MyWebView getBindWebViewFromQuickWeb(QuickWebEntity entity) {
        if (null == entity || TextUtils.isEmpty(entity.getQaUuid())) {
            return null;
        }
        if (cacheQuickWebList.indexOf(entity) < 0) {
            return null;
        }
        // An entry no longer in the list gets null even if a WebView is still mapped to it.
        return cacheQuickWebMap.get(entity);
    }

    private static volatile QuickWebManager instance;

    /**
     * Double-checked locking; the volatile field lets other threads see only a fully built
     * instance.
     */
    public static QuickWebManager getInstance() {
        if (instance == null) {
            synchronized (QuickWebManager.class) {
                if (instance == null) {
                    instance = new QuickWebManager();
                }
            }
        }
        return instance;
    }

    private QuickWebManager() {
    }

    /**
     * Exceptions from removeAllViews or destroy are logged and ignored.
     */
    private void releaseWebView(MyWebView webView) {
        if (webView != null) {
            try {
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void removeList() {
        getMMkv().remove(userId);
    }

    /**
     * Only unbinds; the WebView is not destroyed, so whoever holds it owns its lifetime.
     */
    public void removeBindWebViewFromQuickWeb(QuickWebEntity entity) {
        if (null == entity || TextUtils.isEmpty(entity.getQaUuid())) {
            return;
        }
        MyWebView webView = cacheQuickWebMap.remove(entity);
    }

    /**
     * An empty list deletes the key instead of writing "[]"; readList's "[]" default then gives
     * the same empty result.
     */
    private void saveList() {
        try {
            if (cacheQuickWebList.isEmpty()) {
                removeList();
                return;
            }
            Gson g = new Gson();
            String josn = g.toJson(cacheQuickWebList);
            getMMkv().encode(userId, josn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it skip saving and the duplicate
     * check.
     */
    public List<QuickWebEntity> getCacheQuickWebList() {
        return cacheQuickWebList;
    }

    /**
     * Like clearQuickWebList(), except the WebView bound to entityNoFilted survives undestroyed.
     */
    public void clearQuickWebList(QuickWebEntity entityNoFilted) {
        cacheQuickWebList.clear();
        clearQuickWebMap(entityNoFilted);
        saveList();
    }
}
