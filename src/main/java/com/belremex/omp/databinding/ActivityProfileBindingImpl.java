/*
 * Concrete profile binding: it locates every widget of activity_profile once and stores it in the
 * fields that ActivityProfileBinding declares. The static sViewsWithIds table maps each view id to
 * a slot. mapBindings walks the root view tree into a 56-slot array with the root at slot 0, and
 * the private constructor casts each slot into the matching parent-constructor parameter. The
 * layout binds no variables or observable fields, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only raises a flag and then clears it.
 */
package com.belremex.omp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists slots 1 to 55; slot 0 is the root. For example, R.id.edittext_code gets 36, so
        // bindings[36] becomes edittextCode, the sixth view argument of the parent constructor.
        // Each id must appear once, and each slot must match the cast below, or the wrong view
        // lands in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_ll, 1);
        sViewsWithIds.put(R.id.view_profileview, 2);
        sViewsWithIds.put(R.id.profile_ll, 3);
        sViewsWithIds.put(R.id.gender_ll, 4);
        sViewsWithIds.put(R.id.textview_gender, 5);
        sViewsWithIds.put(R.id.textinputlayout_gender, 6);
        sViewsWithIds.put(R.id.genderAutoCompleteTextView, 7);
        sViewsWithIds.put(R.id.view_gender, 8);
        sViewsWithIds.put(R.id.occ_edu_ll, 9);
        sViewsWithIds.put(R.id.textview_occ_edu, 10);
        sViewsWithIds.put(R.id.textinputlayout_occ_edu, 11);
        sViewsWithIds.put(R.id.occ_edu_AutoCompleteTextView, 12);
        sViewsWithIds.put(R.id.view_occupation, 13);
        sViewsWithIds.put(R.id.birthyear_ll, 14);
        sViewsWithIds.put(R.id.textview_birthyear, 15);
        sViewsWithIds.put(R.id.textinputlayout_birthyear, 16);
        sViewsWithIds.put(R.id.yearAutoCompleteTextView, 17);
        sViewsWithIds.put(R.id.view_birthyear, 18);
        sViewsWithIds.put(R.id.ethnicity_ll, 19);
        sViewsWithIds.put(R.id.textview_ethnicity, 20);
        sViewsWithIds.put(R.id.textinputlayout_ethnicity, 21);
        sViewsWithIds.put(R.id.ethnicityAutoCompleteTextView, 22);
        sViewsWithIds.put(R.id.view_ethnicity, 23);
        sViewsWithIds.put(R.id.mobileoperator_ll, 24);
        sViewsWithIds.put(R.id.textview_mobileoperator, 25);
        sViewsWithIds.put(R.id.textinputlayout_mobileoperator, 26);
        sViewsWithIds.put(R.id.mobileoperatorAutoCompleteTextView, 27);
        sViewsWithIds.put(R.id.view_mobileoperator, 28);
        sViewsWithIds.put(R.id.isp_ll, 29);
        sViewsWithIds.put(R.id.textview_isp, 30);
        sViewsWithIds.put(R.id.textinputlayout_isp, 31);
        sViewsWithIds.put(R.id.ispAutoCompleteTextView, 32);
        sViewsWithIds.put(R.id.view_isp, 33);
        sViewsWithIds.put(R.id.code_ll, 34);
        sViewsWithIds.put(R.id.textview_code, 35);
        sViewsWithIds.put(R.id.edittext_code, 36);
        sViewsWithIds.put(R.id.source_ll, 37);
        sViewsWithIds.put(R.id.textview_source, 38);
        sViewsWithIds.put(R.id.textinputlayout_sourcename, 39);
        sViewsWithIds.put(R.id.sourcenameAutoCompleteTextView, 40);
        sViewsWithIds.put(R.id.view_sourcename, 41);
        sViewsWithIds.put(R.id.verify_ll, 42);
        sViewsWithIds.put(R.id.button_save_profile, 43);
        sViewsWithIds.put(R.id.profilepb_ll, 44);
        sViewsWithIds.put(R.id.postalcodepb_ll, 45);
        sViewsWithIds.put(R.id.textview_postalcodepb, 46);
        sViewsWithIds.put(R.id.edittext_postalcodepb, 47);
        sViewsWithIds.put(R.id.view_postalcodepb, 48);
        sViewsWithIds.put(R.id.ethnicitypb_ll, 49);
        sViewsWithIds.put(R.id.textview_ethnicitypb, 50);
        sViewsWithIds.put(R.id.textinputlayout_ethnicitypb, 51);
        sViewsWithIds.put(R.id.ethnicityAutoCompleteTextViewpb, 52);
        sViewsWithIds.put(R.id.view_ethnicitypb, 53);
        sViewsWithIds.put(R.id.continue_ll, 54);
        sViewsWithIds.put(R.id.button_continuepb, 55);
    }

    /**
     * All bits start set, so the binding counts as pending from construction; the constructor's
     * invalidateAll then narrows this to a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array size: the root plus the 55 ids in the table. mapBindings runs before the
        // private constructor, so every view is found before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads a fixed slot taken from the id table, and the parent stores the result in
     * its final field.
     */
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[55]
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[47]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (android.widget.AutoCompleteTextView) bindings[52]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.AutoCompleteTextView) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[41]
            , (android.widget.AutoCompleteTextView) bindings[17]
            );
        // Clears the root's plain view tag; setRootTag then records this binding on the root so
        // the library can find it from the view later.
        this.scrollProfile.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled rebind only ever sees a fully built
        // binding.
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
}
