/*
 * Screen for sending a complaint. start passes the target id and its type as intent extras,
 * initView reads them back and sets the title, and onEvent wires the submit button to
 * onSubmitClick. onSubmitClick checks the text and posts a SystemComplainApi request. On success
 * the screen closes; on failure the error goes to HttpExceptionHandler and the screen stays open.
 */
package com.garmevo.base.activity.complain;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hjq.http.listener.HttpCallback;
import com.garmevo.base.R;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.databinding.ActivityComplainBinding;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.SystemComplainApi;
import com.garmevo.base.http.model.LoginModel;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.ToastHelper;

/**
 * Feedback about a user, a group or the app (the type says which, the id names the user or
 * group): the text and an optional email go to the server.
 */
public class ComplainActivity extends BaseActivity<ActivityComplainBinding> {

    /**
     * Null if the screen was started without the extra; both values go into the request unchanged.
     */
    private String ufbTo;
    private String ufbToType;

    public static void start(Activity activity, String ufbTo, String ufbToType) {
        Intent intent = new Intent(activity, ComplainActivity.class);
        // These keys must match the ones read back in initView.
        intent.putExtra("ufbTo", ufbTo);
        intent.putExtra("ufbToType", ufbToType);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.complain_title));
        ufbTo = getIntent().getStringExtra("ufbTo");
        ufbToType = getIntent().getStringExtra("ufbToType");
    }

    @Override
    public void onEvent() {
        click(mBinding.btSubmit, this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        String comment = mBinding.etComment.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(comment)) {
            ToastHelper.showHigh(R.string.complain_empty);
            return;
        }
        LoginModel loginInfo = AppSettings.getInstance().getLoginInfo();
        // The email is trimmed too, but it is not checked, so an empty string is sent when the
        // field is blank.
        SystemComplainApi api = new SystemComplainApi()
                .setUfbTo(ufbTo)
                .setUfbToType(ufbToType)
                .setUfbComment(comment)
                .setUfbUserEmail(mBinding.etEmail.getText().toString().trim());
        // Without a saved login the user id and nickname stay unset, and the request still goes
        // out.
        if (loginInfo != null) {
            api.setUserUid(loginInfo.getUserUID()).setNickname(loginInfo.getNickname());
        }
        HttpRequester.request(this, api, new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                ToastHelper.showHigh(R.string.complain_success);
                // Closes only after success, so a failed submit keeps the typed text on screen.
                finish();
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }
}
