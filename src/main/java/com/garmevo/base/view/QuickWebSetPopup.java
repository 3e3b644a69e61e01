/*
 * Shows a centred dialog that creates a quick-web entry when given a null entity and edits the
 * given one otherwise. save validates the form and copies its values into the name, url, psw and
 * pswOpen fields; if an avatar was picked it first uploads the file through the shared
 * UploadManager, and uploadListener takes the result and calls requestSave, otherwise requestSave
 * runs at once. requestSave sends QuickWebCreateApi or QuickWebUpdateApi and, on success, hands
 * the server's entity to the OnSaveListener and dismisses. The upload listener is registered in
 * onCreate and unregistered in onDismiss.
 */
package com.garmevo.base.view;

import com.hjq.http.listener.HttpCallback;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.exception.ServerException;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.R;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.QuickWebCreateApi;
import com.garmevo.base.http.api.QuickWebUpdateApi;
import com.garmevo.base.oss.SimpleUploadListener;
import com.garmevo.base.oss.UploadListener;
import com.garmevo.base.oss.UploadManager;
import com.garmevo.base.oss.core.UploadResult;
import com.garmevo.base.quickweb.QuickWebEntity;
import com.garmevo.base.view.custom.button.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.LoganLogger;
import unnamed.UrlValidator;
import unnamed.PictureSelectorHelper;
import unnamed.AppSettings;
import unnamed.ToastHelper;
import unnamed.UrlNormalizer;
import unnamed.EditTextWatcher;
import unnamed.InputCharFilter;

public class QuickWebSetPopup extends CenterPopupView {

    public TextView titleView;
    public EditText nameEdit;
    public EditText urlEdit;
    public EditText pswEdit;
    public SwitchButton pswSwitch;
    public CircleImageView avatarView;
    public View cancelButton;
    public View saveButton;
    /**
     * 当为null时，为添加，不为null，为编辑
     */
    public QuickWebEntity entity;
    public OnSaveListener saveListener;
    /**
     * Form values captured by save and kept in fields because the upload callback calls
     * requestSave later and needs them.
     */
    public boolean pswOpen;
    public String name;
    public String url;
    public String psw;
    /**
     * Compressed image chosen in pickAvatar; null means keep the existing picture. Its path is
     * what uploadListener matches reported uploads against.
     */
    public File avatarFile;
    /**
     * Callbacks act only when the reported path equals avatarFile's path, so results for any other
     * upload, including an earlier pick replaced since, are ignored.
     */
    public UploadListener uploadListener = new SimpleUploadListener() {
        @Override
        public void onSuccess(String path, UploadResult result) {
            if (avatarFile != null && avatarFile.getPath().equals(path)) {
                // The uploaded image's URL becomes the picture in the create or update request;
                // the loading dialog shown by save stays up until requestSave finishes.
                requestSave(name, url, psw, pswOpen, result.getUrl());
            }
        }

        @Override
        public void onFail(String path, Exception e) {
            if (avatarFile != null && avatarFile.getPath().equals(path)) {
                // Upload failure ends the save: loading is hidden and nothing is sent to the
                // server.
                hideLoading();
                ToastHelper.showHigh(R.string.common_operate_fail);
            }
        }
    };

