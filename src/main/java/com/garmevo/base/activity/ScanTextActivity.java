/*
 * Shows plain text from a scanned QR code, passed in the content extra, in a text view that
 * scrolls when the text is long.
 */
package com.garmevo.base.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;

import com.garmevo.base.databinding.ActivityScanTextBinding;

public class ScanTextActivity extends BaseActivity<ActivityScanTextBinding> {

    public String content;

    public static void start(Context context, String content) {
        Intent intent = new Intent(context, ScanTextActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void onEvent() {
    }

    @Override
    public void initView() {
        // The scrolling movement method lets text taller than the view be scrolled without a
        // ScrollView.
        mBinding.textTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        content = getIntent().getStringExtra("content");
        mBinding.textTv.setText(content);
    }
}
