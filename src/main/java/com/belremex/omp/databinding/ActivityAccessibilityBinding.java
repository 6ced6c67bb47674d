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
 * Typed holder for the views of activity_accessibility.
 */
public abstract class ActivityAccessibilityBinding
extends ViewDataBinding {
    public final AppCompatButton buttonAccessibilityAgree;
    public final AppCompatButton buttonAccessibilityNo;
    public final TextView textViewAccessibilityheader;
    public final TextView textViewAccessibilityinfo1;
    public final TextView textViewAccessibilityinfo2;

    protected ActivityAccessibilityBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonAccessibilityAgree, AppCompatButton buttonAccessibilityNo, TextView textViewAccessibilityheader, TextView textViewAccessibilityinfo1, TextView textViewAccessibilityinfo2) {
        super(bindingComponent, view, localFieldCount);
        this.buttonAccessibilityAgree = buttonAccessibilityAgree;
        this.buttonAccessibilityNo = buttonAccessibilityNo;
        this.textViewAccessibilityheader = textViewAccessibilityheader;
        this.textViewAccessibilityinfo1 = textViewAccessibilityinfo1;
        this.textViewAccessibilityinfo2 = textViewAccessibilityinfo2;
    }

    public static ActivityAccessibilityBinding bind(View view) {
        return ActivityAccessibilityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccessibilityBinding bind(View view, Object bindingComponent) {
        return (ActivityAccessibilityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_accessibility);
    }

    public static ActivityAccessibilityBinding inflate(LayoutInflater layoutInflater) {
        return ActivityAccessibilityBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessibilityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityAccessibilityBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccessibilityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityAccessibilityBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_accessibility, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityAccessibilityBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityAccessibilityBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_accessibility, null, false, bindingComponent);
    }
}
