package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Views of R.layout.fragment_redeem_rewards: the wallet, the chosen gift card with its
 * minimum, the amount (typed, or picked from the denominations) and the redeem button.
 */
public abstract class FragmentRedeemRewardsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonRedeemnow;

  @NonNull
  public final AppCompatButton buttonSelectGiftcard;

  @NonNull
  public final CardView chooseCardview;

  @NonNull
  public final TextView disableRedeemTxt;

  @NonNull
  public final EditText edittextGcamount;

  @NonNull
  public final ImageView imageviewChooseCard;

  @NonNull
  public final TextView noRedeemtxt;

  @NonNull
  public final ProgressBar redeemPrgLoading;

  @NonNull
  public final Spinner spinnerDenomination;

  @NonNull
  public final TextView textviewChooseCard;

  @NonNull
  public final TextView textviewMinimumAmount;

  @NonNull
  public final TextView textviewWalletAmount;

  @NonNull
  public final TextView textviewWalletBadge;

  @NonNull
  public final TextView textviewWalletPerks;

  protected FragmentRedeemRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonRedeemnow, AppCompatButton buttonSelectGiftcard,
      CardView chooseCardview, TextView disableRedeemTxt, EditText edittextGcamount,
      ImageView imageviewChooseCard, TextView noRedeemtxt, ProgressBar redeemPrgLoading,
      Spinner spinnerDenomination, TextView textviewChooseCard, TextView textviewMinimumAmount,
      TextView textviewWalletAmount, TextView textviewWalletBadge, TextView textviewWalletPerks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRedeemnow = buttonRedeemnow;
    this.buttonSelectGiftcard = buttonSelectGiftcard;
    this.chooseCardview = chooseCardview;
    this.disableRedeemTxt = disableRedeemTxt;
    this.edittextGcamount = edittextGcamount;
    this.imageviewChooseCard = imageviewChooseCard;
    this.noRedeemtxt = noRedeemtxt;
    this.redeemPrgLoading = redeemPrgLoading;
    this.spinnerDenomination = spinnerDenomination;
    this.textviewChooseCard = textviewChooseCard;
    this.textviewMinimumAmount = textviewMinimumAmount;
    this.textviewWalletAmount = textviewWalletAmount;
    this.textviewWalletBadge = textviewWalletBadge;
    this.textviewWalletPerks = textviewWalletPerks;
  }

  @NonNull
  public static FragmentRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedeemRewardsBinding>inflateInternal(inflater, R.layout.fragment_redeem_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedeemRewardsBinding>inflateInternal(inflater, R.layout.fragment_redeem_rewards, null, false, component);
  }

  @NonNull
  public static FragmentRedeemRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedeemRewardsBinding)bind(component, view, R.layout.fragment_redeem_rewards);
  }
}
