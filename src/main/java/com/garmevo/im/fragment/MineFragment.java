/*
 * Builds the profile and settings screen. initView fills in the user profile, the current language
 * label, the update badge, and the team, wallet and translate rows from AppSettings and the
 * feature flags. onResume calls initView again, so each return to the screen refreshes them. The
 * LiveDataBus observers are added only on the first initView call, and each one re-runs part of
 * that refresh. initData wires debounced click listeners that open other screens, several of which
 * do nothing when no loginModel is stored. The wallet row goes through checkPayPassword, which
 * asks the server before choosing a screen.
 */
package com.garmevo.im.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import bold.eh1083wz.lyz8iq54qt.R;

import cn.ndg.im.databinding.FragmentMeBinding;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.hjq.http.listener.HttpCallback;
import com.garmevo.base.activity.InviteActivity;
import com.garmevo.base.activity.NetCheckActivity;
import com.garmevo.base.activity.QrCodeActivity;
import com.garmevo.base.activity.complain.ComplainActivity;
import com.garmevo.base.fragment.BaseFragment;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.im.mine.activity.AboutUsActivity;
import com.garmevo.im.mine.activity.BlackListActivity;
import com.garmevo.im.mine.activity.CollectListActivity;
import com.garmevo.im.mine.activity.LanguageSelectActivity;
import com.garmevo.im.mine.activity.ModifyPersonalInfoActivity;
import com.garmevo.im.mine.activity.PrivacySettingActivity;
import com.garmevo.im.mine.activity.SecurityActivity;
import com.garmevo.im.mine.activity.SignInActivity;
import com.garmevo.im.mine.activity.SystemSettingActivity;
import com.garmevo.im.mine.activity.TranslateDefaultSettingActivity;
import com.garmevo.im.mine.api.HasPayPasswordApi;
import com.garmevo.redpack.activity.ForgetPswSettingActivity;
import com.garmevo.redpack.activity.PayRecordActivity;
import com.garmevo.im.team.TeamHomeActivity;

import java.util.Locale;

import unnamed.RedPackConfig;
import unnamed.ImageLoader;
import unnamed.MessageRepository;
import unnamed.FeatureFlags;
import unnamed.HttpRequester;
import unnamed.WalletManager;
import unnamed.MultiLanguageManager;
import unnamed.AppSettings;
import unnamed.LiveDataBus;
import unnamed.ToastHelper;

public class MineFragment extends BaseFragment<FragmentMeBinding> {

    /**
     * Re-read from AppSettings on every initView and may be null; the handlers that pass its user
     * id or token check it first.
     */
    public LoginModel loginModel;
    /**
     * Set by loadUserInfo from AppSettings; when it is null, the profile views keep whatever they
     * showed before.
     */
    public UserInfoApi.UserInfo userInfo;
    /**
     * Set to true on the first initView, so the repeated initView calls from onResume do not
     * register the bus observers a second time.
     */
    private boolean busObserversAdded;

