/*
 * Copies a Survey item's name, duration and description into three text views of the
 * surveylist_details layout. setSurvey and invalidateAll set bits in mDirtyFlags and request a
 * rebind, and executeBindings takes the bits and writes the three texts. The remaining views are
 * located once so they can be reached as fields, but this class gives them no data.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.Survey;

public class SurveylistDetailsBindingImpl extends SurveylistDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Five views with ids but no expressions take slots 4 to 8. They come after the root in slot 0
    // and the three bound text views in slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageview_survey, 4);
    sViewsWithIds.put(R.id.textview_surveyprice, 5);
    sViewsWithIds.put(R.id.textview_surveyperks, 6);
    sViewsWithIds.put(R.id.barrier, 7);
    sViewsWithIds.put(R.id.button_surveystart, 8);
  }

  @NonNull
  private final CardView mboundView0;

  // bit 0: survey changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public SurveylistDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 9, which is the highest slot (8) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SurveylistDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Slot order differs from field order. Slot 1 is the duration view, 2 the name view, 3 the
    // description view, 5 the price view and 6 the perks view.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[7], (android.widget.Button) bindings[8], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5]
        );

    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the three bound text views have tags to clear; the id-only views are found
    // by their ids.
    this.textviewSurveydescription.setTag(null);
    this.textviewSurveyduration.setTag(null);
    this.textviewSurveyhistoryname.setTag(null);
    setRootTag(root);
    // Starts from 0x2 so the first pass runs and writes the texts, which are empty if no Survey
    // has been set.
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
    // Variable id 7 is the only id this binding accepts.
    if (7 == variableId) {
      setSurvey((com.belremex.omp.model.Survey) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSurvey(@Nullable Survey Survey) {
    this.mSurvey = Survey;
    synchronized(this) {
      // Adds bit 0 without dropping a pending full rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, this always returns false.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags inside the lock lets a setter running mid-pass mark new work instead of
      // losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String surveySurveyDuration = null;
    com.belremex.omp.model.Survey survey = mSurvey;
    java.lang.String surveySurveyDescription = null;
    java.lang.String surveySurveyName = null;

    // Either bit triggers the read, since 0x1, 0x2 and 0x3 all pass the 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null Survey leaves all three strings null, which blanks the views.
        if (survey != null) {
          // read survey.surveyDuration
          surveySurveyDuration = survey.getSurveyDuration();
          // read survey.surveyDescription
          surveySurveyDescription = survey.getSurveyDescription();
          // read survey.surveyName
          surveySurveyName = survey.getSurveyName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSurveydescription, surveySurveyDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSurveyduration, surveySurveyDuration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSurveyhistoryname, surveySurveyName);
    }
  }
}
