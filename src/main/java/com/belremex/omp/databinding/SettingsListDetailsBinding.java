/*
 * Gives typed access to the views of the settings_list_details layout and holds the Settings item
 * they display. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, passing the default binding component unless one is given. The view fields are
 * filled once in the constructor, and SettingsListDetailsBindingImpl implements setSettings to
 * store mSettings and schedule a rebind.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.Settings;

public abstract class SettingsListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewSettings;

  @NonNull
  public final RelativeLayout relLay;

  @NonNull
  public final TextView textviewSettings;

  @NonNull
  public final TextView textviewSettingsvalue;

  /**
   * The item currently bound. In the shown code only setSettings writes it, and getSettings
   * returns it, which is null until an item is set.
   */
  @Bindable
  protected Settings mSettings;

  /**
   * Receives the views already located by the subclass, which takes them from the array that
   * mapBindings builds from the layout.
   */
  protected SettingsListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewSettings, RelativeLayout relLay, TextView textviewSettings,
      TextView textviewSettingsvalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewSettings = imageviewSettings;
    this.relLay = relLay;
    this.textviewSettings = textviewSettings;
    this.textviewSettingsvalue = textviewSettingsvalue;
  }

  public abstract void setSettings(@Nullable Settings settings);

  @Nullable
  public Settings getSettings() {
    return mSettings;
  }

  @NonNull
  public static SettingsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsListDetailsBinding>inflateInternal(inflater, R.layout.settings_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the root view comes back detached and gets
    // no layout params from a container.
    return ViewDataBinding.<SettingsListDetailsBinding>inflateInternal(inflater, R.layout.settings_list_details, null, false, component);
  }

  public static SettingsListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a settings_list_details layout, and the binding returned for it
    // is cast to this type.
    return (SettingsListDetailsBinding) bind(component, view, R.layout.settings_list_details);
  }
}
