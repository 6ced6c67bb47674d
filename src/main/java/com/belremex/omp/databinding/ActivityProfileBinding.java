/*
 * Exposes the views of the activity_profile layout as typed, final fields, so screen code can
 * reach each widget without looking it up by id. Callers get an instance from the static inflate
 * overloads, which build the layout, or from bind, which wraps a view tree that already exists.
 * Both paths hand off to ViewDataBinding with R.layout.activity_profile, and the data binding
 * library builds the concrete object; ActivityProfileBindingImpl shows how its constructor fills
 * every field exactly once. The fields cover two form sections made of per-question rows, plus the
 * buttons under them. Nothing here reads or writes the widgets' content.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.belremex.omp.R;

/**
 * Abstract because it only declares the view fields and the factories; the object that inflate or
 * bind returns is a subclass such as ActivityProfileBindingImpl, which supplies the binding logic.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Row container for the birth-year question. In ActivityProfileBindingImpl it takes view slot
   * 14, and the row's TextView, TextInputLayout, AutoCompleteTextView and View follow at slots 15
   * to 18.
   */
  @NonNull
  public final LinearLayout birthyearLl;

  /**
   * Highest-numbered view in the slot map (55); continueLl sits just before it at 54.
   */
  @NonNull
  public final AppCompatButton buttonContinuepb;

  /**
   * Slot 43 in the view map, the last entry of the first section, right after verifyLl at 42.
   */
  @NonNull
  public final AppCompatButton buttonSaveProfile;

  @NonNull
  public final LinearLayout codeLl;

  @NonNull
  public final LinearLayout continueLl;

  /**
   * A plain EditText rather than a dropdown, with no TextInputLayout field of its own; its row is
   * codeLl, with textviewCode as the label.
   */
  @NonNull
  public final EditText edittextCode;

  @NonNull
  public final EditText edittextPostalcodepb;

  @NonNull
  public final AutoCompleteTextView ethnicityAutoCompleteTextView;

  /**
   * Dropdown of the second section; the first section's counterpart is
   * ethnicityAutoCompleteTextView. The pb-suffixed fields are separate views with their own ids,
   * so setting one does not touch its first-section twin.
   */
  @NonNull
  public final AutoCompleteTextView ethnicityAutoCompleteTextViewpb;

  @NonNull
  public final LinearLayout ethnicityLl;

  @NonNull
  public final LinearLayout ethnicitypbLl;

  @NonNull
  public final AutoCompleteTextView genderAutoCompleteTextView;

  @NonNull
  public final LinearLayout genderLl;

  @NonNull
  public final AutoCompleteTextView ispAutoCompleteTextView;

  @NonNull
  public final LinearLayout ispLl;

  /**
   * Slot 1, the first entry after the root; the two sections profileLl (slot 3) and profilepbLl
   * (slot 44) come later in the map.
   */
  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final AutoCompleteTextView mobileoperatorAutoCompleteTextView;

  @NonNull
  public final LinearLayout mobileoperatorLl;

  @NonNull
  public final AutoCompleteTextView occEduAutoCompleteTextView;

  @NonNull
  public final LinearLayout occEduLl;

  @NonNull
  public final LinearLayout postalcodepbLl;

  @NonNull
  public final LinearLayout profileLl;

  @NonNull
  public final LinearLayout profilepbLl;

  /**
   * Root of the layout: ActivityProfileBindingImpl reads it from bindings[0], the slot that holds
   * the root view.
   */
  @NonNull
  public final ScrollView scrollProfile;

  @NonNull
  public final LinearLayout sourceLl;

  @NonNull
  public final AutoCompleteTextView sourcenameAutoCompleteTextView;

  @NonNull
  public final TextInputLayout textinputlayoutBirthyear;

  @NonNull
  public final TextInputLayout textinputlayoutEthnicity;

  @NonNull
  public final TextInputLayout textinputlayoutEthnicitypb;

  @NonNull
  public final TextInputLayout textinputlayoutGender;

  @NonNull
  public final TextInputLayout textinputlayoutIsp;

  @NonNull
  public final TextInputLayout textinputlayoutMobileoperator;

  @NonNull
  public final TextInputLayout textinputlayoutOccEdu;

  @NonNull
  public final TextInputLayout textinputlayoutSourcename;

  @NonNull
  public final TextView textviewBirthyear;

  @NonNull
  public final TextView textviewCode;

  @NonNull
  public final TextView textviewEthnicity;

  @NonNull
  public final TextView textviewEthnicitypb;

  @NonNull
  public final TextView textviewGender;

  @NonNull
  public final TextView textviewIsp;

  @NonNull
  public final TextView textviewMobileoperator;

  @NonNull
  public final TextView textviewOccEdu;

  @NonNull
  public final TextView textviewPostalcodepb;

  @NonNull
  public final TextView textviewSource;

  @NonNull
  public final LinearLayout verifyLl;

  @NonNull
  public final View viewBirthyear;

  @NonNull
  public final View viewEthnicity;

  @NonNull
  public final View viewEthnicitypb;

  @NonNull
  public final View viewGender;

  @NonNull
  public final View viewIsp;

  @NonNull
  public final View viewMobileoperator;

  /**
   * Belongs to the occEdu row despite its name (slot 13, right after occEduAutoCompleteTextView at
   * 12).
   */
  @NonNull
  public final View viewOccupation;

  @NonNull
  public final View viewPostalcodepb;

  @NonNull
  public final View viewProfileview;

  @NonNull
  public final View viewSourcename;

  @NonNull
  public final AutoCompleteTextView yearAutoCompleteTextView;

  /**
   * Stores each view once. The 56 view parameters after _localFieldCount must arrive in exactly
   * this order, because the subclass constructor fills them by position from the bindings array.
   * Adding, removing or reordering a field therefore means changing both signatures together.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout birthyearLl, AppCompatButton buttonContinuepb, AppCompatButton buttonSaveProfile,
      LinearLayout codeLl, LinearLayout continueLl, EditText edittextCode,
      EditText edittextPostalcodepb, AutoCompleteTextView ethnicityAutoCompleteTextView,
      AutoCompleteTextView ethnicityAutoCompleteTextViewpb, LinearLayout ethnicityLl,
      LinearLayout ethnicitypbLl, AutoCompleteTextView genderAutoCompleteTextView,
      LinearLayout genderLl, AutoCompleteTextView ispAutoCompleteTextView, LinearLayout ispLl,
      LinearLayout mainLl, AutoCompleteTextView mobileoperatorAutoCompleteTextView,
      LinearLayout mobileoperatorLl, AutoCompleteTextView occEduAutoCompleteTextView,
      LinearLayout occEduLl, LinearLayout postalcodepbLl, LinearLayout profileLl,
      LinearLayout profilepbLl, ScrollView scrollProfile, LinearLayout sourceLl,
      AutoCompleteTextView sourcenameAutoCompleteTextView,
      TextInputLayout textinputlayoutBirthyear, TextInputLayout textinputlayoutEthnicity,
      TextInputLayout textinputlayoutEthnicitypb, TextInputLayout textinputlayoutGender,
      TextInputLayout textinputlayoutIsp, TextInputLayout textinputlayoutMobileoperator,
      TextInputLayout textinputlayoutOccEdu, TextInputLayout textinputlayoutSourcename,
      TextView textviewBirthyear, TextView textviewCode, TextView textviewEthnicity,
      TextView textviewEthnicitypb, TextView textviewGender, TextView textviewIsp,
      TextView textviewMobileoperator, TextView textviewOccEdu, TextView textviewPostalcodepb,
      TextView textviewSource, LinearLayout verifyLl, View viewBirthyear, View viewEthnicity,
      View viewEthnicitypb, View viewGender, View viewIsp, View viewMobileoperator,
      View viewOccupation, View viewPostalcodepb, View viewProfileview, View viewSourcename,
      AutoCompleteTextView yearAutoCompleteTextView) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthyearLl = birthyearLl;
    this.buttonContinuepb = buttonContinuepb;
    this.buttonSaveProfile = buttonSaveProfile;
    this.codeLl = codeLl;
    this.continueLl = continueLl;
    this.edittextCode = edittextCode;
    this.edittextPostalcodepb = edittextPostalcodepb;
    this.ethnicityAutoCompleteTextView = ethnicityAutoCompleteTextView;
    this.ethnicityAutoCompleteTextViewpb = ethnicityAutoCompleteTextViewpb;
    this.ethnicityLl = ethnicityLl;
    this.ethnicitypbLl = ethnicitypbLl;
    this.genderAutoCompleteTextView = genderAutoCompleteTextView;
    this.genderLl = genderLl;
    this.ispAutoCompleteTextView = ispAutoCompleteTextView;
    this.ispLl = ispLl;
    this.mainLl = mainLl;
    this.mobileoperatorAutoCompleteTextView = mobileoperatorAutoCompleteTextView;
    this.mobileoperatorLl = mobileoperatorLl;
    this.occEduAutoCompleteTextView = occEduAutoCompleteTextView;
    this.occEduLl = occEduLl;
    this.postalcodepbLl = postalcodepbLl;
    this.profileLl = profileLl;
    this.profilepbLl = profilepbLl;
    this.scrollProfile = scrollProfile;
    this.sourceLl = sourceLl;
    this.sourcenameAutoCompleteTextView = sourcenameAutoCompleteTextView;
    this.textinputlayoutBirthyear = textinputlayoutBirthyear;
    this.textinputlayoutEthnicity = textinputlayoutEthnicity;
    this.textinputlayoutEthnicitypb = textinputlayoutEthnicitypb;
    this.textinputlayoutGender = textinputlayoutGender;
    this.textinputlayoutIsp = textinputlayoutIsp;
    this.textinputlayoutMobileoperator = textinputlayoutMobileoperator;
    this.textinputlayoutOccEdu = textinputlayoutOccEdu;
    this.textinputlayoutSourcename = textinputlayoutSourcename;
    this.textviewBirthyear = textviewBirthyear;
    this.textviewCode = textviewCode;
    this.textviewEthnicity = textviewEthnicity;
    this.textviewEthnicitypb = textviewEthnicitypb;
    this.textviewGender = textviewGender;
    this.textviewIsp = textviewIsp;
    this.textviewMobileoperator = textviewMobileoperator;
    this.textviewOccEdu = textviewOccEdu;
    this.textviewPostalcodepb = textviewPostalcodepb;
    this.textviewSource = textviewSource;
    this.verifyLl = verifyLl;
    this.viewBirthyear = viewBirthyear;
    this.viewEthnicity = viewEthnicity;
    this.viewEthnicitypb = viewEthnicitypb;
    this.viewGender = viewGender;
    this.viewIsp = viewIsp;
    this.viewMobileoperator = viewMobileoperator;
    this.viewOccupation = viewOccupation;
    this.viewPostalcodepb = viewPostalcodepb;
    this.viewProfileview = viewProfileview;
    this.viewSourcename = viewSourcename;
    this.yearAutoCompleteTextView = yearAutoCompleteTextView;
  }

  /**
   * Default entry point: it supplies the app-wide default binding component and delegates to the
   * four-argument overload. As with LayoutInflater, attachToRoot false leaves the new root
   * unattached, and root then only supplies layout parameters.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.activity_profile. The type argument fixes the return type, while the
    // layout id decides which binding object the library creates.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }

  /**
   * Shortcut for a detached inflate; the overload it calls passes a null parent and attachToRoot
   * false.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from activity_profile instead of inflating a new one.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast narrows the ViewDataBinding that the library's bind returns for this layout id to
    // this type.
    return (ActivityProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
  }
}