    @Override
    public void initView() {
        loginModel = AppSettings.getInstance().getLoginInfo();
        loadUserInfo();

        // Types 1 to 21 each pick a named language label; 0 and any other value keep the
        // follow-system label set just above.
        int languageType = MultiLanguageManager.getInstance().getLanguageType();
        String languageName = getStringById(R.string.mine_language_follow_system);
        if (languageType == 1) {
            languageName = getStringById(R.string.mine_language_simplified_chinese);
        } else if (languageType == 2) {
            languageName = getStringById(R.string.mine_language_traditional_chinese);
        } else if (languageType == 3) {
            languageName = getStringById(R.string.mine_language_english);
        } else if (languageType == 4) {
            languageName = getStringById(R.string.mine_language_russian);
        } else if (languageType == 5) {
            languageName = getStringById(R.string.mine_language_arabia);
        } else if (languageType == 6) {
            languageName = getStringById(R.string.mine_language_french);
        } else if (languageType == 7) {
            languageName = getStringById(R.string.mine_language_gilgis);
        } else if (languageType == 8) {
            languageName = getStringById(R.string.mine_language_uzbek);
        } else if (languageType == 9) {
            languageName = getStringById(R.string.mine_language_persian);
        } else if (languageType == 10) {
            languageName = getStringById(R.string.mine_language_hindi);
        } else if (languageType == 11) {
            languageName = getStringById(R.string.mine_language_spanish);
        } else if (languageType == 12) {
            languageName = getStringById(R.string.mine_language_turkish);
        } else if (languageType == 13) {
            languageName = getStringById(R.string.mine_language_bengali);
        } else if (languageType == 14) {
            languageName = getStringById(R.string.mine_language_indonesia);
        } else if (languageType == 15) {
            languageName = getStringById(R.string.mine_language_portuguese);
        } else if (languageType == 16) {
            languageName = getStringById(R.string.mine_language_vietnam);
        } else if (languageType == 17) {
            languageName = getStringById(R.string.mine_language_korea);
        } else if (languageType == 18) {
            languageName = getStringById(R.string.mine_language_czech);
        } else if (languageType == 19) {
            languageName = getStringById(R.string.mine_language_german);
        } else if (languageType == 20) {
            languageName = getStringById(R.string.mine_language_croatian);
        } else if (languageType == 21) {
            languageName = getStringById(R.string.mine_language_swedish);
        }
        binding.fragmentMeCurrentLanTv.setText(languageName);

        BootInfo bootInfo = AppSettings.getInstance().getBootInfo();
        // The update badge is touched only when the boot config asks for version checks; otherwise
        // its visibility stays as it was.
        if (bootInfo != null && bootInfo.getConfigInfo() != null && bootInfo.getConfigInfo().isVerifyAppVersion()) {
            binding.ivHasUpdate.setVisibility(AppSettings.getInstance().isAppCheckUpdateHasNewVersion() ? View.VISIBLE : View.GONE);
        }

        // The team setting is stored as a string, so only the exact text "true" shows the team
        // row; null or any other text hides it.
        if ("true".equals(AppSettings.getInstance().getShowTeam())) {
            binding.fragmentMeTeamLl.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentMeTeamLl.setVisibility(View.GONE);
        }

        updateWalletVisibility();

        // Everything above runs on every initView; only the observer registration below runs once.
        if (busObserversAdded) {
            return;
        }
        busObserversAdded = true;
        // updateChatUpFile refreshes only the team row, translate_switch and showRedPack both
        // recompute the wallet and translate rows, and updateUserInfo reloads the profile.
        LiveDataBus.getInstance()
            .with("updateChatUpFile")
            .observe(this, value -> onTeamChanged(value));
        LiveDataBus.getInstance()
            .with("translate_switch")
            .observe(this, value -> onTranslateSwitch(value));
        LiveDataBus.getInstance()
            .with("showRedPack")
            .observe(this, value -> onShowRedPack(value));
        LiveDataBus.getInstance()
            .with("updateUserInfo")
            .observe(this, value -> onUserInfoUpdated(value));
    }

    @Override
    public void initData() {
        // Each listener goes through setDebouncingClickListener. fragmentMeAboutLl and
        // fragmentMeAboutTv both open the About screen.
        setDebouncingClickListener(binding.fragmentMeBlacklistTv, view -> onBlacklistClick(view));
        setDebouncingClickListener(binding.fragmentMeTeamManageTv, view -> onTeamManageClick(view));
        setDebouncingClickListener(binding.fragmentMeInviteTv, view -> onInviteClick(view));
        setDebouncingClickListener(binding.fragmentMeCollectTv, view -> onCollectClick(view));
        setDebouncingClickListener(binding.fragmentMeTranslateManagerTv, view -> onTranslateSettingClick(view));
        setDebouncingClickListener(binding.fragmentMeWalletTv, view -> onWalletClick(view));
        setDebouncingClickListener(binding.fragmentMeSecurityTv, view -> onSecurityClick(view));
        setDebouncingClickListener(binding.fragmentMeNetCheck, view -> onNetCheckClick(view));
        setDebouncingClickListener(binding.fragmentMeComplainTv, view -> onComplainClick(view));
        setDebouncingClickListener(binding.fragmentMeQrIv, view -> onQrClick(view));
        setDebouncingClickListener(binding.fragmentMeAboutLl, view -> onAboutLayoutClick(view));
        setDebouncingClickListener(binding.fragmentMeSystemTv, view -> onSystemSettingClick(view));
        setDebouncingClickListener(binding.fragmentMeAvatar, view -> onAvatarClick(view));
        setDebouncingClickListener(binding.fragmentMeCopyIv, view -> onCopyClick(view));
        setDebouncingClickListener(binding.fragmentMeMultiLl, view -> onLanguageClick(view));
        setDebouncingClickListener(binding.fragmentMeAboutTv, view -> onAboutClick(view));
        setDebouncingClickListener(binding.fragmentMeBtSignIn, view -> onSignInClick(view));
        setDebouncingClickListener(binding.fragmentMePrivacyTv, view -> onPrivacyClick(view));
    }

