package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Binding for fragment_rewards. It declares no variables; all views are found by id.
 */
public class FragmentRewardsBindingImpl extends FragmentRewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewards_prg_loading, 1);
        sViewsWithIds.put(R.id.textview_perkswallettitle, 2);
        sViewsWithIds.put(R.id.reward_details_cardview, 3);
        sViewsWithIds.put(R.id.imageview_wallet, 4);
        sViewsWithIds.put(R.id.textview_wallet_badge, 5);
        sViewsWithIds.put(R.id.textview_wallet_value, 6);
        sViewsWithIds.put(R.id.textview_wallet, 7);
        sViewsWithIds.put(R.id.view_wallet, 8);
        sViewsWithIds.put(R.id.imageview_lifetime, 9);
        sViewsWithIds.put(R.id.textview_lifetime, 10);
        sViewsWithIds.put(R.id.textview_lifetime_value, 11);
        sViewsWithIds.put(R.id.view_lifetime, 12);
        sViewsWithIds.put(R.id.imageview_dailymeterrate, 13);
        sViewsWithIds.put(R.id.textview_dailymeterrate, 14);
        sViewsWithIds.put(R.id.textview_dailymeterrate_value, 15);
        sViewsWithIds.put(R.id.button_redeem_rewards, 16);
        sViewsWithIds.put(R.id.credits_txt, 17);
        sViewsWithIds.put(R.id.gchistory_cardview, 18);
        sViewsWithIds.put(R.id.gchistory_cl, 19);
        sViewsWithIds.put(R.id.guideline2, 20);
        sViewsWithIds.put(R.id.imageview_gchistory, 21);
        sViewsWithIds.put(R.id.textview_gchistory, 22);
        sViewsWithIds.put(R.id.imageview_gchistory_arrow, 23);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root and 23 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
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
