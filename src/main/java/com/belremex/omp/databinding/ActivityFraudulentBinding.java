package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Typed holder for the views of activity_fraudulent.
 */
public abstract class ActivityFraudulentBinding
extends ViewDataBinding {
    public final TextView textviewContact;
    public final TextView textviewNoteligible;
    public final TextView textviewSorry;
    public final TextView textviewSupportEmail;

    protected ActivityFraudulentBinding(Object bindingComponent, View view, int localFieldCount, TextView textviewContact, TextView textviewNoteligible, TextView textviewSorry, TextView textviewSupportEmail) {
        super(bindingComponent, view, localFieldCount);
        this.textviewContact = textviewContact;
        this.textviewNoteligible = textviewNoteligible;
        this.textviewSorry = textviewSorry;
        this.textviewSupportEmail = textviewSupportEmail;
    }

    public static ActivityFraudulentBinding bind(View view) {
        return ActivityFraudulentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFraudulentBinding bind(View view, Object bindingComponent) {
        return (ActivityFraudulentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_fraudulent);
    }

    public static ActivityFraudulentBinding inflate(LayoutInflater layoutInflater) {
        return ActivityFraudulentBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFraudulentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityFraudulentBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFraudulentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityFraudulentBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fraudulent, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityFraudulentBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityFraudulentBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fraudulent, null, false, bindingComponent);
    }
}
