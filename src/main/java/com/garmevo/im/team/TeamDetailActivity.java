/*
 * Shows one team's invite statistics, name, invite code and a QR code for its registration link,
 * and lets the user rename the team, mark it as default, copy the code or link, and save the QR
 * image. initView reads the team id from the "teamId" extra and loads team info. A successful load
 * fills the views and starts QR generation on a TaskExecutor thread, which builds downloadUrl and
 * posts the bitmap back to the UI thread. A successful rename or set-default sets updateInfo, and
 * finish() then returns RESULT_OK with that flag so the launching screen can refresh.
 */
package com.garmevo.im.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import bold.eh1083wz.lyz8iq54qt.R;

import cn.ndg.im.databinding.ActivityTeamDetailBinding;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.TeamInfoApi;
import com.garmevo.base.http.api.TeamUpdateApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.http.model.TeamInfoModel;
import com.garmevo.im.pop.ChangeTeamNamePopup;
import com.hjq.http.listener.HttpCallback;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.StoragePermissionUtils;
import unnamed.QrCodeUtils;
import unnamed.TaskExecutor;
import unnamed.ToastHelper;

public class TeamDetailActivity extends BaseActivity<ActivityTeamDetailBinding> {
    /**
     * Set once from the launch intent in initView; every request below sends it.
     */
    private String teamId;
    private String teamName;
    /**
     * Null until team info loads; copyInviteCode does nothing while it is empty.
     */
    private String inviteCode;
    /**
     * Built on the worker thread in generateQrBitmap; empty when the server gives no registration
     * page, which also makes copyDownloadUrl do nothing.
     */
    private String downloadUrl;
    /**
     * Becomes true after a successful rename or set-default and is not reset here; finish()
     * reports it to the caller.
     */
    private boolean updateInfo = false;
    /**
     * When the member list returns RESULT_OK with updateInfo true, team info is reloaded so the
     * counts and QR reflect changes made there.
     */
    private final ActivityResultLauncher<Intent> memberLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            if (data.getBooleanExtra("updateInfo", false)) {
                                loadTeamInfo();
                            }
                        }
                    }
                }
            });
    private boolean isRtl;

    @Override
    public void initView() {
        setupHeader();

        // The id must be stored before loadTeamInfo, which sends it in TeamInfoApi.
        teamId = getIntent().getStringExtra("teamId");
        loadTeamInfo();
    }

    @Override
    public void finish() {
        // A result is set only when something changed; otherwise the caller receives the default
        // canceled result and skips its refresh.
        if (updateInfo) {
            Intent data = new Intent();
            data.putExtra("updateInfo", updateInfo);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    public void onEvent() {
        click(mBinding.btSetTop, v -> setTeamAsDefault());
        click(mBinding.areaCardTotalPeople, v -> openTeamMembers());
        click(mBinding.btModifyName, v -> showChangeNamePopup());
        click(mBinding.btCopyInviteCode, v -> copyInviteCode());
        click(mBinding.btCopyDownloadUrl, v -> copyDownloadUrl());
        // A long press on the QR image offers to save it; returning false leaves the event
        // unconsumed.
        mBinding.ivQr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showQrOptions();
                return false;
            }
        });
    }

    private void setupHeader() {
        setTitle(getString(R.string.team_detail));
        mFlRoot.setBackground(null);

        // The assignment inside the condition stores the layout direction in isRtl and picks the
        // mirrored button background for right-to-left layouts.
        if (isRtl = XPopupUtils.isLayoutRtl(this)) {
            mBinding.btSetTop.setBackgroundResource(R.drawable.bg_ac_team_detail_bt_set_top_rtl);
        } else {
            mBinding.btSetTop.setBackgroundResource(R.drawable.bg_ac_team_detail_bt_set_top);
        }
    }

    /**
     * Launching through the caller's launcher lets the caller receive the updateInfo result set in
     * finish().
     */
    public static void startTeamDetail(Context context, String teamId, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("teamId", teamId);
        launcher.launch(intent);
    }

    private void loadTeamInfo() {
        // The loading dialog covers the request and is hidden in both onSucceed and onFail.
        showLoadingDialog("");
        HttpRequester.request(this, new TeamInfoApi().setTeamId(teamId), new HttpCallback<HttpData<TeamInfoModel>>(TeamDetailActivity.this) {

            @Override
            public void onSucceed(HttpData<TeamInfoModel> data) {
                hideDialog();
                // A null payload leaves the previous values and QR unchanged; only the dialog is
                // dismissed.
                if (data.getData() != null) {
                    TeamInfoModel infoModel = data.getData();
                    inviteCode = infoModel.getInviteCode();
                    mBinding.tvTotalPeople.setText(String.valueOf(infoModel.getTotalInviteNum()));
                    mBinding.tvToday.setText(String.valueOf(infoModel.getTodayInviteNum()));
                    mBinding.tvYesterday.setText(String.valueOf(infoModel.getYesterdayInviteNum()));
                    mBinding.tvMonth.setText(String.valueOf(infoModel.getMouthInviteCount()));
                    mBinding.tvInviteCode.setText(infoModel.getInviteCode());
                    teamName = infoModel.getTeamName();
                    mBinding.tvName.setText(teamName);
                    // QR generation runs off the UI thread and also sets downloadUrl, so copying
                    // the link does nothing until it completes.
                    generateQrAsync(infoModel.getRegisterHtml(), infoModel.getInviteCode());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }
        });
    }

    private void setTeamAsDefault() {
        showLoadingDialog("");
        // Sends isDefaultTeam "1" for this team; no views change on success, only updateInfo, so
        // the list screen refreshes on return.
        HttpRequester.request(this, new TeamUpdateApi().setTeamId(teamId).setIsDefaultTeam("1"), new HttpCallback<HttpData<String>>(TeamDetailActivity.this) {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<String> data) {
                hideDialog();
                updateInfo = true;
                ToastHelper.showHigh(R.string.team_set_top_success);
            }
        });
    }

    private void copyInviteCode() {
        if (TextUtils.isEmpty(inviteCode)) return;
        ClipboardUtils.copyText(inviteCode);
        ToastHelper.showHigh(R.string.copy_success);
    }

    private void copyDownloadUrl() {
        if (TextUtils.isEmpty(downloadUrl)) return;
        ClipboardUtils.copyText(downloadUrl);
        ToastHelper.showHigh(R.string.copy_success);
    }

    private void showChangeNamePopup() {
        // The popup starts with the current name, and its confirm callback passes the new name to
        // updateTeamName.
        ChangeTeamNamePopup changeTeamNamePopup = new ChangeTeamNamePopup(this, teamName);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(changeTeamNamePopup)
                .show();

        changeTeamNamePopup.setOnConfirmClickListener(this::updateTeamName);

    }

    private void updateTeamName(String newName) {
        showLoadingDialog("");
        HttpRequester.request(this, new TeamUpdateApi().setTeamId(teamId).setTeamName(newName), new HttpCallback<HttpData<String>>(TeamDetailActivity.this) {

            @Override
            public void onSucceed(HttpData<String> data) {
                hideDialog();
                updateInfo = true;
                // The local name and label change only after the server accepts the update, so a
                // failed request keeps the old name shown and offered in the next popup.
                teamName = newName;
                mBinding.tvName.setText(teamName);
                ToastHelper.showLongHigh(R.string.business_code_10000);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }
        });
    }

    private void openTeamMembers() {
        TeamMemberActivity.start(this, teamId, memberLauncher);
    }


    private void generateQrAsync(String registerHtml, String inviteCode) {
        // The work runs on TaskExecutor; generateQrBitmap hands its result back with
        // runOnUiThread.
        TaskExecutor.getInstance().execute(() -> generateQrBitmap(registerHtml, inviteCode));
    }

    private void saveQrImage() {
        StoragePermissionUtils.request(new StoragePermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions) {
                super.onGranted(permissions);
                // Captures what ivQr currently draws rather than regenerating the code; a null
                // capture ends without a message.
                Bitmap qrBitmap = ImageUtils.view2Bitmap(mBinding.ivQr);
                if (qrBitmap == null) return;
                // Saves as a quality-100 JPEG; the success toast appears only when save2Album
                // returns a non-null result.
                if (ImageUtils.save2Album(qrBitmap, Bitmap.CompressFormat.JPEG, 100, true) != null) {
                    ToastHelper.showHigh(R.string.group_qr_save_success);
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, @NonNull List<String> doNotAskAgain) {
                super.onDenied(permissions, doNotAskAgain);
            }
        });
    }

    private void showQrOptions() {
        // The list has one entry, so position 0 is the only selection and it triggers saving.
        String[] items = new String[]{getString(R.string.group_qr_download)};
        new XPopup.Builder(TeamDetailActivity.this)
                .dismissOnTouchOutside(true)
                .asBottomList("", items, null, -1, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String title) {
                        if (position == 0) {
                            saveQrImage();
                        }
                    }
                }, R.layout.pop_bottom_list, R.layout.pop_bottom_list_item)
                .show();
    }

    private void generateQrBitmap(String registerHtml, String inviteCode) {
        String domain = AppSettings.getInstance().getEnterpriseId();
        // Mask the last four characters before putting the server into the link
        if (!TextUtils.isEmpty(domain)) {
            // For example, a ten-character id keeps its first six characters followed by four
            // asterisks; an id of four characters or fewer becomes just the four asterisks.
            domain = domain.substring(0, Math.max(0, domain.length() - 4)) + "****";
        }
        LoginModel loginModel = AppSettings.getInstance().getLoginInfo();
        // For page P and code C the link is P?code=C&server=<masked id>&userName=<URL-encoded
        // nickname>; a missing id or login gives empty values there, and an empty registerHtml
        // gives an empty downloadUrl that is still passed to createQrCode.
        downloadUrl = TextUtils.isEmpty(registerHtml) ? "" : String.format("%s?code=%s&server=%s&userName=%s", registerHtml, inviteCode, domain != null ? domain : "", loginModel != null ? Uri.encode(loginModel.getNickname()) : "");
        // 200 dp is converted to pixels for the current screen density, so the bitmap's physical
        // size stays the same across devices.
        int sizePx = SizeUtils.dp2px(200f);
        Bitmap bitmap = QrCodeUtils.createQrCode(downloadUrl, sizePx);
        // Views may only be touched on the main thread, so the bitmap and link text are applied
        // there.
        runOnUiThread(() -> {
            showQrBitmap(bitmap);
        });
    }

    private void showQrBitmap(Bitmap bitmap) {
        mBinding.ivQr.setImageBitmap(bitmap);
        mBinding.tvDownloadUrl.setText(downloadUrl);
    }
}
