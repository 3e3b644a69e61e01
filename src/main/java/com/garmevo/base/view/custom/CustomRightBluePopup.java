/*
 * Shows a centred confirmation dialog built on XPopup's CenterPopupView, with an optional title,
 * an optional message and up to two buttons. The constructors only store texts and flags. onCreate
 * applies them to the views of the layout named by getImplLayoutId, so they must be set before the
 * popup is first shown. A button click first dismisses the popup when canDismiss is true, then
 * calls the listener registered through the matching setter, if there is one.
 */
package com.garmevo.base.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.R;


public class CustomRightBluePopup extends CenterPopupView {
    private String mConfirmTitle;
    private String mCancelTitle;
    private String mTitle;
    private String mContent;
    private OnCancelClickListener cancelListener;
    private OnConfirmClickListener listener;
    private boolean mIsShowSure = true;
    private boolean mIsShowCancel = true;
    private TextView mCancelTv, mConfirmTv;
    private View vLine;
    /**
     * Public and read at click time, so changing it after creation still affects later clicks.
     * When false, the buttons only notify their listeners and the popup stays open.
     */
    public boolean canDismiss = true;

    public CustomRightBluePopup(@NonNull Context context) {
        super(context);
    }

    public CustomRightBluePopup(@NonNull Context context, String mTitle, String mContent) {
        super(context);
        this.mTitle = mTitle;
        this.mContent = mContent;
    }


    public CustomRightBluePopup(@NonNull Context context, String mConfirmTitle, String mTitle, String mContent) {
        super(context);
        this.mConfirmTitle = mConfirmTitle;
        this.mTitle = mTitle;
        this.mContent = mContent;
    }

    public CustomRightBluePopup(@NonNull Context context, String mCancelTitle, String mConfirmTitle, String mTitle, String mContent) {
        super(context);
        this.mCancelTitle = mCancelTitle;
        this.mConfirmTitle = mConfirmTitle;
        this.mTitle = mTitle;
        this.mContent = mContent;
    }

    public CustomRightBluePopup(@NonNull Context context, String mCancelTitle, String mConfirmTitle, String mTitle, String mContent, boolean mIsShowSure) {
        super(context);
        this.mCancelTitle = mCancelTitle;
        this.mConfirmTitle = mConfirmTitle;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mIsShowSure = mIsShowSure;
    }

    public CustomRightBluePopup(@NonNull Context context, String mCancelTitle, String mConfirmTitle, String mTitle, String mContent, boolean mIsShowSure, boolean mIsShowCancel) {
        super(context);
        this.mCancelTitle = mCancelTitle;
        this.mConfirmTitle = mConfirmTitle;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mIsShowSure = mIsShowSure;
        this.mIsShowCancel = mIsShowCancel;
    }

    public CustomRightBluePopup(@NonNull Context context, boolean canDismiss, String mCancelTitle, String mConfirmTitle, String mTitle, String mContent) {
        super(context);
        this.mCancelTitle = mCancelTitle;
        this.mConfirmTitle = mConfirmTitle;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.canDismiss = canDismiss;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Neither a touch outside nor the back key closes the popup; only the buttons can.
        popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = false;
        mCancelTv = findViewById(R.id.pop_cancel_tv);
        mConfirmTv = findViewById(R.id.pop_sure_tv);
        vLine = findViewById(R.id.v_line);
        // A null or empty title leaves the button with whatever text the layout gives it.
        if (!TextUtils.isEmpty(mCancelTitle)) {
            mCancelTv.setText(mCancelTitle);
        }
        if (!TextUtils.isEmpty(mConfirmTitle)) {
            mConfirmTv.setText(mConfirmTitle);
        }
        // The divider goes whenever either button is hidden, because a single remaining button has
        // nothing to be separated from.
        if (!mIsShowSure) {
            mConfirmTv.setVisibility(GONE);
            vLine.setVisibility(GONE);
        }
        if (!mIsShowCancel) {
            mCancelTv.setVisibility(GONE);
            vLine.setVisibility(GONE);
        }
        TextView mTitleTv = findViewById(R.id.pop_title);
        TextView mContentTv = findViewById(R.id.pop_content_tv);

        mTitleTv.setText(mTitle);
        // A null or empty title or message removes its view, so the layout collapses instead of
        // keeping a blank row.
        mTitleTv.setVisibility(TextUtils.isEmpty(mTitle) ? GONE : VISIBLE);
        mContentTv.setText(mContent);
        mContentTv.setVisibility(TextUtils.isEmpty(mContent) ? GONE : VISIBLE);

        mCancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is requested before the listener runs, so the listener is called with
                // the popup already asked to close.
                if (canDismiss) {
                    dismiss();
                }
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
            }
        });

        if (!mIsShowSure) {
            mConfirmTv.setVisibility(GONE);
        }

        mConfirmTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onConfirmClick();
                }
            }
        });
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null removes
     * it.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_right_blue;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
