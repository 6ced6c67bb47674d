package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Typed holder for the views of activity_usage_data.
 */
public abstract class ActivityUsageDataBinding
extends ViewDataBinding {
    public final AppCompatButton buttonDatausage;
    public final TextView textViewDatausageHeader;
    public final TextView textViewDatausageinfo;

    protected ActivityUsageDataBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonDatausage, TextView textViewDatausageHeader, TextView textViewDatausageinfo) {
        super(bindingComponent, view, localFieldCount);
        this.buttonDatausage = buttonDatausage;
        this.textViewDatausageHeader = textViewDatausageHeader;
        this.textViewDatausageinfo = textViewDatausageinfo;
    }

    public static ActivityUsageDataBinding bind(View view) {
        return ActivityUsageDataBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUsageDataBinding bind(View view, Object bindingComponent) {
        return (ActivityUsageDataBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_usage_data);
    }

    public static ActivityUsageDataBinding inflate(LayoutInflater layoutInflater) {
        return ActivityUsageDataBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUsageDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityUsageDataBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUsageDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityUsageDataBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_usage_data, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityUsageDataBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityUsageDataBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_usage_data, null, false, bindingComponent);
    }
}
