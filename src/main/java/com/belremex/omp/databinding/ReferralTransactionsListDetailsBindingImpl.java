package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.ReferralTransactions;

/**
 * Shows refereeEmail of mReferralTransactions; the date, reward and badges are set by
 * ReferralTransactionAdapter.
 */
public class ReferralTransactionsListDetailsBindingImpl extends ReferralTransactionsListDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 carry binding tags; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ref_date_txt, 2);
        sViewsWithIds.put(R.id.ref_rewards_txt, 3);
        sViewsWithIds.put(R.id.hands_imageview, 4);
        sViewsWithIds.put(R.id.lock_imageview, 5);
        sViewsWithIds.put(R.id.time_imageview, 6);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ReferralTransactionsListDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root and 6 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReferralTransactionsListDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.refEmailTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 4 is BR.referralTransactions.
        if (4 == variableId) {
            setReferralTransactions((com.belremex.omp.model.ReferralTransactions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReferralTransactions(@Nullable ReferralTransactions referralTransactions) {
        this.mReferralTransactions = referralTransactions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String referralTransactionsRefereeEmail = null;
        com.belremex.omp.model.ReferralTransactions referralTransactions = mReferralTransactions;

        if ((dirtyFlags & 0x3L) != 0) {
            if (referralTransactions != null) {
                // read referralTransactions.refereeEmail
                referralTransactionsRefereeEmail = referralTransactions.getRefereeEmail();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refEmailTxt, referralTransactionsRefereeEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): referralTransactions
        flag 1 (0x2L): null
    flag mapping end*/
}
