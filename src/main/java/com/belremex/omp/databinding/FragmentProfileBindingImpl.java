/*
 * Builds the fragment_profile binding from an inflated tree and keeps its one piece of mutable
 * state, a dirty flag. A static table gives each view id in the layout a slot from 1 to 72.
 * mapBindings walks the tree and fills a 73-slot array with the root ScrollView in slot 0, and the
 * private constructor casts each slot to the type the parent constructor expects. There are no
 * data variables or observed fields: invalidateAll sets a single bit and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is set. Each of these three methods reads or writes mDirtyFlags only while holding the instance
 * lock.
 */
package com.belremex.omp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * There are no layout includes, so mapBindings creates no nested bindings for included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run 1 to 72 with each used once,
     * and slot 0 is left for the root; for example R.id.edittext_email maps to 6, so bindings[6]
     * becomes edittextEmail. A repeated slot number would make two ids share one slot, and a slot
     * of 73 or more would lie outside the array sized in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_ll, 1);
        sViewsWithIds.put(R.id.view_profileview, 2);
        sViewsWithIds.put(R.id.profile_ll, 3);
        sViewsWithIds.put(R.id.email_ll, 4);
        sViewsWithIds.put(R.id.textview_email, 5);
        sViewsWithIds.put(R.id.edittext_email, 6);
        sViewsWithIds.put(R.id.view_email, 7);
        sViewsWithIds.put(R.id.birthyear_ll, 8);
        sViewsWithIds.put(R.id.textview_birthyear, 9);
        sViewsWithIds.put(R.id.textinputlayout_birthyear, 10);
        sViewsWithIds.put(R.id.yearAutoCompleteTextView, 11);
        sViewsWithIds.put(R.id.view_birthyear, 12);
        sViewsWithIds.put(R.id.gender_ll, 13);
        sViewsWithIds.put(R.id.textview_gender, 14);
        sViewsWithIds.put(R.id.textinputlayout_gender, 15);
        sViewsWithIds.put(R.id.genderAutoCompleteTextView, 16);
        sViewsWithIds.put(R.id.view_gender, 17);
        sViewsWithIds.put(R.id.occ_edu_ll, 18);
        sViewsWithIds.put(R.id.textview_occ_edu, 19);
        sViewsWithIds.put(R.id.textinputlayout_occ_edu, 20);
        sViewsWithIds.put(R.id.occ_edu_AutoCompleteTextView, 21);
        sViewsWithIds.put(R.id.view_occupation, 22);
        sViewsWithIds.put(R.id.ethnicity_ll, 23);
        sViewsWithIds.put(R.id.textview_ethnicity, 24);
        sViewsWithIds.put(R.id.textinputlayout_ethnicity, 25);
        sViewsWithIds.put(R.id.ethnicityAutoCompleteTextView, 26);
        sViewsWithIds.put(R.id.view_ethnicity, 27);
        sViewsWithIds.put(R.id.mobileoperator_ll, 28);
        sViewsWithIds.put(R.id.textview_mobileoperator, 29);
        sViewsWithIds.put(R.id.textinputlayout_mobileoperator, 30);
        sViewsWithIds.put(R.id.mobileoperatorAutoCompleteTextView, 31);
        sViewsWithIds.put(R.id.view_mobileoperator, 32);
        sViewsWithIds.put(R.id.isp_ll, 33);
        sViewsWithIds.put(R.id.textview_isp, 34);
        sViewsWithIds.put(R.id.textinputlayout_isp, 35);
        sViewsWithIds.put(R.id.ispAutoCompleteTextView, 36);
        sViewsWithIds.put(R.id.view_isp, 37);
        sViewsWithIds.put(R.id.code_ll, 38);
        sViewsWithIds.put(R.id.textview_code, 39);
        sViewsWithIds.put(R.id.edittext_code, 40);
        sViewsWithIds.put(R.id.view_code, 41);
        sViewsWithIds.put(R.id.source_ll, 42);
        sViewsWithIds.put(R.id.textview_source, 43);
        sViewsWithIds.put(R.id.textinputlayout_sourcename, 44);
        sViewsWithIds.put(R.id.sourcenameAutoCompleteTextView, 45);
        sViewsWithIds.put(R.id.view_sourcename, 46);
        sViewsWithIds.put(R.id.verify_ll, 47);
        sViewsWithIds.put(R.id.button_verify_email, 48);
        sViewsWithIds.put(R.id.button_continue, 49);
        sViewsWithIds.put(R.id.linear_codetxt, 50);
        sViewsWithIds.put(R.id.linear_editdigits, 51);
        sViewsWithIds.put(R.id.edittext_1, 52);
        sViewsWithIds.put(R.id.edittext_2, 53);
        sViewsWithIds.put(R.id.edittext_3, 54);
        sViewsWithIds.put(R.id.edittext_4, 55);
        sViewsWithIds.put(R.id.edittext_5, 56);
        sViewsWithIds.put(R.id.edittext_6, 57);
        sViewsWithIds.put(R.id.linear_button, 58);
        sViewsWithIds.put(R.id.button_confirm, 59);
        sViewsWithIds.put(R.id.button_resend, 60);
        sViewsWithIds.put(R.id.profilepb_ll, 61);
        sViewsWithIds.put(R.id.postalcodepb_ll, 62);
        sViewsWithIds.put(R.id.textview_postalcodepb, 63);
        sViewsWithIds.put(R.id.edittext_postalcodepb, 64);
        sViewsWithIds.put(R.id.view_postalcodepb, 65);
        sViewsWithIds.put(R.id.ethnicitypb_ll, 66);
        sViewsWithIds.put(R.id.textview_ethnicitypb, 67);
        sViewsWithIds.put(R.id.textinputlayout_ethnicitypb, 68);
        sViewsWithIds.put(R.id.ethnicityAutoCompleteTextViewpb, 69);
        sViewsWithIds.put(R.id.view_ethnicitypb, 70);
        sViewsWithIds.put(R.id.continue_ll, 71);
        sViewsWithIds.put(R.id.button_continuepb, 72);
    }

    /**
     * mapBindings returns an array indexed by the slots above. Its size of 73 is one more than the
     * highest slot, which leaves room for the root in slot 0.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields, then casts each slot to the parameter in the same position of
     * the parent constructor; for example bindings[59], the view with id button_confirm, goes to
     * buttonConfirm as an AppCompatButton. A slot holding a different widget type throws
     * ClassCastException here, during construction.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[59]
            , (androidx.appcompat.widget.AppCompatButton) bindings[49]
            , (androidx.appcompat.widget.AppCompatButton) bindings[72]
            , (androidx.appcompat.widget.AppCompatButton) bindings[60]
            , (androidx.appcompat.widget.AppCompatButton) bindings[48]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[53]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[55]
            , (android.widget.EditText) bindings[56]
            , (android.widget.EditText) bindings[57]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[64]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[26]
            , (android.widget.AutoCompleteTextView) bindings[69]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.AutoCompleteTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.AutoCompleteTextView) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[68]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[47]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[46]
            , (android.widget.AutoCompleteTextView) bindings[11]
            );
        // The root's plain tag marks it for mapBindings and is cleared once read, which frees that
        // tag for app code. setRootTag then stores this binding on the root so it can be found
        // again from that view.
        this.scrollProfile.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings runs on the next scheduled pass,
        // narrowing the field initializer's all-ones value to the single bit 0x1.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit this binding uses, replacing any earlier value, then asks the base
     * class to schedule a pass; requestRebind is called only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, then false until the next
     * invalidateAll. The flag is read under the same lock that invalidateAll and executeBindings
     * write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and value without storing anything or reading variableId, because
     * the class has no variable fields to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable field is registered, since the parent was given a count of 0, and returning
     * false tells the base class that no change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears all dirty bits under the lock and updates no views, because no view property here
     * depends on a binding expression; the widgets keep whatever the layout and calling code set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * A nonzero value means a pass is pending. It starts with every bit set, but the constructor's
     * invalidateAll replaces that with 0x1 before the object is returned, and executeBindings
     * resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
