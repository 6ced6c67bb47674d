/*
 * Shows a SurveyHistory item's formatted date, description and price in three text views, and
 * writes edits in those views back to the item. Setting the item or calling invalidateAll marks
 * mDirtyFlags and requests a rebind. executeBindings then copies the three getters into the views
 * and, on a full rebind only, installs a text watcher on each view. Each watcher's listener reads
 * that view's current text and calls the matching setter on whatever item is bound at that moment.
 */
package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.model.SurveyHistory;

public class SurveyHistoryListDetailsBindingImpl extends SurveyHistoryListDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view this binding needs carries a binding expression, so no extra id slots are mapped.
    sViewsWithIds = null;
  }

  @NonNull
  private final CardView mboundView0;

  /**
   * Runs when the date view's text changes and passes the new text to setSurveyHistoryFormatDate
   * on the bound item.
   */
  @Nullable
  private androidx.databinding.InverseBindingListener textviewSurveyhistorydateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of surveyhistory.surveyHistoryFormatDate
      //         is surveyhistory.setSurveyHistoryFormatDate((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textviewSurveyhistorydate);
      // localize variables for thread safety
      boolean surveyhistoryJavaLangObjectNull = false;
      // The field is read once, so the null check and the setter call use the same item even if
      // setSurveyhistory runs in between.
      com.belremex.omp.model.SurveyHistory surveyhistory = mSurveyhistory;
      surveyhistoryJavaLangObjectNull = (surveyhistory) != (null);
      // With no item bound, the edit is dropped.
      if (surveyhistoryJavaLangObjectNull) {




        surveyhistory.setSurveyHistoryFormatDate(((java.lang.String) callbackArg_0));
      }
    }
  };
  /**
   * Does the same write-back as the date listener, for the description view.
   */
  @Nullable
  private androidx.databinding.InverseBindingListener textviewSurveyhistorydescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of surveyhistory.surveyHistoryDescription
      //         is surveyhistory.setSurveyHistoryDescription((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textviewSurveyhistorydesc);
      // localize variables for thread safety
      boolean surveyhistoryJavaLangObjectNull = false;
      com.belremex.omp.model.SurveyHistory surveyhistory = mSurveyhistory;
      surveyhistoryJavaLangObjectNull = (surveyhistory) != (null);
      if (surveyhistoryJavaLangObjectNull) {




        surveyhistory.setSurveyHistoryDescription(((java.lang.String) callbackArg_0));
      }
    }
  };
  /**
   * Does the same write-back for the price view; the price is carried as a String in both
   * directions.
   */
  @Nullable
  private androidx.databinding.InverseBindingListener textviewSurveyhistorypriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of surveyhistory.surveyHistoryPrice
      //         is surveyhistory.setSurveyHistoryPrice((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textviewSurveyhistoryprice);
      // localize variables for thread safety
      com.belremex.omp.model.SurveyHistory surveyhistory = mSurveyhistory;
      boolean surveyhistoryJavaLangObjectNull = false;
      surveyhistoryJavaLangObjectNull = (surveyhistory) != (null);
      if (surveyhistoryJavaLangObjectNull) {




        surveyhistory.setSurveyHistoryPrice(((java.lang.String) callbackArg_0));
      }
    }
  };

  // bit 0: surveyhistory changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public SurveyHistoryListDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses an array of 4: slot 0 is the CardView root, and slots 1 to 3 are the date, description
    // and price views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SurveyHistoryListDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
        );

    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.textviewSurveyhistorydate.setTag(null);
    this.textviewSurveyhistorydesc.setTag(null);
    this.textviewSurveyhistoryprice.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, so the first pass both fills the texts and installs the watchers.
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
    // Variable id 8 is the only one accepted; any other id returns false.
    if (8 == variableId) {
      setSurveyhistory((com.belremex.omp.model.SurveyHistory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSurveyhistory(@Nullable SurveyHistory Surveyhistory) {
    this.mSurveyhistory = Surveyhistory;
    synchronized(this) {
      // Adds only bit 0, so a new item refreshes the texts but does not reinstall the watchers.
      // The existing listeners read mSurveyhistory when a change happens, so they already target
      // the new item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so every field change is ignored.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock, so a setter running concurrently
      // schedules a new pass instead of having its bits wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String surveyhistorySurveyHistoryFormatDate = null;
    java.lang.String surveyhistorySurveyHistoryDescription = null;
    java.lang.String surveyhistorySurveyHistoryPrice = null;
    com.belremex.omp.model.SurveyHistory surveyhistory = mSurveyhistory;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves all three strings null and the views blank.
        if (surveyhistory != null) {
          // read surveyhistory.surveyHistoryFormatDate
          surveyhistorySurveyHistoryFormatDate = surveyhistory.getSurveyHistoryFormatDate();
          // read surveyhistory.surveyHistoryDescription
          surveyhistorySurveyHistoryDescription = surveyhistory.getSurveyHistoryDescription();
          // read surveyhistory.surveyHistoryPrice
          surveyhistorySurveyHistoryPrice = surveyhistory.getSurveyHistoryPrice();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSurveyhistorydate, surveyhistorySurveyHistoryFormatDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSurveyhistorydesc, surveyhistorySurveyHistoryDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSurveyhistoryprice, surveyhistorySurveyHistoryPrice);
    }
    // Bit 1 is set only by invalidateAll, so the watchers are attached once per full rebind. Flags
    // of 0x1 from setSurveyhistory skip this block, while flags of 0x2 or 0x3 run it.
    if ((dirtyFlags & 0x2L) != 0) {
      // two-way binding: push edited text back into the model

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textviewSurveyhistorydate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textviewSurveyhistorydateandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textviewSurveyhistorydesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textviewSurveyhistorydescandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textviewSurveyhistoryprice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textviewSurveyhistorypriceandroidTextAttrChanged);
    }
  }
}
