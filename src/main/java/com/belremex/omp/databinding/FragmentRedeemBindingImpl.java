/*
 * Concrete binding for the redeem layout: at construction it maps the inflated view tree into a
 * 29-slot array, where slot 0 is the root ScrollView and slots 1 to 28 are the views whose ids are
 * registered in sViewsWithIds, then passes those slots to the parent constructor. It has no
 * binding variables or observed fields, so setVariable stores nothing, onFieldChange ignores every
 * change and executeBindings only clears the dirty flag. invalidateAll and hasPendingBindings
 * share mDirtyFlags under a lock on this instance.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class FragmentRedeemBindingImpl extends FragmentRedeemBinding {

    /**
     * Stays null because no included layouts are mapped into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the array slot that mapBindings fills with that view. For example,
        // R.id.denomination_ll goes to slot 14, and the constructor reads bindings[14] as
        // denominationLl.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeem_prgLoading, 1);
        sViewsWithIds.put(R.id.redeem_ll, 2);
        sViewsWithIds.put(R.id.noRedeemtxt, 3);
        sViewsWithIds.put(R.id.giftCard_ll, 4);
        sViewsWithIds.put(R.id.select_giftcard_ll, 5);
        sViewsWithIds.put(R.id.textview_select_giftcard, 6);
        sViewsWithIds.put(R.id.spinner_giftcard, 7);
        sViewsWithIds.put(R.id.minpayout_ll, 8);
        sViewsWithIds.put(R.id.textview_redeem_min, 9);
        sViewsWithIds.put(R.id.textview_redeem_min_value, 10);
        sViewsWithIds.put(R.id.maxpayout_ll, 11);
        sViewsWithIds.put(R.id.textview_redeem_max, 12);
        sViewsWithIds.put(R.id.textview_redeem_max_value, 13);
        sViewsWithIds.put(R.id.denomination_ll, 14);
        sViewsWithIds.put(R.id.denomination_txt, 15);
        sViewsWithIds.put(R.id.textview_redeem_denominations_value, 16);
        sViewsWithIds.put(R.id.redeem_amount_ll, 17);
        sViewsWithIds.put(R.id.textview_redeem_amount, 18);
        sViewsWithIds.put(R.id.textview_redeem_amount_value, 19);
        sViewsWithIds.put(R.id.spinner_denomination, 20);
        sViewsWithIds.put(R.id.max_redeemable_ll, 21);
        sViewsWithIds.put(R.id.textview_max_redeemable_amount, 22);
        sViewsWithIds.put(R.id.textview_max_redeemable_amount_value, 23);
        sViewsWithIds.put(R.id.redeem_btn, 24);
        sViewsWithIds.put(R.id.disable_redeem_ll, 25);
        sViewsWithIds.put(R.id.view_redeem_view, 26);
        sViewsWithIds.put(R.id.redeem_transactions_btn, 27);
        sViewsWithIds.put(R.id.denomination_notes_txt, 28);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRedeemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 is the 28 registered slots plus slot 0 for the root. Adding a view needs a
        // new index in sViewsWithIds and a larger count, or the slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange always returning false, since nothing is
        // observed. Each index below must match sViewsWithIds; a wrong index hands a field the
        // wrong view or fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[26]
            );
        // Slot 0 holds the root view, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root so
        // it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first pending-bindings pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables that need their own flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind was requested but executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass, because the layout has no expressions whose
        // views need updating.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
