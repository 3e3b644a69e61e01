/*
 * Holds the views of the chat screen layout: a LinearLayout root containing the message list and
 * the bottom input bar. inflate creates the layout and passes it to bind, which finds both
 * required children or throws, naming the first one missing.
 */
package com.garmevo.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.im.chat.R;
import com.garmevo.im.chat.view.ChatBottomBar;

/**
 * Binding for activity_chat: the messages over the input bar.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatRv;

  @NonNull
  public final ChatBottomBar chatBottomBar;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chatRv,
      @NonNull ChatBottomBar chatBottomBar) {
    this.rootView = rootView;
    this.chatRv = chatRv;
    this.chatBottomBar = chatBottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done on the next lines so that
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in order. The first one missing breaks out of this block with id still
    // set to it, so the throw below reports that view.
    missingId: {
      id = R.id.chat_rv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      id = R.id.chat_bottom_bar;
      ChatBottomBar chatBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new ActivityChatBinding((LinearLayout) rootView, chatRv, chatBottomBar);
    }
    // The resource name, rather than the raw integer, is put in the message so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