    public QuickWebSetPopup(@NonNull Context context, QuickWebEntity entity) {
        super(context);
        this.entity = entity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_quick_web_set;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        nameEdit = findViewById(R.id.et_name);
        urlEdit = findViewById(R.id.et_url);
        pswEdit = findViewById(R.id.et_psw);
        pswSwitch = findViewById(R.id.sb_psw);
        avatarView = findViewById(R.id.iv_avatar);
        cancelButton = findViewById(R.id.bt_cancel);
        saveButton = findViewById(R.id.bt_save);
        // 标题
        titleView.setText(entity == null ? R.string.pop_quick_web_manager_set_title_add : R.string.pop_quick_web_manager_set_title_modify);
        // 默认状态
        pswEdit.setVisibility(entity != null && entity.isQaPwdOpen() ?  View.VISIBLE : View.GONE);
        pswEdit.setFilters(new InputFilter[]{new InputCharFilter()});
        pswEdit.addTextChangedListener(new EditTextWatcher(pswEdit));
        // 数据
        if (entity != null) {
            // The stored picture may be a relative path, so resolveUrl prefixes it; the
            // placeholder image covers both loading and failure, and the memory cache is bypassed.
            ImageLoader.getInstance().loadUrl(resolveUrl(entity.getQaAppPic()))
                    .placeholder(R.drawable.ic_pop_quick)
                    .error(R.drawable.ic_pop_quick)
                    .skipMemoryCache(true)
                    .into(avatarView);
            nameEdit.setText(entity.getQaName());
            // Puts the cursor after the existing name.
            nameEdit.setSelection(nameEdit.getText().toString().length());
            urlEdit.setText(entity.getQaAppUrl());
            // setChecked runs before the change listener is attached below, so filling the form
            // does not fire onPswSwitchChanged.
            pswSwitch.setChecked(entity.isQaPwdOpen());
            pswEdit.setText(entity.getQaPwd());
        }
        // 监听
        pswSwitch.setOnCheckedChangeListener(this::onPswSwitchChanged);
        ClickUtils.applySingleDebouncing(avatarView, this::onAvatarClick);
        ClickUtils.applySingleDebouncing(cancelButton, this::onCancelClick);
        ClickUtils.applySingleDebouncing(saveButton, this::onSaveClick);
        // 上传监听
        UploadManager.getInstance().registerListener(uploadListener);
    }

