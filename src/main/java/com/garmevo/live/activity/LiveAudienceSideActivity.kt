/*
 * Audience-side live screen. initView reads the room and anchor extras and takes the current
 * user's uid and nickname from AppSettings. It shows the anchor's name and avatar and uses the
 * room thumbnail as the background. It then puts a new engine into the shared LiveEngineHandler
 * slot, logs into the room and starts the preview into the layout's preview view. Closing the
 * screen logs out and finishes it; onDestroy releases the engine and clears the slot.
 */
package com.garmevo.live.activity

import android.graphics.drawable.Drawable
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garmevo.base.activity.BaseActivity
import com.garmevo.live.databinding.ActivityLiveAudienceSideBinding
import com.garmevo.live.engine.LiveEngineHandler
import com.garmevo.live.engine.zego.ZegoEngineImpl
import unnamed.AppSettings
import unnamed.ImageLoader
import unnamed.LiveEventListener

class LiveAudienceSideActivity : BaseActivity<ActivityLiveAudienceSideBinding>() {

    private var roomId: String? = null
    private var anchorNickName: String? = null
    private var anchorHead: String? = null
    private var roomThumb: String? = null

    private var selfNickName: String? = null

    private var selfId: String? = null

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        roomId = intent.getStringExtra("roomId")
        roomThumb = intent.getStringExtra("roomThumb")
        anchorHead = intent.getStringExtra("anchorHead")
        anchorNickName = intent.getStringExtra("anchorNickName")
        // If userInfo is null, selfId and selfNickName stay null and are sent to the engine as
        // empty strings.
        selfId = AppSettings.getInstance().userInfo?.userUid
        selfNickName = AppSettings.getInstance().userInfo?.nickname
        mBinding.tvAnchorName.text = anchorNickName
        ImageLoader.getInstance().loadUrl(anchorHead)
            .into(mBinding.ivAnchorAvatar)
        resolveAreaBg()
        // initEngine must run before loginRoom; otherwise the safe calls on a null engine would
        // skip login silently.
        initEngine()
        loginRoom()
    }

    override fun onEvent() {
        click(mBinding.btClose) {
            logoutRoom()
        }
    }

    private fun loginRoom() {
        // Null values become empty strings, so the engine always gets non-null arguments.
        LiveEngineHandler.engine?.loginRoom(roomId ?: "",selfId?:"",selfNickName?:"")
        // The preview renders into mBinding.preview right after the login request.
        LiveEngineHandler.engine?.startPreview("0035",mBinding.preview)
    }

    private fun logoutRoom() {
        // Logout happens before finish; the engine is released only in onDestroy.
        LiveEngineHandler.engine?.logoutRoom()
        finish()
    }


    private fun resolveAreaBg() {
        // Relative paths are prefixed with the resource host
        val url = roomThumb?.takeIf {
            !it.startsWith("http")
        }?.let {
            AppSettings.getInstance().baseUrl + it
        } ?: roomThumb
        Glide.with(this)
            .load(url)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    mBinding.frameLayoutParent.background = resource
                }
            })
    }

    private fun initEngine() {
        // Any engine already in the shared slot is replaced here.
        LiveEngineHandler.engine = ZegoEngineImpl()
        LiveEngineHandler.engine?.init(application)
        LiveEngineHandler.engine?.bindEvent(object : LiveEventListener {})
    }

    override fun onHandleOnBackPressed(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the slot after release lets a later screen create a new engine and lets
        // isOnLive see that no session remains.
        LiveEngineHandler.engine?.release()
        LiveEngineHandler.engine = null
    }

    override fun onSucceed(result: Any?, isCache: Boolean) {
        super.onSucceed(result, isCache)

    }
}
