package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import com.garmevo.im.mine.R;

/**
 * Binding for item_collect: one favourite, who sent it, when it was saved and what it says.
 */
public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemCollectAvatarIv;

  @NonNull
  public final TextView itemCollectNickTv;

  @NonNull
  public final TextView itemCollectTimeTv;

  @NonNull
  public final TextView itemCollectContentTv;

  private ItemCollectBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView itemCollectAvatarIv, @NonNull TextView itemCollectNickTv, @NonNull TextView itemCollectTimeTv, @NonNull TextView itemCollectContentTv) {
    this.rootView = rootView;
    this.itemCollectAvatarIv = itemCollectAvatarIv;
    this.itemCollectNickTv = itemCollectNickTv;
    this.itemCollectTimeTv = itemCollectTimeTv;
    this.itemCollectContentTv = itemCollectContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_collect_avatar_iv;
      CircleImageView itemCollectAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectAvatarIv == null) {
        break missingId;
      }

      id = R.id.item_collect_nick_tv;
      TextView itemCollectNickTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectNickTv == null) {
        break missingId;
      }

      id = R.id.item_collect_time_tv;
      TextView itemCollectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectTimeTv == null) {
        break missingId;
      }

      id = R.id.item_collect_content_tv;
      TextView itemCollectContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectContentTv == null) {
        break missingId;
      }

      return new ItemCollectBinding((LinearLayout) rootView, itemCollectAvatarIv, itemCollectNickTv, itemCollectTimeTv, itemCollectContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
