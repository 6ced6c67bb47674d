/*
 * Holds typed, non-null references to six views of the activity_redeem_info layout, together with
 * static factories that create or recover the binding. Every inflate and bind overload passes
 * R.layout.activity_redeem_info to the ViewDataBinding machinery, which builds the concrete
 * subclass; that subclass's constructor fills these final fields from the views it finds.
 * Overloads that take no component substitute DataBindingUtil.getDefaultComponent().
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public abstract class ActivityRedeemInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonRedeeminfo;

  @NonNull
  public final ImageView imageviewRedeeminfographics;

  @NonNull
  public final ScrollView scrollRedeemInfo;

  @NonNull
  public final TextView textViewRedeeminfoDetails1;

  @NonNull
  public final TextView textViewRedeeminfoDetails2;

  @NonNull
  public final TextView textViewRedeeminfoHeader;

  /**
   * Each field is final and assigned only here, so a subclass must pass the views in exactly this
   * parameter order. Swapping the three TextView arguments would still compile but would point
   * each field at the wrong widget.
   */
  protected ActivityRedeemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonRedeeminfo, ImageView imageviewRedeeminfographics,
      ScrollView scrollRedeemInfo, TextView textViewRedeeminfoDetails1,
      TextView textViewRedeeminfoDetails2, TextView textViewRedeeminfoHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRedeeminfo = buttonRedeeminfo;
    this.imageviewRedeeminfographics = imageviewRedeeminfographics;
    this.scrollRedeemInfo = scrollRedeemInfo;
    this.textViewRedeeminfoDetails1 = textViewRedeeminfoDetails1;
    this.textViewRedeeminfoDetails2 = textViewRedeeminfoDetails2;
    this.textViewRedeeminfoHeader = textViewRedeeminfoHeader;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
   * root only supplies layout parameters to the inflated views.
   */
  @NonNull
  public static ActivityRedeemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedeemInfoBinding>inflateInternal(inflater, R.layout.activity_redeem_info, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must place the returned root
   * view into a window or parent itself.
   */
  @NonNull
  public static ActivityRedeemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedeemInfoBinding>inflateInternal(inflater, R.layout.activity_redeem_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to be the root of an
   * activity_redeem_info tree.
   */
  public static ActivityRedeemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedeemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRedeemInfoBinding)bind(component, view, R.layout.activity_redeem_info);
  }
}
