/*
 * Gives callers typed, final references to the widgets of the fragment_profile layout, plus static
 * factories that either inflate that layout or attach to a view tree already inflated from it. The
 * class is abstract: each factory hands the layout id to ViewDataBinding or DataBindingUtil, which
 * build a concrete subclass such as FragmentProfileBindingImpl. That subclass finds the views and
 * passes them up to the constructor here, which only stores them. No data variables or setters are
 * declared, so an instance carries nothing but view references, and screen code reads and writes
 * the widgets through these fields instead of looking them up by id.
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

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout birthyearLl;

    /**
     * These are five separate AppCompatButton fields, and each needs its own click listener
     * because nothing here links them.
     */
    @NonNull
    public final AppCompatButton buttonConfirm;

    @NonNull
    public final AppCompatButton buttonContinue;

    @NonNull
    public final AppCompatButton buttonContinuepb;

    @NonNull
    public final AppCompatButton buttonResend;

    @NonNull
    public final AppCompatButton buttonVerifyEmail;

    @NonNull
    public final LinearLayout codeLl;

    @NonNull
    public final LinearLayout continueLl;

    /**
     * edittext1 to edittext6 are six distinct EditText fields, each filled from its own id
     * (edittext_1 to edittext_6) and separate from edittextCode, so text typed in one is not seen
     * in the others.
     */
    @NonNull
    public final EditText edittext1;

    @NonNull
    public final EditText edittext2;

    @NonNull
    public final EditText edittext3;

    @NonNull
    public final EditText edittext4;

    @NonNull
    public final EditText edittext5;

    @NonNull
    public final EditText edittext6;

    @NonNull
    public final EditText edittextCode;

    @NonNull
    public final EditText edittextEmail;

    @NonNull
    public final EditText edittextPostalcodepb;

    @NonNull
    public final LinearLayout emailLl;

    @NonNull
    public final AutoCompleteTextView ethnicityAutoCompleteTextView;

    /**
     * ethnicityAutoCompleteTextViewpb is a different widget from ethnicityAutoCompleteTextView,
     * bound to its own id, so adapters, listeners and read values must be handled on each one
     * separately; the same holds for the other pb-suffixed fields.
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

    @NonNull
    public final LinearLayout linearButton;

    @NonNull
    public final LinearLayout linearCodetxt;

    @NonNull
    public final LinearLayout linearEditdigits;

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
     * This is the root of the layout, filled by FragmentProfileBindingImpl from slot 0 of its
     * bindings array, which is the root view it was given, so getRoot() on this binding returns
     * this same ScrollView.
     */
    @NonNull
    public final ScrollView scrollProfile;

    @NonNull
    public final LinearLayout sourceLl;

    @NonNull
    public final AutoCompleteTextView sourcenameAutoCompleteTextView;

    /**
     * The TextInputLayout fields are held apart from the AutoCompleteTextView fields with matching
     * names: hint and error text are set through the TextInputLayout, while the selected text is
     * read from the AutoCompleteTextView.
     */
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
    public final TextView textviewEmail;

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

    /**
     * The view-prefixed fields are typed as plain View, so only View methods such as setVisibility
     * or setBackground are available on them without a cast.
     */
    @NonNull
    public final View viewBirthyear;

    @NonNull
    public final View viewCode;

    @NonNull
    public final View viewEmail;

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
     * Stores the views a subclass found in the inflated tree and nothing else. The parameter order
     * is a contract with the super call in FragmentProfileBindingImpl, which passes cast array
     * slots by position. Many parameters share a type, so swapping two LinearLayout parameters
     * would still compile but hand, for example, the codeLl view to continueLl.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout birthyearLl, AppCompatButton buttonConfirm,
            AppCompatButton buttonContinue, AppCompatButton buttonContinuepb,
            AppCompatButton buttonResend, AppCompatButton buttonVerifyEmail,
            LinearLayout codeLl, LinearLayout continueLl, EditText edittext1, EditText edittext2,
            EditText edittext3, EditText edittext4, EditText edittext5, EditText edittext6,
            EditText edittextCode, EditText edittextEmail, EditText edittextPostalcodepb,
            LinearLayout emailLl, AutoCompleteTextView ethnicityAutoCompleteTextView,
            AutoCompleteTextView ethnicityAutoCompleteTextViewpb, LinearLayout ethnicityLl,
            LinearLayout ethnicitypbLl, AutoCompleteTextView genderAutoCompleteTextView,
            LinearLayout genderLl, AutoCompleteTextView ispAutoCompleteTextView,
            LinearLayout ispLl, LinearLayout linearButton, LinearLayout linearCodetxt,
            LinearLayout linearEditdigits, LinearLayout mainLl,
            AutoCompleteTextView mobileoperatorAutoCompleteTextView,
            LinearLayout mobileoperatorLl, AutoCompleteTextView occEduAutoCompleteTextView,
            LinearLayout occEduLl, LinearLayout postalcodepbLl, LinearLayout profileLl,
            LinearLayout profilepbLl, ScrollView scrollProfile, LinearLayout sourceLl,
            AutoCompleteTextView sourcenameAutoCompleteTextView,
            TextInputLayout textinputlayoutBirthyear, TextInputLayout textinputlayoutEthnicity,
            TextInputLayout textinputlayoutEthnicitypb, TextInputLayout textinputlayoutGender,
            TextInputLayout textinputlayoutIsp, TextInputLayout textinputlayoutMobileoperator,
            TextInputLayout textinputlayoutOccEdu, TextInputLayout textinputlayoutSourcename,
            TextView textviewBirthyear, TextView textviewCode, TextView textviewEmail,
            TextView textviewEthnicity, TextView textviewEthnicitypb, TextView textviewGender,
            TextView textviewIsp, TextView textviewMobileoperator, TextView textviewOccEdu,
            TextView textviewPostalcodepb, TextView textviewSource, LinearLayout verifyLl,
            View viewBirthyear, View viewCode, View viewEmail, View viewEthnicity,
            View viewEthnicitypb, View viewGender, View viewIsp, View viewMobileoperator,
            View viewOccupation, View viewPostalcodepb, View viewProfileview, View viewSourcename,
            AutoCompleteTextView yearAutoCompleteTextView) {
        // This call has to come first under Java's constructor rules. _localFieldCount tells the
        // base class how many observable fields to track, and FragmentProfileBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.birthyearLl = birthyearLl;
        this.buttonConfirm = buttonConfirm;
        this.buttonContinue = buttonContinue;
        this.buttonContinuepb = buttonContinuepb;
        this.buttonResend = buttonResend;
        this.buttonVerifyEmail = buttonVerifyEmail;
        this.codeLl = codeLl;
        this.continueLl = continueLl;
        this.edittext1 = edittext1;
        this.edittext2 = edittext2;
        this.edittext3 = edittext3;
        this.edittext4 = edittext4;
        this.edittext5 = edittext5;
        this.edittext6 = edittext6;
        this.edittextCode = edittextCode;
        this.edittextEmail = edittextEmail;
        this.edittextPostalcodepb = edittextPostalcodepb;
        this.emailLl = emailLl;
        this.ethnicityAutoCompleteTextView = ethnicityAutoCompleteTextView;
        this.ethnicityAutoCompleteTextViewpb = ethnicityAutoCompleteTextViewpb;
        this.ethnicityLl = ethnicityLl;
        this.ethnicitypbLl = ethnicitypbLl;
        this.genderAutoCompleteTextView = genderAutoCompleteTextView;
        this.genderLl = genderLl;
        this.ispAutoCompleteTextView = ispAutoCompleteTextView;
        this.ispLl = ispLl;
        this.linearButton = linearButton;
        this.linearCodetxt = linearCodetxt;
        this.linearEditdigits = linearEditdigits;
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
        this.textviewEmail = textviewEmail;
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
        this.viewCode = viewCode;
        this.viewEmail = viewEmail;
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
     * Uses DataBindingUtil's process-wide default component, which is null unless the app set one.
     * With attachToRoot false, root only supplies layout parameters for the inflated ScrollView;
     * with true, the ScrollView is also added to root as a child.
     */
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.fragment_profile through DataBindingUtil, which resolves
     * the binding class from the layout id, and the given component is used in place of the
     * default one.
     */
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    /**
     * Inflates without any parent, so layout_ attributes on the layout's root element have no
     * parent to resolve against; this suits a root that is attached somewhere later.
     */
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument deprecated form with root null and attachToRoot false.
     */
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from fragment_profile, such as the view a
     * fragment created itself. The lookup is keyed by R.layout.fragment_profile, so the view must
     * be the root of that layout.
     */
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is typed ViewDataBinding, so this cast holds only when the binder found
        // for R.layout.fragment_profile is a subclass of this class, as FragmentProfileBindingImpl
        // is.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
