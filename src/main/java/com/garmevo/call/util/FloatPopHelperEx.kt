/*
 * Keeps one floating window for a minimised call page, separate from FloatPopHelper's by its tag.
 * The window shows the duration and can host the floated member's video renderer. showFloat stores
 * the member and view, and every later update runs showMemberVideo again, which clears the
 * container and re-adds the renderer only while CallManager reports a single, ongoing video call.
 * hideFloatPop takes the renderer out before dismissing, then resets both fields.
 */
package com.garmevo.call.util

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.garmevo.base.activity.BaseActivity
import com.garmevo.call.CallManager
import com.garmevo.call.R
import com.garmevo.call.entity.CallMemberExEntity

/**
 * The floating window of a minimised call (the CallManager pages): the duration, and in a single
 * video call the video of the member shown; a tap brings the call page back.
 */
object FloatPopHelperEx {

    private const val TAG = "pop_call_float_ex_tag"

    private var floatView: View? = null
    private var floatMember: CallMemberExEntity? = null

    val isFloatPopShowing: Boolean
        get() = EasyFloat.isShow(TAG)

    fun showFloat(activity: BaseActivity<*>, during: String, member: CallMemberExEntity?) {
        if (isFloatPopShowing) return
        val pageClass = activity.javaClass
        // This is set before show() so that showMemberVideo, called from the layout callback,
        // already sees the member.
        floatMember = member
        EasyFloat.with(activity)
            .setTag(TAG)
            .setLayout(R.layout.pop_call_float) { view ->
                floatView = view
                view.findViewById<TextView>(R.id.tv_float_during).text = during
                showMemberVideo()
                view.setOnClickListener {
                    hideFloatPop()
                    val intent = Intent(view.context, pageClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    view.context.startActivity(intent)
                }
            }
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.AUTO_HORIZONTAL)
            .setGravity(Gravity.END or Gravity.TOP)
            .show()
        activity.moveTaskToBack(true)
    }

    /** the member's video in the window, in a single video call whose video is not muted */
    private fun showMemberVideo() {
        val container = floatView?.findViewById<FrameLayout>(R.id.float_renderer) ?: return
        // The container is emptied first, so a renderer added earlier leaves once the checks below
        // fail, for example when member.status turns 3.
        container.removeAllViews()
        val member = floatMember ?: return
        // Nothing is added for an audio or group call, before the call is on, or when
        // member.status is 3.
        if (!CallManager.isVideo() || CallManager.isGroupCall || !CallManager.isOnCall || member.status == 3) return
        // A view can have only one parent. The renderer is taken out of whatever layout holds it,
        // because addView on a view that still has a parent throws IllegalStateException.
        member.videoTextureRenderer.removeSelfFromParent()
        container.addView(member.videoTextureRenderer)
    }

    fun updateFloatPopDuring(during: String) {
        // Unlike FloatPopHelper there is no showing check here: with no window, floatView is null
        // and the call does nothing.
        floatView?.findViewById<TextView>(R.id.tv_float_during)?.text = during
    }

    fun updateSingleVideoCallStart() {
        showMemberVideo()
    }

    fun updateFloatPopVideoMuted(member: CallMemberExEntity, isMute: Boolean) {
        // Changes to other members leave the window alone. For the floated member, showMemberVideo
        // re-checks status and adds or removes the renderer.
        if (member == floatMember) showMemberVideo()
    }

    fun hideFloatPop() {
        // The renderer is detached before dismissing, so it has no parent and the call page can
        // add it back.
        floatView?.findViewById<FrameLayout>(R.id.float_renderer)?.removeAllViews()
        EasyFloat.dismiss(TAG)
        floatView = null
        floatMember = null
    }
}
