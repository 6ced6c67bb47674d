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
 * Typed holder for the views of activity_friends_and_family_info.
 */
public abstract class ActivityFriendsAndFamilyInfoBinding
extends ViewDataBinding {
    public final AppCompatButton buttonFf;
    public final TextView textViewFfheader;
    public final TextView textViewFfinfo;

    protected ActivityFriendsAndFamilyInfoBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonFf, TextView textViewFfheader, TextView textViewFfinfo) {
        super(bindingComponent, view, localFieldCount);
        this.buttonFf = buttonFf;
        this.textViewFfheader = textViewFfheader;
        this.textViewFfinfo = textViewFfinfo;
    }

    public static ActivityFriendsAndFamilyInfoBinding bind(View view) {
        return ActivityFriendsAndFamilyInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFriendsAndFamilyInfoBinding bind(View view, Object bindingComponent) {
        return (ActivityFriendsAndFamilyInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_friends_and_family_info);
    }

    public static ActivityFriendsAndFamilyInfoBinding inflate(LayoutInflater layoutInflater) {
        return ActivityFriendsAndFamilyInfoBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFriendsAndFamilyInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityFriendsAndFamilyInfoBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFriendsAndFamilyInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityFriendsAndFamilyInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_friends_and_family_info, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityFriendsAndFamilyInfoBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityFriendsAndFamilyInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_friends_and_family_info, null, false, bindingComponent);
    }
}
