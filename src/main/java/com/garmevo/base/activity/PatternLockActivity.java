/*
 * Gesture-pattern lock screen with three modes taken from the "type" extra: 100 draws and confirms
 * a new pattern, 102 checks the saved pattern, and 104 checks it and then removes the lock. Each
 * finished drawing goes from the locker view's listener to setPattern or verifyPattern. These
 * compare it with storedPattern and read or write the per-user pattern and wrong-attempt count in
 * PatternLockStorage under userUid. Once the count reaches 4, a password popup takes over, and its
 * callbacks close the screen, restart setting, or log the user out. A caller reading the result
 * gets RESULT_OK after a new pattern is saved or the lock is removed.
 */
package com.garmevo.base.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garmevo.base.R;
import com.garmevo.base.databinding.ActivityPatternLockBinding;
import com.garmevo.base.view.custom.PatternPwdPopup;
import com.garmevo.base.view.custom.lockview.OnPatternChangeListener;
import com.garmevo.base.view.custom.lockview.PatternLockerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PatternLockStorage;
import unnamed.ImageLoader;
import unnamed.AppSettings;
import com.lxj.xpopup.XPopup;
import unnamed.ToastHelper;
import unnamed.AccountRouter;

public class PatternLockActivity extends BaseActivity<ActivityPatternLockBinding> {
    // 100：设置手势，102：验证手势，104：关闭手势锁
    public int mode;

    /**
     * In verify modes this holds the saved pattern; in mode 100 it holds the first drawing
     * awaiting confirmation, and an empty list means no first drawing yet.
     */
    public List<Integer> storedPattern = new ArrayList<>();

    /**
     * Read once when the activity is constructed; every storage call keys the pattern, error count
     * and lock state by this id.
     */
    public String userUid = AppSettings.getInstance().getLoginInfo().getUserUID();

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PatternLockActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Carries the same extra as start but returns the intent, so the caller can launch it for a
     * result, which setPattern and finishSuccessfully set.
     */
    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, PatternLockActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    private void onCancelClicked(View view) {
        finish();
    }

    /**
     * Switches to setting a new pattern after a successful check in a mode other than 102 or 104.
     * Emptying storedPattern makes the next drawing count as the first of two, and the error count
     * starts again at zero.
     */
    public final void restart() {
        mode = 100;
        storedPattern.clear();
        PatternLockStorage.resetErrorCount(userUid);
        updateTitle();
    }

    /**
     * 更新UI：根据当前模式切换标题
     */
    public final void updateTitle() {
        String drawTitleNew = getString(R.string.pattern_lock_draw_new);
        String title = mode != 100 ? getString(R.string.pattern_lock_draw) : drawTitleNew;
        mBinding.patternLockTitle.setText(title);
    }

    /**
     * The popup cannot be dismissed by tapping outside, so the user must leave it through one of
     * the three callbacks below.
     */
    public final void showPasswordPopup() {
        final PatternPwdPopup popup = new PatternPwdPopup(this);
        XPopup.Builder builder = new XPopup.Builder(PatternLockActivity.this);
        builder.isDestroyOnDismiss(true).autoOpenSoftInput(true).moveUpToKeyboard(true)
                .dismissOnTouchOutside(false).asCustom(popup).show();
        popup.setPwdValidCallback(new PatternPwdPopup.PwdValidCallback() {
            @Override
            public void onCancel() {
                // In mode 102 the cancel button is hidden, and cancelling the popup keeps the user
                // on the lock screen, so the check cannot be skipped; other modes just close.
                if (mode != 102) {
                    finish();
                }
            }

            @Override
            public void onSuccess() {
                // A correct password counts as a correct drawing, with the same outcome per mode
                // as in verifyPattern.
                if (mode == 104) {
                    finishSuccessfully();
                } else if (mode == 102) {
                    PatternLockStorage.resetErrorCount(userUid);
                    finish();
                } else {
                    restart();
                }
            }

            @Override
            public void onFail() {
                // A wrong password clears the lock state and the attempt count before logging out,
                // so this user is not met by the popup again on the next visit.
                PatternLockStorage.clearLockState(userUid);
                PatternLockStorage.resetErrorCount(userUid);
                AccountRouter.getInstance().getLoginService().logout(PatternLockActivity.this);
            }
        });
    }

