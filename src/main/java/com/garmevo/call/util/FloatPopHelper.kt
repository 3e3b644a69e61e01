/*
 * Shows one EasyFloat window for a call page that has been sent to the back, then hides it and
 * reopens that page when the window is tapped. The window displays either the waiting text or a
 * duration string. showFloat stores the inflated view; updateFloatPopDuring writes to that view,
 * and hideFloatPop dismisses the window and drops the view. Only one window exists at a time,
 * because showFloat returns early while the tag is showing.
 */
package com.garmevo.call.util

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.garmevo.call.R

/**
 * The floating window of a minimised call (the LiveKit pages): shows the duration, a tap brings
 * the call page back.
 */
object FloatPopHelper {

    /**
     * EasyFloat's isShow and dismiss find this window by this tag alone, so the tag must differ
     * from the one in FloatPopHelperEx.
     */
    private const val TAG = "pop_call_float_tag"

    private var floatView: android.view.View? = null

    val isFloatPopShowing: Boolean
        get() = EasyFloat.isShow(TAG)

    fun showFloat(activity: Activity, isVideo: Boolean, isGroup: Boolean, isCalling: Boolean, time: String) {
        // A second call while the window is showing does nothing, so the first text stays until
        // updateFloatPopDuring replaces it.
        if (isFloatPopShowing) return
        // Only the activity's class is captured, and the tap starts a fresh intent for that class.
        val pageClass = activity.javaClass
        EasyFloat.with(activity)
            .setTag(TAG)
            .setLayout(R.layout.pop_call_float) { view ->
                floatView = view
                view.findViewById<TextView>(R.id.tv_float_during).text =
                    if (isCalling) StringUtils.getString(R.string.call_float_waiting) else time
                view.setOnClickListener {
                    hideFloatPop()
                    val intent = Intent(view.context, pageClass)
                    // REORDER_TO_FRONT brings an existing instance of the page forward instead of
                    // stacking a new one. NEW_TASK lets the start work from the window view's
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    view.context.startActivity(intent)
                }
            }
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.AUTO_HORIZONTAL)
            .setGravity(Gravity.END or Gravity.TOP)
            .show()
        // The task goes to the back only after show(), so the window (ShowPattern.ALL_TIME) stays
        // on screen in place of the page.
        activity.moveTaskToBack(true)
    }

    fun updateFloatPopDuring(during: String) {
        if (!isFloatPopShowing) return
        // floatView is set only in the layout callback, so nothing happens before the window has
        // inflated.
        floatView?.findViewById<TextView>(R.id.tv_float_during)?.text = during
    }

    fun hideFloatPop() {
        EasyFloat.dismiss(TAG)
        floatView = null
    }

    /** the call ended while minimised: the window goes (video and audio alike) */
    fun hideFloatPopByDiscard(isVideo: Boolean) {
        hideFloatPop()
    }
}
