/*
 * Shows a centered dialog offering an app update, built from an AppUpdateApi.UpdateResult that
 * must be supplied through the two-argument constructor before the popup is shown. onCreate binds
 * the views, fills in the version text and the force-update marker, and wires both buttons to an
 * optional listener. toggleDownloadStatus switches to the download area, and on its first call it
 * rebinds the confirm button to exit or to background updating. updateFileDownLoadingProgress then
 * drives the progress bar. While downloading, popupInfo's dismiss flags are locked; otherwise they
 * follow whether the update is forced.
 */
package com.garmevo.base.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.R;
import com.garmevo.base.http.api.AppUpdateApi;


/**
 * des:   自定义更新弹出框，注意Popup的继承结构。
 */
public class UpdateExPopup extends CenterPopupView {

    /**
     * Kept for string lookups in onCreate and toggleDownloadStatus.
     */
    private Context mContext;


    private TextView mTvForce;
    private TextView mVersionTv;
    private TextView mContentTv;
    private TextView mLaterTv;
    private TextView mNowTv;
    private View mDownloadArea;
    private ProgressBar mDownloadPb;
    private TextView mDownloadProgress;
    private TextView mDownloadTips;
    /**
     * Its force flag decides the button labels, which listener callback fires and whether the
     * dialog can be dismissed.
     */
    private AppUpdateApi.UpdateResult updateResult;

    public UpdateExPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public UpdateExPopup(@NonNull Context context, AppUpdateApi.UpdateResult updateResult) {
        super(context);
        this.mContext = context;
        this.updateResult = updateResult;
    }

    /**
     * 显示下载布局
     */
    @SuppressLint("SetTextI18n")
    public void toggleDownloadStatus(boolean isDownloading) {
        // The confirm button is relabelled and rebound only once, so later toggles, for example
        // false then true, keep the download-time behavior.
        if (changeText) {
            changeText = false;
            mNowTv.setText(updateResult.isForceUpdate() ? mContext.getString(R.string.pop_update_new_version_close) : mContext.getString(R.string.pop_update_new_version_hide));

            // Replaces the onUpdate handler set in onCreate: a forced update can now only exit,
            // and an optional one moves the download to the background.
            ClickUtils.applySingleDebouncing(mNowTv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateResult.isForceUpdate()) {
                        if (listener != null) listener.onExit();
                    } else {
                        if (listener != null) listener.onBackgroundUpdate();
                    }
                }
            });
        }
        mLaterTv.setVisibility(isDownloading ? View.GONE : View.VISIBLE);
        mDownloadArea.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
        mDownloadTips.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
        if (isDownloading) {
            // Resets to 0% each time the download area is shown, and updateFileDownLoadingProgress
            // moves it on from there.
            mDownloadPb.setProgress(0);
            mDownloadProgress.setText("0%");
            if (popupInfo != null) {
                popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = false;
            }
        } else {
            // Back to idle: a forced update still cannot be closed by an outside touch or by back,
            // while an optional one can.
            if (popupInfo != null) {
                popupInfo.isDismissOnTouchOutside = !updateResult.isForceUpdate();
                popupInfo.isDismissOnBackPressed = !updateResult.isForceUpdate();//点击外部、返回按钮是否可以关闭弹窗
            }
        }
    }

    /**
     * One-shot flag that toggleDownloadStatus reads and clears.
     */
    boolean changeText = true;

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化弹框设置

        popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = false;

        // The fields stay null until this runs, which is why updateFileDownLoadingProgress
        // null-checks them.
        mTvForce = findViewById(R.id.tv_force);
        mVersionTv = findViewById(R.id.tv_version);
        mContentTv = findViewById(R.id.tv_content);
        mLaterTv = findViewById(R.id.bt_cancel);
        mNowTv = findViewById(R.id.bt_ok);
        mDownloadArea = findViewById(R.id.area_download);
        mDownloadPb = findViewById(R.id.pb_download_progress);
        mDownloadProgress = findViewById(R.id.tv_download_progress);
        mDownloadTips = findViewById(R.id.tv_download_tips);

        // When isForceUpdate is true, the marker is shown and the cancel button reads the close
        // string. When it is false, the marker is hidden and the button reads the not-now string.
        mTvForce.setVisibility(updateResult.isForceUpdate() ? VISIBLE : GONE);
        mLaterTv.setText(updateResult.isForceUpdate() ? mContext.getString(R.string.pop_update_new_version_close) : mContext.getString(R.string.pop_update_new_version_not_now));
        // The resource title is joined directly to the version number with no separator added.
        mVersionTv.setText(StringUtils.getString(R.string.update_new_version_title) + updateResult.getVersionNumber());
        mContentTv.setText(updateResult.getUpdateDescription());
        // Lets a long description scroll inside its text view.
        mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        // For a forced update the listener is asked to exit, and for an optional one it receives
        // the version to ignore. The dialog dismisses itself in both cases, and single debouncing
        // drops rapid repeat clicks.
        ClickUtils.applySingleDebouncing(mLaterTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateResult.isForceUpdate()) {
                    if (listener != null) listener.onExit();
                } else {
                    if (listener != null) listener.onIgnore(updateResult.getVersionNumber());
                }
                dismiss();
            }
        });
        ClickUtils.applySingleDebouncing(mNowTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; the download area appears when
                // toggleDownloadStatus(true) is called.
                if (listener != null) listener.onUpdate();
            }
        });
    }

    /**
     * 更新下载进度
     */
    @SuppressLint("SetTextI18n")
    public void updateFileDownLoadingProgress(int progress) {
        // Negative values clamp to 0, so -5 shows "0%"; values above the bar's maximum pass
        // through unchanged.
        progress = Math.max(0, progress);
        if (mDownloadPb != null) mDownloadPb.setProgress(progress);
        if (mDownloadProgress != null) mDownloadProgress.setText(progress + "%");
    }

    @Override
    public int getImplLayoutId() {
        // This layout must contain every id looked up in onCreate.
        return R.layout.pop_update;
    }


    /**
     * 回调接口
     */

    private OnUpdateListener listener;

    /**
     * May be null, and each callback checks for that before calling.
     */
    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.listener = onUpdateListener;
    }

    public interface OnUpdateListener {
        /**
         * 立即更新
         */
        void onUpdate();

        /**
         * Fired by either button when the update is forced.
         */
        void onExit();

        /**
         * 忽略本次
         */
        void onIgnore(String version);

        /**
         * 后台更新
         */
        void onBackgroundUpdate();

    }



}
