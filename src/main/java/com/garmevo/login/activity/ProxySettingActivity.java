/*
 * Lets the user choose how network traffic is proxied: no proxy, HTTP or SOCKS5. A tapped type is
 * staged in pendingType. NONE is committed at once. HTTP and SOCKS5 open a ProxyConfigPop:
 * confirming it stores the host, port and credentials in ProxyManager and commits the type, while
 * cancel, back or dismiss reverts to originalType. Only the Confirm button calls
 * ProxyManager.switchTo with selectedType; Cancel leaves without switching, though configs saved
 * from the popup remain updated in ProxyManager. updateProxyIcons redraws the three buttons after
 * each state change.
 */
package com.garmevo.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dradario.network.proxy.ProxyConfig;
import com.dradario.network.proxy.ProxyManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.KeyboardUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.login.R;
import com.garmevo.login.databinding.ActivityProxyBinding;
import com.garmevo.login.view.dialog.ProxyConfigPop;

import unnamed.ImLogger;
import unnamed.ProxyTester;
import unnamed.ToastHelper;

public class ProxySettingActivity extends BaseActivity<ActivityProxyBinding> {

    /** the setting of the address that a proxy is tested with; the given host by default */
    public static final String TEST_URL_PROPERTY = "im.proxy.test.url";
    /**
     * Type active in ProxyManager when the screen opened; a cancelled or abandoned popup reverts
     * selectedType to this, not to an earlier commit made on the same screen.
     */
    public ProxyManager.ProxyType originalType;
    /**
     * Committed choice that the Confirm button hands to ProxyManager.switchTo.
     */
    public ProxyManager.ProxyType selectedType;
    /**
     * Type tapped but not yet committed; it is non-null from a tap until commitPendingType or
     * restoreOriginalType clears it, and the icons show it in preference to selectedType.
     */
    public ProxyManager.ProxyType pendingType=null;
    public Drawable normalIcon,checkedIcon,arrowIcon;

    public static void start(Context context){
        Intent intent = new Intent(context, ProxySettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isShowActionBar(){return false;}

    @Override
    public void initView() {
        setActionBarHeight();

        // setCompoundDrawables draws each Drawable at the bounds it already has, so every icon is
        // given a 16dp square here; with empty bounds the icons would not appear.
        normalIcon   =ResourceUtils.getDrawable(R.drawable.ic_proxy_select_normal);
        normalIcon.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
        checkedIcon  =ResourceUtils.getDrawable(R.drawable.ic_proxy_select_checked);
        checkedIcon.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
        arrowIcon    =ResourceUtils.getDrawable(R.drawable.ic_proxy_arrow);
        arrowIcon.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));

        // Both fields start from the same current type, so pressing Confirm without any change
        // just re-applies that type.
        originalType=ProxyManager.getInstance().getCurrentConfig().type;
        selectedType=ProxyManager.getInstance().getCurrentConfig().type;

        updateProxyIcons();
    }

    @Override
    public void onEvent(){
        click(mBinding.btCancel, this::onCancelClick);
        click(mBinding.btConfirm, this::confirmSelection);
        click(mBinding.btUseSystem, this::onUseSystemClick);
        click(mBinding.btUseHttp, this::onUseHttpClick);
        click(mBinding.btUseSocket, this::onUseSocketClick);
    }

