/*
 * Runs a staged network diagnostic screen whose stage count, progress milestones and reporting
 * calls depend on whether the user is logged in and whether an enterprise id is known. A strategy
 * chosen once on first use supplies the list items and milestone percentages. The start button
 * starts the shared NetCheckManager, whose callback streams per-probe messages into the adapter
 * and signals each finished stage. On each finished stage the adapter advances and the strategy
 * reports that stage's result, then animates the progress text toward the next milestone, until
 * the last stage shows a pass or fail summary.
 */
package com.garmevo.base.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dradario.network.entity.CheckBaseEntity
import com.dradario.network.entity.CheckBaseEntity.ConnectCheckResultEntity
import com.dradario.network.entity.CheckDNSEntity
import com.dradario.network.entity.CheckNavEntity
import com.dradario.network.entity.CheckNetworkEntity
import com.garmevo.base.R
import com.garmevo.base.adapter.NetCheckDetailAdapter
import com.garmevo.base.databinding.ActivityNetCheckBinding
import com.garmevo.base.entity.NetCheckItemEntity
import com.garmevo.base.ext.click
import com.garmevo.base.ext.initLinear
import com.garmevo.base.ext.string
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppSettings
import unnamed.NetCheckCallback
import unnamed.NetCheckManager

class NetCheckActivity : BaseActivity<ActivityNetCheckBinding>() {

    /**
     * Resolved once: the intent extra wins, then the stored setting, then an empty string. An
     * empty value hides the enterprise label and selects the strategy without an enterprise.
     */
    private val enterpriseId: String by lazy {
        intent.getStringExtra("ACTION_NET_CHECK_ENTERPRISE") ?: AppSettings.getInstance().enterpriseId ?: ""
    }

    /**
     * Read once on first access, so logging in or out while the screen is open does not change the
     * strategy.
     */
    private val isLogin: Boolean by lazy { AppSettings.getInstance().loginInfo != null }                        // 是否以登录状态进入
    private val netCheckDetailAdapter: NetCheckDetailAdapter by lazy { NetCheckDetailAdapter() }                // 检测 Adapter
    /**
     * Fixed for the activity's lifetime. checkItems and progressSteps are cached from it, and
     * since each strategy getter builds a fresh collection, these cached copies are the ones the
     * adapter and animations share.
     */
    private val checkStrategy: CheckStrategy by lazy { createCheckStrategy() }                                  // 检测策略
    private val checkItems: ArrayList<NetCheckItemEntity> by lazy { checkStrategy.checkItems }                  // 检测 Items
    private val progressSteps: IntArray by lazy { checkStrategy.progressSteps }                                 // 各步骤对应的进度
    /**
     * Set once the final summary is shown, so the next button press restarts instead of toggling.
     */
    private var checkFinish: Boolean = false
    /**
     * Tracks whether a run is underway, so the button alternates between start and stop.
     */
    private var isChecking = false
    private var checkJob: Job? = null
    /**
     * The running progress animation; each completed stage cancels it before starting the next
     * one.
     */
    private var progressJob: Job? = null
    /**
     * Cleared on stop and after the final result, so a new run never reports a stale value.
     */
    private var region: String = ""                                                                             // 缓存网络检测返回的 region，用于 DNS 上报

