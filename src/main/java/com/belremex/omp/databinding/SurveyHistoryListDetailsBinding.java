/*
 * Gives typed access to the three text views of the survey_history_list_details layout and holds
 * the SurveyHistory item shown in them. The inflate and bind factories create or attach an
 * instance, using the default binding component unless one is passed. The subclass implements
 * setSurveyhistory to store mSurveyhistory and schedule a rebind, and its text watchers write
 * edits back into that item.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.SurveyHistory;

public abstract class SurveyHistoryListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textviewSurveyhistorydate;

  @NonNull
  public final TextView textviewSurveyhistorydesc;

  @NonNull
  public final TextView textviewSurveyhistoryprice;

  /**
   * The bound item, which is also the target of text written back from the views. It stays null
   * until setSurveyhistory is called.
   */
  @Bindable
  protected SurveyHistory mSurveyhistory;

  /**
   * The three text views arrive already located by the subclass.
   */
  protected SurveyHistoryListDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textviewSurveyhistorydate, TextView textviewSurveyhistorydesc,
      TextView textviewSurveyhistoryprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewSurveyhistorydate = textviewSurveyhistorydate;
    this.textviewSurveyhistorydesc = textviewSurveyhistorydesc;
    this.textviewSurveyhistoryprice = textviewSurveyhistoryprice;
  }

  public abstract void setSurveyhistory(@Nullable SurveyHistory surveyhistory);

  @Nullable
  public SurveyHistory getSurveyhistory() {
    return mSurveyhistory;
  }

  @NonNull
  public static SurveyHistoryListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the same layout as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyHistoryListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveyHistoryListDetailsBinding>inflateInternal(inflater, R.layout.survey_history_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyHistoryListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyHistoryListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<SurveyHistoryListDetailsBinding>inflateInternal(inflater, R.layout.survey_history_list_details, null, false, component);
  }

  public static SurveyHistoryListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyHistoryListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a survey_history_list_details layout and casts the binding returned
    // for it.
    return (SurveyHistoryListDetailsBinding) bind(component, view, R.layout.survey_history_list_details);
  }
}
