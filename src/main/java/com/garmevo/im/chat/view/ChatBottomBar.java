package com.garmevo.im.chat.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.EmojiFragmentAdapter;
import com.garmevo.im.chat.adapter.EmojiPackageAdapter;
import com.garmevo.im.chat.adapter.QuickEmojiAdapter;
import com.garmevo.im.chat.bean.BigEmojiPackage;
import com.garmevo.im.chat.bean.EmojiBean;
import com.garmevo.im.chat.bean.EmojiPackage;
import com.garmevo.im.chat.bean.StickersBean;
import com.garmevo.im.chat.view.audio.AudioRecorderButton;
import com.garmevo.im.chat.view.audio.VoicePlayingIcon;
import com.garmevo.imsdk.netty.model.TextMsgContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.EmojiInputFilter;
import unnamed.EmojiManager;
import unnamed.FeatureFlags;
import unnamed.KeyboardHeightObserver;
import unnamed.StoragePermissionUtils;
import unnamed.ToastHelper;

public class ChatBottomBar extends LinearLayout {
    public static final int WIDGET_IMAGE = 1000;
    public static final int WIDGET_VIDEO_CALL = 1001;
    public static final int WIDGET_VOICE_CALL = 1002;
    public static final int WIDGET_FILE = 1003;
    public static final int WIDGET_COLLECT = 1004;
    public static final int WIDGET_GEO = 1005;
    public static final int WIDGET_TRANSLATE = 1006;
    public static final int WIDGET_EXTRA = 1007;

    private static final int EMOJI_PANEL_DEFAULT_HEIGHT = 300; 

    public AppCompatActivity activity;
    public View rootView;
    public View contentView;
    public LinearLayout chatLayout;
    public ConstraintLayout quoteLayout;
    public TextView quoteNameTv;
    public TextView quoteContentTv;
    public ChatInputEditText inputEdt;
    public ImageView leftMenuIv;
    public ImageView emojiIv;
    public ImageView sendIv;
    public ImageView sendAudioIv;
    public ConstraintLayout audioPanel;
    public View anchorView;
    public ImageView quoteDeleteIv;
    public ImageView imageMenuIv;
    public ImageView fileMenuIv;
    public ImageView videoMenuIv;
    public ImageView voiceMenuIv;
    public ImageView collectMenuIv;
    public ImageView envelopeMenuIv;
    public ImageView geoMenuIv;
    public ImageView translateMenuIv;
    public View chatArea;
    public TextView privateChatTv;
    public RecyclerView recyclerView;
    public BottomMenuListener bottomListener;
    public MenuClickListener menuClickListener;
    public List<Integer> emojiResIds;
    public RecyclerView quickEmojiRv;

    public int maxLength;
    public KeyboardHeightObserver keyboardObserver;
    public LinearLayout emojiPanel;
    public ViewPager2 emojiViewPager;
    public ImageView emojiSearchIv;
    public RecyclerView emojiNavRv;
    public EmojiFragmentAdapter emojiFragmentAdapter;
    public EmojiPackageAdapter emojiPackageAdapter;
    public InputMethodManager inputMethodManager;
    public SharedPreferences prefs;
    public List<EmojiPackage> emojiPackages;

    public int softInputHeight;
    public boolean quoteShowing = false;
    public String softInputPrefKey = "softInputHeight";
    public boolean showAllEmojiPackages = true;

    public AudioRecorderButton recordButton;
    public LinearLayout voiceLayout;
    public TextView voiceLengthTv;
    public VoicePlayingIcon voicePlayingIcon;
    public TextView tipsTv;
    public TextView pressTipsTv;

    public String mentionName;

    public EmojiFragmentAdapter.EmojiActionListener emojiActionListener = new EmojiFragmentAdapter.EmojiActionListener() {
        @Override
        public void onEmojiSelected(View src, EmojiBean emojiBean) {
            if (emojiBean.itemType == 2) {
            } else {
                String emoji = EmojiInputFilter.emojiTexts[emojiBean.index];

                if ((inputEdt.getText().length() + emoji.length() > (maxLength > 0 ? maxLength : 512))) {
                    return;
                } else {
                    int index = Selection.getSelectionEnd(getInput().getText());
                    if (inputEdt.getText() == null) {
                        inputEdt.append(emoji);
                    } else {
                        if (index == -1) {
                            inputEdt.append(emoji);
                        } else {
                            inputEdt.getText().insert(index, emoji);
                        }
                    }
                }
            }
        }

        @Override
        public void onEmojiDelete() {
            inputEdt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }

        @Override
        public void onStickerSelected(StickersBean stickersBean) {
            if (bottomListener != null) {
                bottomListener.onStickerSelected(stickersBean);
            }
        }
    };

