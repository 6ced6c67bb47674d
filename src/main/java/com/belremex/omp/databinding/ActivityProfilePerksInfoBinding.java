/*
 * Exposes the five views of the activity_profile_perks_info layout as final fields: a header text,
 * an info text, an image and a button under a ScrollView root. Instances come from the inflate
 * overloads, which build the layout, or from bind, which wraps an existing view tree. Both pass
 * R.layout.activity_profile_perks_info to ViewDataBinding, and ActivityProfilePerksInfoBindingImpl
 * fills the fields.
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

public abstract class ActivityProfilePerksInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonWelcomeNext;

  @NonNull
  public final ImageView imageviewPerksgraphics;

  @NonNull
  public final ScrollView scrollProfilePerks;

  @NonNull
  public final TextView textViewWelcomeheader;

  @NonNull
  public final TextView textViewWelcomeinfo;

  /**
   * The parameter order must match the positional casts in ActivityProfilePerksInfoBindingImpl, or
   * views land in the wrong fields.
   */
  protected ActivityProfilePerksInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonWelcomeNext, ImageView imageviewPerksgraphics,
      ScrollView scrollProfilePerks, TextView textViewWelcomeheader, TextView textViewWelcomeinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonWelcomeNext = buttonWelcomeNext;
    this.imageviewPerksgraphics = imageviewPerksgraphics;
    this.scrollProfilePerks = scrollProfilePerks;
    this.textViewWelcomeheader = textViewWelcomeheader;
    this.textViewWelcomeinfo = textViewWelcomeinfo;
  }

  /**
   * Uses the default binding component; attachToRoot false leaves the new root detached, with root
   * used only for layout parameters.
   */
  @NonNull
  public static ActivityProfilePerksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfilePerksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityProfilePerksInfoBinding>inflateInternal(inflater, R.layout.activity_profile_perks_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Detached inflate with no parent, through the overload that passes null and false.
   */
  @NonNull
  public static ActivityProfilePerksInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfilePerksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityProfilePerksInfoBinding>inflateInternal(inflater, R.layout.activity_profile_perks_info, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated perks-info view tree instead of creating a new one.
   */
  public static ActivityProfilePerksInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfilePerksInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the library's ViewDataBinding result for this layout id to the perks-info binding
    // type.
    return (ActivityProfilePerksInfoBinding)bind(bindingComponent, view, R.layout.activity_profile_perks_info);
  }
}
