/*
 * Supplies the concrete binding for activity_rewards_earning_info. A static id table gives the
 * eight child views slots 1 to 8 beside the root at slot 0, and the constructor forwards those
 * slots to the base fields. With no variables in the layout, the dirty-flag methods only record
 * that a pass is due, and executeBindings merely clears the flag.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

@SuppressWarnings("unchecked")
public class ActivityRewardsEarningInfoBindingImpl extends ActivityRewardsEarningInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots in layout order, so mapBindings needs a size of 9. For example,
        // R.id.button_info_next maps to 8, and bindings[8] becomes buttonInfoNext.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliderProgressBar, 1);
        sViewsWithIds.put(R.id.group, 2);
        sViewsWithIds.put(R.id.textView_header, 3);
        sViewsWithIds.put(R.id.textView_info1, 4);
        sViewsWithIds.put(R.id.textView_info2, 5);
        sViewsWithIds.put(R.id.textView_info3, 6);
        sViewsWithIds.put(R.id.textView_info4, 7);
        sViewsWithIds.put(R.id.button_info_next, 8);
    }

    public ActivityRewardsEarningInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRewardsEarningInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root ScrollView and becomes scrollProfile. The remaining slots are
        // reordered to fit the base constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root's layout tag is cleared before setRootTag attaches this binding to it.
        this.scrollProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x1; hasPendingBindings stays true
                // until the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, since the layout has no variables to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
