/*
 * Typed view binding for the activity_login layout, exposing the tab bar, the phone, mail and
 * account inputs, and the text and plain views of the screen as direct fields. inflate creates the
 * tree detached and passes it to bind, which resolves sixteen ids in a fixed order and stops at
 * the first one that is absent. The constructor is private and bind calls it only after every
 * lookup succeeded, so every field of an instance holds a found view. Otherwise a
 * NullPointerException naming the missing id is thrown.
 */
package com.garmevo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garmevo.login.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The inflated root handed out by getRoot. Callers place the screen through getRoot rather
     * than this field.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Looked up by id like the other fields. findViewById also matches the view it is called on,
     * so this is the same object as rootView when the root itself carries sv_view.
     */
    @NonNull
    public final ScrollView svView;

    @NonNull
    public final TabLayout tl;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etMail;

    @NonNull
    public final EditText etAccount;

    /**
     * Declared as a plain View, so only View methods such as visibility or click listeners are
     * available without a cast.
     */
    @NonNull
    public final View areaEtPhone;

    /**
     * Plain View like areaEtPhone; its label text lives in tvPhoneCode.
     */
    @NonNull
    public final View btPhoneCode;

    @NonNull
    public final TextView tvPhoneCode;

    /**
     * Plain View; tvServerTitle and tvServer hold its texts.
     */
    @NonNull
    public final View btServerChange;

    @NonNull
    public final TextView tvServerTitle;

    @NonNull
    public final TextView tvServer;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvRegister;

    /**
     * Typed as TextView, unlike the bt-prefixed fields above that are plain View, so its text can
     * be set directly.
     */
    @NonNull
    public final TextView btNext;

    /**
     * Only bind creates instances, and only after all lookups succeeded. The argument order must
     * match the call at the end of bind.
     */
    private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ScrollView svView, @NonNull TabLayout tl, @NonNull EditText etPhone, @NonNull EditText etMail, @NonNull EditText etAccount, @NonNull View areaEtPhone, @NonNull View btPhoneCode, @NonNull TextView tvPhoneCode, @NonNull View btServerChange, @NonNull TextView tvServerTitle, @NonNull TextView tvServer, @NonNull TextView tvCompany, @NonNull TextView tvVersion, @NonNull TextView tvAgree, @NonNull TextView tvRegister, @NonNull TextView btNext) {
        this.rootView = rootView;
        this.svView = svView;
        this.tl = tl;
        this.etPhone = etPhone;
        this.etMail = etMail;
        this.etAccount = etAccount;
        this.areaEtPhone = areaEtPhone;
        this.btPhoneCode = btPhoneCode;
        this.tvPhoneCode = tvPhoneCode;
        this.btServerChange = btServerChange;
        this.tvServerTitle = tvServerTitle;
        this.tvServer = tvServer;
        this.tvCompany = tvCompany;
        this.tvVersion = tvVersion;
        this.tvAgree = tvAgree;
        this.tvRegister = tvRegister;
        this.btNext = btNext;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-based layout params without
        // adding it, so bind checks the tree before it joins any hierarchy.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves the failing id behind. The
        // order decides only which id is reported: with tv_agree and bt_next both absent, the
        // message names tv_agree.
        missingId: {
            id = R.id.sv_view;
            ScrollView svView = rootView.findViewById(id);
            if (svView == null) {
                break missingId;
            }
            id = R.id.tl;
            // findViewById is generic, so a view of another class under this id throws
            // ClassCastException at this assignment instead of breaking out.
            TabLayout tl = rootView.findViewById(id);
            if (tl == null) {
                break missingId;
            }
            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.et_mail;
            EditText etMail = rootView.findViewById(id);
            if (etMail == null) {
                break missingId;
            }
            id = R.id.et_account;
            EditText etAccount = rootView.findViewById(id);
            if (etAccount == null) {
                break missingId;
            }
            id = R.id.area_et_phone;
            View areaEtPhone = rootView.findViewById(id);
            if (areaEtPhone == null) {
                break missingId;
            }
            id = R.id.bt_phone_code;
            View btPhoneCode = rootView.findViewById(id);
            if (btPhoneCode == null) {
                break missingId;
            }
            id = R.id.tv_phone_code;
            TextView tvPhoneCode = rootView.findViewById(id);
            if (tvPhoneCode == null) {
                break missingId;
            }
            id = R.id.bt_server_change;
            View btServerChange = rootView.findViewById(id);
            if (btServerChange == null) {
                break missingId;
            }
            id = R.id.tv_server_title;
            TextView tvServerTitle = rootView.findViewById(id);
            if (tvServerTitle == null) {
                break missingId;
            }
            id = R.id.tv_server;
            TextView tvServer = rootView.findViewById(id);
            if (tvServer == null) {
                break missingId;
            }
            id = R.id.tv_company;
            TextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }
            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.tv_agree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }
            id = R.id.tv_register;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }
            id = R.id.bt_next;
            TextView btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }
            // The cast needs the layout root to be a ScrollView; another root type throws
            // ClassCastException.
            return new ActivityLoginBinding((ScrollView) rootView, svView, tl, etPhone, etMail, etAccount, areaEtPhone, btPhoneCode, tvPhoneCode, btServerChange, tvServerTitle, tvServer, tvCompany, tvVersion, tvAgree, tvRegister, btNext);
        }
        // Reached only through a break. The message carries the resource name in package:id/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
