/*
 * Passes a quit-tips popup's confirm click to the splash screen, which then asks the user to
 * confirm closing the app.
 */
package com.garmevo.im;

import com.garmevo.im.chat.pop.QuitTipsPopup;

public class ExitConfirmListener implements QuitTipsPopup.ConfirmClickListener {

    private final SplashActivity activity;

    public ExitConfirmListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick() {
        activity.showExitDialog();
    }
}
