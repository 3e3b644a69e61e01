/*
 * Declares typed fields for the six views of fragment_envelope_private, from the error tip through
 * the send button. Its static entry points inflate or bind that layout through the data binding
 * library. The concrete subclass fills the fields from views it found by id; this class only
 * stores them.
 */
package com.garmevo.im.readpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garmevo.im.readpack.R;

/**
 * Typed handles to the views of fragment_envelope_private: receiver, amount, greeting, total and send.
 */
public abstract class FragmentEnvelopePrivateBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final TextView fragmentEnvelopePrivateReceiverTv;

  /**
   * The amount and greeting fields are EditText, so callers can read and watch typed input; the
   * other views are TextView.
   */
  @NonNull
  public final EditText fragmentEnvelopePrivateAmountEdt;

  @NonNull
  public final EditText fragmentEnvelopePrivateGreetingsEdt;

  @NonNull
  public final TextView fragmentEnvelopePrivateTotalTv;

  @NonNull
  public final TextView fragmentEnvelopePrivateBtn;

  /**
   * The arguments arrive in the same order as array slots 1 to 6, which the concrete subclass
   * casts.
   */
  public FragmentEnvelopePrivateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorTipTv, TextView fragmentEnvelopePrivateReceiverTv, EditText fragmentEnvelopePrivateAmountEdt, EditText fragmentEnvelopePrivateGreetingsEdt, TextView fragmentEnvelopePrivateTotalTv, TextView fragmentEnvelopePrivateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTipTv = errorTipTv;
    this.fragmentEnvelopePrivateReceiverTv = fragmentEnvelopePrivateReceiverTv;
    this.fragmentEnvelopePrivateAmountEdt = fragmentEnvelopePrivateAmountEdt;
    this.fragmentEnvelopePrivateGreetingsEdt = fragmentEnvelopePrivateGreetingsEdt;
    this.fragmentEnvelopePrivateTotalTv = fragmentEnvelopePrivateTotalTv;
    this.fragmentEnvelopePrivateBtn = fragmentEnvelopePrivateBtn;
  }

  @NonNull
  public static FragmentEnvelopePrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvelopePrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates, optionally attaches and binds in one call, using the default binding component.
    return ViewDataBinding.<FragmentEnvelopePrivateBinding>inflateInternal(inflater, R.layout.fragment_envelope_private, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEnvelopePrivateBinding bind(@NonNull View view) {
    // Resolves the binding for the view under this layout id and casts it to this type.
    return (FragmentEnvelopePrivateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_envelope_private);
  }
}
