/*
 * Runs the group video call page on LiveKit. It connects to the room and wires the camera and flip
 * buttons to the view model. When a subscribed track belongs to a known call member, it puts that
 * member's camera video into the large area and replaces whatever was shown there. Each member
 * keeps its own renderer and its current track, so bindParticipantVideoTrack and
 * unBindParticipantVideoTrack can attach and detach the same view again and again.
 */
package com.garmevo.call.activity

import android.view.View
import android.widget.TextView
import com.garmevo.call.databinding.ActivityCallVideoGroupBinding
import com.garmevo.call.entity.CallMemberEntity
import com.garmevo.call.util.removeSelfFromParent
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack

/** A group video call (LiveKit): the video of the last member who came into the room, large. */
class CallVideoGroupActivity : CallParentGroupActivity<ActivityCallVideoGroupBinding>() {

    override fun getBtMic(): TextView? = mBindingChild?.btMic

    override fun getBtAnswer(): TextView? = mBindingChild?.btAnswer

    override fun getBtHangUp(): TextView? = mBindingChild?.btHangup

    override fun getBtAnswerArea(): View? = mBindingChild?.areaRequestAnswer

    override fun onEvent() {
        super.onEvent()
        // Each new cameraEnabled value sets the camera button's action again with that value
        // captured, so a tap asks for the opposite of the last observed state.
        viewModel.cameraEnabled.observe(this) { enabled ->
            click(mBindingChild?.btCamera) { viewModel.setCameraEnabled(!enabled) }
        }
        viewModel.switchEnabled.observe(this) { enabled ->
            click(mBindingChild?.btSwitch) { if (enabled) viewModel.flipCamera() }
        }
    }

    override fun createAndRoom(endpoint: String, token: String) {
        viewModel.connectToRoom(endpoint, token, true, true, true, true)
    }

    override fun onRoomEvent(event: RoomEvent) {
        if (event is RoomEvent.TrackSubscribed) {
            // Events from participants whose identity matches no member id in callMembers are
            // dropped.
            val member = callMembers.firstOrNull { it.member.id == event.participant.identity } ?: return
            // The bind looks up the participant's camera publication rather than using
            // event.track. An audio subscription therefore also shows the camera if that track is
            // already there.
            bindParticipantVideoTrack(event.participant, member)
        }
    }

    override fun bindParticipantVideoTrack(participant: Participant, member: CallMemberEntity) {
        val track = participant.getTrackPublication(Track.Source.CAMERA)?.track as? VideoTrack ?: return
        // A member's renderer is created and initialized with the room only once. It is then
        // stored on the member and reused by later binds.
        val renderer = member.videoTextureRenderer ?: TextureViewRenderer(this).also { viewModel.room.initVideoRenderer(it); member.videoTextureRenderer = it }
        // Kept so that unBindParticipantVideoTrack knows which track to take the renderer off.
        member.videoTrack = track
        track.addRenderer(renderer)
        mBindingChild?.areaLarge?.renderer?.let {
            it.removeAllViews()
            // Android rejects adding a view that still has a parent, so the renderer is first
            // detached from wherever it was shown before.
            renderer.removeSelfFromParent()
            it.addView(renderer)
        }
    }

    override fun unBindParticipantVideoTrack(member: CallMemberEntity) {
        // A member that was never bound has no renderer and is left alone. The renderer itself
        // stays on the member for the next bind.
        val renderer = member.videoTextureRenderer ?: return
        member.videoTrack?.removeRenderer(renderer)
        member.videoTrack = null
        renderer.removeSelfFromParent()
    }
}
