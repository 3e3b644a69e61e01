/*
 * Reports the result of a member update request back to the member list: success sets RESULT_OK on
 * the activity and closes it, while failure shows the mapped error toast and leaves the screen
 * open.
 */
package com.garmevo.imsdk.contact.activity;

import android.app.Activity;

import unnamed.ErrorMessageHelper;
import unnamed.GroupPrivateChatCallback;
import unnamed.ToastHelper;

public class ForbidResultCallback implements GroupPrivateChatCallback {
    private final GroupContactActivity activity;

    public ForbidResultCallback(GroupContactActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFail(int errorCode, String message) {
        ToastHelper.showHighTextIfNotEmpty(ErrorMessageHelper.getInstance()
                .getMessage(errorCode, message));
    }

    @Override
    public void onSuccess() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
