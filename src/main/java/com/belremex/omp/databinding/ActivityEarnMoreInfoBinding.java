package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Typed holder for the views of activity_earn_more_info.
 */
public abstract class ActivityEarnMoreInfoBinding
extends ViewDataBinding {
    public final AppCompatButton buttonEarnmore;
    public final ProgressBar earnMoreProgressBar;
    public final TextView textViewEarnmoreheader;
    public final TextView textViewEarnmoreinfo;

    protected ActivityEarnMoreInfoBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonEarnmore, ProgressBar earnMoreProgressBar, TextView textViewEarnmoreheader, TextView textViewEarnmoreinfo) {
        super(bindingComponent, view, localFieldCount);
        this.buttonEarnmore = buttonEarnmore;
        this.earnMoreProgressBar = earnMoreProgressBar;
        this.textViewEarnmoreheader = textViewEarnmoreheader;
        this.textViewEarnmoreinfo = textViewEarnmoreinfo;
    }

    public static ActivityEarnMoreInfoBinding bind(View view) {
        return ActivityEarnMoreInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEarnMoreInfoBinding bind(View view, Object bindingComponent) {
        return (ActivityEarnMoreInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_earn_more_info);
    }

    public static ActivityEarnMoreInfoBinding inflate(LayoutInflater layoutInflater) {
        return ActivityEarnMoreInfoBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEarnMoreInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityEarnMoreInfoBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEarnMoreInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityEarnMoreInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_earn_more_info, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityEarnMoreInfoBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityEarnMoreInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_earn_more_info, null, false, bindingComponent);
    }
}
