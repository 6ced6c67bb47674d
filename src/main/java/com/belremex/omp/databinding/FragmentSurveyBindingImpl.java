/*
 * Builds the concrete survey binding by walking the inflated view tree once with mapBindings and
 * passing the views it finds to the parent constructor. A static table maps view ids to slots 2
 * through 14 of a 15-slot array. Slots 0 and 1, the root scroll view and its constraint layout,
 * are filled through their binding tags instead. The layout has no expressions, so the rebind
 * cycle only sets and clears one dirty flag.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class FragmentSurveyBindingImpl extends FragmentSurveyBinding {

    /**
     * It stays null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number set here must match the array index that the private constructor casts
        // to the same view type. A mismatch would put the wrong view in a field or throw
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.survyListProgressBar, 3);
        sViewsWithIds.put(R.id.cardview_cint, 4);
        sViewsWithIds.put(R.id.imageview_cint, 5);
        sViewsWithIds.put(R.id.textview_cintname, 6);
        sViewsWithIds.put(R.id.textview_cintdescription, 7);
        sViewsWithIds.put(R.id.button_cint_earnmore, 8);
        sViewsWithIds.put(R.id.recyclerview_survey, 9);
        sViewsWithIds.put(R.id.cardview_revu, 10);
        sViewsWithIds.put(R.id.imageview_revu, 11);
        sViewsWithIds.put(R.id.textview_revuname, 12);
        sViewsWithIds.put(R.id.textview_revudescription, 13);
        sViewsWithIds.put(R.id.button_revu_earnmore, 14);
    }

    public FragmentSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is one more than the highest slot, 14, so every mapped view fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // These two views carry the tags that mapBindings used to place them. Clearing the tags
        // afterwards leaves the views' tags free for other use.
        this.scrollProfile.setTag(null);
        this.surveysCl.setTag(null);
        // This stores the binding on the root view so that a later lookup from that view finds the
        // same binding.
        setRootTag(root);
        // The binding starts with a pending rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no layout expressions need separate tracking.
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
        // It returns false because with a local field count of 0 no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view, so a rebind only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
