package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Views of R.layout.fragment_rewards_details: lifetime rewards, the daily meter rate and the
 * point conversion row.
 */
public abstract class FragmentRewardsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewLifetime;

  @NonNull
  public final LinearLayout pointConversionRatioLl;

  @NonNull
  public final CardView rewardDetailsCardview;

  @NonNull
  public final TextView textviewDailyMeterRateValue;

  @NonNull
  public final TextView textviewLifetimeValue;

  @NonNull
  public final View viewPointConversionRatioView;

  protected FragmentRewardsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewLifetime, LinearLayout pointConversionRatioLl,
      CardView rewardDetailsCardview, TextView textviewDailyMeterRateValue,
      TextView textviewLifetimeValue, View viewPointConversionRatioView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewLifetime = imageviewLifetime;
    this.pointConversionRatioLl = pointConversionRatioLl;
    this.rewardDetailsCardview = rewardDetailsCardview;
    this.textviewDailyMeterRateValue = textviewDailyMeterRateValue;
    this.textviewLifetimeValue = textviewLifetimeValue;
    this.viewPointConversionRatioView = viewPointConversionRatioView;
  }

  @NonNull
  public static FragmentRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsDetailsBinding>inflateInternal(inflater, R.layout.fragment_rewards_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsDetailsBinding>inflateInternal(inflater, R.layout.fragment_rewards_details, null, false, component);
  }

  @NonNull
  public static FragmentRewardsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRewardsDetailsBinding)bind(component, view, R.layout.fragment_rewards_details);
  }
}
