package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Typed holder for earnmore_list_details, which has no view with an id.
 */
public abstract class EarnmoreListDetailsBinding
extends ViewDataBinding {

    protected EarnmoreListDetailsBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static EarnmoreListDetailsBinding bind(View view) {
        return EarnmoreListDetailsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EarnmoreListDetailsBinding bind(View view, Object bindingComponent) {
        return (EarnmoreListDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.earnmore_list_details);
    }

    public static EarnmoreListDetailsBinding inflate(LayoutInflater layoutInflater) {
        return EarnmoreListDetailsBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static EarnmoreListDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return EarnmoreListDetailsBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EarnmoreListDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (EarnmoreListDetailsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.earnmore_list_details, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static EarnmoreListDetailsBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (EarnmoreListDetailsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.earnmore_list_details, null, false, bindingComponent);
    }
}
