/*
 * Copies a Settings item's profile and device id into two text views of settings_list_details.
 * setSettings or invalidateAll sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes those bits, reads the two getters once and writes both texts. The constructor maps
 * the layout's views, clears their tags and calls invalidateAll, so the first pass always runs.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.Settings;

public class SettingsListDetailsBindingImpl extends SettingsListDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an id but no binding expression get fixed slots after the bound ones. They
    // take slots 3 and 4 of the array of 5 that mapBindings fills, where slot 0 is the root and
    // slots 1 and 2 are the two text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rel_lay, 3);
    sViewsWithIds.put(R.id.imageview_settings, 4);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  // bit 0: settings changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public SettingsListDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SettingsListDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]
        );

    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags on the root and on the bound text views, which mapBindings has already used
    // to locate them.
    this.mboundView0.setTag(null);
    this.textviewSettings.setTag(null);
    this.textviewSettingsvalue.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with 0x2, so the first executeBindings writes the texts
    // even if no Settings is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still due, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 6 is accepted; any other id returns false and leaves this binding
    // unchanged.
    if (6 == variableId) {
      setSettings((com.belremex.omp.model.Settings) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettings(@Nullable Settings Settings) {
    this.mSettings = Settings;
    synchronized(this) {
      // OR keeps a pending full-rebind bit, so flags of 0x2 become 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed under the lock. A setter that runs during this pass then
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String settingsProfile = null;
    java.lang.String settingsDeviceId = null;
    com.belremex.omp.model.Settings settings = mSettings;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null Settings leaves both strings null, which blanks the two text views.
        if (settings != null) {
          // read settings.profile
          settingsProfile = settings.getProfile();
          // read settings.deviceId
          settingsDeviceId = settings.getDeviceId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSettings, settingsProfile);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSettingsvalue, settingsDeviceId);
    }
  }
}