    /**
     * Any value not starting with "http" (which also covers "https") is taken as relative to the
     * configured base URL: "/img/a.png" becomes the base URL followed by "/img/a.png". Null is
     * returned unchanged.
     */
    public final String resolveUrl(String url) {
        if (url != null && !url.startsWith("http")) {  // 是相对路径
            return AppSettings.getInstance().getBaseUrl() + url;
        } else {
            return url;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Pairs with registerListener in onCreate so the singleton UploadManager stops calling
        // back into a dismissed dialog.
        UploadManager.getInstance().unregisterListener(uploadListener);
    }

    public final void pickAvatar() {
        PictureSelectorHelper.openPicker(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Each rejected pick shows the same update-failed toast, logs its own reason and
                // leaves avatarFile as it was.
                if (result == null || result.isEmpty()) {
                    ToastHelper.showHighTextIfNotEmpty(StringUtils.getString(R.string.common_data_update_fail));
                    LoganLogger.getInstance().logCustomEvent("UploadQuickWebAvatar", "更新头像失败，onResult方法中返回的result为空。。。");
                    return;
                }
                LocalMedia media = result.get(0);
                if (media == null || !media.getMimeType().contains("image")) {
                    ToastHelper.showHighTextIfNotEmpty(StringUtils.getString(R.string.common_data_update_fail));
                    if (media == null) {
                        LoganLogger.getInstance().logCustomEvent("UploadQuickWebAvatar", "更新头像失败，选择的数据为空。。。");
                    } else {
                        LoganLogger.getInstance().logCustomEvent("UploadQuickWebAvatar", "更新头像失败，选择的数据不是图片，mimeType=" + media.getMimeType());
                    }
                    return;
                }
                // Only the compressed copy is used; a pick without one is rejected rather than
                // falling back to the original file.
                String compressPath = media.getCompressPath();
                if (TextUtils.isEmpty(compressPath)) {
                    ToastHelper.showHighTextIfNotEmpty(StringUtils.getString(R.string.common_data_update_fail));
                    LoganLogger.getInstance().logCustomEvent("UploadQuickWebAvatar", "更新头像失败，获取到的压缩后的图片路径为：" + compressPath);
                    return;
                }
                // The image is only previewed here; it is uploaded when save runs.
                avatarFile = new File(media.getCompressPath());
                ImageLoader.loadFile(avatarFile).skipMemoryCache(true).into(avatarView);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public final void showLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog("");
        }
    }

    public final void hideLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideDialog();
        }
    }

    public final void requestSave(String name, String url, String psw, boolean pswOpen, String avatarUrl) {
        // The API is chosen by whether an entity was given: create has no uuid, update targets the
        // entity's qaUuid. With the switch off, qaPwdOpen is 0 and the password is sent as null,
        // so any typed password is dropped.
        HttpRequester.request(this, (entity == null ? new QuickWebCreateApi()
                        .setQaName(name)
                        .setQaAppUrl(url)
                        .setQaAppPic(avatarUrl)
                        .setQaPwdOpen(pswOpen ? 1 : 0)
                        .setQaPwd(!pswOpen ? null : psw) :
                new QuickWebUpdateApi()
                        .setQaUuid(entity.getQaUuid())
                        .setQaName(name)
                        .setQaAppUrl(url)
                        .setQaAppPic(avatarUrl)
                        .setQaPwdOpen(pswOpen ? 1 : 0)
                        .setQaPwd(!pswOpen ? null : psw)), new HttpCallback<HttpData<QuickWebEntity>>(null) {
            @Override
            public void onSucceed(HttpData<QuickWebEntity> data) {
                if (data.getData() != null) {
                    if (entity == null) {  // 为添加时，设置类型和允许删除
                        // A newly created entry gets appType 1, the value QuickWebManagerPopup
                        // requires before it opens the editor in edit mode.
                        data.getData().setAppType(1);
                        data.getData().setAllowUserDelete(1);
                    }
                    hideLoading();
                    ToastHelper.showHigh(R.string.business_code_10000);
                    if (saveListener != null) {
                        saveListener.onSave(data.getData());
                    }
                    QuickWebSetPopup.this.dismiss();
                } else {
                    // A null payload goes through onFail so loading is hidden and an operate-fail
                    // error is reported.
                    onFail(new ServerException(StringUtils.getString(R.string.common_operate_fail)));
                }
            }

            @Override
            public void onFail(Exception e) {
                hideLoading();
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSaveClick(View view) {
        save();
    }

    public final void uploadAvatar(String filePath) {
        // filePath is passed twice; uploadListener compares the path it reports with avatarFile's
        // path.
        UploadManager.getInstance().upload(filePath, 11, filePath);
    }

    /**
     * 保存
     */
    public final void save() {
        // Validation stops at the first problem with its own toast: empty name, empty url, invalid
        // url, then a switched-on password that is blank.
        KeyboardUtils.hideSoftInput(this);
        this.name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showHigh(R.string.pop_quick_web_manager_set_toast_name_empty);
            return;
        }
        this.url = urlEdit.getText().toString();
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showHigh(R.string.pop_quick_web_manager_set_toast_url_empty);
            return;
        }
        if (!UrlValidator.isValid(url)) {
            ToastHelper.showHigh(R.string.pop_quick_web_manager_set_toast_url_invalid);
            return;
        }
        // 格式化url
        this.url = UrlNormalizer.normalize(url);
        this.pswOpen = pswSwitch.isChecked();
        this.psw = pswEdit.getText().toString();
        // StringUtils.isSpace also rejects a password made only of whitespace; the password is not
        // checked when the switch is off.
        if (pswOpen && StringUtils.isSpace(psw)) {
            ToastHelper.showHigh(R.string.pop_quick_web_manager_set_toast_psw_empty);
            return;
        }
        // Loading is shown before either branch and is hidden by requestSave's callbacks or, if
        // the upload fails, by uploadListener.
        showLoading();
        // 有选择头像就上传到图床，没有就直接发请求
        if (avatarFile != null) {
            uploadAvatar(avatarFile.getPath());
        } else {
            // Without a new image, an edit keeps its stored picture and an add sends none.
            requestSave(name, url, psw, pswOpen, entity != null ? entity.getQaAppPic() : null);
        }
    }

    private void onPswSwitchChanged(SwitchButton compoundButton, boolean checked) {
        if (checked) {
            pswEdit.setVisibility(View.VISIBLE);
        } else {
            pswEdit.setVisibility(View.GONE);
        }
    }

    private void onAvatarClick(View view) {
        pickAvatar();
    }

    public void setOnSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * 保存后的回调监听
     */
    public interface OnSaveListener {
        /**
         * Receives the server's saved entity; QuickWebManagerPopup passes its saveEntity here to
         * merge it into the grid.
         */
        void onSave(QuickWebEntity entity);
    }
}
