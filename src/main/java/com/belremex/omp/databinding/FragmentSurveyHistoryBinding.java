/*
 * Holds typed references to the views of the survey history layout: a title, a progress bar, a
 * search row with an auto-complete field and a category label, a message text view for an empty
 * category list, and the history list. As with the other bindings here, the inflate overloads
 * without a component fall back to DataBindingUtil's default component. Each of them reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_survey_history, and bind wraps a view
 * that was already inflated from that layout. The views are passed in by a subclass constructor
 * and kept in final fields, and nothing in this class sets their content.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;

/**
 * The class is abstract because finding the views is left to a concrete subclass.
 */
public abstract class FragmentSurveyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final ProgressBar historyListProgressBar;

  @NonNull
  public final RecyclerView recyclerviewSurveyhistory;

  /**
   * This LinearLayout is the container of the search row, separate from the text field inside it.
   */
  @NonNull
  public final LinearLayout search;

  /**
   * The auto-complete field's adapter and listeners are not set here, so callers must attach them
   * after inflation.
   */
  @NonNull
  public final AutoCompleteTextView searchAutoCompleteTextView;

  @NonNull
  public final TextView textviewHistorytitle;

  @NonNull
  public final TextView txtvwNoCategoryList;

  /**
   * The views arrive already located and typed by the subclass, and the constructor only stores
   * them after calling the base constructor.
   */
  protected FragmentSurveyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category, ProgressBar historyListProgressBar,
      RecyclerView recyclerviewSurveyhistory, LinearLayout search,
      AutoCompleteTextView searchAutoCompleteTextView, TextView textviewHistorytitle,
      TextView txtvwNoCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.historyListProgressBar = historyListProgressBar;
    this.recyclerviewSurveyhistory = recyclerviewSurveyhistory;
    this.search = search;
    this.searchAutoCompleteTextView = searchAutoCompleteTextView;
    this.textviewHistorytitle = textviewHistorytitle;
    this.txtvwNoCategoryList = txtvwNoCategoryList;
  }

  /**
   * root supplies layout parameters whether or not attachToRoot adds the views to it.
   */
  @NonNull
  public static FragmentSurveyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_survey_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSurveyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSurveyHistoryBinding>inflateInternal(inflater, R.layout.fragment_survey_history, root, attachToRoot, component);
  }

  /**
   * The inflated tree has no parent, so it must be attached by the caller, for example by
   * returning it from a fragment's view creation.
   */
  @NonNull
  public static FragmentSurveyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_survey_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSurveyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSurveyHistoryBinding>inflateInternal(inflater, R.layout.fragment_survey_history, null, false, component);
  }

  /**
   * The view must come from fragment_survey_history, because the lookup is keyed on that layout
   * id.
   */
  public static FragmentSurveyHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSurveyHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind method.
    return (FragmentSurveyHistoryBinding)bind(component, view, R.layout.fragment_survey_history);
  }
}
