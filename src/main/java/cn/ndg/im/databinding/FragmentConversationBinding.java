/*
 * Declares typed handles to the views of fragment_conversation as final fields, which the
 * constructor assigns from the views a subclass finds. Unlike the view bindings here, it extends
 * ViewDataBinding. inflate goes through inflateInternal with the default binding component, and
 * bind routes through the registered mappers. For this layout, the module's mapper requires the
 * root view's tag to be "layout/fragment_conversation_0".
 */
package cn.ndg.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garmevo.im.view.ConversationRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import bold.client.app.R;

/**
 * Typed handles to the views of fragment_conversation: the title bar, the first-load notice and the swipe list of conversations.
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conversationRoot;

  @NonNull
  public final ImageView fragmentConversationAvatar;

  @NonNull
  public final TextView fragmentConversationNameTv;

  @NonNull
  public final ImageView fragmentConversationSearchIv;

  @NonNull
  public final ImageView fragmentConversationAddIv;

  @NonNull
  public final ImageView btQuickWeb;

  @NonNull
  public final TextView tvLoadingFirst;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * A ConversationRecyclerView, not a plain RecyclerView, so a subclass must supply a view of that
   * type here.
   */
  @NonNull
  public final ConversationRecyclerView fragmentConversationRv;

  @NonNull
  public final ImageView fragmentConversationScrollTopIv;

  /**
   * _localFieldCount is passed on to ViewDataBinding and sets how many observable fields the
   * binding can track; the subclass passes 0.
   */
  public FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout conversationRoot, ImageView fragmentConversationAvatar, TextView fragmentConversationNameTv, ImageView fragmentConversationSearchIv, ImageView fragmentConversationAddIv, ImageView btQuickWeb, TextView tvLoadingFirst, SmartRefreshLayout srl, ConversationRecyclerView fragmentConversationRv, ImageView fragmentConversationScrollTopIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationRoot = conversationRoot;
    this.fragmentConversationAvatar = fragmentConversationAvatar;
    this.fragmentConversationNameTv = fragmentConversationNameTv;
    this.fragmentConversationSearchIv = fragmentConversationSearchIv;
    this.fragmentConversationAddIv = fragmentConversationAddIv;
    this.btQuickWeb = btQuickWeb;
    this.tvLoadingFirst = tvLoadingFirst;
    this.srl = srl;
    this.fragmentConversationRv = fragmentConversationRv;
    this.fragmentConversationScrollTopIv = fragmentConversationScrollTopIv;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflateInternal inflates the layout and binds it through the default component;
    // attachToParent is passed on unchanged.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentConversationBinding bind(@NonNull View view) {
    // The result is cast to this type. A view whose tag does not match the layout makes the mapper
    // throw, and an id that no mapper recognises makes the call return null.
    return (FragmentConversationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_conversation);
  }
}
