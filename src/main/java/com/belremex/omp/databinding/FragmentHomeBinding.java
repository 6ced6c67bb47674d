package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.AppClickHandlers;

/**
 * Views of R.layout.fragment_home. The rewards, survey and history cards take their click
 * listeners from the handlers variable; the other fields are set from HomeFragment.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewHistory;

  @NonNull
  public final CardView cardviewRewards;

  @NonNull
  public final CardView cardviewSettings;

  @NonNull
  public final CardView cardviewSurvey;

  @NonNull
  public final ImageView fabSurveybadge;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final ImageView imageviewCard;

  @NonNull
  public final ImageView imageviewStatusWarning;

  @NonNull
  public final ImageView rewardsIcon;

  @NonNull
  public final TextView rewardsTxt;

  @NonNull
  public final TextView textViewHomeWallet;

  @NonNull
  public final TextView textViewPerks;

  @NonNull
  public final TextView textviewCard;

  @NonNull
  public final TextView textviewStatusWarning;

  @NonNull
  public final ProgressBar walletAmountProgressBar;

  @Bindable
  protected AppClickHandlers mHandlers;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewHistory, CardView cardviewRewards, CardView cardviewSettings,
      CardView cardviewSurvey, ImageView fabSurveybadge, View headerLayout, ImageView imageviewCard,
      ImageView imageviewStatusWarning, ImageView rewardsIcon, TextView rewardsTxt,
      TextView textViewHomeWallet, TextView textViewPerks, TextView textviewCard,
      TextView textviewStatusWarning, ProgressBar walletAmountProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewHistory = cardviewHistory;
    this.cardviewRewards = cardviewRewards;
    this.cardviewSettings = cardviewSettings;
    this.cardviewSurvey = cardviewSurvey;
    this.fabSurveybadge = fabSurveybadge;
    this.headerLayout = headerLayout;
    this.imageviewCard = imageviewCard;
    this.imageviewStatusWarning = imageviewStatusWarning;
    this.rewardsIcon = rewardsIcon;
    this.rewardsTxt = rewardsTxt;
    this.textViewHomeWallet = textViewHomeWallet;
    this.textViewPerks = textViewPerks;
    this.textviewCard = textviewCard;
    this.textviewStatusWarning = textviewStatusWarning;
    this.walletAmountProgressBar = walletAmountProgressBar;
  }

  public abstract void setHandlers(@Nullable AppClickHandlers handlers);

  @Nullable
  public AppClickHandlers getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
