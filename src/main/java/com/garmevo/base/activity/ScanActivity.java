/*
 * Runs a camera QR scanner and sends every decoded string to handleScanResult, whether it comes
 * from the live preview or from an album image decoded on an IO thread. In server-connect mode the
 * string is parsed here as JSON. When it describes a server, a join popup appears, and its confirm
 * button either loads boot info directly or runs server racing. applyBootInfo then saves the
 * connection settings, reinitialises HTTP and opens the login screen. In the other mode the string
 * goes to a resolver API, and the reply's code picks a friend, group, text, web or PC-login
 * handler, each of which starts another screen and finishes this one. Each popup stops spotting
 * while open and restarts it when closed, and scanPopup lets the delayed rescan after a hit see
 * whether one is still showing.
 */
package com.garmevo.base.activity;

import com.hjq.http.listener.HttpCallback;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.doo.lat.LatM;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dradario.network.entity.IMServerListEntity;
import com.drasano.code.ErrorCodeBuilder;
import com.lxj.xpopup.core.BasePopupView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garmevo.base.R;
import com.garmevo.base.databinding.ActivityScanBinding;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.LoganExtInfoUtil;
import com.garmevo.base.http.api.QrCodeResolverApi;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.exception.ResultException;
import com.garmevo.base.racing.models.BootErrorInfo;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.view.TipsPopup;
import com.garmevo.base.view.custom.CustomRightBluePopup;
import com.garmevo.base.view.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.AppSettings;
import unnamed.BootInfoLoader;
import unnamed.CryptoUtils;
import unnamed.ErrorReporter;
import unnamed.GsonProvider;
import unnamed.HttpRequester;
import unnamed.MessageRepository;
import unnamed.IntentFactory;
import unnamed.LoganLogger;
import unnamed.PictureSelectorHelper;
import unnamed.NetTypeResolver;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.XPopup;
import unnamed.QrImageDecoder;
import unnamed.RacingManager;
import unnamed.ToastHelper;

/**
 * Implements QRCodeView.Delegate so the scanner view reports each decode through
 * onScanQRCodeSuccess; the delegate is attached in init.
 */
public class ScanActivity extends BaseActivity<ActivityScanBinding> implements QRCodeView.Delegate {
    /**
     * Starts false and is flipped on each tap, so the first tap opens the flashlight; it is not
     * read back from the camera.
     */
    public boolean flashlightOn;
    /**
     * Holds the last popup made by showInvalidQrPopup, showQrTimeoutPopup or showJoinServerPopup;
     * the delayed restart in onScanQRCodeSuccess resumes spotting only when this is null or
     * dismissed.
     */
    private BasePopupView scanPopup;
    /**
     * Read from the scanServer extra in initView; true sends results to the local JSON parsing
     * instead of the resolver API, and makes applyBootInfo close the server settings screen.
     */
    public boolean scanServerMode; // 是否是扫码连接服务器标志

    /**
     * Starts the scanner without the scanServer extra, so initView reads the default false and
     * results go to the resolver API.
     */
    public static void startScanActivity(Context context) {
        Intent intent = new Intent(context, ScanActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts scanServer into the intent, so passing true starts the scanner in server-connect mode.
     */
    public static void startScanActivity(Context context, boolean scanServer) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("scanServer", scanServer);
        context.startActivity(intent);
    }

    /**
     * Inflates and sets the binding only if the base class left mBinding null, so the later
     * lifecycle methods can use it.
     */
    @Override
    public void beforeInitView() {
        super.beforeInitView();
        if (mBinding == null) {
            mBinding = ActivityScanBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());
        }
    }

    /**
     * Repeats the null check because the camera must start on a bound view; startCamera and
     * showScanRect run on every start and pair with stopCamera in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mBinding == null) {
            mBinding = ActivityScanBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());
        }
        mBinding.zxing.startCamera();
        mBinding.zxing.showScanRect();
    }

    /**
     * Stops the camera before the base onStop, so the preview lets go of it whenever the screen is
     * hidden.
     */
    @Override
    public void onStop() {
        mBinding.zxing.stopCamera();
        super.onStop();
    }

