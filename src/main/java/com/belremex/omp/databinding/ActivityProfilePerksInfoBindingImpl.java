/*
 * Builds the perks-info binding. sViewsWithIds gives the four child views slots 1 to 4,
 * mapBindings fills a five-slot array with the ScrollView root in slot 0, and the private
 * constructor casts each slot into the parent's fields. Nothing is bound to data, so invalidateAll
 * only raises the dirty flag and executeBindings clears it.
 */
package com.belremex.omp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class ActivityProfilePerksInfoBindingImpl extends ActivityProfilePerksInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView_welcomeheader, 1);
        sViewsWithIds.put(R.id.textView_welcomeinfo, 2);
        sViewsWithIds.put(R.id.imageview_perksgraphics, 3);
        sViewsWithIds.put(R.id.button_welcome_next, 4);
    }

    /**
     * Starts with all bits set, so the binding reads as pending before the constructor's
     * invalidateAll reduces it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProfilePerksInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProfilePerksInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the button and slot 0 is the root, matching the id table above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.scrollProfilePerks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
}
