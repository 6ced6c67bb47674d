package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Views of R.layout.fragment_referral: the referral text and the share and transactions
 * buttons.
 */
public abstract class FragmentReferralBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ffrTransactionsBtn;

  @NonNull
  public final TextView referralTextView;

  @NonNull
  public final AppCompatButton shareNowBtn;

  protected FragmentReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton ffrTransactionsBtn, TextView referralTextView, AppCompatButton shareNowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ffrTransactionsBtn = ffrTransactionsBtn;
    this.referralTextView = referralTextView;
    this.shareNowBtn = shareNowBtn;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferralBinding>inflateInternal(inflater, R.layout.fragment_referral, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReferralBinding>inflateInternal(inflater, R.layout.fragment_referral, null, false, component);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferralBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReferralBinding)bind(component, view, R.layout.fragment_referral);
  }
}
