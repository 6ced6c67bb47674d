package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.Rewards;

/**
 * Views of R.layout.rewards_details: one reward tile with its name, image, value and the
 * gift card spinner.
 */
public abstract class RewardsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewRewards;

  @NonNull
  public final Spinner spinnerGiftcard;

  @NonNull
  public final TextView textviewRewardsname;

  @NonNull
  public final TextView textviewRewardsvalue;

  @Bindable
  protected Rewards mRewards;

  protected RewardsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewRewards, Spinner spinnerGiftcard, TextView textviewRewardsname,
      TextView textviewRewardsvalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewRewards = imageviewRewards;
    this.spinnerGiftcard = spinnerGiftcard;
    this.textviewRewardsname = textviewRewardsname;
    this.textviewRewardsvalue = textviewRewardsvalue;
  }

  public abstract void setRewards(@Nullable Rewards rewards);

  @Nullable
  public Rewards getRewards() {
    return mRewards;
  }

  @NonNull
  public static RewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardsDetailsBinding>inflateInternal(inflater, R.layout.rewards_details, root, attachToRoot, component);
  }

  @NonNull
  public static RewardsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardsDetailsBinding>inflateInternal(inflater, R.layout.rewards_details, null, false, component);
  }

  @NonNull
  public static RewardsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardsDetailsBinding)bind(component, view, R.layout.rewards_details);
  }
}
