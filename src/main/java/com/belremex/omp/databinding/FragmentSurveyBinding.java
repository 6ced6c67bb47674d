/*
 * Holds typed references to the views of the survey screen layout and offers static factories that
 * either inflate that layout or wrap an already inflated copy of it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_survey, and the
 * overloads without a component pass DataBindingUtil's default component. The constructor receives
 * views that a subclass has already located and stores them in final fields, so each reference
 * stays fixed for the life of the binding. Callers read the fields directly after inflation, and
 * nothing in this class writes to the views.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;

/**
 * The class is abstract because locating the views is left to a concrete subclass, which passes
 * them up through the protected constructor.
 */
public abstract class FragmentSurveyBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCintEarnmore;

  @NonNull
  public final Button buttonRevuEarnmore;

  @NonNull
  public final CardView cardviewCint;

  @NonNull
  public final CardView cardviewRevu;

  /**
   * The field is typed as a plain View, so code that needs a more specific widget API must cast it
   * first.
   */
  @NonNull
  public final View headerLayout;

  @NonNull
  public final ImageView imageviewCint;

  @NonNull
  public final ImageView imageviewRevu;

  @NonNull
  public final RecyclerView recyclerviewSurvey;

  /**
   * FragmentSurveyBindingImpl passes the layout's root view in this slot.
   */
  @NonNull
  public final ScrollView scrollProfile;

  @NonNull
  public final ConstraintLayout surveysCl;

  @NonNull
  public final ProgressBar survyListProgressBar;

  @NonNull
  public final TextView textviewCintdescription;

  @NonNull
  public final TextView textviewCintname;

  @NonNull
  public final TextView textviewRevudescription;

  @NonNull
  public final TextView textviewRevuname;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields it tracks. The
   * subclass in this document passes 0.
   */
  protected FragmentSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCintEarnmore, Button buttonRevuEarnmore, CardView cardviewCint,
      CardView cardviewRevu, View headerLayout, ImageView imageviewCint, ImageView imageviewRevu,
      RecyclerView recyclerviewSurvey, ScrollView scrollProfile, ConstraintLayout surveysCl,
      ProgressBar survyListProgressBar, TextView textviewCintdescription, TextView textviewCintname,
      TextView textviewRevudescription, TextView textviewRevuname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCintEarnmore = buttonCintEarnmore;
    this.buttonRevuEarnmore = buttonRevuEarnmore;
    this.cardviewCint = cardviewCint;
    this.cardviewRevu = cardviewRevu;
    this.headerLayout = headerLayout;
    this.imageviewCint = imageviewCint;
    this.imageviewRevu = imageviewRevu;
    this.recyclerviewSurvey = recyclerviewSurvey;
    this.scrollProfile = scrollProfile;
    this.surveysCl = surveysCl;
    this.survyListProgressBar = survyListProgressBar;
    this.textviewCintdescription = textviewCintdescription;
    this.textviewCintname = textviewCintname;
    this.textviewRevudescription = textviewRevudescription;
    this.textviewRevuname = textviewRevuname;
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters for the new views, but they
   * are not added to it.
   */
  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_survey, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that DataBindingUtil creates for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentSurveyBinding>inflateInternal(inflater, R.layout.fragment_survey, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated views are detached and get no parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_survey, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSurveyBinding>inflateInternal(inflater, R.layout.fragment_survey, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_survey layout, because the lookup is keyed
   * on that layout id.
   */
  public static FragmentSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result has to be cast down to this type.
    return (FragmentSurveyBinding)bind(component, view, R.layout.fragment_survey);
  }
}
