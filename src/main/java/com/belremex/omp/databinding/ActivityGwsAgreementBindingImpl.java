package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

public class ActivityGwsAgreementBindingImpl
extends ActivityGwsAgreementBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.textview_agreement_header, 1);
        sViewsWithIds.put(R.id.textView_consentDetails, 2);
        sViewsWithIds.put(R.id.textView_appPolicies, 3);
        sViewsWithIds.put(R.id.textView_termsOfUse, 4);
        sViewsWithIds.put(R.id.textView_endUserLicenseAgreement, 5);
        sViewsWithIds.put(R.id.textView_copyrightPolicy, 6);
        sViewsWithIds.put(R.id.textView_privacyPolicy, 7);
        sViewsWithIds.put(R.id.checkbox_agreement, 8);
        sViewsWithIds.put(R.id.textView_readAgree, 9);
        sViewsWithIds.put(R.id.button_agreement, 10);
    }

    public ActivityGwsAgreementBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ActivityGwsAgreementBindingImpl.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ActivityGwsAgreementBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (AppCompatButton)objectArray[10], (CheckBox)objectArray[8], (TextView)objectArray[3], (TextView)objectArray[2], (TextView)objectArray[6], (TextView)objectArray[5], (TextView)objectArray[7], (TextView)objectArray[9], (TextView)objectArray[4], (TextView)objectArray[1]);
        this.mboundView0 = (ScrollView)objectArray[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no variables or expressions, so a rebind only clears the dirty flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
