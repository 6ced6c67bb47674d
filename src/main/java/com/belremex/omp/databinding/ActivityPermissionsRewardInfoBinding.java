/*
 * Holds the five views of the activity_permissions_reward_info layout (a button, an image and
 * three text views) as public final fields and provides static bind and inflate factories for that
 * layout. Each factory resolves to ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_permissions_reward_info. The forms without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(). The concrete views reach the fields only through the
 * protected constructor, which a subclass calls after finding them.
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

public abstract class ActivityPermissionsRewardInfoBinding
extends ViewDataBinding {
    public final AppCompatButton buttonMoreinfo;
    public final ImageView imageviewPermissionrewardsgraphics;
    public final TextView textViewMoreinfoDetails1;
    public final TextView textViewMoreinfoDetails2;
    public final TextView textViewMoreinfoHeader;

    /**
     * Parameter order differs from field order: the header text view comes last, after both detail
     * views, so a subclass must pass them in that order.
     */
    protected ActivityPermissionsRewardInfoBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton appCompatButton, ImageView imageView, TextView detailsTextView1, TextView detailsTextView2, TextView headerTextView) {
        super(bindingComponent, view, localFieldCount);
        this.buttonMoreinfo = appCompatButton;
        this.imageviewPermissionrewardsgraphics = imageView;
        this.textViewMoreinfoDetails1 = detailsTextView1;
        this.textViewMoreinfoDetails2 = detailsTextView2;
        this.textViewMoreinfoHeader = headerTextView;
    }

    /**
     * Binds a view already inflated from this layout, and passes the layout resource id to the
     * base bind along with it.
     */
    public static ActivityPermissionsRewardInfoBinding bind(View view) {
        return ActivityPermissionsRewardInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPermissionsRewardInfoBinding bind(View view, Object bindingComponent) {
        return (ActivityPermissionsRewardInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_permissions_reward_info);
    }

    public static ActivityPermissionsRewardInfoBinding inflate(LayoutInflater layoutInflater) {
        return ActivityPermissionsRewardInfoBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is false, viewGroup only lends its layout parameters and the returned
     * root stays detached.
     */
    public static ActivityPermissionsRewardInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityPermissionsRewardInfoBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPermissionsRewardInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityPermissionsRewardInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_permissions_reward_info, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityPermissionsRewardInfoBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent and no attach: the root comes back detached and without layout parameters
        // derived from a parent.
        return (ActivityPermissionsRewardInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_permissions_reward_info, null, false, bindingComponent);
    }
}