    /** Back/取消：不做任何修改，直接退出 */
    private void onCancelClick(View v) {
        // Leaves through the back dispatcher so any registered back handling still runs;
        // selectedType is never passed to ProxyManager on this path.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** 点击确定：切换到已选代理类型并退出 */
    private void confirmSelection(View view) {
        ProxyManager.getInstance().switchTo(selectedType);
        finish();
    }

    /** 暂存新类型，更新图标，NONE 直接提交，HTTP/SOCKS5 弹对话框 */
    public final void onTypeSelected(ProxyManager.ProxyType type) {
        pendingType = type;
        updateProxyIcons();
        if (ProxyManager.ProxyType.NONE == pendingType) {
            // 不走代理：直接提交，无需弹窗
            commitPendingType();
            return;
        }
        showConfigPopup(pendingType);
    }

    /** 丢弃暂存，恢复原始类型 */
    public final void restoreOriginalType() {
        selectedType = originalType;
        pendingType = null;
        updateProxyIcons();
    }

    /** 正式提交 pendingType */
    public final void commitPendingType() {
        selectedType = pendingType;
        pendingType = null;
        updateProxyIcons();
    }

    /** 刷新三个按钮的左/右图标 */
    public final void updateProxyIcons() {
        // The pending type wins so the tapped button shows as checked while its popup is open. Any
        // type other than HTTP or SOCKS5, such as NONE, checks the system button. Only the HTTP
        // and SOCKS5 buttons carry the right-hand arrow, matching the two types that open a popup.
        ProxyManager.ProxyType display = pendingType != null ? pendingType : selectedType;
        if (ProxyManager.ProxyType.HTTP == display) {
            mBinding.btUseSystem.setCompoundDrawables(normalIcon,  null, null, null);
            mBinding.btUseHttp.setCompoundDrawables(checkedIcon,   null, arrowIcon, null);
            mBinding.btUseSocket.setCompoundDrawables(normalIcon,  null, arrowIcon, null);
        } else if (ProxyManager.ProxyType.SOCKS5 == display) {
            mBinding.btUseSystem.setCompoundDrawables(normalIcon,  null, null, null);
            mBinding.btUseHttp.setCompoundDrawables(normalIcon,    null, arrowIcon, null);
            mBinding.btUseSocket.setCompoundDrawables(checkedIcon, null, arrowIcon, null);
        } else {
            mBinding.btUseSystem.setCompoundDrawables(checkedIcon, null, null, null);
            mBinding.btUseHttp.setCompoundDrawables(normalIcon,    null, arrowIcon, null);
            mBinding.btUseSocket.setCompoundDrawables(normalIcon,  null, arrowIcon, null);
        }
    }

    /** 弹出代理配置浮层 */
    public final void showConfigPopup(ProxyManager.ProxyType selectedType) {
        // The parameter shadows the field: it is the type being configured (pendingType when
        // called from onTypeSelected), and the popup is prefilled with ProxyManager's stored
        // config for that type.
        ProxyConfigPop pop = new ProxyConfigPop(this, ProxyManager.getInstance().getConfig(selectedType), new ProxyConfigPop.ProxyConfigCallback() {
            @Override
            public void onCancel() {
                restoreOriginalType();
            }
            @Override
            public void onTest(ProxyConfig config) {
                testConfig(selectedType, config);
            }

            @Override
            public void onConfirm(ProxyConfig config) {
                applyConfig(selectedType, config);
            }
        });
        // Outside touches cannot close the popup, so it closes through its own buttons or back; on
        // back the type is reverted before the default back handling runs.
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        restoreOriginalType();
                        return super.onBackPressed(popupView);
                    }
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // A confirmed choice was committed already; only an open one is undone.
                        if (pendingType != null) {
                            restoreOriginalType();
                        }
                    }
                })
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .hasStatusBar(false)
                .asCustom(pop)
                .show();

    }

    /** 测试连接 */
    public final void testConfig(ProxyManager.ProxyType selectedType, ProxyConfig config) {
        // Checked locally before any network call. A null config, an empty host, or a port of zero
        // or less fails at once with the failure toast, and no loading dialog is shown.
        if (null==config || TextUtils.isEmpty(config.host)||config.port<=0) {
            ToastHelper.showHigh(R.string.url_setting_proxy_config_test_fail);
            return;
        }
        // The loading dialog opened here is closed in showTestResult, which the tester's callback
        // reaches with its success flag.
        showLoadingDialog("");
        // The target address comes from the system property TEST_URL_PROPERTY and falls back to
        // the built-in default when that property is unset.
        ProxyTester.getInstance().testConnection(config, System.getProperty(TEST_URL_PROPERTY, "https://www.baidu.com"),
                (success, errorInfo) -> showTestResult(config, success, errorInfo)
        );
    }

    private void showTestResult(ProxyConfig config, boolean success, String errorInfo) {
        // errorInfo goes only to the log; the toast below shows just success or failure.
        ImLogger.info("ProxySettingActivity testConfig, success= " + success + ", errorInfo= " + errorInfo + ", config= " + config);
        ToastHelper.showHigh(success ? R.string.url_setting_proxy_config_test_success:R.string.url_setting_proxy_config_test_fail);

        // Closes the loading dialog opened in testConfig and dismisses the soft keyboard.
        hideDialog();
        KeyboardUtils.hideSoftInput(getWindow());
    }

    /** 应用配置：config 为 null 时恢复原始类型 */
    public final void applyConfig(ProxyManager.ProxyType selectedType, ProxyConfig config) {
        // A null config from the popup is handled exactly like a cancel.
        if (config == null) {
            restoreOriginalType();
            return;
        }
        ProxyManager.getInstance().updateConfig(selectedType, config.host, config.port,
                config.username, config.password);
        // The commit comes after updateConfig and clears pendingType, so the onDismiss callback
        // that follows does not revert the choice.
        commitPendingType();
    }

    /** 不使用代理 */
    private void onUseSystemClick(View v) {
        // NONE is committed here without a popup, but it still only takes effect when Confirm
        // calls switchTo.
        onTypeSelected(ProxyManager.ProxyType.NONE);
    }

    /** 使用 HTTP 代理 */
    private void onUseHttpClick(View v) {
        onTypeSelected(ProxyManager.ProxyType.HTTP);
    }

    /** 使用 SOCKS5 代理 */
    private void onUseSocketClick(View v) {
        onTypeSelected(ProxyManager.ProxyType.SOCKS5);
    }


}
