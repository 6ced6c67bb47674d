/*
 * Fills in the views of fragment_referral_transactions for its abstract binding and keeps the
 * dirty-flag state that the Data Binding library checks. The public constructor has mapBindings
 * walk the root's tree into a 28-slot array, guided by sViewsWithIds. The private constructor
 * casts the slots into the parent's fields, clears the binding tags, registers the binding on the
 * root and marks it dirty. With no variables or expressions, rebinding only resets mDirtyFlags.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class FragmentReferralTransactionsBindingImpl extends FragmentReferralTransactionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 2 to 27 by view id. Slot 0, the ScrollView, and slot 1, the
        // ConstraintLayout, are found through binding tags and so have no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ffr_history_headerLayout, 2);
        sViewsWithIds.put(R.id.referralTransactionListProgressBar, 3);
        sViewsWithIds.put(R.id.referral_rewards_textView, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.total_referral_credit_ll, 6);
        sViewsWithIds.put(R.id.textview_referral_credit, 7);
        sViewsWithIds.put(R.id.referral_credit_mark, 8);
        sViewsWithIds.put(R.id.textview_referral_credit_value, 9);
        sViewsWithIds.put(R.id.referral_credit_view, 10);
        sViewsWithIds.put(R.id.successful_referrals_ll, 11);
        sViewsWithIds.put(R.id.textview_successful_referrals, 12);
        sViewsWithIds.put(R.id.successful_referral_mark, 13);
        sViewsWithIds.put(R.id.textview_successful_referrals_value, 14);
        sViewsWithIds.put(R.id.max_paid_view, 15);
        sViewsWithIds.put(R.id.max_paid_referals_ll, 16);
        sViewsWithIds.put(R.id.textview_max_paid_referals, 17);
        sViewsWithIds.put(R.id.max_successful_mark, 18);
        sViewsWithIds.put(R.id.textview_max_paid_referals_value, 19);
        sViewsWithIds.put(R.id.expiration_view, 20);
        sViewsWithIds.put(R.id.expiration_date_ll, 21);
        sViewsWithIds.put(R.id.textview_expiration_date, 22);
        sViewsWithIds.put(R.id.expiration_mark, 23);
        sViewsWithIds.put(R.id.textview_expiration_date_value, 24);
        sViewsWithIds.put(R.id.referral_textView, 25);
        sViewsWithIds.put(R.id.recylerview_rewardsTransactions, 26);
        sViewsWithIds.put(R.id.txtvw_NoReferralList, 27);
    }

    public FragmentReferralTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 to 27, one per view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentReferralTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields. The casts run in the parent's alphabetical parameter
        // order, so slot 26 lands in recylerviewRewardsTransactions and slot 27 in
        // txtvwNoReferralList.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[27]
            );
        // The two tagged views are public fields here, so their tags are cleared through those
        // fields after the parent constructor has set them.
        this.referralTransactionsCl.setTag(null);
        this.scrollProfile.setTag(null);
        // Lets lookups on this root find this binding again.
        setRootTag(root);
        // Sets the pending flag so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so assigning 1 is enough to mark everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means pending. This holds right after construction, when invalidateAll has
            // set the flags to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing to 0 ends the pass, and hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
