/*
 * Shows an audio-only group call. It gives the shared group parent this layout's mic, answer and
 * hang-up buttons, and the answer button also serves as the answer area. It adds a hands-free
 * button whose visibility and on/off look follow LiveData from the view model. Room events and
 * participant video tracks are ignored.
 */
package com.garmevo.call.activity

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.garmevo.call.R
import com.garmevo.call.databinding.ActivityCallAudioBinding
import com.garmevo.call.entity.CallMemberEntity
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.Participant

class CallAudioGroupActivity : CallParentGroupActivity<ActivityCallAudioBinding>() {

    override fun getBtMic(): TextView? {
        return mBindingChild?.btMic
    }

    override fun getBtAnswerArea(): View? {
        return getBtAnswer()
    }

    override fun getBtAnswer(): TextView? {
        return mBindingChild?.btAnswer
    }

    override fun getBtHangUp(): TextView? {
        return mBindingChild?.btHangup
    }

    override fun onEvent() {
        super.onEvent()
        //按钮状态
        viewModel.handsFreeVisible.observe(this) {
            mBindingChild?.btHandsFree?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Each emission registers the click handler again, then sets the top icon and the label to
        // match the state.
        viewModel.handsFreeEnabled.observe(this) { enabled ->
            //免提点击
            click(mBindingChild?.btHandsFree) {
                viewModel.switchHandsFree()
            }
            mBindingChild?.btHandsFree?.let {
                val drawable = ResourceUtils.getDrawable(if (enabled) R.drawable.icon_hands_free_on else R.drawable.icon_hands_free_off)
                // Both width and height use the minimum height, so the icon is drawn square and
                // sized by its height.
                drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight);
                it.setCompoundDrawables(null, drawable, null, null)
            }
            mBindingChild?.btHandsFree?.setText(if (enabled) R.string.call_hands_free_on else R.string.call_hands_free_off)
        }
    }

    override fun onSucceed(o: Any?, init: Boolean) {
        // The init flag is dropped, so first and later successes are handled the same way.
        onSucceed(o)
    }

    override fun createAndRoom(endpoint: String, token: String) {
        // Uses the same fixed flag set as the one-to-one audio screen.
        viewModel.connectToRoom(endpoint, token, false, true, false, true)
    }

    override fun onRoomEvent(event: RoomEvent) {
        //AUDIO业务暂时无需监控
    }

    /**
     * Left empty, so this screen never attaches participant video tracks.
     */
    override fun bindParticipantVideoTrack(participant: Participant, member: CallMemberEntity) {

    }

    /**
     * Left empty to match the bind method, so there is nothing to release.
     */
    override fun unBindParticipantVideoTrack(member: CallMemberEntity) {

    }
}
