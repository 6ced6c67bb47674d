package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Views of R.layout.fragment_bottom_nav: the five tab icons and the progress bar shown while
 * the profile decides whether the referral tab is offered.
 */
public abstract class FragmentBottomNavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navbarHistory;

  @NonNull
  public final ImageView navbarHome;

  @NonNull
  public final ImageView navbarReferral;

  @NonNull
  public final ImageView navbarSettings;

  @NonNull
  public final ImageView navbarSurvey;

  @NonNull
  public final ProgressBar referralProgressBar;

  protected FragmentBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navbarHistory, ImageView navbarHome, ImageView navbarReferral,
      ImageView navbarSettings, ImageView navbarSurvey, ProgressBar referralProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navbarHistory = navbarHistory;
    this.navbarHome = navbarHome;
    this.navbarReferral = navbarReferral;
    this.navbarSettings = navbarSettings;
    this.navbarSurvey = navbarSurvey;
    this.referralProgressBar = referralProgressBar;
  }

  @NonNull
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomNavBinding>inflateInternal(inflater, R.layout.fragment_bottom_nav, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomNavBinding>inflateInternal(inflater, R.layout.fragment_bottom_nav, null, false, component);
  }

  @NonNull
  public static FragmentBottomNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomNavBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBottomNavBinding)bind(component, view, R.layout.fragment_bottom_nav);
  }
}
