/*
 * Wraps the activity_url_setting layout: inflate builds the tree and hands it to bind, which looks
 * up each required child by id in a fixed order and builds the binding only when every one is
 * found. The public final fields give callers direct, typed access to those views, and getRoot
 * returns the LinearLayout at the top. A layout that lacks any of the ids fails at bind time
 * rather than later at use.
 */
package com.garmevo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garmevo.login.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUrlSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final EditText et;

    @NonNull
    public final EditText ipEt;

    @NonNull
    public final EditText portEt;

    @NonNull
    public final ImageView ivEt;

    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View areaEt;

    /**
     * Also a plain View, like areaEt.
     */
    @NonNull
    public final View ipLayout;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView language;

    @NonNull
    public final TextView help;

    @NonNull
    public final TextView setting;

    @NonNull
    public final TextView btProxy;

    @NonNull
    public final TextView scanTv;

    @NonNull
    public final TextView serverExplainTv;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvNetCheck;

    @NonNull
    public final TextView tvCheckNet;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ActivityUrlSettingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab, @NonNull EditText et, @NonNull EditText ipEt, @NonNull EditText portEt, @NonNull ImageView ivEt, @NonNull View areaEt, @NonNull View ipLayout, @NonNull TextView sure, @NonNull TextView language, @NonNull TextView help, @NonNull TextView setting, @NonNull TextView btProxy, @NonNull TextView scanTv, @NonNull TextView serverExplainTv, @NonNull TextView tvVersion, @NonNull TextView tvNetCheck, @NonNull TextView tvCheckNet) {
        this.rootView = rootView;
        this.tab = tab;
        this.et = et;
        this.ipEt = ipEt;
        this.portEt = portEt;
        this.ivEt = ivEt;
        this.areaEt = areaEt;
        this.ipLayout = ipLayout;
        this.sure = sure;
        this.language = language;
        this.help = help;
        this.setting = setting;
        this.btProxy = btProxy;
        this.scanTv = scanTv;
        this.serverExplainTv = serverExplainTv;
        this.tvVersion = tvVersion;
        this.tvNetCheck = tvNetCheck;
        this.tvCheckNet = tvCheckNet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUrlSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUrlSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attaching, when requested, is done by hand on the next line so the
        // returned root is always the inflated layout itself.
        View root = inflater.inflate(R.layout.activity_url_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUrlSettingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below, and the first id that finds nothing breaks out; so if
        // both tab and et are missing, only tab is reported.
        missingId: {
            // Each step stores the id before the lookup so that, on a break, id names the view
            // that was not found.
            id = R.id.tab;
            TabLayout tab = rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }
            id = R.id.et;
            EditText et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }
            id = R.id.ip_et;
            EditText ipEt = rootView.findViewById(id);
            if (ipEt == null) {
                break missingId;
            }
            id = R.id.port_et;
            EditText portEt = rootView.findViewById(id);
            if (portEt == null) {
                break missingId;
            }
            id = R.id.iv_et;
            ImageView ivEt = rootView.findViewById(id);
            if (ivEt == null) {
                break missingId;
            }
            id = R.id.area_et;
            View areaEt = rootView.findViewById(id);
            if (areaEt == null) {
                break missingId;
            }
            id = R.id.ip_layout;
            View ipLayout = rootView.findViewById(id);
            if (ipLayout == null) {
                break missingId;
            }
            id = R.id.sure;
            TextView sure = rootView.findViewById(id);
            if (sure == null) {
                break missingId;
            }
            id = R.id.language;
            TextView language = rootView.findViewById(id);
            if (language == null) {
                break missingId;
            }
            id = R.id.help;
            TextView help = rootView.findViewById(id);
            if (help == null) {
                break missingId;
            }
            id = R.id.setting;
            TextView setting = rootView.findViewById(id);
            if (setting == null) {
                break missingId;
            }
            id = R.id.bt_proxy;
            TextView btProxy = rootView.findViewById(id);
            if (btProxy == null) {
                break missingId;
            }
            id = R.id.scan_tv;
            TextView scanTv = rootView.findViewById(id);
            if (scanTv == null) {
                break missingId;
            }
            id = R.id.server_explain_tv;
            TextView serverExplainTv = rootView.findViewById(id);
            if (serverExplainTv == null) {
                break missingId;
            }
            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.tv_net_check;
            TextView tvNetCheck = rootView.findViewById(id);
            if (tvNetCheck == null) {
                break missingId;
            }
            id = R.id.tv_check_net;
            TextView tvCheckNet = rootView.findViewById(id);
            if (tvCheckNet == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups succeeded; the root is cast to LinearLayout,
            // which throws ClassCastException if the layout's root is some other type.
            return new ActivityUrlSettingBinding((LinearLayout) rootView, tab, et, ipEt, portEt, ivEt, areaEt, ipLayout, sure, language, help, setting, btProxy, scanTv, serverExplainTv, tvVersion, tvNetCheck, tvCheckNet);
        }
        // getResourceName turns the numeric id back into its resource name for the message; the
        // exception is a NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
