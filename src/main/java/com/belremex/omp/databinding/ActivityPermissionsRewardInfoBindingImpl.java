/*
 * Supplies the concrete reward-info binding. One mapBindings pass collects the root and the five
 * id-tagged views into an array, and the private constructor hands them to the parent by fixed
 * slot. The layout has no variables or observable fields, so mDirtyFlags is the only state and
 * executeBindings writes nothing to the views beyond clearing it.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class ActivityPermissionsRewardInfoBindingImpl
extends ActivityPermissionsRewardInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here are the array indexes used in the private constructor's casts. Index 0 is
     * reserved for the root ScrollView, so any id added or renumbered here must be matched there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A value of -1 sets every bit, so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.textView_moreinfo_header, 1);
        sViewsWithIds.put(R.id.textView_moreinfo_details1, 2);
        sViewsWithIds.put(R.id.imageview_permissionrewardsgraphics, 3);
        sViewsWithIds.put(R.id.textView_moreinfo_details2, 4);
        sViewsWithIds.put(R.id.button_moreinfo, 5);
    }

    public ActivityPermissionsRewardInfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Array size 6 covers the root at index 0 and indexes 1 to 5 from sViewsWithIds.
        this(dataBindingComponent, view, ActivityPermissionsRewardInfoBindingImpl.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPermissionsRewardInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (AppCompatButton)objectArray[5], (ImageView)objectArray[3], (TextView)objectArray[2], (TextView)objectArray[4], (TextView)objectArray[1]);
        this.mboundView0 = (ScrollView)objectArray[0];
        // The root's plain tag is cleared once the views are mapped, and setRootTag then records
        // this binding on the view.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any variable id and value, keeps nothing and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so this always returns false and no change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