    public EmojiManager.EmojiModifyListener emojiModifyListener = new EmojiManager.EmojiModifyListener() {
        @Override
        public void onEmojiPageChanged() {
            reloadEmojiPage();
        }

        @Override
        public void onEmojiPackagesChanged() {
            refreshEmojiPackages();
        }
    };

    public void reloadEmojiPage() {
        try {
            if (emojiViewPager != null) {
                int currentIndex = emojiViewPager.getCurrentItem();
                emojiFragmentAdapter.reloadPage(currentIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean keyboardChangeEnabled = true;
    public boolean recyclerTouchEnabled = true;

    public ChatBottomBar(Context context) {
        super(context);
        initView(context, null);
    }

    public ChatBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

        UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
        EmojiManager.getInstance().init(context, userInfo == null ? "" : userInfo.getUserUid());
    }

    public final void initView(Context context, AttributeSet attrs) {
        attachActivity((AppCompatActivity) context);

        softInputHeight = prefs.getInt("soft_input_height", 0);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_chat_layout, this, true);

        chatLayout = rootView.findViewById(R.id.chat_layout);
        quoteLayout = rootView.findViewById(R.id.bottom_quote_layout);
        quoteNameTv = rootView.findViewById(R.id.bottom_quote_name_tv);
        quoteContentTv = rootView.findViewById(R.id.bottom_quote_content_tv);
        quoteDeleteIv = rootView.findViewById(R.id.bottom_quote_delete_iv);
        privateChatTv = rootView.findViewById(R.id.tv_private_chat);
        inputEdt = rootView.findViewById(R.id.bottom_input_edt);
        leftMenuIv = rootView.findViewById(R.id.bottom_left_menu_iv);
        anchorView = rootView.findViewById(R.id.bottom_chat_pop_anchor_view);
        chatArea = rootView.findViewById(R.id.area_chat);
        emojiIv = rootView.findViewById(R.id.bottom_emoji_iv);
        sendIv = rootView.findViewById(R.id.bottom_send_iv);
        sendAudioIv = rootView.findViewById(R.id.bottom_send_audio);
        imageMenuIv = rootView.findViewById(R.id.bottom_menu_image_iv);
        fileMenuIv = rootView.findViewById(R.id.bottom_menu_file_iv);
        videoMenuIv = rootView.findViewById(R.id.bottom_menu_video_iv);
        voiceMenuIv = rootView.findViewById(R.id.bottom_menu_voice_iv);
        envelopeMenuIv = rootView.findViewById(R.id.bottom_menu_envelope_iv);
        collectMenuIv = rootView.findViewById(R.id.bottom_menu_collect_iv);
        geoMenuIv = rootView.findViewById(R.id.bottom_menu_geo_iv);
        translateMenuIv = rootView.findViewById(R.id.bottom_menu_translate_iv);

        InputFilter[] inputFilters = new InputFilter[1];
        EmojiInputFilter emojiInputFilter = new EmojiInputFilter(getContext(), 18.0F);
        inputFilters[0] = emojiInputFilter;
        quoteContentTv.setFilters(inputFilters);

        setMaxLength(512);

        emojiResIds = new ArrayList<>();
        for (int i = 0; i < EmojiInputFilter.resourceIds.length; i++) {
            emojiResIds.add(EmojiInputFilter.resourceIds[i]);
        }
        bindClickListeners();
        setupInputListeners();

        quickEmojiRv = rootView.findViewById(R.id.chat_quick_emoji_rv);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 7);
        quickEmojiRv.setLayoutManager(layoutManager);
        List<EmojiBean> emojiBeans = new ArrayList<>();
        emojiBeans.add(new EmojiBean(R.drawable.e_02_joy, 1, emojiResIds.indexOf(R.drawable.e_02_joy)));
        emojiBeans.add(new EmojiBean(R.drawable.e_04_sweat_smile, 1, emojiResIds.indexOf(R.drawable.e_04_sweat_smile)));
        emojiBeans.add(new EmojiBean(R.drawable.e_23_sob, 1, emojiResIds.indexOf(R.drawable.e_23_sob)));
        emojiBeans.add(new EmojiBean(R.drawable.e_03_heart_eyes, 1, emojiResIds.indexOf(R.drawable.e_03_heart_eyes)));
        emojiBeans.add(new EmojiBean(R.drawable.e_07_yum, 1, emojiResIds.indexOf(R.drawable.e_07_yum)));
        emojiBeans.add(new EmojiBean(R.drawable.e_12_scream, 1, emojiResIds.indexOf(R.drawable.e_12_scream)));
        emojiBeans.add(new EmojiBean(R.drawable.e_14_smirk, 1, emojiResIds.indexOf(R.drawable.e_14_smirk)));

        BaseQuickAdapter quickEmojiAdapter = new QuickEmojiAdapter(emojiBeans);
        quickEmojiRv.setAdapter(quickEmojiAdapter);
        quickEmojiAdapter.setOnItemClickListener((adapter, view, position) -> {
            EmojiBean emojiBean = emojiBeans.get(position);
            if (emojiBean.getItemType() == 2) {
            } else {
                setEmojiSendState(true);
                if (emojiActionListener != null) {
                    emojiActionListener.onEmojiSelected(view, emojiBean);
                }
            }
        });

        EmojiManager.getInstance().addOnEmojiModifyListener(emojiModifyListener);

        refreshMenuVisibility();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EmojiManager.getInstance().removeOnEmojiModifyListener(emojiModifyListener);
        if (keyboardObserver != null) {
            keyboardObserver.release();
        }
    }

    public final void bindClickListeners() {

        quoteDeleteIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideQuote();
            }
        });

        //emoji
        emojiIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inflateEmojiPanel(softInputHeight);

                if (emojiPanel != null && emojiPanel.isShown()) {
                    resetEmojiPanelWeight();
                    hideEmojiPanel(true);
                    scheduleScrollToBottom();
                } else {
                    if (KeyboardUtils.isSoftInputVisible(activity)) {
                        resetEmojiPanelWeight();
                        showEmojiPanel();
                        scheduleScrollToBottom();
                    } else {
                        showEmojiPanel();
                    }
                    refreshEmojiPackages();
                    reloadEmojiPage();
                    hideAudioPanel();
                    setEmojiSendState(true);
                }
            }
        });

        //send
        sendIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomListener != null) {
                    String inputStr = inputEdt.getText().toString();
                    bottomListener.onSendMessage(inputStr, getAtInfo());
                }
            }
        });

        //send audio
        sendAudioIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                hideEmojiPanel(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupAudioRecorder();
                    }
                }, 200);
            }
        });

        ClickUtils.applySingleDebouncing(imageMenuIv, view -> onImageMenuClick(view));
        ClickUtils.applySingleDebouncing(collectMenuIv, view -> onCollectMenuClick(view));
        ClickUtils.applySingleDebouncing(envelopeMenuIv, view -> onExtraMenuClick(view));
        ClickUtils.applySingleDebouncing(fileMenuIv, view -> onFileMenuClick(view));
        ClickUtils.applySingleDebouncing(videoMenuIv, view -> onVideoMenuClick(view));
        ClickUtils.applySingleDebouncing(voiceMenuIv, view -> onVoiceMenuClick(view));
        ClickUtils.applySingleDebouncing(geoMenuIv, view -> onGeoMenuClick(view));
        ClickUtils.applySingleDebouncing(translateMenuIv, view -> onTranslateMenuClick(view));
    }

    private void onImageMenuClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuItemClick(WIDGET_IMAGE);
        }
    }

    private void onVideoMenuClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuItemClick(WIDGET_VIDEO_CALL);
        }
    }

    private void onVoiceMenuClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuItemClick(WIDGET_VOICE_CALL);
        }
    }

    private void onFileMenuClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuItemClick(WIDGET_FILE);
        }
    }

    private void onCollectMenuClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuItemClick(WIDGET_COLLECT);
        }
    }

    private void onGeoMenuClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuItemClick(WIDGET_GEO);
        }
    }

    private void onTranslateMenuClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuItemClick(WIDGET_TRANSLATE);
        }
    }

    private void onExtraMenuClick(View v) {
        if (menuClickListener != null) {
            menuClickListener.onMenuItemClick(WIDGET_EXTRA);
        }
    }

    private void onAudioPanelClick(View v) {
        if (bottomListener != null) {
            bottomListener.onAudioPanelClick();
        }
    }

    public final void setupInputListeners() {
        inputEdt.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (emojiPanel != null && emojiPanel.isShown()) {
                        resetEmojiPanelWeight();
                        hideEmojiPanel(true);
                        hideAudioPanel();
                        scheduleScrollToBottom();
                    }
                }
                return false;
            }
        });

        inputEdt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    hideAudioPanel();
                    setEmojiSendState(true);
                }
            }
        });

        inputEdt.setOnEditorActionListener((v, actionId, event) -> {
            return false;
        });

        inputEdt.setOnMentionInputListener(new ChatInputEditText.MentionInputListener() {
            @Override
            public void onMentionTyped(String mentionKey) {
                if (mentionKey.equals("@") || mentionKey.equals("＠")) {
                    if (bottomListener != null) {
                        bottomListener.onMentionTriggered();
                    }
                }
            }
        });
    }

    public final void setupEmojiPager(AppCompatActivity activity, ImageView emojiSearchIv, RecyclerView emojiNavRv) {
        if (showAllEmojiPackages) {
            emojiPackages = EmojiManager.getEmojiPackages();
        } else {
            emojiPackages = EmojiManager.getAllEmojiPackages();
            emojiSearchIv.setVisibility(GONE);
            emojiNavRv.setVisibility(GONE);
            rootView.findViewById(R.id.ll_emoji_bottom).setVisibility(GONE);
        }
        List<BigEmojiPackage> bigEmojiPackages = EmojiManager.getInstance().getBigEmojiPackages();
        emojiPackages.addAll(bigEmojiPackages);

        emojiFragmentAdapter = new EmojiFragmentAdapter(activity, emojiActionListener, emojiPackages);
        emojiViewPager.setOffscreenPageLimit(20);
        emojiViewPager.setAdapter(emojiFragmentAdapter);

        emojiViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (emojiPackages != null) {
                    for (int i = 0; i < emojiPackages.size(); i++) {
                        emojiPackages.get(i).isSelect = false;
                    }
                    if (position < emojiPackages.size()) {
                        emojiPackages.get(position).isSelect = true;
                        if (emojiNavRv != null) {
                            emojiNavRv.smoothScrollToPosition(position);
                        }
                    }
                }
                if (emojiPackageAdapter != null) {
                    emojiPackageAdapter.notifyDataSetChanged();
                }
            }
        });

        emojiSearchIv.setOnClickListener(v -> onAudioPanelClick(v));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        emojiNavRv.setLayoutManager(linearLayoutManager);
        emojiNavRv.setHasFixedSize(true);

        int currentIndex = emojiViewPager.getCurrentItem();
        if (currentIndex < emojiPackages.size()) {
            emojiPackages.get(currentIndex).isSelect = true;
        }

        emojiPackageAdapter = new EmojiPackageAdapter(emojiPackages);
        emojiPackageAdapter.setOnItemClickListener((adapter, view, position) -> onEmojiPackageSelected(adapter, view, position));
        emojiNavRv.setAdapter(emojiPackageAdapter);
    }

    private void onEmojiPackageSelected(BaseQuickAdapter adapter, View view, int position) {
        if (emojiPackages != null) {
            for (int i = 0; i < emojiPackages.size(); i++) {
                emojiPackages.get(i).isSelect = false;
            }
            if (position < emojiPackages.size()) {
                emojiPackages.get(position).isSelect = true;
            }
        }
        if (emojiViewPager != null) {
            emojiViewPager.setCurrentItem(position);
        }
    }

    public void refreshMenuVisibility() {

        if ("true".equals(AppSettings.getInstance().getUpFile())) {
            fileMenuIv.setVisibility(VISIBLE);
        } else {
            fileMenuIv.setVisibility(GONE);
        }

        if ("true".equals(AppSettings.getInstance().getUpImageVideoFile())) {
            imageMenuIv.setVisibility(VISIBLE);
        } else {
            imageMenuIv.setVisibility(GONE);
        }

        translateMenuIv.setVisibility(FeatureFlags.translateEnabled ? VISIBLE : GONE);
        envelopeMenuIv.setVisibility(AppConfig.redEnvelopeEnabled && FeatureFlags.envelopeEnabled ? VISIBLE : GONE);
    }

    public final void setupAudioRecorder() {
        initAudioPanel();
        showAudioPanel();

        if (recordButton != null) {

            recordButton.setAudioFinishRecorderListener(new AudioRecorderButton.AudioRecordListener() {
                @Override
                public void onRecordError() {
                    ToastHelper.showHighTextIfNotEmpty(getResources().getString(R.string.audio_toast_error));
                }

                @Override
                public void onRecordFinished(String audioPath) {

                    if (bottomListener != null) {
                        bottomListener.onAudioSend(audioPath);
                    }
                }

                @Override
                public void onRecordReset() {
                }

                @Override
                public void onRecordStopped(boolean recordShort) {
                    if (recordShort) {
                        ToastHelper.showHighTextIfNotEmpty(getResources().getString(R.string.audio_toast_too_short));
                    } else {
                        ToastHelper.showHighTextIfNotEmpty(getResources().getString(R.string.audio_toast_cancel));
                    }
                }
            });

            recordButton.setChangeStateListener(new AudioRecorderButton.AudioStateListener() {
                @Override
                public void onStateChanged(int state) {

                    voiceLayout.setVisibility(VISIBLE);
                    pressTipsTv.setVisibility(GONE);
                    if (state == 2) {

                        voiceLayout.setBackgroundResource(R.drawable.shape_click);
                        recordButton.setBackgroundResource(R.drawable.ic_audio_press);
                        tipsTv.setText(getResources().getString(R.string.audio_slide_cancel_send));
                        chatLayout.setVisibility(GONE);
                        quickEmojiRv.setVisibility(GONE);

                    } else if (state == 3) {

                        voiceLayout.setBackgroundResource(R.drawable.shape_click);
                        recordButton.setBackgroundResource(R.drawable.ic_audio_press);
                        tipsTv.setText(getResources().getString(R.string.audio_slide_cancel_send));

                    } else if (state == 4) {

                        recordButton.setBackgroundResource(R.drawable.ic_audio_cancel);
                        voiceLayout.setBackgroundResource(R.drawable.audio_tips_bg_cancel);
                        tipsTv.setText(getResources().getString(R.string.audio_up_cancel_send));

                    } else if (state == 5) {

                        voiceLayout.setBackgroundResource(R.drawable.shape_click);
                        recordButton.setBackgroundResource(R.drawable.ic_audio_normal);
                        tipsTv.setText(getResources().getString(R.string.audio_slide_cancel_send));
                        voiceLayout.setVisibility(GONE);
                        pressTipsTv.setVisibility(VISIBLE);
                        chatLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public final void initAudioPanel() {
        if (audioPanel == null) {

            StoragePermissionUtils.request(new StoragePermissionUtils.PermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {

                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                    ToastHelper.showHighTextIfNotEmpty(getResources().getString(R.string.audio_toast_permission_denied));
                }
            });

            View view = ((ViewStub) rootView.findViewById(R.id.bottom_audio_stub)).inflate();
            audioPanel = (ConstraintLayout) view.findViewById(R.id.audio_panel_ll);
            recordButton = view.findViewById(R.id.record_button);
            voiceLayout = view.findViewById(R.id.layout_voice);
            voiceLengthTv = view.findViewById(R.id.tv_voice_length);
            recordButton.setVoiceLength(voiceLengthTv);
            pressTipsTv = view.findViewById(R.id.tv_press_tips);
            voicePlayingIcon = view.findViewById(R.id.image_audio_voice);
            tipsTv = view.findViewById(R.id.tv_tips);
            recordButton.setVoiceImage(voicePlayingIcon);
            voiceLengthTv.setText(getResources().getString(R.string.audio_length, "0"));
        }
    }

    public void attachActivity(AppCompatActivity activity) {
        this.activity = activity;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        prefs = activity.getSharedPreferences(softInputPrefKey, Context.MODE_PRIVATE);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        keyboardObserver = new KeyboardHeightObserver(activity, contentView);

        keyboardObserver.addCallback(new KeyboardHeightObserver.KeyboardHeightCallback() {
            @Override
            public void onKeyboardChanged(boolean visible, int height) {
                if (!keyboardChangeEnabled) {
                    return;
                }

                if (visible) {

                    RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
                    Objects.requireNonNull(layoutManager).scrollToPosition(getRecyclerView().getAdapter().getItemCount() - 1);
                }

                if (prefs.getInt("soft_input_height", 0) <= 0) {
                    prefs.edit().putInt("soft_input_height", height).apply();

                    softInputHeight = height;
                }
            }

            @Override
            public int getMinHeight() {
                return 0;
            }
        });

        getRecyclerView().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!recyclerTouchEnabled) {
                    return false;
                }

                hideEmojiPanel(false);
                hideKeyboard();
                hideAudioPanel();

                if (getInput() != null) {
                    if (getInput().getText().length() == 0 && !quoteShowing) {
                        setEmojiSendState(false);
                    } else {
                        setEmojiSendState(true);
                    }
                }
                return false;
            }
        });
    }

    public final void inflateEmojiPanel(int defaultHeight) {
        if (emojiPanel == null) {
            View view = ((ViewStub) rootView.findViewById(R.id.bottom_emoji_stub)).inflate();

            emojiPanel = view.findViewById(R.id.emoji_panel_ll);
            emojiSearchIv = view.findViewById(R.id.emoji_search_iv);
            emojiNavRv = view.findViewById(R.id.rv_emoji_nav);
            ViewGroup.LayoutParams emojiPanelLayoutParams = emojiPanel.getLayoutParams();

            int emojiPanelHeight = Math.max(defaultHeight, dpToPx(EMOJI_PANEL_DEFAULT_HEIGHT));
            emojiPanelLayoutParams.height = emojiPanelHeight;
            emojiPanel.setLayoutParams(emojiPanelLayoutParams);
            emojiViewPager = view.findViewById(R.id.vp);

            setupEmojiPager(activity, emojiSearchIv, emojiNavRv);
        }
    }

    public final void showEmojiPanel() {
        int softInputHeight = this.softInputHeight;
        if (softInputHeight <= 0) {
            softInputHeight = dpToPx(EMOJI_PANEL_DEFAULT_HEIGHT);
        }
        hideKeyboard();
        String.format("showEmotionLayout: softInputHeight==%s ，default == %s", softInputHeight, dpToPx(EMOJI_PANEL_DEFAULT_HEIGHT));
        softInputHeight = Math.max(softInputHeight, dpToPx(EMOJI_PANEL_DEFAULT_HEIGHT));
        emojiPanel.getLayoutParams().height = softInputHeight;
        emojiIv.setImageResource(R.drawable.ic_chat_emoji_checked);
        emojiPanel.setVisibility(VISIBLE);
        emojiPanel.requestLayout();
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        Objects.requireNonNull(layoutManager).scrollToPosition(getRecyclerView().getAdapter().getItemCount() - 1);
    }

    public final void hideEmojiPanel(boolean needed) {
        if (emojiPanel == null || !emojiPanel.isShown()) {
            return;
        }

        emojiPanel.setVisibility(GONE);
        emojiIv.setImageResource(R.drawable.ic_chat_emoji);
        if (needed) {
            requestInputFocus();
        }
    }

    public final void resetEmojiPanelWeight() {
        LinearLayout.LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = contentView.getHeight();
        lp.weight = 0.0F;
    }

    private void refreshEmojiPanelLayout() {
        LinearLayout.LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.weight = 1.0F;
        if (emojiPanel != null && emojiPanel.isShown()) {
            emojiPanel.requestLayout();
        }
    }

    public final void requestInputFocus() {
        if (inputEdt == null) {
            return;
        }
        inputEdt.requestFocus();
        inputEdt.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(inputEdt, 0);
                RecyclerView.LayoutManager layoutManager0 = getRecyclerView().getLayoutManager();
                Objects.requireNonNull(layoutManager0).scrollToPosition(getRecyclerView().getAdapter().getItemCount() - 1);
            }
        });
    }

    public final void scheduleScrollToBottom() {
        inputEdt.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshEmojiPanelLayout();
            }
        }, 250L);
    }

    public final void hideKeyboard() {
        if (inputEdt == null) {
            return;
        }
        inputEdt.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(inputEdt.getWindowToken(), 0);
    }

    public final void showAudioPanel() {
        audioPanel.setVisibility(VISIBLE);
        audioPanel.requestLayout();

        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        Objects.requireNonNull(layoutManager).scrollToPosition(getRecyclerView().getAdapter().getItemCount() - 1);
    }

    public final void hideAudioPanel() {
        if (audioPanel == null || !audioPanel.isShown()) {
            return;
        }
        audioPanel.setVisibility(GONE);
    }

    public void showQuote(String nickName, String content) {
        if (chatArea.getVisibility() == GONE) {
            hideQuote();
            return;
        }
        quoteShowing = true;
        quoteLayout.setVisibility(VISIBLE);
        quoteNameTv.setText(getResources().getString(R.string.chat_quote_name_template, nickName));
        quoteContentTv.setText(content);

        if (emojiPanel != null && emojiPanel.isShown()) {
            resetEmojiPanelWeight();
            hideEmojiPanel(true);
            scheduleScrollToBottom();
        } else {
            requestInputFocus();
        }
    }

    public void hideQuote() {
        quoteLayout.setVisibility(GONE);
        quoteNameTv.setText("");
        quoteContentTv.setText("");
        if (bottomListener != null) {
            bottomListener.onQuoteCleared();
        }
        quoteShowing = false;
    }

    public void showPrivateChatQuote(String content) {
        chatArea.setVisibility(GONE);
        privateChatTv.setVisibility(VISIBLE);
        quickEmojiRv.setVisibility(GONE);
        hideQuote();
        clearInput();
        setPrivateChatTip(content);
    }

    public void clearQuoteAndShowInput() {
        setPrivateChatTip("");
        privateChatTv.setVisibility(GONE);
        chatArea.setVisibility(VISIBLE);
    }

    public void resetSendStateIfIdle() {
        if ((emojiPanel == null || !emojiPanel.isShown()) &&  (getInput() == null || getInput().getText().length() <= 0) && !quoteShowing) {
            inputEdt.clearFocus();
            setEmojiSendState(false);
        }
    }

    public ArrayList<HashMap<String, Object>> getAtInfo() {
        if (inputEdt != null) {

            ArrayList<HashMap<String, Object>> mentionList = inputEdt.getMentionList();
            Collections.sort(mentionList, (item0, item1) -> {
                if ((int) item0.get("start") < (int) item1.get("start")) {
                    return -1;
                } else {
                    return 1;
                }
            });

            return mentionList;
        }
        return null;
    }

    public void setTextWithAt(String content, List<TextMsgContent.AtUser> atList) {
        // segments are separated by U+000B; a segment matching an at-user's uid becomes a mention
        String[] splitText = content.split("\\u000b");
        if (splitText.length > 1) {
            for (int i = 0; i < splitText.length; i++) {
                String atUid = splitText[i];
                int atIndex = atList.indexOf(new TextMsgContent.AtUser(atUid));
                if (atIndex >= 0) {
                    insertAtMention(atUid, atList.get(atIndex).getName(), true);
                } else {

                    if (i != 0 && atUid.length() > 1) {
                        atUid = atUid.substring(1);
                    }

                    inputEdt.append(atUid);
                }
            }
        } else {

            inputEdt.setText(content);
        }
    }

    public void insertAtMention(String uid, String name, boolean flag) {
        if (chatArea.getVisibility() == GONE) {
            return;
        }
        if (!flag) {
            int lastCursor = inputEdt.getSelectionEnd();
            if (lastCursor > 0) {
                inputEdt.getText().delete(lastCursor - 1, lastCursor);
            }
        }
        insertMentionSpan(uid, name, false);
    }

    public void insertMention(String uid, String name) {
        if (chatArea.getVisibility() == GONE) {
            return;
        }
        if (inputEdt == null) {
            return;
        }
        insertMentionSpan(uid, name, true);
    }

    public final void insertMentionSpan(String uid, String name, boolean flag) {
        if (chatArea.getVisibility() == GONE) {
            return;
        }
        if (inputEdt == null) {
            return;
        }
        if (uid != null && !uid.isEmpty()) {

            ArrayList<String> userNickName = new ArrayList<String>() {
                {
                    add(name);
                }
            };
            ArrayList<String> userUid = new ArrayList<String>() {
                {
                    add(uid);
                }
            };

            buildMentionText(userNickName, userUid);
            Map map = new HashMap<>();
            map.put("@" + mentionName, uid);

            inputEdt.setMentionMap(map);
            int cursor = inputEdt.getSelectionEnd();
            if (cursor != -1) {

                String atContent = "@" + mentionName;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(atContent);
                spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.colorPrimary)), 0, atContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                inputEdt.getText().insert(cursor, spannableString);
                inputEdt.setSelection(cursor + atContent.length());
            }
            if (flag && !KeyboardUtils.isSoftInputVisible(activity)) {

                boolean indeterminatePanelVisible = emojiPanel != null && emojiPanel.isShown() || audioPanel != null && audioPanel.isShown();
                if (indeterminatePanelVisible) {
                    resetEmojiPanelWeight();
                }
                hideAudioPanel();
                setEmojiSendState(true);
                hideEmojiPanel(false);
                if (indeterminatePanelVisible) {
                    scheduleScrollToBottom();
                }
                recyclerTouchEnabled = false;
                inputEdt.requestFocus();
                inputMethodManager.showSoftInput(inputEdt, 0);

                inputEdt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerTouchEnabled = true;
                    }
                }, 1000);
            }
        }
    }

    public final void buildMentionText(ArrayList<String> userNickName, ArrayList<String> userUid) {
        mentionName = "";
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < userUid.size(); i++) {
            if (TextUtils.isEmpty(userNickName.get(i))) {
                stringBuilder.append(userUid.get(i));
                stringBuilder.append(" ");
                stringBuilder.append("@");
            } else {
                stringBuilder.append(userNickName.get(i));
                stringBuilder.append(" ");
                stringBuilder.append("@");
            }
        }
        mentionName = stringBuilder.toString();

        if (!mentionName.isEmpty()) {
            mentionName = mentionName.substring(0, mentionName.length() - 1);
        }
    }

    public final void setEmojiSendState(boolean show) {
        if (show) {
            sendAudioIv.setVisibility(GONE);
            sendIv.setVisibility(VISIBLE);
        } else {
            sendAudioIv.setVisibility(VISIBLE);
            sendIv.setVisibility(GONE);
        }
    }

    public EditText getInput() {
        if (rootView != null) {
            if (inputEdt == null) {
                inputEdt = rootView.findViewById(R.id.bottom_input_edt);
            }
            return inputEdt;
        }
        return null;
    }

    public ChatBottomBar setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    private RecyclerView getRecyclerView() {
        return recyclerView == null ? contentView.findViewById(R.id.chat_rv) : recyclerView;
    }

    public TextView getQuoteContent() {
        if (rootView != null) {
            return quoteContentTv;
        }
        return null;
    }

    public void setBottomListener(BottomMenuListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    public void setOnChatBottomMenuClickListener(MenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setmEnableKeyboardChange(boolean mEnableKeyboardChange) {
        this.keyboardChangeEnabled = mEnableKeyboardChange;
    }

    public void setmEnabledRecyclerViewTouch(boolean mEnabledRecyclerViewTouch) {
        this.recyclerTouchEnabled = mEnabledRecyclerViewTouch;
    }

    public void refreshEmojiPackages() {
        EmojiManager.getInstance().loadEmojiPackages(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int currentIndex = emojiViewPager.getCurrentItem();
                            String selectedEmoji = emojiPackages.get(currentIndex).id;

                            List<EmojiPackage> emojiPackages1 = EmojiManager.getEmojiPackages();
                            List<BigEmojiPackage> bigEmojiPackages = EmojiManager.getInstance().getBigEmojiPackages();

                            emojiPackages.clear();
                            emojiPackages.addAll(emojiPackages1);
                            emojiPackages.addAll(bigEmojiPackages);

                            boolean found = false;
                            if (currentIndex < emojiPackages.size()) {
                                EmojiPackage e = emojiPackages.get(currentIndex);
                                if (e.id.equals(selectedEmoji)) {
                                    e.isSelect = true;
                                    found = true;
                                }
                            }
                            emojiFragmentAdapter.notifyDataSetChanged();
                            emojiPackageAdapter.notifyDataSetChanged();
                            if (!found && emojiViewPager != null) {
                                emojiViewPager.setCurrentItem(0);
                            }

                            emojiFragmentAdapter.notifyPagesChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }

    public ImageView getVoiceCallMenuWidget() {
        return voiceMenuIv;
    }

    public ImageView getVideoCallMenuWidget() {
        return videoMenuIv;
    }

    public ImageView getGeoMenuWidget() {
        return geoMenuIv;
    }

    public ImageView getFileMenuWidget() {
        return fileMenuIv;
    }

    public ImageView getImageMenuWidget() {
        return imageMenuIv;
    }

    public ImageView getCollectMenuWidget() {
        return collectMenuIv;
    }

    public ImageView getTranslateMenuWidget() {
        return translateMenuIv;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        InputFilter[] inputFilters = new InputFilter[2];
        EmojiInputFilter emojiInputFilter = new EmojiInputFilter(getContext(), 16.0F);
        inputFilters[0] = emojiInputFilter;
        inputFilters[1] = new InputFilter.LengthFilter(maxLength > 0 ? maxLength : 512);
        inputEdt.setFilters(inputFilters);
    }

    public void setMenuItemVisible(int menu, boolean visibility) {
        switch (menu) {
            case WIDGET_IMAGE:
                imageMenuIv.setVisibility(visibility ? VISIBLE : GONE);
                break;
            case WIDGET_VIDEO_CALL:
                videoMenuIv.setVisibility(visibility ? VISIBLE : GONE);
                break;
            case WIDGET_VOICE_CALL:
                voiceMenuIv.setVisibility(visibility ? VISIBLE : GONE);
                break;
            case WIDGET_FILE:
                fileMenuIv.setVisibility(visibility ? VISIBLE : GONE);
                break;
            case WIDGET_COLLECT:
                collectMenuIv.setVisibility(visibility ? VISIBLE : GONE);
                break;
            case WIDGET_GEO:
                geoMenuIv.setVisibility(visibility ? VISIBLE : GONE);
                break;
            case WIDGET_TRANSLATE:
                translateMenuIv.setVisibility(visibility ? VISIBLE : GONE);
                break;
        }
    }

    public void setPrivateChatTip(String content) {
        if (privateChatTv.getVisibility() == VISIBLE) {
            privateChatTv.setText(content);
        }
    }

    public void addLeftMenuClick(OnClickListener listener) {
        leftMenuIv.setOnClickListener(listener);
    }

    public void clearInput() {
        inputEdt.setText("");
    }

    public interface BottomMenuListener {
        void onStickerSelected(StickersBean stickerBean);

        void onSendMessage(String inputStr, ArrayList<HashMap<String, Object>> atList);

        void onQuoteCleared();

        void onAudioPanelClick();

        void onMentionTriggered();


        void onAudioSend(String audioPath);

    }

    public interface MenuClickListener {
        void onMenuItemClick(int widget);
    }
}
