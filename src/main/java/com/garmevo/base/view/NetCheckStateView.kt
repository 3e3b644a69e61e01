/*
 * Draws a horizontal network-check status row that shows waiting text, a spinner, or a normal or
 * error icon, followed by an optional arrow. setState stores the state and the hasResult flag.
 * updateViewState then hides every child, shows the ones the STATE_CONFIG entry asks for, and
 * finally decides whether the arrow appears. The children are created lazily, then configured and
 * added once in init, in the order text, progress, icon, arrow. updateArrow only swaps the arrow's
 * image and rotation and never changes its visibility.
 */
package com.garmevo.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.garmevo.base.R
import com.garmevo.base.ext.string

import com.lxj.xpopup.util.XPopupUtils

/**
 * 网络检测状态视图
 * 功能：根据检测状态显示不同的UI组件
 */
class NetCheckStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 状态配置类
    data class StateConfig(
        val showText: Boolean = false,
        val showProgress: Boolean = false,
        val showIcon: Boolean = false,
        @DrawableRes val iconRes: Int = 0
    )

    // 状态配置映射
    private companion object {
        /**
         * Keys are the states accepted by setState. A state missing from the map leaves every
         * child hidden except possibly the arrow. For example, setState(3, true) shows the error
         * icon plus the arrow.
         */
        val STATE_CONFIG = mapOf(
            0 to StateConfig(showText = true),
            1 to StateConfig(showProgress = true),
            2 to StateConfig(showIcon = true, iconRes = R.mipmap.net_check_normal),
            3 to StateConfig(showIcon = true, iconRes = R.mipmap.net_check_error)
        )
    }

    /**
     * Starting at 0 makes the first update in init show the waiting text.
     */
    private var currentState: Int = 0// 默认状态
    private var hasResult = false

    // 核心组件
    private val tvState: TextView by lazy { TextView(context) }
    private val progressBar: ProgressBar by lazy { ProgressBar(context) }
    private val ivState: ImageView by lazy { ImageView(context) }
    private val ivArrow: ImageView by lazy { ImageView(context) }

    // 尺寸资源
    private val dp4 get() = context.resources.getDimension(R.dimen.dp_4).toInt()
    /**
     * Read from resources on every access and truncated to whole pixels.
     */
    private val dp12 get() = context.resources.getDimension(R.dimen.dp_12).toInt()
    private val dp16 get() = context.resources.getDimension(R.dimen.dp_16).toInt()

    // 布局方向判断
    private val layoutRtl get() = XPopupUtils.isLayoutRtl(context)

    /**
     * setupViews must add the children before updateViewState toggles their visibility.
     */
    init {
        setupLayout()
        setupViews()
        updateViewState() // 初始更新
    }

    /**
     * 状态更新方法
     */
    fun setState(state: Int,hasResult:Boolean = false) {
        // hasResult defaults to false, so passing only a state hides the arrow.
        currentState = state
        this.hasResult = hasResult
        updateViewState()
    }

    /**
     * 根据当前状态更新视图
     */
    private fun updateViewState() {
        hideAllViews() // 重置所有视图

        STATE_CONFIG[currentState]?.let { config ->
            // 显示文本
            if (config.showText) tvState.visibility = VISIBLE

            // 显示进度条
            if (config.showProgress) progressBar.visibility = VISIBLE

            // 显示图标
            if (config.showIcon) {
                ivState.visibility = VISIBLE
                ivState.setImageResource(config.iconRes)
                // INVISIBLE rather than GONE keeps the arrow's space reserved.
                // updateArrowVisibility may still make it visible afterwards.
                ivArrow.visibility = INVISIBLE // 图标模式下箭头不可见
            }
        }

        // 更新箭头状态
        updateArrowVisibility()
    }

    /**
     * 隐藏所有视图
     */
    private fun hideAllViews() {
        // GONE collapses each view's space, so only the views the config re-shows take room in the
        // row.
        tvState.visibility = GONE
        progressBar.visibility = GONE
        ivState.visibility = GONE
        ivArrow.visibility = GONE
    }

    /**
     * 设置基础布局
     */
    private fun setupLayout() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp16, 0, dp16, 0)
    }

    /**
     * 初始化所有子视图
     */
    private fun setupViews() {
        setupTextView()
        setupProgressBar()
        setupIconView()
        setupArrowView()
        addViews() // 统一添加视图
    }

    /**
     * 配置文本视图
     */
    private fun setupTextView() {
        tvState.apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_999999_ffffff))
            textSize = 12f
            gravity = Gravity.CENTER_VERTICAL
            text = string(R.string.network_detection_wait)
        }
    }

    private fun setupProgressBar() {
        progressBar.apply {
            // Sized to match the icon so the row keeps the same height when switching between
            // spinner and icon.
            layoutParams = LayoutParams(dp16, dp16)
            indeterminateTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
        }
    }

    private fun setupIconView() {
        ivState.apply {
            layoutParams = LayoutParams(dp16, dp16)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    private fun setupArrowView() {
        ivArrow.apply {
            // A start margin rather than a left margin moves the 4-unit gap to the other side in
            // right-to-left layouts.
            layoutParams = MarginLayoutParams(dp12, dp12).apply {
                marginStart = dp4
            }
        }
    }

    /**
     * 添加所有视图
     */
    private fun addViews() {
        addView(tvState)
        addView(progressBar)
        addView(ivState)
        addView(ivArrow)
    }

    /**
     * 更新箭头可见性状态
     */
    private fun updateArrowVisibility() {
        // The arrow appears only with a result and a state other than 0. For example, state 1 with
        // hasResult true shows it beside the spinner.
        if (hasResult && currentState != 0) {
            ivArrow.visibility = VISIBLE
            ivArrow.setImageResource(R.mipmap.net_check_arrow_right)
            // Rotating the right-pointing image 180 degrees makes it point left, so it faces the
            // reading end in right-to-left layouts.
            ivArrow.rotation = if (layoutRtl) 180F else 0F
        }
    }

    /**
     * 外部调用更新箭头方向
     */
    fun updateArrow(isExpand: Boolean) {
        ivArrow.setImageResource(
            if (isExpand) R.mipmap.net_check_arrow_down
            else R.mipmap.net_check_arrow_right
        )
        with(ivArrow) {
            // The down arrow needs no mirroring, so rotation is 0 when expanded. The collapsed
            // arrow flips in right-to-left layouts, as in updateArrowVisibility.
            rotation = when {
                isExpand -> 0f
                layoutRtl -> 180f
                else -> 0f
            }
        }
    }
}
