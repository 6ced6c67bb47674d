package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Binding for fragment_redeem_rewards. It declares no variables; all views are found by id.
 */
public class FragmentRedeemRewardsBindingImpl extends FragmentRedeemRewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeem_prg_loading, 1);
        sViewsWithIds.put(R.id.textview_wallet_badge, 2);
        sViewsWithIds.put(R.id.textview_wallet_amount, 3);
        sViewsWithIds.put(R.id.textview_wallet_perks, 4);
        sViewsWithIds.put(R.id.button_select_giftcard, 5);
        sViewsWithIds.put(R.id.no_redeemtxt, 6);
        sViewsWithIds.put(R.id.choose_cardview, 7);
        sViewsWithIds.put(R.id.imageview_choose_card, 8);
        sViewsWithIds.put(R.id.textview_choose_card, 9);
        sViewsWithIds.put(R.id.textview_minimum_amount, 10);
        sViewsWithIds.put(R.id.edittext_gcamount, 11);
        sViewsWithIds.put(R.id.spinner_denomination, 12);
        sViewsWithIds.put(R.id.button_redeemnow, 13);
        sViewsWithIds.put(R.id.disable_redeem_txt, 14);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRedeemRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root and 14 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