    /**
     * Used in mode 104 to turn the lock off: it deletes the saved pattern and clears the count and
     * the lock state before returning RESULT_OK.
     */
    public final void finishSuccessfully() {
        PatternLockStorage.removePattern(userUid);
        PatternLockStorage.resetErrorCount(userUid);
        PatternLockStorage.clearLockState(userUid);
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public boolean onHandleOnBackPressed() {
        // 直接进入验证页面的时候不允许
        return mode == 102;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mode = getIntent().getIntExtra("type", 100);
        // In mode 100 the saved pattern is ignored, so the first drawing is taken as new. A null
        // result leaves storedPattern empty, and in a verify mode any drawing of three or more
        // points then fails the size check.
        List<Integer> integerList = PatternLockStorage.getPattern(userUid);
        if (mode != 100 && integerList != null) {
            storedPattern.addAll(integerList);
        }
        if (mode == 102) {
            mBinding.cancelTv.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().loadResource(AppUtils.getAppIconId())
                .into(mBinding.patternLockLogo);
        // The count is stored per user, so reopening the screen after four misses goes straight to
        // the password popup.
        if (PatternLockStorage.getErrorCount(userUid) >= 4) {
            showPasswordPopup();
        }
        updateTitle();
    }

    @Override
    public void onEvent() {
        mBinding.lockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(PatternLockerView view) {

            }

            @Override
            public void onChange(PatternLockerView view, List<Integer> pattern) {

            }

            @Override
            public void onComplete(PatternLockerView view, List<Integer> pattern) {
                // Drawings of fewer than 3 points are rejected before either mode sees them, and
                // they do not add to the error count.
                if (pattern.size() < 3) {
                    ToastHelper.showHigh(R.string.pattern_lock_not_enough_length);
                    view.updateStatus(true);
                } else {
                    if (mode == 100) {
                        setPattern(view, pattern);
                    } else {
                        verifyPattern(view, pattern);
                    }
                }
            }

            @Override
            public void onClear(PatternLockerView view) {

            }
        });
        click(mBinding.cancelTv, this::onCancelClicked);
    }

    /**
     * 判断两次绘制的图案是否一致
     *
     * @param pattern1 第一次绘制的图案
     * @param pattern2 第二次绘制的图案
     * @return 若绘制的两个手势图案相同返回true,否则返回false
     */
    public final boolean isSamePattern(List<Integer> pattern1, List<Integer> pattern2) {
        // Order matters: 0,1,2 and 2,1,0 have the same length but differ at index 0, so they are
        // not the same pattern.
        if (pattern1.size() != pattern2.size()) {
            return false;
        }
        for (int i = 0; i < pattern1.size(); i++) {
            if (pattern1.get(i) != pattern2.get(i)) {
                return false;
            }
        }
        return true;
    }

    public final void verifyPattern(PatternLockerView view, List<Integer> pattern) {
        if (isSamePattern(storedPattern, pattern)) {
            PatternLockStorage.resetErrorCount(userUid);
            if (mode == 102) {
                PatternLockStorage.resetErrorCount(userUid);
                finish();
            } else if (mode == 104) {
                finishSuccessfully();
            } else {
                restart();
            }
        } else {
            // While the count is 0 to 3, a wrong drawing raises it by one. Starting from 0, the
            // first four misses take it to 4, and the fifth shows the password popup instead of
            // counting.
            int errorTimes = PatternLockStorage.getErrorCount(userUid);
            if (errorTimes >= 4) {
                LogUtils.dTag("PatternLockActivity", "handleUpdateOrCheckedPatternCipher: " +
                        "错误了  " + errorTimes + "  次，该显示输入密码弹窗了");
                showPasswordPopup();
            } else {
                view.updateStatus(true);
                PatternLockStorage.increaseErrorCount(userUid);
            }
        }
    }

    /**
     * Setting takes two steps. The first drawing is only kept in memory while the title asks for
     * it again; the second is compared with it, and only a match is saved. On a mismatch
     * storedPattern keeps the first drawing, so the user retries the confirmation rather than the
     * whole setup.
     */
    public final void setPattern(PatternLockerView view, List<Integer> pattern) {
        if (storedPattern.isEmpty()) {
            storedPattern.addAll(pattern);
            mBinding.patternLockTitle.setText(getString(R.string.pattern_lock_draw_again));
        } else {
            if (isSamePattern(storedPattern, pattern)) {
                ToastHelper.showHigh(R.string.pattern_lock_set_success);
                PatternLockStorage.savePattern(userUid, storedPattern);
                setResult(RESULT_OK);
                finish();
            } else {
                ToastHelper.showHigh(R.string.pattern_lock_pattern_different);
                view.updateStatus(true);
            }
        }
    }

}
