package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;

/**
 * Views of R.layout.fragment_settings: the meter pause/resume button, one label, status text
 * and check box per permission, and the list of settings rows.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxAccessibilitystatus;

  @NonNull
  public final CheckBox checkboxDatausagestatus;

  @NonNull
  public final CheckBox checkboxFineLocationstatus;

  @NonNull
  public final CheckBox checkboxPhonestatus;

  @NonNull
  public final TextView meterText;

  @NonNull
  public final RecyclerView recylerviewSettings;

  @NonNull
  public final TextView textviewAccessibility;

  @NonNull
  public final TextView textviewAccessibilitystatus;

  @NonNull
  public final TextView textviewDatausage;

  @NonNull
  public final TextView textviewDatausagestatus;

  @NonNull
  public final TextView textviewFineLocation;

  @NonNull
  public final TextView textviewFineLocationstatus;

  @NonNull
  public final TextView textviewPhone;

  @NonNull
  public final TextView textviewPhonestatus;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxAccessibilitystatus, CheckBox checkboxDatausagestatus,
      CheckBox checkboxFineLocationstatus, CheckBox checkboxPhonestatus, TextView meterText,
      RecyclerView recylerviewSettings, TextView textviewAccessibility,
      TextView textviewAccessibilitystatus, TextView textviewDatausage,
      TextView textviewDatausagestatus, TextView textviewFineLocation,
      TextView textviewFineLocationstatus, TextView textviewPhone, TextView textviewPhonestatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAccessibilitystatus = checkboxAccessibilitystatus;
    this.checkboxDatausagestatus = checkboxDatausagestatus;
    this.checkboxFineLocationstatus = checkboxFineLocationstatus;
    this.checkboxPhonestatus = checkboxPhonestatus;
    this.meterText = meterText;
    this.recylerviewSettings = recylerviewSettings;
    this.textviewAccessibility = textviewAccessibility;
    this.textviewAccessibilitystatus = textviewAccessibilitystatus;
    this.textviewDatausage = textviewDatausage;
    this.textviewDatausagestatus = textviewDatausagestatus;
    this.textviewFineLocation = textviewFineLocation;
    this.textviewFineLocationstatus = textviewFineLocationstatus;
    this.textviewPhone = textviewPhone;
    this.textviewPhonestatus = textviewPhonestatus;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
