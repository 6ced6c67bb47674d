package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Typed holder for the views of activity_setup_checklist: one title, a ticked box and an "off" label per grant.
 */
public abstract class ActivitySetupChecklistBinding
extends ViewDataBinding {
    public final TextView buttonMaybelater;
    public final CheckBox checkboxAccessibilityOn;
    public final CheckBox checkboxLocationOn;
    public final CheckBox checkboxPhoneOn;
    public final CheckBox checkboxUsageOn;
    public final TextView textViewDailyperks1;
    public final TextView textViewDailyperks2;
    public final TextView textviewAccessibilityOff;
    public final TextView textviewAccessibilityOnTitle;
    public final TextView textviewLocationOff;
    public final TextView textviewLocationOnTitle;
    public final TextView textviewPerksChecklistTitle;
    public final TextView textviewPhoneOff;
    public final TextView textviewPhoneOnTitle;
    public final TextView textviewUsageOff;
    public final TextView textviewUsageOnTitle;

    protected ActivitySetupChecklistBinding(Object bindingComponent, View view, int localFieldCount, TextView buttonMaybelater, CheckBox checkboxAccessibilityOn, CheckBox checkboxLocationOn, CheckBox checkboxPhoneOn, CheckBox checkboxUsageOn, TextView textViewDailyperks1, TextView textViewDailyperks2, TextView textviewAccessibilityOff, TextView textviewAccessibilityOnTitle, TextView textviewLocationOff, TextView textviewLocationOnTitle, TextView textviewPerksChecklistTitle, TextView textviewPhoneOff, TextView textviewPhoneOnTitle, TextView textviewUsageOff, TextView textviewUsageOnTitle) {
        super(bindingComponent, view, localFieldCount);
        this.buttonMaybelater = buttonMaybelater;
        this.checkboxAccessibilityOn = checkboxAccessibilityOn;
        this.checkboxLocationOn = checkboxLocationOn;
        this.checkboxPhoneOn = checkboxPhoneOn;
        this.checkboxUsageOn = checkboxUsageOn;
        this.textViewDailyperks1 = textViewDailyperks1;
        this.textViewDailyperks2 = textViewDailyperks2;
        this.textviewAccessibilityOff = textviewAccessibilityOff;
        this.textviewAccessibilityOnTitle = textviewAccessibilityOnTitle;
        this.textviewLocationOff = textviewLocationOff;
        this.textviewLocationOnTitle = textviewLocationOnTitle;
        this.textviewPerksChecklistTitle = textviewPerksChecklistTitle;
        this.textviewPhoneOff = textviewPhoneOff;
        this.textviewPhoneOnTitle = textviewPhoneOnTitle;
        this.textviewUsageOff = textviewUsageOff;
        this.textviewUsageOnTitle = textviewUsageOnTitle;
    }

    public static ActivitySetupChecklistBinding bind(View view) {
        return ActivitySetupChecklistBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetupChecklistBinding bind(View view, Object bindingComponent) {
        return (ActivitySetupChecklistBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_setup_checklist);
    }

    public static ActivitySetupChecklistBinding inflate(LayoutInflater layoutInflater) {
        return ActivitySetupChecklistBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetupChecklistBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivitySetupChecklistBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetupChecklistBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivitySetupChecklistBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_setup_checklist, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivitySetupChecklistBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivitySetupChecklistBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_setup_checklist, null, false, bindingComponent);
    }
}
