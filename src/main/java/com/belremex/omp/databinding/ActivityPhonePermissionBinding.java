/*
 * Exposes the activity_phone_permission layout's button, image, scroll view and two text views as
 * public final fields, and offers bind and inflate factories for that layout. Every factory routes
 * to ViewDataBinding.bind or inflateInternal with R.layout.activity_phone_permission. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used. In the subclass shown,
 * scrollPhone holds the root view itself rather than a child of it.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public abstract class ActivityPhonePermissionBinding
extends ViewDataBinding {
    public final AppCompatButton buttonPhone;
    public final ImageView imageviewPhonegraphics;
    public final ScrollView scrollPhone;
    public final TextView textViewPhoneheader;
    public final TextView textViewPhoneinfo;

    /**
     * The scroll view comes between the image and the text views in this argument list, and
     * callers must keep that order.
     */
    protected ActivityPhonePermissionBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton appCompatButton, ImageView imageView, ScrollView scrollView, TextView headerTextView, TextView infoTextView) {
        super(bindingComponent, view, localFieldCount);
        this.buttonPhone = appCompatButton;
        this.imageviewPhonegraphics = imageView;
        this.scrollPhone = scrollView;
        this.textViewPhoneheader = headerTextView;
        this.textViewPhoneinfo = infoTextView;
    }

    /**
     * Binds a view tree that was already inflated from this layout, using the default component.
     */
    public static ActivityPhonePermissionBinding bind(View view) {
        return ActivityPhonePermissionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhonePermissionBinding bind(View view, Object bindingComponent) {
        return (ActivityPhonePermissionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_phone_permission);
    }

    public static ActivityPhonePermissionBinding inflate(LayoutInflater layoutInflater) {
        return ActivityPhonePermissionBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the root is added to viewGroup. When false, viewGroup only
     * supplies layout parameters.
     */
    public static ActivityPhonePermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityPhonePermissionBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhonePermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityPhonePermissionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_phone_permission, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityPhonePermissionBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Passes a null parent and false, so the returned root is detached and gets no layout
        // parameters from a parent.
        return (ActivityPhonePermissionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_phone_permission, null, false, bindingComponent);
    }
}
