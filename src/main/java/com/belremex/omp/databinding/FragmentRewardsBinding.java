/*
 * Gives typed, final references to the views of the fragment_rewards layout through the Android
 * Data Binding library. The four inflate overloads build a new tree from the layout and the two
 * bind overloads wrap an existing one. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which hand the layout id to the
 * library. A concrete subclass found by the library supplies the views to the protected
 * constructor, which only stores them.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public abstract class FragmentRewardsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton buttonRedeemRewards;

  @NonNull
  public final TextView creditsTxt;

  @NonNull
  public final CardView gchistoryCardview;

  @NonNull
  public final ConstraintLayout gchistoryCl;

  /**
   * A ConstraintLayout Guideline: a positioning aid for constraints that draws nothing itself.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageviewDailymeterrate;

  @NonNull
  public final ImageView imageviewGchistory;

  @NonNull
  public final ImageView imageviewGchistoryArrow;

  @NonNull
  public final ImageView imageviewLifetime;

  @NonNull
  public final ImageView imageviewWallet;

  /**
   * Like gchistoryCardview, a CardView container; the binding keeps no reference to its children
   * other than those listed here.
   */
  @NonNull
  public final CardView rewardDetailsCardview;

  @NonNull
  public final ProgressBar rewardsPrgLoading;

  @NonNull
  public final TextView textviewDailymeterrate;

  @NonNull
  public final TextView textviewDailymeterrateValue;

  @NonNull
  public final TextView textviewGchistory;

  @NonNull
  public final TextView textviewLifetime;

  @NonNull
  public final TextView textviewLifetimeValue;

  @NonNull
  public final TextView textviewPerkswallettitle;

  @NonNull
  public final TextView textviewWallet;

  @NonNull
  public final TextView textviewWalletBadge;

  @NonNull
  public final TextView textviewWalletValue;

  /**
   * Plain View, as is viewWallet, so only View methods are available here without a cast.
   */
  @NonNull
  public final View viewLifetime;

  @NonNull
  public final View viewWallet;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass the views in exactly
   * this order. Two views of the same type in swapped positions would pass the casts yet land in
   * the wrong fields, for example textviewLifetime and textviewLifetimeValue.
   */
  protected FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonRedeemRewards, TextView creditsTxt, CardView gchistoryCardview,
      ConstraintLayout gchistoryCl, Guideline guideline2, ImageView imageviewDailymeterrate,
      ImageView imageviewGchistory, ImageView imageviewGchistoryArrow, ImageView imageviewLifetime,
      ImageView imageviewWallet, CardView rewardDetailsCardview, ProgressBar rewardsPrgLoading,
      TextView textviewDailymeterrate, TextView textviewDailymeterrateValue,
      TextView textviewGchistory, TextView textviewLifetime, TextView textviewLifetimeValue,
      TextView textviewPerkswallettitle, TextView textviewWallet, TextView textviewWalletBadge,
      TextView textviewWalletValue, View viewLifetime, View viewWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRedeemRewards = buttonRedeemRewards;
    this.creditsTxt = creditsTxt;
    this.gchistoryCardview = gchistoryCardview;
    this.gchistoryCl = gchistoryCl;
    this.guideline2 = guideline2;
    this.imageviewDailymeterrate = imageviewDailymeterrate;
    this.imageviewGchistory = imageviewGchistory;
    this.imageviewGchistoryArrow = imageviewGchistoryArrow;
    this.imageviewLifetime = imageviewLifetime;
    this.imageviewWallet = imageviewWallet;
    this.rewardDetailsCardview = rewardDetailsCardview;
    this.rewardsPrgLoading = rewardsPrgLoading;
    this.textviewDailymeterrate = textviewDailymeterrate;
    this.textviewDailymeterrateValue = textviewDailymeterrateValue;
    this.textviewGchistory = textviewGchistory;
    this.textviewLifetime = textviewLifetime;
    this.textviewLifetimeValue = textviewLifetimeValue;
    this.textviewPerkswallettitle = textviewPerkswallettitle;
    this.textviewWallet = textviewWallet;
    this.textviewWalletBadge = textviewWalletBadge;
    this.textviewWalletValue = textviewWalletValue;
    this.viewLifetime = viewLifetime;
    this.viewWallet = viewWallet;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_rewards under root, adding it only when attachToRoot is true, and returns
    // the binding for the new tree.
    return ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, R.layout.fragment_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving it to the caller to add the returned root to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the root element gets no layout parameters from a parent
    // during inflation.
    return ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, R.layout.fragment_rewards, null, false, component);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a FragmentRewardsBinding subclass,
    // so the view should be the root of a fragment_rewards tree.
    return (FragmentRewardsBinding)bind(component, view, R.layout.fragment_rewards);
  }
}
