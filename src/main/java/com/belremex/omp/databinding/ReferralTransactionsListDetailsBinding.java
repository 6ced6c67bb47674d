package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.ReferralTransactions;

/**
 * Views of R.layout.referral_transactions_list_details: one referee with the onboard date,
 * the reward and the three status badges.
 */
public abstract class ReferralTransactionsListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView handsImageview;

  @NonNull
  public final ImageView lockImageview;

  @NonNull
  public final TextView refDateTxt;

  @NonNull
  public final TextView refEmailTxt;

  @NonNull
  public final TextView refRewardsTxt;

  @NonNull
  public final ImageView timeImageview;

  @Bindable
  protected ReferralTransactions mReferralTransactions;

  protected ReferralTransactionsListDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView handsImageview, ImageView lockImageview, TextView refDateTxt,
      TextView refEmailTxt, TextView refRewardsTxt, ImageView timeImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handsImageview = handsImageview;
    this.lockImageview = lockImageview;
    this.refDateTxt = refDateTxt;
    this.refEmailTxt = refEmailTxt;
    this.refRewardsTxt = refRewardsTxt;
    this.timeImageview = timeImageview;
  }

  public abstract void setReferralTransactions(@Nullable ReferralTransactions referralTransactions);

  @Nullable
  public ReferralTransactions getReferralTransactions() {
    return mReferralTransactions;
  }

  @NonNull
  public static ReferralTransactionsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralTransactionsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReferralTransactionsListDetailsBinding>inflateInternal(inflater, R.layout.referral_transactions_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static ReferralTransactionsListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralTransactionsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReferralTransactionsListDetailsBinding>inflateInternal(inflater, R.layout.referral_transactions_list_details, null, false, component);
  }

  @NonNull
  public static ReferralTransactionsListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralTransactionsListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReferralTransactionsListDetailsBinding)bind(component, view, R.layout.referral_transactions_list_details);
  }
}
