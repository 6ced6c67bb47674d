/*
 * Gives code typed, final references to the views of the fragment_referral_tnc layout through the
 * Android Data Binding library. The inflate overloads build a new view tree from that layout, and
 * the bind overloads wrap a tree that already exists. The non-deprecated forms fill in
 * DataBindingUtil's default component and forward to a deprecated form that passes the layout id
 * to the library. The concrete subclass finds each view and hands it to the protected constructor,
 * which only stores it.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public abstract class FragmentReferralTncBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton ffrContinuebtn;

  @NonNull
  public final TextView ffrTncAcceptTextView;

  @NonNull
  public final AppCompatCheckBox ffrTncCheckbox;

  /**
   * Typed only as View, so callers reach no subclass methods here without a cast.
   */
  @NonNull
  public final View ffrTncHeaderLayout;

  @NonNull
  public final TextView ffrTncTextView;

  @NonNull
  public final TextView ffrTncTextViewDetails;

  @NonNull
  public final TextView ffrTncTextViewDetails1;

  @NonNull
  public final TextView ffrTncTextViewDetails2;

  @NonNull
  public final TextView refNoTxt;

  @NonNull
  public final ProgressBar referralTncDetailsProgressBar;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view the layout lists in its
   * referenced ids.
   */
  @NonNull
  public final Group referralTncGroup;

  /**
   * Views arrive by position in alphabetical field order, so the subclass must pass each one in
   * exactly this order. The base class keeps the component, the root and the local field count.
   */
  protected FragmentReferralTncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton ffrContinuebtn, TextView ffrTncAcceptTextView,
      AppCompatCheckBox ffrTncCheckbox, View ffrTncHeaderLayout, TextView ffrTncTextView,
      TextView ffrTncTextViewDetails, TextView ffrTncTextViewDetails1,
      TextView ffrTncTextViewDetails2, TextView refNoTxt, ProgressBar referralTncDetailsProgressBar,
      Group referralTncGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ffrContinuebtn = ffrContinuebtn;
    this.ffrTncAcceptTextView = ffrTncAcceptTextView;
    this.ffrTncCheckbox = ffrTncCheckbox;
    this.ffrTncHeaderLayout = ffrTncHeaderLayout;
    this.ffrTncTextView = ffrTncTextView;
    this.ffrTncTextViewDetails = ffrTncTextViewDetails;
    this.ffrTncTextViewDetails1 = ffrTncTextViewDetails1;
    this.ffrTncTextViewDetails2 = ffrTncTextViewDetails2;
    this.refNoTxt = refNoTxt;
    this.referralTncDetailsProgressBar = referralTncDetailsProgressBar;
    this.referralTncGroup = referralTncGroup;
  }

  @NonNull
  public static FragmentReferralTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferralTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters. The binding for the new tree is returned either way.
    return ViewDataBinding.<FragmentReferralTncBinding>inflateInternal(inflater, R.layout.fragment_referral_tnc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferralTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferralTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching leaves the new tree without a parent, so the caller adds it to
    // the hierarchy.
    return ViewDataBinding.<FragmentReferralTncBinding>inflateInternal(inflater, R.layout.fragment_referral_tnc, null, false, component);
  }

  @NonNull
  public static FragmentReferralTncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferralTncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a FragmentReferralTncBinding
    // subclass, so the view should be the root of a fragment_referral_tnc tree.
    return (FragmentReferralTncBinding)bind(component, view, R.layout.fragment_referral_tnc);
  }
}
