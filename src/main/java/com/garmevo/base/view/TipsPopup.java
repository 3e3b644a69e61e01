package com.garmevo.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.R;

/**
 * A notice with an optional title and one button that closes it.
 */
public class TipsPopup extends CenterPopupView {

    private final String title;
    private final String tip;

    public TipsPopup(@NonNull Context context, String tip) {
        this(context, null, tip);
    }

    public TipsPopup(@NonNull Context context, String title, String tip) {
        super(context);
        this.title = title;
        this.tip = tip;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_tips;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.pop_tips_title_tv);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        ((TextView) findViewById(R.id.pop_tips_content_tv)).setText(tip);
        findViewById(R.id.pop_tips_confirm_tv).setOnClickListener(v -> dismiss());
    }
}
