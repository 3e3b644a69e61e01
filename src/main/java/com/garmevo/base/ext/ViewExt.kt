/*
 * Kotlin extensions for RecyclerView setup, TextView compound drawables, debounced clicks,
 * search-key handling on EditText, toasts, color parsing and Context-free resource lookups through
 * the app instance. initGrid and initLinear both go through initRecyclerView. It runs their
 * configuration only when the RecyclerView has no adapter yet or a refresh is forced; otherwise it
 * just notifies the current adapter.
 */
package com.garmevo.base.ext

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garmevo.base.ext.util.CenterGridItemDecoration
import com.garmevo.base.utils.ColoredTextBuilder

import com.blankj.utilcode.util.KeyboardUtils
import unnamed.ToastHelper

/**
 * 功能描述：view 的一些拓展方法
 */

fun RecyclerView.initGrid(
    spanCount: Int,
    adapter: BaseQuickAdapter<*, *>,
    spacing: Int = 0
) {
    initRecyclerView {
        layoutManager = GridLayoutManager(context, spanCount)
        this.adapter = adapter
        // addEmptyView is called with its default id 0, so no empty view is set here.
        adapter.addEmptyView()
        // Spacing decoration is added only for positive spacing, and only during full setup, so
        // repeat calls do not stack decorations.
        if (spacing > 0) {
            addItemDecoration(CenterGridItemDecoration(spanCount, spacing))
        }
    }
}

fun RecyclerView.initLinear(
    adapter: BaseQuickAdapter<*, *>,
    orientation: Int = RecyclerView.VERTICAL
) {
    // Passes needRefresh = false explicitly to reach the three-parameter overload.
    initLinear(adapter, orientation, false)
}

fun RecyclerView.initLinear(
    adapter: BaseQuickAdapter<*, *>,
    orientation: Int = RecyclerView.VERTICAL,
    needRefresh: Boolean = false
) {
    initRecyclerView(needRefresh) {
        layoutManager = LinearLayoutManager(context, orientation, false)
        this.adapter = adapter
        adapter.addEmptyView()
    }
}

@SuppressLint("NotifyDataSetChanged")
private fun RecyclerView.initRecyclerView(
    needRefresh: Boolean = false,
    configuration: RecyclerView.() -> Unit
) {
    // Over-scroll is turned off on every call, including the notify-only path.
    overScrollMode = View.OVER_SCROLL_NEVER
    // For example, a second initLinear call without needRefresh keeps the old layout manager and
    // adapter, ignores the adapter passed in, and only refreshes the existing one.
    if (adapter == null || needRefresh) {
        isNestedScrollingEnabled = false
        itemAnimator = null
        configuration()
    } else {
        adapter?.notifyDataSetChanged()
    }
}

/**
 * Only a nonzero layout id inflates and sets an empty view; it is inflated with the adapter's
 * context and no parent.
 */
fun BaseQuickAdapter<*, *>.addEmptyView(@LayoutRes emptyViewId: Int = 0) {
    if (emptyViewId != 0) {
        setEmptyView(LayoutInflater.from(context).inflate(emptyViewId, null))
    }
}

/**
 * Replaces index 0 of compoundDrawables (the left slot) and keeps the other three; resource id 0
 * clears that slot.
 */
fun TextView.setDrawableStart(@DrawableRes drawableResId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        getDrawableOrNull(drawableResId),
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

fun TextView.setDrawableTop(@DrawableRes drawableResId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        compoundDrawables[0],
        getDrawableOrNull(drawableResId),
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

/**
 * Index 2 is the right slot; the keep-others and 0-clears rules match setDrawableStart.
 */
fun TextView.setDrawableEnd(@DrawableRes drawableResId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        compoundDrawables[0],
        compoundDrawables[1],
        getDrawableOrNull(drawableResId),
        compoundDrawables[3]
    )
}

fun TextView.setDrawableBottom(@DrawableRes drawableResId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        compoundDrawables[0],
        compoundDrawables[1],
        compoundDrawables[2],
        getDrawableOrNull(drawableResId)
    )
}

/**
 * ClickUtils debouncing ignores repeat taps within its window.
 */
fun View.click(onClick: (View) -> Unit) {
    ClickUtils.applySingleDebouncing(this, onClick)
}

/**
 * The builder is filled by block first, then its built text is assigned to the TextView in one
 * step.
 */
inline fun TextView.setColoredText(block: ColoredTextBuilder.() -> Unit) {
    val builder = ColoredTextBuilder()
    block(builder)
    text = builder.build()
}

fun EditText.setOnSearchAction(onSearch: (String) -> Unit) {
    // Shows a search key on the soft keyboard, which matches the action checked below.
    imeOptions = EditorInfo.IME_ACTION_SEARCH
    // Returns true to consume search actions and false for all others, so other keys keep their
    // default handling.
    setOnEditorActionListener { _, actionId, event ->
        if (isSearchAction(actionId, event)) {
            handleSearchAction(onSearch)
        } else false
    }
}

/**
 * A blank query still counts as handled, but no callback runs and the keyboard stays open; for
 * example, "  abc " calls onSearch("abc") and then hides the keyboard.
 */
private fun EditText.handleSearchAction(onSearch: (String) -> Unit): Boolean {
    text.toString().trim().takeIf { it.isNotEmpty() }?.let { query ->
        onSearch(query)
        KeyboardUtils.hideSoftInput(this)
    }
    return true
}

/**
 * A hardware Enter key counts only on ACTION_DOWN, so the ACTION_UP of the same press does not
 * search a second time.
 */
private fun EditText.isSearchAction(actionId: Int, event: KeyEvent?): Boolean {
    return actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
}

/**
 * Returns null for resource id 0, which clears that compound drawable slot.
 */
private fun TextView.getDrawableOrNull(@DrawableRes resId: Int): Drawable? {
    return if (resId != 0) ContextCompat.getDrawable(context, resId) else null
}

inline fun toast(s: CharSequence) {
    ToastHelper.showHighTextIfNotEmpty(s)
}

inline fun toast(@StringRes stringId: Int) {
    ToastHelper.showHigh(stringId)
}

/**
 * Any parse failure gives Color.TRANSPARENT instead of throwing; for example, "#FF0000" gives
 * opaque red, while "red1" gives 0.
 */
inline fun String.color(): Int = try {
    Color.parseColor(this)
} catch (e: Exception) {
    Color.TRANSPARENT
}

// 根据资源 ID 获取字符串（无需 Context 参数）
inline fun string(@StringRes id: Int, vararg args: String): String
        = Utils.getApp().applicationContext.getString(id, *args)

// 根据资源 ID 获取字符串（无需 Context 参数）
inline fun string(@StringRes id: Int): String
        = Utils.getApp().applicationContext.getString(id)

// 根据资源 ID 获取颜色（无需 Context 参数）
inline fun color(@ColorRes colorRes: Int): Int
        = ContextCompat.getColor(Utils.getApp().applicationContext, colorRes)
