/*
 * Holds the emoji panel's views: a LinearLayout root, a search icon, a bottom bar, a RecyclerView
 * and a ViewPager2. Inflating builds the tree and defers to bind. bind looks up four children by
 * ID and throws on the first one that is absent. The fifth field is the root itself.
 */
package com.garmevo.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garmevo.im.chat.R;

public final class LayoutEmojiPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emojiPanelLl;

  @NonNull
  public final ImageView emojiSearchIv;

  @NonNull
  public final LinearLayout llEmojiBottom;

  @NonNull
  public final RecyclerView rvEmojiNav;

  @NonNull
  public final ViewPager2 vp;

  private LayoutEmojiPanelBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout emojiPanelLl,
      @NonNull ImageView emojiSearchIv,
      @NonNull LinearLayout llEmojiBottom,
      @NonNull RecyclerView rvEmojiNav,
      @NonNull ViewPager2 vp
  ) {
    this.rootView = rootView;
    this.emojiPanelLl = emojiPanelLl;
    this.emojiSearchIv = emojiSearchIv;
    this.llEmojiBottom = llEmojiBottom;
    this.rvEmojiNav = rvEmojiNav;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiPanelBinding inflate(@NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below, so the inflater only uses parent for layout params.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emojiPanelLl is the root cast, not a looked-up child, so it is the same object as rootView
      // and can never be the missing view. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout emojiPanelLl = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first null, so only one missing ID is
      // reported even if several are absent.
      id = R.id.emoji_search_iv;
      ImageView emojiSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (emojiSearchIv == null) {
        break missingId;
      }

      id = R.id.ll_emoji_bottom;
      LinearLayout llEmojiBottom = ViewBindings.findChildViewById(rootView, id);
      if (llEmojiBottom == null) {
        break missingId;
      }

      id = R.id.rv_emoji_nav;
      RecyclerView rvEmojiNav = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiNav == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new LayoutEmojiPanelBinding((LinearLayout) rootView, emojiPanelLl, emojiSearchIv,
          llEmojiBottom, rvEmojiNav, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
