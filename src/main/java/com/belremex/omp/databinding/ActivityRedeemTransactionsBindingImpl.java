/*
 * Supplies the concrete binding for activity_redeem_transactions. A static table assigns each of
 * 36 view ids a slot from 2 to 37, and mapBindings collects the views into a 38-entry array. The
 * constructor forwards that array to the base fields and keeps slots 0 and 1 in private fields.
 * Because the layout declares no variables, executeBindings only clears the dirty flag that
 * invalidateAll sets.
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
public class ActivityRedeemTransactionsBindingImpl extends ActivityRedeemTransactionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 have no entry here; they hold the root ConstraintLayout and an inner
        // LinearLayout. Every other slot is keyed by a view id in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.referralTransactionListProgressBar, 3);
        sViewsWithIds.put(R.id.redeem_cardview, 4);
        sViewsWithIds.put(R.id.redeem_summary_ll, 5);
        sViewsWithIds.put(R.id.textview_redeem_points, 6);
        sViewsWithIds.put(R.id.textview_redeem_points_value, 7);
        sViewsWithIds.put(R.id.textview_redeem_points1, 8);
        sViewsWithIds.put(R.id.textview_redeem_points_value1, 9);
        sViewsWithIds.put(R.id.textview_redeem_gift_cards, 10);
        sViewsWithIds.put(R.id.textview_redeem_gift_cards_value, 11);
        sViewsWithIds.put(R.id.view_redeem_summary_view, 12);
        sViewsWithIds.put(R.id.redeem_details_textView, 13);
        sViewsWithIds.put(R.id.recylerview_redeemTransactions, 14);
        sViewsWithIds.put(R.id.txtvw_NoReferralList, 15);
        // Entries 16 to 26 and 27 to 37 list the same kinds of views in the same order, so slot n
        // pairs with slot n+11. For example, textview_link_value at 23 matches
        // textview_link_value1 at 34.
        sViewsWithIds.put(R.id.redeem_transaction_cardview, 16);
        sViewsWithIds.put(R.id.redeem_ll1, 17);
        sViewsWithIds.put(R.id.imageview_wallet, 18);
        sViewsWithIds.put(R.id.textview_amount_value, 19);
        sViewsWithIds.put(R.id.textview_orderid_value, 20);
        sViewsWithIds.put(R.id.redeem_ll2, 21);
        sViewsWithIds.put(R.id.textview_link, 22);
        sViewsWithIds.put(R.id.textview_link_value, 23);
        sViewsWithIds.put(R.id.redeem_ll3, 24);
        sViewsWithIds.put(R.id.textview_link_expires, 25);
        sViewsWithIds.put(R.id.textview_link_expires_value, 26);
        sViewsWithIds.put(R.id.redeem_gift_card_box1, 27);
        sViewsWithIds.put(R.id.redeem_ll11, 28);
        sViewsWithIds.put(R.id.imageview_wallet1, 29);
        sViewsWithIds.put(R.id.textview_amount_value1, 30);
        sViewsWithIds.put(R.id.textview_orderid_value1, 31);
        sViewsWithIds.put(R.id.redeem_ll21, 32);
        sViewsWithIds.put(R.id.textview_link1, 33);
        sViewsWithIds.put(R.id.textview_link_value1, 34);
        sViewsWithIds.put(R.id.redeem_ll31, 35);
        sViewsWithIds.put(R.id.textview_link_expires1, 36);
        sViewsWithIds.put(R.id.textview_link_expires_value1, 37);
    }
    /**
     * The root of the tree, from slot 0. It stays private because the base class has no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Comes from slot 1, which has no id in the table; the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRedeemTransactionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 38 covers the two untabled slots plus 36 id slots. A smaller size would leave
        // no room for slot 37, textview_link_expires_value1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityRedeemTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so the slot numbers jump.
        // bindings[14], the RecyclerView, is the fourth argument because
        // recylerviewRedeemTransactions is the fourth field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both private views have their tags cleared; only the root then receives this binding
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here marks the binding dirty, so a first pass is scheduled as soon
        // as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x1. Any non-zero value keeps
                // hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock that invalidateAll and executeBindings use, so
            // a concurrent reset or set is not missed partway.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so every id and value is ignored and the result is
        // always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for another binding pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass consists only of clearing the flag under the
            // lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
