package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.Redeem;

/**
 * Shows productName, amountCurrency, orderId, redeemUrl, redeemUrlExpireTime and redeemTime of
 * mRedeemTransactions. A null Redeem clears the six texts.
 */
public class RedeemTransactionsListDetailsBindingImpl extends RedeemTransactionsListDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1, 2, 3, 4, 5, 6 carry binding tags; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeem_transaction_details_cv, 7);
        sViewsWithIds.put(R.id.redeem_ll1, 8);
        sViewsWithIds.put(R.id.textview_amount, 9);
        sViewsWithIds.put(R.id.textview_orderid, 10);
        sViewsWithIds.put(R.id.textview_redeemtime, 11);
        sViewsWithIds.put(R.id.redeem_ll2, 12);
        sViewsWithIds.put(R.id.textview_link, 13);
        sViewsWithIds.put(R.id.textview_link_expires, 14);
        sViewsWithIds.put(R.id.redeem_ll4, 15);
        sViewsWithIds.put(R.id.redeem_claim_btn, 16);
        sViewsWithIds.put(R.id.redeem_copy_link_btn, 17);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RedeemTransactionsListDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root and 17 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RedeemTransactionsListDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.giftcardHeader.setTag(null);
        this.textviewAmountValue.setTag(null);
        this.textviewOrderidValue.setTag(null);
        this.textviewLinkValue.setTag(null);
        this.textviewLinkExpiresValue.setTag(null);
        this.textviewRedeemtimeValue.setTag(null);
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
        // 3 is BR.redeemTransactions.
        if (3 == variableId) {
            setRedeemTransactions((com.belremex.omp.model.Redeem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRedeemTransactions(@Nullable Redeem redeemTransactions) {
        this.mRedeemTransactions = redeemTransactions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        java.lang.String redeemTransactionsProductName = null;
        java.lang.String redeemTransactionsAmountCurrency = null;
        java.lang.String redeemTransactionsOrderId = null;
        java.lang.String redeemTransactionsRedeemUrl = null;
        java.lang.String redeemTransactionsRedeemUrlExpireTime = null;
        java.lang.String redeemTransactionsRedeemTime = null;
        com.belremex.omp.model.Redeem redeemTransactions = mRedeemTransactions;

        if ((dirtyFlags & 0x3L) != 0) {
            if (redeemTransactions != null) {
                // read redeemTransactions.productName
                redeemTransactionsProductName = redeemTransactions.getProductName();
                // read redeemTransactions.amountCurrency
                redeemTransactionsAmountCurrency = redeemTransactions.getAmountCurrency();
                // read redeemTransactions.orderId
                redeemTransactionsOrderId = redeemTransactions.getOrderId();
                // read redeemTransactions.redeemUrl
                redeemTransactionsRedeemUrl = redeemTransactions.getRedeemUrl();
                // read redeemTransactions.redeemUrlExpireTime
                redeemTransactionsRedeemUrlExpireTime = redeemTransactions.getRedeemUrlExpireTime();
                // read redeemTransactions.redeemTime
                redeemTransactionsRedeemTime = redeemTransactions.getRedeemTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftcardHeader, redeemTransactionsProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewAmountValue, redeemTransactionsAmountCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewOrderidValue, redeemTransactionsOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewLinkValue, redeemTransactionsRedeemUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewLinkExpiresValue, redeemTransactionsRedeemUrlExpireTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewRedeemtimeValue, redeemTransactionsRedeemTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): redeemTransactions
        flag 1 (0x2L): null
    flag mapping end*/
}
