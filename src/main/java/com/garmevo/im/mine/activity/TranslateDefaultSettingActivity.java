/*
 * Shows the empty config at once, then fetches the stored one and shows it again. Each side has a
 * channel picker and a language picker, both opened through pick on TranslatSelectPopup. Every
 * accepted pick changes the shared config, redraws all four labels, and uploads all eight fields
 * in one request, whose success is silent.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.im.chat.adapter.TranslateModifyRvAdapter;
import com.garmevo.im.chat.pop.TranslatSelectPopup;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.GetDefaultTranslateConfigApi;
import com.garmevo.im.mine.api.UploadTranslateDefaultConfigApi;
import com.garmevo.im.mine.bean.DefaultTranslateConfigBean;
import com.garmevo.im.mine.databinding.ActivityTranslateDefaultSettingBinding;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import unnamed.AppSettings;
import unnamed.HttpRequester;

/**
 * The default translation settings: the channel and target language of the messages the user
 * sends and of those he receives, read from the server and uploaded whole after each pick. A
 * language is picked from the channel's languages (TranslatSelectPopup), so a new channel clears
 * the language of its side.
 */
public class TranslateDefaultSettingActivity extends BaseActivity<ActivityTranslateDefaultSettingBinding> {
    public String userUid;
    /**
     * Starts empty so the labels show the "none" text before the server answers. It is replaced
     * only by a non-null response.
     */
    public DefaultTranslateConfigBean config = new DefaultTranslateConfigBean();

    public static void start(Context context) {
        context.startActivity(new Intent(context, TranslateDefaultSettingActivity.class));
    }

    @Override
    public void initView() {
        // The uid comes from the stored login.
        userUid = AppSettings.getInstance().getLoginInfo().getUserUID();
        setTitle(getString(R.string.mine_translate_default_title));
        showConfig();
        HttpRequester.post(this, new GetDefaultTranslateConfigApi().setUserUid(userUid), new HttpCallback<HttpData<DefaultTranslateConfigBean>>(this) {
            @Override
            public void onSucceed(HttpData<DefaultTranslateConfigBean> result) {
                if (result.getData() != null) {
                    config = result.getData();
                }
                showConfig();
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, v -> finish());
        // A null channel from the popup changes nothing and sends no upload. An accepted channel
        // uploads the side's language as null.
        click(mBinding.translateSendChannelTv, v -> pick(true, null, (channel, language) -> {
            if (channel != null) {
                config.setSendChannel(channel.getId());
                config.setSendChannelName(channel.getName());
                config.setSendTargetLang(null);
                config.setSendTargetLangName(null);
                upload();
            }
        }));
        // Languages are asked for the side's current channel, and pick returns early while that
        // channel is empty.
        click(mBinding.translateSendLangTv, v -> pick(false, config.getSendChannel(), (channel, language) -> {
            if (language != null) {
                config.setSendTargetLang(language.getId());
                config.setSendTargetLangName(language.getName());
                upload();
            }
        }));
        click(mBinding.translateReceiveChannelTv, v -> pick(true, null, (channel, language) -> {
            if (channel != null) {
                config.setReceiveChannel(channel.getId());
                config.setReceiveChannelName(channel.getName());
                config.setReceiveTargetLang(null);
                config.setReceiveTargetLangName(null);
                upload();
            }
        }));
        click(mBinding.translateReceiveLangTv, v -> pick(false, config.getReceiveChannel(), (channel, language) -> {
            if (language != null) {
                config.setReceiveTargetLang(language.getId());
                config.setReceiveTargetLangName(language.getName());
                upload();
            }
        }));
    }

    /** a channel, or a language of the given channel (none before a channel is set) */
    private void pick(boolean channelMode, String channelId, TranslatSelectPopup.OnSelectListener listener) {
        // For example, tapping the receive language before any receive channel is set opens
        // nothing.
        if (!channelMode && TextUtils.isEmpty(channelId)) {
            return;
        }
        // The popup is destroyed on dismiss, so each tap builds a new one.
        new XPopup.Builder(this).isDestroyOnDismiss(true)
                .asCustom(new TranslatSelectPopup(this, userUid, channelMode, channelId, listener)).show();
    }

    public final void showConfig() {
        show(mBinding.translateSendChannelTv, config.getSendChannelName());
        show(mBinding.translateSendLangTv, config.getSendTargetLangName());
        show(mBinding.translateReceiveChannelTv, config.getReceiveChannelName());
        show(mBinding.translateReceiveLangTv, config.getReceiveTargetLangName());
    }

    private void show(TextView view, String name) {
        // A null or empty name shows the "none" text.
        view.setText(TextUtils.isEmpty(name) ? getString(R.string.mine_translate_default_none) : name);
    }

    public final void upload() {
        // The labels are redrawn before the request, so they show the pick even if the upload then
        // fails. The local config keeps the new values in that case.
        showConfig();
        UploadTranslateDefaultConfigApi api = new UploadTranslateDefaultConfigApi()
                .setUserUid(userUid)
                .setSendChannel(config.getSendChannel())
                .setSendChannelName(config.getSendChannelName())
                .setSendTargetLang(config.getSendTargetLang())
                .setSendTargetLangName(config.getSendTargetLangName())
                .setReceiveChannel(config.getReceiveChannel())
                .setReceiveChannelName(config.getReceiveChannelName())
                .setReceiveTargetLang(config.getReceiveTargetLang())
                .setReceiveTargetLangName(config.getReceiveTargetLangName());
        // Success needs no action because the labels already show the new values.
        HttpRequester.post(this, api, new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }
}
