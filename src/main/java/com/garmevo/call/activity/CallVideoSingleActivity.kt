/*
 * Runs the one-to-one video call page on LiveKit. The camera and flip buttons follow the view
 * model's visible and enabled states. The local camera track is drawn into the small area, and any
 * subscribed remote video track into the large area. There are two renderers, one per area; each
 * is created on first use and then reused. Every bind empties the area's renderer container and
 * detaches the renderer before adding it again, because a view can only have one parent.
 */
package com.garmevo.call.activity

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.garmevo.call.R
import com.garmevo.call.databinding.ActivityCallVideoBinding
import com.garmevo.call.util.removeSelfFromParent
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack

/** A one-to-one video call (LiveKit): the other side large, the own camera small. */
class CallVideoSingleActivity : CallParentActivity<ActivityCallVideoBinding>() {

    /**
     * Created on first access and initialized with the view model's room at that moment.
     */
    private val localRenderer by lazy { TextureViewRenderer(this).also { viewModel.room.initVideoRenderer(it) } }
    /**
     * A single remote renderer is shared by every remote video track that gets subscribed.
     */
    private val remoteRenderer by lazy { TextureViewRenderer(this).also { viewModel.room.initVideoRenderer(it) } }

    override fun getBtMic(): TextView? = mBindingChild?.btMic

    override fun getBtAnswer(): TextView? = mBindingChild?.btAnswer

    override fun getBtHangUp(): TextView? = mBindingChild?.btHangup

    override fun getBtAnswerArea(): View? = mBindingChild?.areaRequestAnswer

    override fun onEvent() {
        super.onEvent()
        viewModel.cameraVisible.observe(this) { visible ->
            mBindingChild?.btCamera?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Each change of the camera state sets the click action again with the new value captured.
        // It also updates the icon and label, and tries again to show the local camera.
        viewModel.cameraEnabled.observe(this) { enabled ->
            click(mBindingChild?.btCamera) { viewModel.setCameraEnabled(!enabled) }
            setIcon(mBindingChild?.btCamera, if (enabled) R.drawable.icon_camera_on else R.drawable.icon_camera_off)
            mBindingChild?.btCamera?.setText(if (enabled) R.string.call_camera_on else R.string.call_camera_off)
            bindLocalVideo()
        }
        viewModel.switchVisible.observe(this) { visible ->
            mBindingChild?.btSwitch?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // The flip action runs only while switching is enabled. The label stays the same in both
        // states; only the icon changes.
        viewModel.switchEnabled.observe(this) { enabled ->
            click(mBindingChild?.btSwitch) { if (enabled) viewModel.flipCamera() }
            setIcon(mBindingChild?.btSwitch, if (enabled) R.drawable.icon_switch_camera else R.drawable.icon_switch_camera_disable)
            mBindingChild?.btSwitch?.setText(R.string.call_switch)
        }
    }

    private fun setIcon(view: TextView?, icon: Int) {
        view ?: return
        val drawable = ResourceUtils.getDrawable(icon)
        // Width and height both take the minimum height, which gives a square icon. For example, a
        // drawable with a minimum size of 36×48 is drawn at 48×48. setCompoundDrawables uses the
        // drawable's bounds as they are, so without this call the icon would have zero size.
        drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
        view.setCompoundDrawables(null, drawable, null, null)
    }

    /** the own camera into the small area, once it is published */
    private fun bindLocalVideo() {
        // Returns quietly while there is no camera publication with a video track yet. The camera
        // observer calls this again on each later change.
        val track = viewModel.room.localParticipant.getTrackPublication(Track.Source.CAMERA)?.track as? VideoTrack ?: return
        track.addRenderer(localRenderer)
        mBindingChild?.areaSmall?.renderer?.let {
            it.removeAllViews()
            localRenderer.removeSelfFromParent()
            it.addView(localRenderer)
        }
    }

    override fun createAndRoom(endpoint: String, token: String) {
        viewModel.connectToRoom(endpoint, token, true, true, true, true)
    }

    override fun onRoomEvent(event: RoomEvent) {
        if (event is RoomEvent.TrackSubscribed) {
            // Audio tracks fail the cast and are ignored. Every subscribed video track takes over
            // the one remote renderer and the large area.
            val track = event.track as? VideoTrack ?: return
            track.addRenderer(remoteRenderer)
            mBindingChild?.areaLarge?.renderer?.let {
                it.removeAllViews()
                remoteRenderer.removeSelfFromParent()
                it.addView(remoteRenderer)
            }
        }
    }
}
