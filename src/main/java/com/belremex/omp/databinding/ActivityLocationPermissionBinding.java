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
 * Typed holder for the views of activity_location_permission.
 */
public abstract class ActivityLocationPermissionBinding
extends ViewDataBinding {
    public final AppCompatButton buttonLocation;
    public final TextView textViewLocationheader;
    public final TextView textViewLocationinfo;

    protected ActivityLocationPermissionBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonLocation, TextView textViewLocationheader, TextView textViewLocationinfo) {
        super(bindingComponent, view, localFieldCount);
        this.buttonLocation = buttonLocation;
        this.textViewLocationheader = textViewLocationheader;
        this.textViewLocationinfo = textViewLocationinfo;
    }

    public static ActivityLocationPermissionBinding bind(View view) {
        return ActivityLocationPermissionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocationPermissionBinding bind(View view, Object bindingComponent) {
        return (ActivityLocationPermissionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_location_permission);
    }

    public static ActivityLocationPermissionBinding inflate(LayoutInflater layoutInflater) {
        return ActivityLocationPermissionBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLocationPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityLocationPermissionBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocationPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityLocationPermissionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_location_permission, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityLocationPermissionBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityLocationPermissionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_location_permission, null, false, bindingComponent);
    }
}
