/*
 * Holds typed references to the views of activity_main: a LinearLayout root, the content
 * container, four tab frames and two badge text views. The inflate overloads build the layout and
 * hand it to bind. bind looks up each required child by id in a fixed order and throws on the
 * first one that is absent. The constructor is private and only bind calls it, so every field is
 * non-null in any binding that exists.
 */
package cn.ndg.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import bold.client.app.R;

/**
 * Binding for activity_main: the tab container and the four bottom tabs with their badges.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the inflated layout root, cast in bind; a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout mainTabMessage;

  @NonNull
  public final TextView mainTabMessageBadge;

  @NonNull
  public final FrameLayout mainTabContact;

  @NonNull
  public final TextView mainTabContactBadge;

  @NonNull
  public final FrameLayout mainTabDiscovery;

  @NonNull
  public final FrameLayout mainTabMe;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout mainTabMessage,
      @NonNull TextView mainTabMessageBadge,
      @NonNull FrameLayout mainTabContact,
      @NonNull TextView mainTabContactBadge,
      @NonNull FrameLayout mainTabDiscovery,
      @NonNull FrameLayout mainTabMe) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainTabMessage = mainTabMessage;
    this.mainTabMessageBadge = mainTabMessageBadge;
    this.mainTabContact = mainTabContact;
    this.mainTabContactBadge = mainTabContactBadge;
    this.mainTabDiscovery = mainTabDiscovery;
    this.mainTabMe = mainTabMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the parent still supplies
    // layout params, and bind receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so after a break id names the view
    // that is missing. Only the path where every view is found returns from inside the block.
    missingId: {
      id = R.id.main_container;
      // findChildViewById searches below rootView, and the result type comes from the variable it
      // is assigned to.
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_tab_message;
      FrameLayout mainTabMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMessage == null) {
        break missingId;
      }

      id = R.id.main_tab_message_badge;
      TextView mainTabMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMessageBadge == null) {
        break missingId;
      }

      id = R.id.main_tab_contact;
      FrameLayout mainTabContact = ViewBindings.findChildViewById(rootView, id);
      if (mainTabContact == null) {
        break missingId;
      }

      id = R.id.main_tab_contact_badge;
      TextView mainTabContactBadge = ViewBindings.findChildViewById(rootView, id);
      if (mainTabContactBadge == null) {
        break missingId;
      }

      id = R.id.main_tab_discovery;
      FrameLayout mainTabDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (mainTabDiscovery == null) {
        break missingId;
      }

      id = R.id.main_tab_me;
      FrameLayout mainTabMe = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMe == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, mainContainer, mainTabMessage, mainTabMessageBadge, mainTabContact, mainTabContactBadge, mainTabDiscovery, mainTabMe);
    }
    // getResourceName turns the numeric id into a readable "package:type/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
