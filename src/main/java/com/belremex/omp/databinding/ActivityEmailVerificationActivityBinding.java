package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Typed holder for the views of activity_email_verification_activity.
 */
public abstract class ActivityEmailVerificationActivityBinding
extends ViewDataBinding {
    public final AppCompatButton buttonVerifyEmail;
    public final EditText editTextEmailAddress;
    public final TextView textviewVerifyheader;
    public final TextView textviewVerifynotes;

    protected ActivityEmailVerificationActivityBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton buttonVerifyEmail, EditText editTextEmailAddress, TextView textviewVerifyheader, TextView textviewVerifynotes) {
        super(bindingComponent, view, localFieldCount);
        this.buttonVerifyEmail = buttonVerifyEmail;
        this.editTextEmailAddress = editTextEmailAddress;
        this.textviewVerifyheader = textviewVerifyheader;
        this.textviewVerifynotes = textviewVerifynotes;
    }

    public static ActivityEmailVerificationActivityBinding bind(View view) {
        return ActivityEmailVerificationActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEmailVerificationActivityBinding bind(View view, Object bindingComponent) {
        return (ActivityEmailVerificationActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_email_verification_activity);
    }

    public static ActivityEmailVerificationActivityBinding inflate(LayoutInflater layoutInflater) {
        return ActivityEmailVerificationActivityBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEmailVerificationActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityEmailVerificationActivityBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEmailVerificationActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityEmailVerificationActivityBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_email_verification_activity, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityEmailVerificationActivityBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityEmailVerificationActivityBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_email_verification_activity, null, false, bindingComponent);
    }
}
