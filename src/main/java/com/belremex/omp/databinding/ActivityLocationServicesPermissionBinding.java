/*
 * Exposes the views of the activity_location_services_permission layout as public final fields and
 * offers static factories that either inflate that layout or bind to a view tree that is already
 * inflated. Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_location_services_permission. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place. A subclass finds the concrete views and
 * hands them in through the protected constructor.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public abstract class ActivityLocationServicesPermissionBinding
extends ViewDataBinding {
    public final AppCompatButton buttonLocationservices;
    public final ImageView imageviewLocationservices;
    public final TextView textViewHeader;
    public final TextView textViewLocationinfo;
    public final TextView textViewNote;

    /**
     * Stores the five views a subclass has already looked up. localFieldCount goes to the base
     * class unchanged and sets how many observable fields it tracks.
     */
    protected ActivityLocationServicesPermissionBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton appCompatButton, ImageView imageView, TextView headerTextView, TextView locationInfoTextView, TextView noteTextView) {
        super(bindingComponent, view, localFieldCount);
        this.buttonLocationservices = appCompatButton;
        this.imageviewLocationservices = imageView;
        this.textViewHeader = headerTextView;
        this.textViewLocationinfo = locationInfoTextView;
        this.textViewNote = noteTextView;
    }

    /**
     * Use for a view tree already inflated from this layout. The layout resource id is passed
     * along with the view to the base bind.
     */
    public static ActivityLocationServicesPermissionBinding bind(View view) {
        return ActivityLocationServicesPermissionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocationServicesPermissionBinding bind(View view, Object bindingComponent) {
        return (ActivityLocationServicesPermissionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_location_services_permission);
    }

    public static ActivityLocationServicesPermissionBinding inflate(LayoutInflater layoutInflater) {
        return ActivityLocationServicesPermissionBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent keeps its LayoutInflater meaning. When true, the root is added to viewGroup.
     * When false, viewGroup only supplies layout parameters and the root is returned detached.
     */
    public static ActivityLocationServicesPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityLocationServicesPermissionBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocationServicesPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityLocationServicesPermissionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_location_services_permission, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityLocationServicesPermissionBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and false, the root gets no layout parameters from a parent and is
        // left for the caller to attach.
        return (ActivityLocationServicesPermissionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_location_services_permission, null, false, bindingComponent);
    }
}
