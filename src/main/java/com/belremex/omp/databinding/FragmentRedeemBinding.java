/*
 * Holds typed references to every view in the redeem screen's layout and offers static factories
 * that either inflate R.layout.fragment_redeem or wrap a view already inflated from it. All fields
 * are final and set once by the protected constructor, which a subclass calls after locating each
 * view. Callers obtain instances only through inflate or bind, and every path ends in a
 * ViewDataBinding helper keyed by the same layout id. Overloads without a component pass
 * DataBindingUtil's default component, while the overloads that take an explicit component are
 * deprecated.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.belremex.omp.R;

public abstract class FragmentRedeemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout denominationLl;

  @NonNull
  public final TextView denominationNotesTxt;

  @NonNull
  public final TextView denominationTxt;

  @NonNull
  public final LinearLayout disableRedeemLl;

  @NonNull
  public final LinearLayout giftCardLl;

  @NonNull
  public final LinearLayout maxRedeemableLl;

  @NonNull
  public final LinearLayout maxpayoutLl;

  @NonNull
  public final LinearLayout minpayoutLl;

  @NonNull
  public final TextView noRedeemtxt;

  @NonNull
  public final LinearLayout redeemAmountLl;

  @NonNull
  public final AppCompatButton redeemBtn;

  @NonNull
  public final LinearLayout redeemLl;

  @NonNull
  public final ProgressBar redeemPrgLoading;

  @NonNull
  public final MaterialButton redeemTransactionsBtn;

  @NonNull
  public final LinearLayout selectGiftcardLl;

  @NonNull
  public final Spinner spinnerDenomination;

  @NonNull
  public final Spinner spinnerGiftcard;

  @NonNull
  public final TextView textviewMaxRedeemableAmount;

  @NonNull
  public final TextView textviewMaxRedeemableAmountValue;

  @NonNull
  public final TextView textviewRedeemAmount;

  /**
   * Declared as EditText rather than TextView, so callers can read and change the amount the user
   * types.
   */
  @NonNull
  public final EditText textviewRedeemAmountValue;

  @NonNull
  public final TextView textviewRedeemDenominationsValue;

  @NonNull
  public final TextView textviewRedeemMax;

  @NonNull
  public final TextView textviewRedeemMaxValue;

  @NonNull
  public final TextView textviewRedeemMin;

  @NonNull
  public final TextView textviewRedeemMinValue;

  @NonNull
  public final TextView textviewSelectGiftcard;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewRedeemView;

  /**
   * Every view arrives as a positional argument, and many share a type (LinearLayout, TextView),
   * so a swapped argument in a subclass call compiles but wires the wrong view to a field.
   */
  protected FragmentRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout denominationLl, TextView denominationNotesTxt, TextView denominationTxt,
      LinearLayout disableRedeemLl, LinearLayout giftCardLl, LinearLayout maxRedeemableLl,
      LinearLayout maxpayoutLl, LinearLayout minpayoutLl, TextView noRedeemtxt,
      LinearLayout redeemAmountLl, AppCompatButton redeemBtn, LinearLayout redeemLl,
      ProgressBar redeemPrgLoading, MaterialButton redeemTransactionsBtn,
      LinearLayout selectGiftcardLl, Spinner spinnerDenomination, Spinner spinnerGiftcard,
      TextView textviewMaxRedeemableAmount, TextView textviewMaxRedeemableAmountValue,
      TextView textviewRedeemAmount, EditText textviewRedeemAmountValue,
      TextView textviewRedeemDenominationsValue, TextView textviewRedeemMax,
      TextView textviewRedeemMaxValue, TextView textviewRedeemMin, TextView textviewRedeemMinValue,
      TextView textviewSelectGiftcard, View viewRedeemView) {
    // _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.denominationLl = denominationLl;
    this.denominationNotesTxt = denominationNotesTxt;
    this.denominationTxt = denominationTxt;
    this.disableRedeemLl = disableRedeemLl;
    this.giftCardLl = giftCardLl;
    this.maxRedeemableLl = maxRedeemableLl;
    this.maxpayoutLl = maxpayoutLl;
    this.minpayoutLl = minpayoutLl;
    this.noRedeemtxt = noRedeemtxt;
    this.redeemAmountLl = redeemAmountLl;
    this.redeemBtn = redeemBtn;
    this.redeemLl = redeemLl;
    this.redeemPrgLoading = redeemPrgLoading;
    this.redeemTransactionsBtn = redeemTransactionsBtn;
    this.selectGiftcardLl = selectGiftcardLl;
    this.spinnerDenomination = spinnerDenomination;
    this.spinnerGiftcard = spinnerGiftcard;
    this.textviewMaxRedeemableAmount = textviewMaxRedeemableAmount;
    this.textviewMaxRedeemableAmountValue = textviewMaxRedeemableAmountValue;
    this.textviewRedeemAmount = textviewRedeemAmount;
    this.textviewRedeemAmountValue = textviewRedeemAmountValue;
    this.textviewRedeemDenominationsValue = textviewRedeemDenominationsValue;
    this.textviewRedeemMax = textviewRedeemMax;
    this.textviewRedeemMaxValue = textviewRedeemMaxValue;
    this.textviewRedeemMin = textviewRedeemMin;
    this.textviewRedeemMinValue = textviewRedeemMinValue;
    this.textviewSelectGiftcard = textviewSelectGiftcard;
    this.viewRedeemView = viewRedeemView;
  }

  /**
   * Follows LayoutInflater rules: root may be null, and when attachToRoot is true the inflated
   * view is added to root. The call delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_redeem and returns the binding created for it; the type
    // argument supplies the cast to this class.
    return ViewDataBinding.<FragmentRedeemBinding>inflateInternal(inflater, R.layout.fragment_redeem, root, attachToRoot, component);
  }

  /**
   * Convenience form for a view that will be attached later. It goes through the component
   * overload below, which inflates with a null parent.
   */
  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view unattached, with no parent to
    // resolve its layout parameters against.
    return ViewDataBinding.<FragmentRedeemBinding>inflateInternal(inflater, R.layout.fragment_redeem, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_redeem, such as one a fragment created itself;
   * the default component is supplied here.
   */
  @NonNull
  public static FragmentRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding's bind with this layout id and narrows the result to this
    // class.
    return (FragmentRedeemBinding)bind(component, view, R.layout.fragment_redeem);
  }
}