    private val checkManager: NetCheckManager by lazy { NetCheckManager.getInstance() }
    /**
     * All view updates from the manager callbacks and from the progress animation are posted
     * through this main-thread handler.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private companion object {
        /**
         * Each percentage point of the animation waits this long, so moving from 25 to 50 takes
         * about 25 × 200 ms = 5 s.
         */
        @Deprecated("无需改变参数")
        const val PROGRESS_ANIMATION_DELAY = 200L           // 进度动画延迟时间
    }

    /**
     * 检测策略接口
     */
    interface CheckStrategy {
        /**
         * Milestone percentages indexed by stage. There is one more entry than checkItems, so when
         * stage i completes, progress animates from entry i+1 to entry i+2.
         */
        val progressSteps: IntArray
        val checkItems: ArrayList<NetCheckItemEntity>
        /**
         * Receives the adapter index of the stage that just finished and the manager's result. If
         * the result is null or of another type, reporting is skipped but progress still advances.
         */
        fun handleCheckComplete(currentStep: Int, result: CheckBaseEntity?)
        /**
         * Starts the manager's check sequence; all three strategies do the same.
         */
        fun startFirstCheck()
    }

    /**
     * 创建策略
     */
    private fun createCheckStrategy(): CheckStrategy {
        // Login takes precedence over the enterprise id, so a logged-in user gets the two-item
        // list even when an enterprise id is available.
        return if (isLogin) LoggedInCheckStrategy()
        else if (enterpriseId.isNotEmpty()) PreLoginWithEnterpriseStrategy()
        else PreLoginWithoutEnterpriseStrategy()
    }


    /**
     * 已登录策略
     */
    inner class LoggedInCheckStrategy : CheckStrategy {
        /**
         * Two stages: the bar moves 0→50 while the first stage runs and 50→99 after it completes.
         */
        override val progressSteps: IntArray
            get() = intArrayOf(0, 50, 99)
        override val checkItems: ArrayList<NetCheckItemEntity>
            get() = arrayListOf(
                NetCheckItemEntity(string(R.string.network_detection_net_connection_status)),
                NetCheckItemEntity(string(R.string.network_detection_server_connection))
            )

        override fun startFirstCheck() {
            checkManager.start()
        }

        /**
         * Stage 0 caches the region and reports the navigation list from the stored boot info
         * rather than from a navigation result. Stage 1 ends the run.
         */
        override fun handleCheckComplete(currentStep: Int, result: CheckBaseEntity?) {
            progressJob?.cancel()

            when (currentStep) {
                0 -> {
                    if (result is CheckNetworkEntity) {
                        region = result.region
                        checkManager.reportNav(AppSettings.getInstance().bootInfo.imServerListEntity)
                    }
                    animateProgress(getProgressForStep(1), getProgressForStep(2))
                }

                1 -> showFinalResult()
            }
        }
    }

    /**
     * 未登录 + 有企业ID 策略
     */
    inner class PreLoginWithEnterpriseStrategy : CheckStrategy {
        /**
         * Four stages; for example, finishing stage 1 (domain resolution) animates from 50 to 75.
         */
        override val progressSteps: IntArray
            get() = intArrayOf(0, 25, 50, 75, 99)

        override val checkItems: ArrayList<NetCheckItemEntity>
            get() = arrayListOf(
                NetCheckItemEntity(string(R.string.network_detection_net_connection_status)),
                NetCheckItemEntity(string(R.string.network_detection_domain_name_resolution)),
                NetCheckItemEntity(string(R.string.network_detection_navigation_connection)),
                NetCheckItemEntity(string(R.string.network_detection_server_connection))
            )

        override fun startFirstCheck() {
            checkManager.start()
        }

        /**
         * Stages 0 to 2 each report their own result type to the manager before animating. Stage 3
         * only shows the summary.
         */
        override fun handleCheckComplete(currentStep: Int, result: CheckBaseEntity?) {
            progressJob?.cancel()

            when (currentStep) {
                0 -> {
                    if (result is CheckNetworkEntity) {
                        region = result.region
                        checkManager.reportRegion(result.region)
                    }
                    animateProgress(getProgressForStep(1), getProgressForStep(2))
                }

                1 -> {
                    // Uses the region cached by stage 0. If stage 0 produced no
                    // CheckNetworkEntity, region is still empty here.
                    if (result is CheckDNSEntity) checkManager.reportDns(enterpriseId, region, result.dnsResult)
                    animateProgress(getProgressForStep(2), getProgressForStep(3))
                }

                2 -> {
                    if (result is CheckNavEntity) checkManager.reportNav(result.navResult)
                    animateProgress(getProgressForStep(3), getProgressForStep(4))
                }

                3 -> showFinalResult()
            }
        }
    }

    /**
     * 未登录 + 无企业ID 策略
     */
    inner class PreLoginWithoutEnterpriseStrategy : CheckStrategy {
        /**
         * Three stages: finishing stage 0 animates 33→66, and finishing stage 1 animates 66→99.
         */
        override val progressSteps: IntArray
            get() = intArrayOf(0, 33, 66, 99)

        override val checkItems: ArrayList<NetCheckItemEntity>
            get() = arrayListOf(
                NetCheckItemEntity(string(R.string.network_detection_net_connection_status)),
                NetCheckItemEntity(string(R.string.network_detection_domain_name_resolution)),
                NetCheckItemEntity(string(R.string.network_detection_navigation_connection))
            )

        override fun startFirstCheck() {
            checkManager.start()
        }

        /**
         * Same flow as the enterprise strategy without the server stage. The navigation stage (2)
         * ends the run, and its result is not reported.
         */
        override fun handleCheckComplete(currentStep: Int, result: CheckBaseEntity?) {
            progressJob?.cancel()

            when (currentStep) {
                0 -> {
                    if (result is CheckNetworkEntity) {
                        region = result.region
                        checkManager.reportRegion(result.region)
                    }
                    animateProgress(getProgressForStep(1), getProgressForStep(2))
                }

                1 -> {
                    // This strategy is chosen only when enterpriseId is empty, so the DNS report
                    // carries an empty id.
                    if (result is CheckDNSEntity) checkManager.reportDns(enterpriseId, region, result.dnsResult)
                    animateProgress(getProgressForStep(2), getProgressForStep(3))
                }

                2 -> showFinalResult()
            }
        }
    }

    /**
     * 开始检测
     */
    private fun startChecking() {
        // Resets the adapter first; onComplete relies on its currentPosition to know which stage
        // finished.
        netCheckDetailAdapter.restart()
        checkStrategy.startFirstCheck()
        mBinding.tvStartCheckNet.text = string(R.string.network_detection_quit)
        mBinding.tvCheckState.text = ""
        // Animates toward the first milestone while stage 0 runs. This needs at least two entries,
        // which every strategy provides.
        animateProgress(progressSteps.first(), progressSteps[1])
    }

    /**
     * 进度条动画
     */
    private fun animateProgress(startProgress: Int, endProgress: Int) {
        // Equal bounds leave nothing to animate, so the method only stops the previous animation.
        if (startProgress == endProgress) {
            progressJob?.cancel()
            return
        }
        // Replaces progressJob. lifecycleScope cancels the loop when the activity is destroyed.
        progressJob = lifecycleScope.launch {
            // Moves one point at a time in either direction and stops exactly at endProgress. From
            // 0 to 25, it posts 1 through 25 and never re-posts 0.
            val step = if (endProgress > startProgress) 1 else -1
            var progress = startProgress
            while (progress != endProgress) {
                progress += step
                updateProgressText(progress)
                delay(PROGRESS_ANIMATION_DELAY)
            }
        }
    }

    /**
     * 更新进度文本
     */
    private fun updateProgressText(progress: Int) {
        // Wraps the percentage in an HTML font tag with the primary color and renders it with
        // Html.fromHtml.
        mainHandler.post {
            val text = getString(
                R.string.network_detection_loading,
                "<font color='${getColorHex(R.color.colorPrimary)}'>$progress%</font>"
            )
            mBinding.tvCheckState.text = Html.fromHtml(text)
        }
    }

    /**
     * 获取指定索引的进度
     */
    private fun getProgressForStep(step: Int): Int = if (step in progressSteps.indices) {
        progressSteps[step]
    } else {
        progressSteps.last()
    }

    /**
     * 设置 View
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() = with(mBinding) {
        tvEnterprise.text = string(R.string.network_detection_enterprise, enterpriseId)
        tvEnterprise.visibility = if (enterpriseId.isEmpty()) View.GONE else View.VISIBLE
        flActionBar.tvCenterTitle.text = string(R.string.network_detection_title)
        recyclerView.initLinear(netCheckDetailAdapter)
        // The adapter is given the cached list, so it shows the strategy's items for the whole
        // session.
        netCheckDetailAdapter.setNewInstance(checkItems)

        // A three-way button: after a finished run it stops and restarts, during a run it stops,
        // and otherwise it starts. The final toggle flips isChecking only for the last two cases,
        // because the first branch sets both flags itself and returns early.
        tvStartCheckNet.click {
            when {
                checkFinish -> {
                    stopChecking()
                    startChecking()
                    isChecking = true
                    checkFinish = false
                    return@click
                }

                isChecking -> stopChecking()
                else -> startChecking()
            }
            isChecking = isChecking.not()
        }
    }

    /**
     * 显示最终结果
     */
    private fun showFinalResult() {
        // Counts items with checkState 3 on the calling thread before posting. Any nonzero count
        // selects the fail icon and a colored count message.
        val errCount = netCheckDetailAdapter.data.count { it.checkState == 3 }

        mainHandler.post {
            val resId = if (errCount == 0) R.mipmap.ic_net_check_success else R.mipmap.ic_net_check_fail
            mBinding.iv.setImageResource(resId)

            if (errCount > 0) {
                val text = getString(
                    R.string.network_detection_bad,
                    "<font color='${getColorHex(R.color.color_F93A2F)}'>$errCount</font>"
                )
                mBinding.tvCheckState.text = Html.fromHtml(text)
            } else {
                mBinding.tvCheckState.text = string(R.string.network_detection_good)
            }

            mBinding.tvStartCheckNet.text = string(R.string.network_detection_retry)
            // Set inside the posted block, so the button's restart branch applies only once the
            // summary is on screen.
            checkFinish = true
            region = ""
        }
    }

    /**
     * 获取颜色值
     */
    private fun getColorHex(@ColorRes resId: Int): String = String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(this, resId))

    /**
     * Every return to the foreground stops the manager and resets the views, even mid-run.
     */
    override fun onResume() {
        super.onResume()
        // 每次回到前台都重置为未检测状态
        stopChecking()
        // checkFinish is left unchanged, so after a finished run the next press still takes the
        // restart branch.
        isChecking = false
    }

    /**
     * 停止检测
     */
    private fun stopChecking() = with(mBinding) {
        // Stops the manager before clearing the icon, texts and adapter states.
        checkManager.stop()
        iv.setImageResource(R.mipmap.net_check_icon)
        tvCheckState.text = string(R.string.network_detection_ready)
        tvStartCheckNet.text = string(R.string.network_detection_start)
        netCheckDetailAdapter.resetCheckStates()
        // Rebinds the list with a vertical layout and a third argument of true, after the item
        // states are reset.
        recyclerView.initLinear(netCheckDetailAdapter, RecyclerView.VERTICAL, true)
        checkJob?.cancel()
        progressJob?.cancel()
        region = ""
    }

    /**
     * 添加错误信息
     */
    private fun addErrorMsg(isError: Boolean, msg: String) {
        // Posted to the main thread before touching the adapter and list. After adding the entry,
        // it scrolls to the newest row.
        mainHandler.post {
            netCheckDetailAdapter.addError(isError, msg)
            mBinding.recyclerView.smoothScrollToPosition(netCheckDetailAdapter.itemCount - 1)
        }
    }

    /**
     * Forwards to the one-argument overload and drops the success flag.
     */
    override fun onSucceed(data: Any?, success: Boolean) {
        onSucceed(data)
    }

    /**
     * 处理检测监听
     */
    override fun onEvent() {
        // Registers a single callback on the shared manager; onDestroy removes it.
        checkManager.setCallback(object : NetCheckCallback {
            override fun onProgress(stepResult: ConnectCheckResultEntity?) {
                // Null step results are ignored.
                stepResult ?: return
                val timeConsuming = stepResult.timeConsuming
                val url = stepResult.url
                val stateCode = stepResult.statusCode
                // isError is the inverse of isSuccess, whatever message the type selects below.
                val isError = !stepResult.isSuccess
                val message = when (stepResult.type) {
                    ConnectCheckResultEntity.TYPE_NETWORK_SUCCESS_PERMISSIONS -> getString(R.string.network_detection_net_permission_success)
                    ConnectCheckResultEntity.TYPE_NETWORK_SUCCESS_INTERNET -> getString(R.string.network_detection_net_device_success)
                    ConnectCheckResultEntity.TYPE_NETWORK_SUCCESS_CONNECT -> getString(R.string.network_detection_net_connect_success)

                    ConnectCheckResultEntity.TYPE_NETWORK_FAIL_PERMISSIONS -> getString(R.string.network_detection_net_permission_fail)
                    ConnectCheckResultEntity.TYPE_NETWORK_FAIL_INTERNET -> getString(R.string.network_detection_net_device_fail)
                    ConnectCheckResultEntity.TYPE_NETWORK_FAIL_CONNECT -> getString(R.string.network_detection_net_connect_fail)

                    ConnectCheckResultEntity.TYPE_DNS_SUCCESS_MAIN -> getString(R.string.network_detection_dns_main_success)
                    ConnectCheckResultEntity.TYPE_DNS_SUCCESS_BACKUP -> getString(R.string.network_detection_dns_sub_success)

                    ConnectCheckResultEntity.TYPE_DNS_FAIL_MAIN -> getString(R.string.network_detection_dns_main_fail)
                    ConnectCheckResultEntity.TYPE_DNS_FAIL_BACKUP -> getString(R.string.network_detection_dns_sub_fail)

                    ConnectCheckResultEntity.TYPE_NAV_SUCCESS_NORMAL -> getString(R.string.network_detection_nav_success, url, timeConsuming.toString())
                    ConnectCheckResultEntity.TYPE_NAV_SUCCESS_FALLBACK -> getString(R.string.network_detection_nav_fallback_success, url, timeConsuming.toString())

                    ConnectCheckResultEntity.TYPE_NAV_FAIL_NORMAL_DISABLED -> getString(R.string.network_detection_nav_fail_disabled, url)
                    ConnectCheckResultEntity.TYPE_NAV_FAIL_NORMAL_TIMEOUT -> getString(R.string.network_detection_nav_fail_timeout, url)
                    ConnectCheckResultEntity.TYPE_NAV_FAIL_NORMAL_STATE_CODE -> getString(R.string.network_detection_nav_fail_error, url, stateCode)

                    ConnectCheckResultEntity.TYPE_NAV_FAIL_FALLBACK_DISABLED -> getString(R.string.network_detection_nav_fallback_fail_disabled, url)
                    ConnectCheckResultEntity.TYPE_NAV_FAIL_FALLBACK_TIMEOUT -> getString(R.string.network_detection_nav_fallback_fail_timeout, url)
                    ConnectCheckResultEntity.TYPE_NAV_FAIL_FALLBACK_STATE_CODE -> getString(R.string.network_detection_nav_fallback_fail_error, url, stateCode)

                    ConnectCheckResultEntity.TYPE_SERVER_SUCCESS -> getString(R.string.network_detection_server_success, url, timeConsuming.toString())
                    ConnectCheckResultEntity.TYPE_SERVER_UNCONNECT -> getString(R.string.network_detection_server_fail_disabled, url)
                    ConnectCheckResultEntity.TYPE_SERVER_KEY -> getString(R.string.network_detection_server_fail_key, url)
                    else -> ""
                }
                // An unrecognized type still adds an entry, with an empty message.
                addErrorMsg(isError, message)
            }

            override fun onComplete(result: CheckBaseEntity?) {
                val currentIndex = netCheckDetailAdapter.currentPosition
                // A position of -1 turns this completion into a no-op, so a completion with no
                // current stage changes nothing.
                if (currentIndex == -1) return
                // The adapter advances before the strategy runs, but the strategy receives the
                // index captured beforehand, which is the stage that just finished.
                netCheckDetailAdapter.startCheck()
                checkStrategy.handleCheckComplete(currentIndex, result)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity from the singleton manager before stopping it, so the manager no
        // longer holds a callback that references this activity.
        checkManager.setCallback(null)
        checkManager.stop()
    }

    /**
     * Views, adapter data and the button handler are set up here; the manager callback is
     * registered in onEvent.
     */
    override fun initView() {
        setupViews()
    }
}
