/*
 * Creates the phone permission binding by mapping five slots, the root ScrollView plus four
 * id-tagged views, and passing them to the parent by index. With no variables or observable
 * fields, the dirty flag alone tracks pending work. The constructor sets it and requests a rebind,
 * and executeBindings clears it.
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

public class ActivityPhonePermissionBindingImpl
extends ActivityPhonePermissionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds four ids only: the scroll view is the root and takes slot 0 of the mapped array
     * without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textView_phoneheader, 1);
        sViewsWithIds.put(R.id.textView_phoneinfo, 2);
        sViewsWithIds.put(R.id.imageview_phonegraphics, 3);
        sViewsWithIds.put(R.id.button_phone, 4);
    }

    public ActivityPhonePermissionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root at 0, then 1 to 4 from sViewsWithIds.
        this(dataBindingComponent, view, ActivityPhonePermissionBindingImpl.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPhonePermissionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (AppCompatButton)objectArray[4], (ImageView)objectArray[3], (ScrollView)objectArray[0], (TextView)objectArray[1], (TextView)objectArray[2]);
        // The root is reached through scrollPhone because slot 0 went to the parent as that field,
        // so no separate root field is kept.
        this.scrollPhone.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Sets the flag to 1 under the lock, then asks the base class to schedule executeBindings,
     * which resets it to 0.
     */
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
     * Accepts every variable id and value without storing anything, and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
