/*
 * Applies the record-direction tab chosen in the wallet popup to PayRecordActivity: it sets the
 * label and the activity's isIncoming filter, then reloads from page 1.
 */
package com.garmevo.redpack.activity;

import com.garmevo.im.readpack.R;

import unnamed.WalletRecordPopup;

public class TypeFilterListener implements WalletRecordPopup.RecordTabListener {
    private final PayRecordActivity payRecordActivity;

    public TypeFilterListener(PayRecordActivity payRecordActivity) {
        this.payRecordActivity = payRecordActivity;
    }

    @Override
    public void onTabSelected(int tabIndex) {
        // Tab 0 clears the filter, and tabs 1 and 2 set "1" and "2". Any other index changes
        // neither the label nor the filter but still reloads.
        switch (tabIndex) {
            case 0:
                payRecordActivity.mBinding.tvType.setText(payRecordActivity.getString(R.string.mine_wallet_record_all));
                payRecordActivity.isIncoming = "";
                break;
            case 1:
                payRecordActivity.mBinding.tvType.setText(payRecordActivity.getString(R.string.mine_wallet_record_income));
                payRecordActivity.isIncoming = "1";
                break;
            case 2:
                payRecordActivity.mBinding.tvType.setText(payRecordActivity.getString(R.string.mine_wallet_record_pay));
                payRecordActivity.isIncoming = "2";
                break;
        }
        // Back to page 1, so loadRecords replaces the list with the filtered first page.
        payRecordActivity.pageNumber = 1;
        payRecordActivity.loadRecords();
    }
}
