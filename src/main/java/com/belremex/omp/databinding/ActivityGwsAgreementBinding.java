package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Typed holder for the views of activity_gws_agreement.
 */
public abstract class ActivityGwsAgreementBinding
extends ViewDataBinding {
    public final AppCompatButton buttonAgreement;
    public final CheckBox checkboxAgreement;
    public final TextView textViewAppPolicies;
    public final TextView textViewConsentDetails;
    public final TextView textViewCopyrightPolicy;
    public final TextView textViewEndUserLicenseAgreement;
    public final TextView textViewPrivacyPolicy;
    public final TextView textViewReadAgree;
    public final TextView textViewTermsOfUse;
    public final TextView textviewAgreementHeader;

    protected ActivityGwsAgreementBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonAgreement, CheckBox checkboxAgreement, TextView textViewAppPolicies, TextView textViewConsentDetails, TextView textViewCopyrightPolicy, TextView textViewEndUserLicenseAgreement, TextView textViewPrivacyPolicy, TextView textViewReadAgree, TextView textViewTermsOfUse, TextView textviewAgreementHeader) {
        super(bindingComponent, view, localFieldCount);
        this.buttonAgreement = buttonAgreement;
        this.checkboxAgreement = checkboxAgreement;
        this.textViewAppPolicies = textViewAppPolicies;
        this.textViewConsentDetails = textViewConsentDetails;
        this.textViewCopyrightPolicy = textViewCopyrightPolicy;
        this.textViewEndUserLicenseAgreement = textViewEndUserLicenseAgreement;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.textViewReadAgree = textViewReadAgree;
        this.textViewTermsOfUse = textViewTermsOfUse;
        this.textviewAgreementHeader = textviewAgreementHeader;
    }

    public static ActivityGwsAgreementBinding bind(View view) {
        return ActivityGwsAgreementBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGwsAgreementBinding bind(View view, Object bindingComponent) {
        return (ActivityGwsAgreementBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_gws_agreement);
    }

    public static ActivityGwsAgreementBinding inflate(LayoutInflater layoutInflater) {
        return ActivityGwsAgreementBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGwsAgreementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityGwsAgreementBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGwsAgreementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityGwsAgreementBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_gws_agreement, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityGwsAgreementBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityGwsAgreementBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_gws_agreement, null, false, bindingComponent);
    }
}