    public final void updateWalletVisibility() {
        // The wallet row needs both the red-pack switch and the wallet flag to be on.
        boolean walletVisible = RedPackConfig.showRedPack && FeatureFlags.walletEnabled;

        binding.fragmentMeWalletTv.setVisibility(walletVisible ? View.VISIBLE : View.GONE);
        binding.fragmentMeTranslateManagerTv.setVisibility(FeatureFlags.translateEnabled ? View.VISIBLE : View.GONE);
        // The container is hidden only when both of its rows are hidden.
        binding.fragmentMeWalletTranslateLl.setVisibility(walletVisible || FeatureFlags.translateEnabled ? View.VISIBLE : View.GONE);

        // round the corners that sit at the edges of the visible group
        if (walletVisible && FeatureFlags.translateEnabled) {
            binding.fragmentMeWalletTv.setBackground(ResourceUtils.getDrawable(R.drawable.selector_top_round_corner_12_white));
            binding.fragmentMeTranslateManagerTv.setBackground(ResourceUtils.getDrawable(R.drawable.selector_bottom_round_corner_12_white));
        } else if (!walletVisible) {
            binding.fragmentMeTranslateManagerTv.setBackground(ResourceUtils.getDrawable(R.drawable.selector_round_corner_12_white));
        } else if (!FeatureFlags.translateEnabled) {
            binding.fragmentMeWalletTv.setBackground(ResourceUtils.getDrawable(R.drawable.selector_round_corner_12_white));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    public final void loadUserInfo() {
        // Re-read on every call, so profile changes show up after an updateUserInfo event or a
        // resume.
        userInfo = AppSettings.getInstance().getUserInfo();
        if (userInfo != null) {
            ImageLoader.getInstance().loadUrl(userInfo.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(binding.fragmentMeAvatar);
            binding.fragmentMeNicknameTv.setText(userInfo.getNickname());
            binding.fragmentMeAccountTv.setText(userInfo.getUserName());

            //显示用户角色
            int languageType = MultiLanguageManager.getInstance().getLanguageType();
            // The role names come from MessageRepository's current user and are written onto
            // userInfo before one of them is chosen.
            userInfo.setRoleName(MessageRepository.getInstance().getCurrentUser().getRoleName());
            userInfo.setRoleNameEn(MessageRepository.getInstance().getCurrentUser().getRoleNameEn());
            String roleName;
            // Types 1 and 2 use the local role name. Type 0 (follow system) uses it only when the
            // device language is zh. Any other type uses the English name, e.g. type 0 on a device
            // set to fr shows getRoleNameEn.
            if (languageType == 1 || languageType == 2) {
                roleName = userInfo.getRoleName();
            } else if (languageType == 0) {
                String lang = Locale.getDefault().getLanguage();
                if ("zh".equals(lang)) {
                    roleName = userInfo.getRoleName();
                } else {
                    roleName = userInfo.getRoleNameEn();
                }
            } else {
                roleName = userInfo.getRoleNameEn();
            }
            // An empty or null role name hides the role label instead of showing a blank one.
            if (!TextUtils.isEmpty(roleName)) {
                binding.tvRoleName.setVisibility(View.VISIBLE);
                binding.tvRoleName.setText(roleName);
            } else {
                binding.tvRoleName.setVisibility(View.GONE);
            }
        }
    }

    private void onAvatarClick(View view) {
        // Needs both userInfo and loginModel, because the edit screen takes the profile and the
        // user id; otherwise the tap does nothing.
        if (userInfo != null && loginModel != null) {
            ModifyPersonalInfoActivity.start(getActivity(), userInfo, loginModel.getUserUID());
        }
    }

    private void onTeamChanged(Object value) {
        if ("true".equals(AppSettings.getInstance().getShowTeam())) {
            binding.fragmentMeTeamLl.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentMeTeamLl.setVisibility(View.GONE);
        }
    }

    private void onTranslateSwitch(Object value) {
        updateWalletVisibility();
    }

    private void onShowRedPack(Object value) {
        updateWalletVisibility();
    }

    private void onUserInfoUpdated(Object value) {
        loadUserInfo();
    }

    private void onCopyClick(View view) {
        if (userInfo == null) {
            return;
        }
        // Copies the account name shown in fragmentMeAccountTv and confirms with a toast.
        ClipboardUtils.copyText(userInfo.getUserName());
        ToastHelper.showHigh(R.string.copy_success);
    }

    private void onLanguageClick(View view) {
        LanguageSelectActivity.start(getActivity());
    }

    private void onSystemSettingClick(View view) {
        if (loginModel == null) {
            return;
        }
        SystemSettingActivity.start(getActivity(), loginModel.getToken(), loginModel.getUserUID());
    }

    private void onTeamManageClick(View view) {
        TeamHomeActivity.start(getActivity());
    }

    private void onInviteClick(View view) {
        InviteActivity.start(getActivity(), "");
    }

    private void onCollectClick(View view) {
        CollectListActivity.start(getActivity());
    }

    private void onQrClick(View view) {
        if (loginModel == null) {
            return;
        }
        String userUID = loginModel.getUserUID();
        String nickname = loginModel.getNickname();
        String userPhone = loginModel.getUserName();
        String avatar = loginModel.getAvatar();

        // The argument order differs from the lookup order above: the avatar comes before the
        // phone, and the phone is taken from getUserName.
        QrCodeActivity.launchPersonal(getActivity(), userUID, nickname, avatar, userPhone);
    }

    private void onBlacklistClick(View view) {
        if (loginModel == null) {
            return;
        }

        BlackListActivity.start(getActivity(), loginModel.getUserUID());
    }

    private void onSecurityClick(View view) {
        if (loginModel == null) {
            return;
        }
        SecurityActivity.start(getActivity(), loginModel.getUserUID());
    }

    private void onPrivacyClick(View view) {
        PrivacySettingActivity.start(getActivity());
    }

    private void onNetCheckClick(View view) {
        if (loginModel == null) {
            return;
        }
        startActivity(new Intent(requireContext(), NetCheckActivity.class));
    }

    private void onComplainClick(View view) {
        ComplainActivity.start(getActivity(), "", "3");
    }

    private void onTranslateSettingClick(View view) {
        TranslateDefaultSettingActivity.start(getActivity());
    }

    private void onWalletClick(View view) {
        checkPayPassword();
    }

    /**
     * Queries whether the current user has a pay password, stores the result and opens the wallet:
     * its records, or first the pay-password screen when none is set. A null response or a null
     * value leaves the stored state untouched. Failures go to HttpExceptionHandler.
     */
    public final void checkPayPassword() {
        // The user id for the query comes from MessageRepository's current user, not from
        // loginModel, so this path does not depend on loginModel being set.
        HttpRequester.request(this, new HasPayPasswordApi(MessageRepository.getInstance().getCurrentUser().getUserId()), new HttpCallback<HttpData<Boolean>>(null) {
            @Override
            public void onSucceed(HttpData<Boolean> data) {
                if (data != null && data.getData() != null) {
                    // The flag is stored in WalletManager before navigating, so the state is
                    // updated whichever screen opens next.
                    WalletManager.getInstance().getPayState().setHasPayPassword(data.getData());
                    if (data.getData()) {
                        PayRecordActivity.start(getActivity());
                    } else {
                        ForgetPswSettingActivity.start(getActivity());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Errors are passed to HttpExceptionHandler only; no screen is opened.
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    private void onAboutLayoutClick(View view) {
        AboutUsActivity.launch(getActivity());
    }

    private void onAboutClick(View view) {
        AboutUsActivity.launch(getActivity());
    }

    private void onSignInClick(View view) {
        SignInActivity.start(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the whole initView on each resume, so changes made on other screens, such as
        // language or profile edits, appear on return. busObserversAdded keeps the observers from
        // being registered twice.
        initView();
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }
}
