package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Typed holder for the views of activity_accessibility_new, the accessibility dialog of the home screen.
 */
public abstract class ActivityAccessibilityNewBinding
extends ViewDataBinding {
    public final AppCompatButton buttonAccessibilityAgreeH;
    public final AppCompatButton buttonAccessibilityNoH;

    protected ActivityAccessibilityNewBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonAccessibilityAgreeH, AppCompatButton buttonAccessibilityNoH) {
        super(bindingComponent, view, localFieldCount);
        this.buttonAccessibilityAgreeH = buttonAccessibilityAgreeH;
        this.buttonAccessibilityNoH = buttonAccessibilityNoH;
    }

    public static ActivityAccessibilityNewBinding bind(View view) {
        return ActivityAccessibilityNewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccessibilityNewBinding bind(View view, Object bindingComponent) {
        return (ActivityAccessibilityNewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_accessibility_new);
    }

    public static ActivityAccessibilityNewBinding inflate(LayoutInflater layoutInflater) {
        return ActivityAccessibilityNewBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessibilityNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityAccessibilityNewBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccessibilityNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityAccessibilityNewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_accessibility_new, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityAccessibilityNewBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityAccessibilityNewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_accessibility_new, null, false, bindingComponent);
    }
}
