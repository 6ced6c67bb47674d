/*
 * Fills in the location-services permission binding by looking up its five views through a static
 * id-to-index table and casting each array slot to the field's type. The layout declares no
 * variables and no observable fields, so the dirty flag is the only state. The constructor marks
 * it, requestRebind schedules executeBindings, and executeBindings only clears it.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class ActivityLocationServicesPermissionBindingImpl
extends ActivityLocationServicesPermissionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these indexes start at 1 and must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.textView_header, 1);
        sViewsWithIds.put(R.id.textView_locationinfo, 2);
        sViewsWithIds.put(R.id.imageview_locationservices, 3);
        sViewsWithIds.put(R.id.textView_note, 4);
        sViewsWithIds.put(R.id.button_locationservices, 5);
    }

    public ActivityLocationServicesPermissionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The array has six slots: the root plus the five ids in sViewsWithIds.
        this(dataBindingComponent, view, ActivityLocationServicesPermissionBindingImpl.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLocationServicesPermissionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Casts by slot: 5 is the button, 3 the image, and 1, 2 and 4 the header, location info
        // and note text views, in the parent constructor's parameter order.
        super(dataBindingComponent, view, 0, (AppCompatButton)objectArray[5], (ImageView)objectArray[3], (TextView)objectArray[1], (TextView)objectArray[2], (TextView)objectArray[4]);
        this.mboundView0 = (ConstraintLayout)objectArray[0];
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
     * Accepts any variable id and value, stores nothing and always reports true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable fields are registered (localFieldCount is 0), so no field change ever asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
