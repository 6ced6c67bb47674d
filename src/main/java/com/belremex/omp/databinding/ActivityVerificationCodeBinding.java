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
 * Typed holder for the views of activity_verification_code. The resend control is a plain TextView.
 */
public abstract class ActivityVerificationCodeBinding
extends ViewDataBinding {
    public final TextView buttonResend;
    public final AppCompatButton buttonSubmit;
    public final EditText editTextEmailAddressEntered;
    public final EditText editTextVerificationCode;
    public final TextView textViewCodeReceive;
    public final TextView textViewHeader;
    public final TextView textViewInbox;

    protected ActivityVerificationCodeBinding(Object bindingComponent, View view, int localFieldCount, TextView buttonResend, AppCompatButton buttonSubmit, EditText editTextEmailAddressEntered, EditText editTextVerificationCode, TextView textViewCodeReceive, TextView textViewHeader, TextView textViewInbox) {
        super(bindingComponent, view, localFieldCount);
        this.buttonResend = buttonResend;
        this.buttonSubmit = buttonSubmit;
        this.editTextEmailAddressEntered = editTextEmailAddressEntered;
        this.editTextVerificationCode = editTextVerificationCode;
        this.textViewCodeReceive = textViewCodeReceive;
        this.textViewHeader = textViewHeader;
        this.textViewInbox = textViewInbox;
    }

    public static ActivityVerificationCodeBinding bind(View view) {
        return ActivityVerificationCodeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerificationCodeBinding bind(View view, Object bindingComponent) {
        return (ActivityVerificationCodeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_verification_code);
    }

    public static ActivityVerificationCodeBinding inflate(LayoutInflater layoutInflater) {
        return ActivityVerificationCodeBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVerificationCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityVerificationCodeBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerificationCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ActivityVerificationCodeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_verification_code, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ActivityVerificationCodeBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ActivityVerificationCodeBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_verification_code, null, false, bindingComponent);
    }
}
