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
 * Typed holder for the views of activity_welcome, the first-run page of LandingActivity.
 */
public abstract class ActivityWelcomeBinding
extends ViewDataBinding {
    public final AppCompatButton buttonLetsGetStarted;
    public final ImageView imageviewWelcomeGraphics;
    public final TextView textViewWelcome;
    public final TextView textviewWelcomeDetails;

    protected ActivityWelcomeBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonLetsGetStarted, ImageView imageviewWelcomeGraphics, TextView textViewWelcome, TextView textviewWelcomeDetails) {
        super(bindingComponent, view, localFieldCount);
        this.buttonLetsGetStarted = buttonLetsGetStarted;
        this.imageviewWelcomeGraphics = imageviewWelcomeGraphics;
        this.textViewWelcome = textViewWelcome;
        this.textviewWelcomeDetails = textviewWelcomeDetails;
    }

    public static ActivityWelcomeBinding bind(View view) {
        return ActivityWelcomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeBinding bind(View view, Object bindingComponent) {
        return (ActivityWelcomeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_welcome);
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater layoutInflater) {
        return ActivityWelcomeBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityWelcomeBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityWelcomeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_welcome, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityWelcomeBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityWelcomeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_welcome, null, false, bindingComponent);
    }
}
