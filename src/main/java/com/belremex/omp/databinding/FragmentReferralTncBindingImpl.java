/*
 * Fills in the views of fragment_referral_tnc for its abstract binding and runs the dirty-flag
 * cycle that the Data Binding library drives. The public constructor has mapBindings walk the
 * root's tree into a 13-slot array, using sViewsWithIds to turn view ids into slots. The private
 * constructor then casts each slot into its field. The layout has no variables or expressions, so
 * the only state is mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings
 * just clears it.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class FragmentReferralTncBindingImpl extends FragmentReferralTncBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slots 0 and 1 are absent because those two views are
        // found through their binding tags, not an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ffr_tnc_headerLayout, 2);
        sViewsWithIds.put(R.id.referralTncDetailsProgressBar, 3);
        sViewsWithIds.put(R.id.ref_no_txt, 4);
        sViewsWithIds.put(R.id.referral_tnc_group, 5);
        sViewsWithIds.put(R.id.ffr_tnc_textView, 6);
        sViewsWithIds.put(R.id.ffr_tnc_textView_details, 7);
        sViewsWithIds.put(R.id.ffr_tnc_textView_details1, 8);
        sViewsWithIds.put(R.id.ffr_tnc_textView_details2, 9);
        sViewsWithIds.put(R.id.ffr_tnc_checkbox, 10);
        sViewsWithIds.put(R.id.ffr_tnc_accept_textView, 11);
        sViewsWithIds.put(R.id.ffr_continuebtn, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentReferralTncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, so every entry of sViewsWithIds fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReferralTncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. The casts follow the parent constructor's
        // parameter order: slot 12 becomes ffrContinuebtn and slot 2 ffrTncHeaderLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so that later lookups on the same root return it.
        setRootTag(root);
        // Marks the binding dirty, so the first rebind pass calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, so replacing the all-ones starting value with 1
                // still reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. That covers both 1 and the all-ones value held
            // before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to the views, so clearing the flags is the whole
            // pass. After it, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
