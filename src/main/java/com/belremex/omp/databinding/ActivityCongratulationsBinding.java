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

/**
 * Typed holder for the views of activity_congratulations.
 */
public abstract class ActivityCongratulationsBinding
extends ViewDataBinding {
    public final AppCompatButton buttonCongratulations;
    public final ImageView imageviewCongratulationsgraphics;
    public final TextView textViewCongratulationsheader;
    public final TextView textViewCongratulationsinfo;

    protected ActivityCongratulationsBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonCongratulations, ImageView imageviewCongratulationsgraphics, TextView textViewCongratulationsheader, TextView textViewCongratulationsinfo) {
        super(bindingComponent, view, localFieldCount);
        this.buttonCongratulations = buttonCongratulations;
        this.imageviewCongratulationsgraphics = imageviewCongratulationsgraphics;
        this.textViewCongratulationsheader = textViewCongratulationsheader;
        this.textViewCongratulationsinfo = textViewCongratulationsinfo;
    }

    public static ActivityCongratulationsBinding bind(View view) {
        return ActivityCongratulationsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCongratulationsBinding bind(View view, Object bindingComponent) {
        return (ActivityCongratulationsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_congratulations);
    }

    public static ActivityCongratulationsBinding inflate(LayoutInflater layoutInflater) {
        return ActivityCongratulationsBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCongratulationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityCongratulationsBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCongratulationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityCongratulationsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_congratulations, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityCongratulationsBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityCongratulationsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_congratulations, null, false, bindingComponent);
    }
}
