/*
 * Anchor-side live screen, which uses the same layout binding as the audience screen. initView
 * reads the anchor extras, shows the name and avatar, and paints a blurred, darkened copy of the
 * avatar as the background. It then puts a new engine into the shared LiveEngineHandler.engine
 * slot. The close button stops the preview and finishes the screen. onDestroy releases the engine
 * and clears the slot, which lets isOnLive report no session.
 */
package com.garmevo.live.activity

import android.graphics.drawable.Drawable
import android.view.WindowManager
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garmevo.base.activity.BaseActivity
import com.garmevo.live.R
import com.garmevo.live.databinding.ActivityLiveAudienceSideBinding
import com.garmevo.live.engine.LiveEngineHandler
import com.garmevo.live.engine.zego.ZegoEngineImpl
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import unnamed.AppSettings
import unnamed.ImageLoader
import unnamed.LiveEventListener

class LiveAnchorSideActivity : BaseActivity<ActivityLiveAudienceSideBinding>() {
    private var roomId: String? = null
    private var streamId: String? = null
    private var anchorHead: String? = null
    private var anchorNickName: String? = null

    override fun initView() {
        // Keeps the screen awake while the live screen is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        roomId = intent.getStringExtra("roomId")
        streamId = intent.getStringExtra("streamId")
        anchorHead = intent.getStringExtra("anchorHead")
        anchorNickName = intent.getStringExtra("anchorNickName")
        mBinding.tvAnchorName.text = anchorNickName
        ImageLoader.getInstance().loadUrl(anchorHead)
            .into(mBinding.ivAnchorAvatar)
        resolveAreaBg()
        // The engine must be set before the login and preview steps, because those go through
        // LiveEngineHandler.engine.
        initEngine()
        loginRoom()
        startPreview()
    }

    override fun onEvent() {

        click(mBinding.btClose) {
            stopPreview()
        }
    }

    private fun loginRoom() {
    }

    /**
     * Only the preview is stopped here; the engine itself is released later, in onDestroy.
     */
    private fun stopPreview() {
        LiveEngineHandler.engine?.stopPreview()
        finish()
    }

    private fun startPreview() {
    }


    override fun onHandleOnBackPressed(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release runs through the shared reference before it is cleared; if the order were
        // swapped, the engine would never be released.
        LiveEngineHandler.engine?.release()
        LiveEngineHandler.engine = null
    }

    /**
     * The background is left unchanged if the image fails to load.
     */
    private fun resolveAreaBg() {
        // Relative paths are prefixed with the resource host
        val url = anchorHead?.takeIf {
            // The "http" prefix also matches https. For example, "/a.png" becomes baseUrl +
            // "/a.png", a full URL is used as is, and null stays null.
            !it.startsWith("http")
        }?.let {
            AppSettings.getInstance().baseUrl + it
        } ?: anchorHead
        Glide.with(this)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        BlurTransformation(25, 20),
                        ColorFilterTransformation(ColorUtils.getColor(R.color.color_99000000))
                    )
                )
            )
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
        // Any engine already in the shared slot is replaced without being released here.
        LiveEngineHandler.engine = ZegoEngineImpl()
        LiveEngineHandler.engine?.init(application)
        // The empty object works only because every LiveEventListener member has a default body,
        // so no events are handled.
        LiveEngineHandler.engine?.bindEvent(object : LiveEventListener {})
    }

    override fun onSucceed(result: Any?, isCache: Boolean) {
        super.onSucceed(result, isCache)
    }
}
