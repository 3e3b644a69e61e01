/*
 * Binds the activity_test_upload layout, giving callers typed references to its label, row
 * layouts, list, buttons, edit fields and radio group. inflate creates the view tree and passes it
 * to bind, which resolves each ID in field order and either builds the binding or throws. Every
 * field is final and non-null once construction succeeds. A missing view yields a
 * NullPointerException whose message names the resource, not a binding with null fields.
 */
package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garmevo.im.mine.R;

/**
 * Each public field is assigned once by the private constructor, so callers can only read these
 * references, never replace them.
 */
public final class ActivityTestUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView resultTv;

    @NonNull
    public final LinearLayout uploadLayout;

    @NonNull
    public final LinearLayout sendMsgLayout;

    @NonNull
    public final LinearLayout videoLayout;

    @NonNull
    public final RecyclerView uploadRv;

    @NonNull
    public final Button selectBtn;

    @NonNull
    public final Button stopBtn;

    @NonNull
    public final Button sendBtn;

    @NonNull
    public final Button videoBtn;

    @NonNull
    public final EditText idEdt;

    @NonNull
    public final EditText numEdt;

    @NonNull
    public final RadioGroup rg;

    /**
     * Reachable only from bind, after each argument has been checked against null.
     */
    private ActivityTestUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView resultTv, @NonNull LinearLayout uploadLayout, @NonNull LinearLayout sendMsgLayout, @NonNull LinearLayout videoLayout, @NonNull RecyclerView uploadRv, @NonNull Button selectBtn, @NonNull Button stopBtn, @NonNull Button sendBtn, @NonNull Button videoBtn, @NonNull EditText idEdt, @NonNull EditText numEdt, @NonNull RadioGroup rg) {
        this.rootView = rootView;
        this.resultTv = resultTv;
        this.uploadLayout = uploadLayout;
        this.sendMsgLayout = sendMsgLayout;
        this.videoLayout = videoLayout;
        this.uploadRv = uploadRv;
        this.selectBtn = selectBtn;
        this.stopBtn = stopBtn;
        this.sendBtn = sendBtn;
        this.videoBtn = videoBtn;
        this.idEdt = idEdt;
        this.numEdt = numEdt;
        this.rg = rg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved and the view stays detached.
     */
    @NonNull
    public static ActivityTestUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false at inflation so that the returned view is the layout root that
     * bind expects. Attaching happens separately and needs a non-null parent.
     */
    @NonNull
    public static ActivityTestUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestUploadBinding bind(@NonNull View rootView) {
        // Keeps the last ID looked up. For example, if result_tv through video_btn resolve but
        // id_edt is absent, id holds R.id.id_edt at the throw.
        int id;
        // A break leaves this block for the error path; only the return at its end succeeds.
        missingId: {
            id = R.id.result_tv;
            // View.findViewById checks the root itself and then its whole subtree, unlike the
            // ViewBindings.findChildViewById lookups in the other bindings here, which skip the
            // root.
            TextView resultTv = rootView.findViewById(id);
            if (resultTv == null) {
                break missingId;
            }
            id = R.id.upload_layout;
            LinearLayout uploadLayout = rootView.findViewById(id);
            if (uploadLayout == null) {
                break missingId;
            }
            id = R.id.send_msg_layout;
            LinearLayout sendMsgLayout = rootView.findViewById(id);
            if (sendMsgLayout == null) {
                break missingId;
            }
            id = R.id.video_layout;
            LinearLayout videoLayout = rootView.findViewById(id);
            if (videoLayout == null) {
                break missingId;
            }
            id = R.id.upload_rv;
            RecyclerView uploadRv = rootView.findViewById(id);
            if (uploadRv == null) {
                break missingId;
            }
            id = R.id.select_btn;
            Button selectBtn = rootView.findViewById(id);
            if (selectBtn == null) {
                break missingId;
            }
            id = R.id.stop_btn;
            Button stopBtn = rootView.findViewById(id);
            if (stopBtn == null) {
                break missingId;
            }
            id = R.id.send_btn;
            Button sendBtn = rootView.findViewById(id);
            if (sendBtn == null) {
                break missingId;
            }
            id = R.id.video_btn;
            Button videoBtn = rootView.findViewById(id);
            if (videoBtn == null) {
                break missingId;
            }
            id = R.id.id_edt;
            EditText idEdt = rootView.findViewById(id);
            if (idEdt == null) {
                break missingId;
            }
            id = R.id.num_edt;
            EditText numEdt = rootView.findViewById(id);
            if (numEdt == null) {
                break missingId;
            }
            id = R.id.rg;
            RadioGroup rg = rootView.findViewById(id);
            if (rg == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a LinearLayout, even when all
            // views were found.
            return new ActivityTestUploadBinding((LinearLayout) rootView, resultTv, uploadLayout, sendMsgLayout, videoLayout, uploadRv, selectBtn, stopBtn, sendBtn, videoBtn, idEdt, numEdt, rg);
        }
        // Resolves the numeric ID to its package:type/name so the message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
