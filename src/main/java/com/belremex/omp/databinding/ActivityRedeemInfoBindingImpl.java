/*
 * Supplies the concrete binding for activity_redeem_info. A static table maps each view id to a
 * slot, mapBindings fills an array by those slots, and the constructor hands the slots to the
 * base-class fields. The layout declares no variables, so the dirty-flag methods only track
 * whether a pass is due, and executeBindings just clears the flag.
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
public class ActivityRedeemInfoBindingImpl extends ActivityRedeemInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 and the five ids take slots 1 to 5, which is why mapBindings is
        // given a size of 6. For example, R.id.button_redeeminfo maps to 5, so bindings[5] becomes
        // buttonRedeeminfo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_redeeminfo_header, 1);
        sViewsWithIds.put(R.id.textView_redeeminfo_details1, 2);
        sViewsWithIds.put(R.id.imageview_redeeminfographics, 3);
        sViewsWithIds.put(R.id.textView_redeeminfo_details2, 4);
        sViewsWithIds.put(R.id.button_redeeminfo, 5);
    }

    public ActivityRedeemInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRedeemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's layout tag, after which setRootTag stores this binding on the root so
        // later bind calls on the same view can find it.
        this.scrollRedeemInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this narrows it to 0x1. Any non-zero
                // value means a pass is pending until requestRebind's scheduled executeBindings
                // resets it.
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
        // No variable ids exist for this layout, so the arguments are ignored and true is returned
        // for every call.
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