    /**
     * Lets the scanner view release its own resources before the base class destroys the activity.
     */
    @Override
    public void onDestroy() {
        mBinding.zxing.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Returns false so the base class shows no action bar; the layout's own llActionBar is passed
     * to setViewHeight in init.
     */
    @Override
    public boolean isShowActionBar() {
        return false;
    }

    /**
     * Reads the mode flag, then asks for the camera permission, and calls init and startSpot
     * straight away rather than waiting for the answer; onGranted calls init again with the same
     * settings.
     */
    @Override
    public void initView() {
        scanServerMode = this.getIntent().getBooleanExtra("scanServer", false);

        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        init();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // doNotAskAgain means the system will not ask again, so after the toast
                        // the user is sent to the permission settings page for the denied
                        // permissions.
                        if (doNotAskAgain) {
                            ToastHelper.showHighTextIfNotEmpty(getString(R.string.scan_camera_per_denied_forever));
                            XXPermissions.startPermissionActivity(ScanActivity.this, permissions);
                        } else {
                            ToastHelper.showHighTextIfNotEmpty(getString(R.string.scan_camera_per_denied));
                        }
                    }
                });

        init();
        mBinding.zxing.startSpot();
    }

    /**
     * Attaches this activity as the decode delegate, hands llActionBar to setViewHeight and limits
     * decoding to QR codes; repeated calls set the same values.
     */
    public final void init() {
        mBinding.zxing.setDelegate(this);
        setViewHeight(mBinding.llActionBar);
        mBinding.zxing.setType(BarcodeType.ONLY_QR_CODE, null);
    }

    /**
     * Restarts spotting each time the screen comes back to the front, for example after the album
     * picker closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBinding.zxing.startSpot();
    }

    @Override
    public void onEvent() {
        // Wires the flashlight, album and close buttons to their handlers through the base class
        // click helper.
        click(mBinding.flashlightLl, this::onFlashlightClick);
        click(mBinding.albumLl, this::onAlbumClick);
        click(mBinding.close, this::onCloseClick);
    }

    /**
     * 打开或关闭闪光灯
     */
    private void onFlashlightClick(View view) {
        // Flips the flag before calling the view, so taps alternate between close and open.
        if (flashlightOn) {
            flashlightOn = false;
            mBinding.zxing.closeFlashlight();
        } else {
            flashlightOn = true;
            mBinding.zxing.openFlashlight();
        }
    }

    /**
     * 打开相册
     */
    private void onAlbumClick(View view) {
        // AlbumResultCallback receives the picked image, decodes it off the main thread and feeds
        // any text back through handleScanResult.
        PictureSelectorHelper.openPicker(this, new AlbumResultCallback(this));
    }

    /**
     * 关闭
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Called by the scanner view with the decoded text; an empty result only shows a toast and
     * returns before the rescan below is scheduled.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            ToastHelper.showHighTextIfNotEmpty(getString(R.string.No_qr_code_found));
            return;
        }

        handleScanResult(result);

        // 2秒后重新开始扫描
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 当前页面已销毁
                if (isDestroyed()) {
                    return;
                }

                // isDismiss() false means a popup is still on screen, and spotting again then
                // could decode a second code behind it.
                if (mBinding != null && mBinding.zxing != null && (scanPopup == null || scanPopup.isDismiss())) {
                    mBinding.zxing.startSpot();
                }
            }
        }, 2000);
    }

    /**
     * Brightness changes are ignored; no torch hint or other UI reacts to them.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    /**
     * Camera open failures are ignored here; no message is shown.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * 处理扫码结果
     *
     * @param content
     */
    @SuppressLint("MissingPermission")
    public final void handleScanResult(String content) {
        // 震动200ms
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms on every result, from the camera or the album, before any parsing;
        // the SuppressLint annotation silences lint's check for the vibrate permission.
        vibrator.vibrate(200);

        // Server-connect mode parses the text as JSON here; a parse error, a missing key or a
        // wrong value type falls into the catch and shows the invalid-QR popup.
        if (scanServerMode) {
            try {
                JSONObject obj = new JSONObject(content);
                // Type 5 needs all three keys, e.g. {"type":5,"appId":"a","content":"c"} passes;
                // the decoded entity must then have a non-null server list and appId must be
                // non-empty for the join popup to appear.
                if (obj.has("type") && obj.has("appId") && obj.has("content")
                        && obj.getInt("type") == 5) { // type=5 连接服务请求  // 如果字段都存在，则认为包是正常包
                    String appId = obj.getString("appId");
                    String con = obj.getString("content");
                    IMServerListEntity imServerListEntity = CryptoUtils.decodeServerList("ScanActivity", appId, con);
                    if (!TextUtils.isEmpty(appId) && imServerListEntity.getImServers() != null) {
                        showJoinServerPopupWithEntity(appId, imServerListEntity);
                    } else {
                        showInvalidQrPopup();
                    }
                } else if (obj.has("type") && obj.has("appId") && obj.has("content")
                        && (obj.getInt("type") == 4 || obj.getInt("type") == 1)
                        && "zim".equals(obj.getString("appId"))) { // type=4 或 type=1 连接服务请求

                    // Types 4 and 1 are accepted only when appId is exactly "zim"; the content
                    // goes through LatM's dq call, and how its output is used depends on the type.
                    String encryTxt = obj.getString("content");
                    String userInfoStr = LatM.getInstance().dq(this, encryTxt);

                    // For type 1 the whole dq output is both the shown text and the key, with
                    // directConnect true; for type 4 it must parse as JSON with an appKey field,
                    // which becomes the key with directConnect false and no entity.
                    if (obj.getInt("type") == 1) { // type=1 直连方式
                        showJoinServerPopupForUrl(userInfoStr);
                    } else {
                        JSONObject userInfo = new JSONObject(userInfoStr);
                        if (userInfo.has("appKey")) {
                            showJoinServerDialog(userInfo.getString("appKey"));
                        } else {
                            showInvalidQrPopup();
                        }
                    }
                } else {
                    showInvalidQrPopup();
                }
            } catch (Exception e) {
                e.printStackTrace();
                showInvalidQrPopup();
            }
        } else {
            // In the other mode the text is resolved on the server by requestQrParse.
            requestQrParse(content);
        }
    }

    /**
     * 请求扫码结果，选择不同的回调展示
     *
     * @param content
     */
    public final void requestQrParse(String content) {
        // Sends the raw text with the current user's uid, or an empty uid when no user info is
        // stored; the reply's code picks the handler, and codes other than 1, 2, 3, 100 and 101 do
        // nothing.
        QrCodeResolverApi parseApi = new QrCodeResolverApi();
        UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
        parseApi.setContent(content)
                .setUserUid(userInfo == null ? "" : userInfo.getUserUid());

        HttpRequester.request(this, parseApi, new HttpCallback<HttpData<QrCodeResolverApi.Result>>(null) {
            @Override
            public void onSucceed(HttpData<QrCodeResolverApi.Result> result) {
                // A reply without data cannot be routed, so only the parse-error toast is shown.
                if (result.getData() == null) {
                    ToastHelper.showHigh(R.string.qr_parse_error);
                    return;
                }

                // The handlers parse the nested data string with Gson and start screens; any
                // exception they throw is caught here and shown as the same parse-error toast.
                try {
                    int code = result.getData().getCode();
                    if (code == 1) {    //好友二维码
                        dispatchFriendResult(ScanActivity.this, result.getData());
                    } else if (code == 2) {    //群二维码
                        dispatchGroupResult(ScanActivity.this, result.getData());
                    } else if (code == 100) {     //文字二维码
                        dispatchTextResult(ScanActivity.this, result.getData());
                    } else if (code == 101) {     //网页二维码
                        dispatchWebResult(ScanActivity.this, result.getData());
                    } else if (code == 3) {    //pc登录二维码
                        // 扫码登录
                        dispatchPcLogin(ScanActivity.this, result.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showHigh(R.string.qr_parse_error);
                }
            }

            @Override
            public void onFail(Exception e) {
                // Code 50005 in the result wrapper means the QR code timed out and gets its own
                // popup; any other failure, network errors included, shows the generic toast.
                if (e instanceof ResultException && ((ResultException) e).getHttpData().getCode() == 50005) {
                    // 二维码超时
                    dispatchTimeout(ScanActivity.this);
                    return;
                }

                ToastHelper.showHigh(R.string.qr_parse_error);
            }
        });
    }

    /**
     * This and the following static dispatch helpers only forward to the matching instance method
     * of the given activity.
     */
    public static void dispatchFriendResult(ScanActivity activity, QrCodeResolverApi.Result data) {
        activity.handleFriendQr(data);
    }

    public static void dispatchGroupResult(ScanActivity activity, QrCodeResolverApi.Result data) {
        activity.handleGroupQr(data);
    }

    public static void dispatchTextResult(ScanActivity activity, QrCodeResolverApi.Result data) {
        activity.openScanText(data);
    }

    public static void dispatchWebResult(ScanActivity activity, QrCodeResolverApi.Result data) {
        activity.openWebResult(data);
    }

    public static void dispatchPcLogin(ScanActivity activity, QrCodeResolverApi.Result data) {
        activity.handlePcLogin(data);
    }

    public static void dispatchTimeout(ScanActivity activity) {
        activity.showQrTimeoutPopup();
    }

    // 处理好友二维码
    public final void handleFriendQr(QrCodeResolverApi.Result data) {
        LogUtils.dTag("ScanActivity", "handleFriendQr: data=" + data.getData());
        // The data field is itself a JSON string parsed into FriendData; the friend's uid goes as
        // userId to the contact screen, which IntentFactory creates from its class name.
        QrCodeResolverApi.FriendData friendData = GsonProvider.getGson().fromJson(data.getData(), QrCodeResolverApi.FriendData.class);

        Intent intent = IntentFactory.create("com.garmevo.imsdk.contact.activity.ContactDetailActivity");
        intent.putExtra("userId", friendData.getUserInfo().getUid());
        startActivity(intent);
        finish();
    }

    // 处理群二维码
    public final void handleGroupQr(QrCodeResolverApi.Result data) {
        // Only groupStatus 1 opens a screen: a member goes to the group chat with id, name and
        // avatar, and anyone else to the group profile, with the whole parsed object as the extra.
        QrCodeResolverApi.GroupData groupData = GsonProvider.getGson().fromJson(data.getData(), QrCodeResolverApi.GroupData.class);
        if (groupData.getGroupInfo().getGroupStatus() == 1) {
            Intent intent;
            // 可以显示群聊
            if (groupData.isOnGroup()) {
                intent = IntentFactory.create("com.garmevo.im.chat.activity.GroupChatActivity");
                intent.putExtra("chatId", groupData.getGroupInfo().getGid());
                intent.putExtra("chatName", groupData.getGroupInfo().getgName());
                intent.putExtra("chatAvatar", groupData.getGroupInfo().getAvatar());
            } else {
                // 非群成员，显示群详情
                intent = IntentFactory.create("com.garmevo.im.chat.GroupProfileActivity");
                intent.putExtra("groupInfo", groupData);
            }

            startActivity(intent);
            finish();
        } else {
            groupData.getGroupInfo().getGroupMemberCount();
        }
    }

    // 处理普通文字二维码
    public final void openScanText(QrCodeResolverApi.Result data) {
        // The resolved text is passed unchanged to ScanTextActivity, which shows it in a scrolling
        // view.
        ScanTextActivity.start(this, data.getData());
        finish();
    }

    // 处理网页二维码，使用WebView打开
    public final void openWebResult(QrCodeResolverApi.Result data) {
        // The data string goes to WebViewActivity.startWithContent, and this screen finishes so
        // back does not return to the scanner.
        WebViewActivity.startWithContent(this, 1, data.getData());
        finish();
    }

    // 处理电脑登录二维码
    public final void handlePcLogin(QrCodeResolverApi.Result data) {
        // PcLoginData supplies the device uuid and QR key that ScanLoginActivity sends back when
        // the user confirms or cancels.
        QrCodeResolverApi.PcLoginData pcLoginData = GsonProvider.getGson().fromJson(data.getData(), QrCodeResolverApi.PcLoginData.class);
        ScanLoginActivity.start(this, pcLoginData.getDeviceUuid(), pcLoginData.getEwmKey());
        finish();
    }

    /**
     * Receives the picker's selection; only the first item is used, and a null or empty list does
     * nothing.
     */
    private class AlbumResultCallback implements OnResultCallbackListener<LocalMedia> {
        private final ScanActivity activity;

        public AlbumResultCallback(ScanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result == null || result.isEmpty()) {
                return;
            }
            LocalMedia media = result.get(0);

            String compressPath = media.getCompressPath();
            // 压缩图的路径可能为空，这个是由图片大小决定的，当图片足够小的就不会进行压缩，此时原图的路径是可用的
            ThreadUtils.executeByIo(new AlbumDecodeTask(this, compressPath, media));
        }

        // 在IO线程解码相册图片
        private class AlbumDecodeTask extends ThreadUtils.SimpleTask<String> {
            private final AlbumResultCallback callback;
            private final String path;
            private final LocalMedia media;

            public AlbumDecodeTask(AlbumResultCallback callback, String path, LocalMedia media) {
                this.callback = callback;
                this.path = path;
                this.media = media;
            }

            @Override
            public String doInBackground() throws Throwable {
                // Falls back to the real path when the compressed path is empty, then decodes the
                // file on the IO thread; an error thrown here goes to the task's failure callback,
                // not to onSuccess.
                return QrImageDecoder.decode(TextUtils.isEmpty(path) ? media.getRealPath() : path);
            }

            @Override
            public void onSuccess(String text) {
                // onSuccess runs on the main thread; null or empty text means no QR code was found
                // in the image, otherwise the text takes the same path as a camera scan, vibration
                // included.
                if (TextUtils.isEmpty(text)) {
                    ToastHelper.showHighTextIfNotEmpty(getString(R.string.No_qr_code_found));
                    return;
                }
                dispatchScanText(callback.activity, text);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    public static void dispatchScanText(ScanActivity activity, String text) {
        // Sends album text through handleScanResult, so the mode check applies just as it does for
        // camera scans.
        activity.handleScanResult(text);
    }

    // 显示二维码失效弹窗
    public final void showInvalidQrPopup() {
        // Stops spotting while the popup is up; touching outside does not close it, and its
        // dismissal is what restarts spotting.
        mBinding.zxing.stopSpot();
        TipsPopup tipsPopup = new TipsPopup(ScanActivity.this, getResources().getString(R.string.qr_invalid_title), getResources().getString(R.string.qr_invalid_tip));

        scanPopup = new XPopup.Builder(ScanActivity.this)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        mBinding.zxing.startSpot();
                    }
                })
                .asCustom(tipsPopup).show();
    }

    // 显示二维码超时弹窗
    public final void showQrTimeoutPopup() {
        // Follows the invalid-QR popup, but with the timeout message used for resolver code 50005.
        mBinding.zxing.stopSpot();
        TipsPopup tipsPopup = new TipsPopup(this, this.getResources().getString(R.string.qr_invalid_title), this.getResources().getString(R.string.scan_qr_timeout));

        scanPopup = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        mBinding.zxing.startSpot();
                    }
                })
                .asCustom(tipsPopup).show();
    }

    // 弹窗显示加入服务器
    public final void showJoinServerDialog(String appKey) {
        // Fills the shared template with the app key and uses racing, with directConnect false and
        // no entity.
        showJoinServerPopup(getString(R.string.join_server_content_template, appKey), appKey, null, false);
    }

    public final void showJoinServerPopupForUrl(String domainUrl) {
        // Uses the type 1 dq output as both the shown text and the key, with directConnect true,
        // so confirming loads boot info directly.
        showJoinServerPopup(getString(R.string.join_server_content_template, domainUrl), domainUrl, null, true);
    }

    // 弹窗显示加入服务器，使用entity连接方式连接
    public final void showJoinServerPopupWithEntity(String appKey, IMServerListEntity entity) {
        // Carries the decoded server list through to RacingManager.startRacing when the user
        // confirms.
        showJoinServerPopup(getString(R.string.join_server_content_template, appKey), appKey, entity, false);
    }

    /**
     * Stops spotting and stores the popup in scanPopup; back press or cancel resume spotting, and
     * confirm passes key, mode and entity to ConfirmClickHandler. onBackPressed returns false, so
     * the back press is not consumed here.
     */
    public final void showJoinServerPopup(String content, String appKey, IMServerListEntity entity, boolean directConnect) {
        mBinding.zxing.stopSpot();
        CustomRightBluePopup rightBluePopup = new CustomRightBluePopup(ScanActivity.this, getResources().getString(R.string.join_server), content);
        scanPopup = new XPopup.Builder(ScanActivity.this)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        mBinding.zxing.startSpot();
                        return false;
                    }
                })
                .asCustom(rightBluePopup)
                .show();

        rightBluePopup.setOnCancelClickListener(() -> mBinding.zxing.startSpot());
        rightBluePopup.setOnConfirmClickListener(new ConfirmClickHandler(this, appKey, directConnect, entity));
    }

    // 保存连接信息并跳转登录页
    public final void applyBootInfo(String appKey, boolean directConnect, BootInfo bootInfo) {
        // Saves key, mode and boot info, then resets the HTTP client and reinitialises it with the
        // config URL so later requests go to the new server; RacingManager gets the same URL.
        AppSettings.getInstance().setAppKey(appKey);
        AppSettings.getInstance().setDirectConnect(directConnect);
        AppSettings.getInstance().saveBootInfo(bootInfo);
        HttpRequester.reset();
        HttpRequester.init(this, bootInfo.getConfigInfo().getUrl());
        RacingManager.getInstance().setConfigUrl(bootInfo.getConfigInfo().getUrl());
        // The group message interval from the config becomes the minimum send interval.
        AppSettings.getInstance().setMinSendInterval(bootInfo.getConfigInfo().getGroupMessageInterval());
        LoganExtInfoUtil.bindLoganExtInfo();
        // In server-connect mode, the first open screen whose simple class name is
        // UrlSettingActivity is finished before login starts; a failure on one entry is printed
        // and the loop goes on.
        if (scanServerMode) {
            // 关闭服务器设置页
            for (Activity activity : ActivityUtils.getActivityList()) {
                try {
                    if ("UrlSettingActivity".equals(activity.getClass().getSimpleName())) {
                        activity.finish();
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The message layer gets the same directConnect flag and the TCP address and list, before
        // the login screen starts and this one finishes.
        MessageRepository.getInstance().getConnectionConfig().setDirectConnect(directConnect);
        MessageRepository.getInstance().setTcpAddress(bootInfo.getTcpAddress(), bootInfo.getTcpList());
        startActivity(IntentFactory.create("com.garmevo.login.activity.LoginActivity"));
        finish();
    }

    public static void dispatchConnect(ScanActivity activity, String appKey, boolean directConnect, BootInfo bootInfo) {
        activity.applyBootInfo(appKey, directConnect, bootInfo);
    }

    public static void dispatchInit(ScanActivity activity) {
        activity.init();
    }

    /**
     * Keeps the popup's key, mode and optional entity; on confirm it shows a loading dialog and
     * starts one of two connection paths, each ending in a callback that hides the dialog.
     */
    private class ConfirmClickHandler implements CustomRightBluePopup.OnConfirmClickListener {
        private final ScanActivity activity;
        private final String appKey;
        private final boolean directConnect;
        private final IMServerListEntity entity;

        public ConfirmClickHandler(ScanActivity activity, String appKey, boolean directConnect, IMServerListEntity entity) {
            this.activity = activity;
            this.appKey = appKey;
            this.directConnect = directConnect;
            this.entity = entity;
        }

        @Override
        public void onConfirmClick() {
            // An empty key skips all connection work and only calls zxing.startSpot().
            if (TextUtils.isEmpty(appKey)) {
                mBinding.zxing.startSpot();
            } else {
                // Log settings are reset for the new key before any network work; VPN and proxy
                // state are logged here and again in each callback.
                LoganExtInfoUtil.reSetLoganExInfo(appKey, directConnect);

                AppLogger.info("ScanActivity---开始-------isVPNConnected()--- "
                        + NetTypeResolver.isVpnConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());

                activity.showLoadingDialog("");
                // directConnect true (type 1 codes) loads boot info for the key; otherwise racing
                // runs with the entity, which is null for type 4 and the decoded list for type 5.
                if (directConnect) { //全旧环境下
                    BootInfoLoader.getInstance().load(activity.getApplicationContext(), appKey, new BootInfoCallback(this));
                } else { // 非全旧环境下
                    RacingManager.getInstance().startRacing(activity.getApplicationContext(), appKey, entity, true, new RacingCallback(this));
                }
            }
        }

        // 全旧环境下连接成功后的逻辑处理模板
        private class BootInfoCallback implements unnamed.BootInfoCallback {
            private final ConfirmClickHandler handler;

            public BootInfoCallback(ConfirmClickHandler handler) {
                this.handler = handler;
            }

            @Override
            public void onBootInfo(BootInfo bootInfo) {
                // Hides the loading dialog first so every outcome clears it, then records the key
                // as the enterprise id for log upload and error reporting, with the server marked
                // direct (true).
                handler.activity.hideDialog();
                AppSettings.getInstance().setLoganEnterpriseId(handler.appKey);
                LoganLogger.getInstance().getConfig().setEnterpriseId(handler.appKey);  //设置Logan上传的企业ID
                ErrorReporter.getInstance().getCollector().setServerInfo(handler.appKey, true);
                AppLogger.info("ScanActivity---结束getBootInfo()-------isVPNConnected()--- "
                        + NetTypeResolver.isVpnConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());
                // A missing config or TCP address stops here with a toast, because applyBootInfo
                // needs both. As in the racing error branch, zxing.startSpot() is called on this
                // path.
                if (bootInfo.getConfigInfo() == null) {
                    ToastHelper.showHigh(R.string.boot_get_config_error);
                    AppLogger.info("ScanActivity----------getConfig()--- info.getConfigInfo() = null");
                    mBinding.zxing.startSpot();
                    return;
                }

                if (TextUtils.isEmpty(bootInfo.getTcpAddress())) {
                    ToastHelper.showHigh(R.string.boot_im_connect_error);
                    AppLogger.info("ScanActivity----------getConfig()--- info.getTcpAddress() = null");
                    mBinding.zxing.startSpot();
                    return;
                }

                // Both checks passed, so the settings are applied with directConnect true.
                dispatchConnect(handler.activity, handler.appKey, true, bootInfo);
            }
        }

        // 非全旧环境下连接成功后的逻辑处理模板
        private class RacingCallback implements unnamed.RacingCallback {
            private final ConfirmClickHandler handler;

            public RacingCallback(ConfirmClickHandler handler) {
                this.handler = handler;
            }

            @Override
            public void onResult(BootInfo racingInfo, List<BootErrorInfo> errorList, String domain, ErrorCodeBuilder.ErrorCodeInfo errorCode) {
                // Does the same bookkeeping as the direct path but marks the server with false; a
                // non-null errorCode means racing failed, and its short description for the domain
                // is shown before spotting restarts.
                handler.activity.hideDialog();
                AppSettings.getInstance().setLoganEnterpriseId(handler.appKey);
                LoganLogger.getInstance().getConfig().setEnterpriseId(handler.appKey);  //设置Logan上传的企业ID
                ErrorReporter.getInstance().getCollector().setServerInfo(handler.appKey, false);
                AppLogger.info("ScanActivity---结束racing()-------isVPNConnected()--- "
                        + NetTypeResolver.isVpnConnected() + "------------isUsingProxy()---" + NetTypeResolver.isUsingProxy());
                if (errorCode != null) {
                    String errorInfo = errorCode.getSimpleDescription(domain);
                    ToastHelper.showHighTextIfNotEmpty(errorInfo);
                    AppLogger.error("ScanActivity----------racing()--- " + errorCode.getFullCode());

                    mBinding.zxing.startSpot();
                    return;
                }

                // With no error code, racingInfo is applied with directConnect false.
                dispatchConnect(handler.activity, handler.appKey, false, racingInfo);
            }
        }

    }

}
