package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class ActivitySetupChecklistBindingImpl
extends ActivitySetupChecklistBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.textview_perks_checklist_title, 1);
        sViewsWithIds.put(R.id.textview_location_on_title, 2);
        sViewsWithIds.put(R.id.checkbox_location_on, 3);
        sViewsWithIds.put(R.id.textview_location_off, 4);
        sViewsWithIds.put(R.id.textview_phone_on_title, 5);
        sViewsWithIds.put(R.id.checkbox_phone_on, 6);
        sViewsWithIds.put(R.id.textview_phone_off, 7);
        sViewsWithIds.put(R.id.textview_usage_on_title, 8);
        sViewsWithIds.put(R.id.checkbox_usage_on, 9);
        sViewsWithIds.put(R.id.textview_usage_off, 10);
        sViewsWithIds.put(R.id.textview_accessibility_on_title, 11);
        sViewsWithIds.put(R.id.checkbox_accessibility_on, 12);
        sViewsWithIds.put(R.id.textview_accessibility_off, 13);
        sViewsWithIds.put(R.id.textView_dailyperks1, 14);
        sViewsWithIds.put(R.id.textView_dailyperks2, 15);
        sViewsWithIds.put(R.id.button_maybelater, 16);
    }

    public ActivitySetupChecklistBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ActivitySetupChecklistBindingImpl.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private ActivitySetupChecklistBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (TextView)objectArray[16], (CheckBox)objectArray[12], (CheckBox)objectArray[3], (CheckBox)objectArray[6], (CheckBox)objectArray[9], (TextView)objectArray[14], (TextView)objectArray[15], (TextView)objectArray[13], (TextView)objectArray[11], (TextView)objectArray[4], (TextView)objectArray[2], (TextView)objectArray[1], (TextView)objectArray[7], (TextView)objectArray[5], (TextView)objectArray[10], (TextView)objectArray[8]);
        this.mboundView0 = (ScrollView)objectArray[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no variables or expressions, so a rebind only clears the dirty flag.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
