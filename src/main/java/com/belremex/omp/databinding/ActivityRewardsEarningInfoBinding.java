/*
 * Holds non-null references to nine views of the activity_rewards_earning_info layout: a button, a
 * constraint Group, the root ScrollView, a progress bar, a header and four info texts. Static
 * inflate and bind overloads pass R.layout.activity_rewards_earning_info to ViewDataBinding, which
 * constructs the concrete subclass. That subclass's constructor sets every field once. Overloads
 * lacking a component use DataBindingUtil.getDefaultComponent().
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public abstract class ActivityRewardsEarningInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonInfoNext;

  /**
   * A constraint Group is a helper rather than a drawn widget; changing its visibility applies to
   * every view it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ScrollView scrollProfile;

  @NonNull
  public final ProgressBar sliderProgressBar;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewInfo1;

  @NonNull
  public final TextView textViewInfo2;

  @NonNull
  public final TextView textViewInfo3;

  @NonNull
  public final TextView textViewInfo4;

  /**
   * Parameter order must stay aligned with the subclass's call, which passes array slots by
   * position. Misordering the four textViewInfo arguments would compile and silently swap their
   * texts.
   */
  protected ActivityRewardsEarningInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonInfoNext, Group group, ScrollView scrollProfile,
      ProgressBar sliderProgressBar, TextView textViewHeader, TextView textViewInfo1,
      TextView textViewInfo2, TextView textViewInfo3, TextView textViewInfo4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInfoNext = buttonInfoNext;
    this.group = group;
    this.scrollProfile = scrollProfile;
    this.sliderProgressBar = sliderProgressBar;
    this.textViewHeader = textViewHeader;
    this.textViewInfo1 = textViewInfo1;
    this.textViewInfo2 = textViewInfo2;
    this.textViewInfo3 = textViewInfo3;
    this.textViewInfo4 = textViewInfo4;
  }

  /**
   * A true attachToRoot with a non-null root adds the inflated views to root; false uses root only
   * for layout parameters.
   */
  @NonNull
  public static ActivityRewardsEarningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsEarningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsEarningInfoBinding>inflateInternal(inflater, R.layout.activity_rewards_earning_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller is responsible for placing the
   * returned root view.
   */
  @NonNull
  public static ActivityRewardsEarningInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsEarningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsEarningInfoBinding>inflateInternal(inflater, R.layout.activity_rewards_earning_info, null, false, component);
  }

  /**
   * Wraps an already inflated view, which should be the root of an activity_rewards_earning_info
   * tree.
   */
  public static ActivityRewardsEarningInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsEarningInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRewardsEarningInfoBinding)bind(component, view, R.layout.activity_rewards_earning_info);
  }
}
