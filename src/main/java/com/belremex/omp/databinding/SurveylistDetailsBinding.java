/*
 * Gives typed access to the views of the surveylist_details layout and holds the Survey item
 * shown. The views are a barrier, a start button, an image and five text views. The inflate and
 * bind factories create or attach an instance with the default binding component unless one is
 * passed. The subclass implements setSurvey to store mSurvey and schedule the text refresh.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.Survey;

public abstract class SurveylistDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonSurveystart;

  @NonNull
  public final ImageView imageviewSurvey;

  @NonNull
  public final TextView textviewSurveydescription;

  @NonNull
  public final TextView textviewSurveyduration;

  /**
   * The subclass fills this view with survey.getSurveyName().
   */
  @NonNull
  public final TextView textviewSurveyhistoryname;

  /**
   * The subclass binds no data to the perks and price views, or to the barrier, button and image.
   * Whatever they show comes from the layout or from other code that uses these fields.
   */
  @NonNull
  public final TextView textviewSurveyperks;

  @NonNull
  public final TextView textviewSurveyprice;

  /**
   * The bound item, which stays null until setSurvey is called.
   */
  @Bindable
  protected Survey mSurvey;

  /**
   * Receives all eight views already located by the subclass from its mapped array.
   */
  protected SurveylistDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button buttonSurveystart, ImageView imageviewSurvey,
      TextView textviewSurveydescription, TextView textviewSurveyduration,
      TextView textviewSurveyhistoryname, TextView textviewSurveyperks,
      TextView textviewSurveyprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.buttonSurveystart = buttonSurveystart;
    this.imageviewSurvey = imageviewSurvey;
    this.textviewSurveydescription = textviewSurveydescription;
    this.textviewSurveyduration = textviewSurveyduration;
    this.textviewSurveyhistoryname = textviewSurveyhistoryname;
    this.textviewSurveyperks = textviewSurveyperks;
    this.textviewSurveyprice = textviewSurveyprice;
  }

  public abstract void setSurvey(@Nullable Survey survey);

  @Nullable
  public Survey getSurvey() {
    return mSurvey;
  }

  @NonNull
  public static SurveylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the surveylist_details layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveylistDetailsBinding>inflateInternal(inflater, R.layout.surveylist_details, root, attachToRoot, component);
  }

  @NonNull
  public static SurveylistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root stays detached until the
    // caller adds it.
    return ViewDataBinding.<SurveylistDetailsBinding>inflateInternal(inflater, R.layout.surveylist_details, null, false, component);
  }

  public static SurveylistDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveylistDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a surveylist_details layout, and the binding returned for it is
    // cast to this type.
    return (SurveylistDetailsBinding) bind(component, view, R.layout.surveylist_details);
  }
}
