package com.belremex.omp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.AppClickHandlers;

/**
 * Binds the three home cards to handlers::onClickRewards, onClickSurvey and onClickHistory.
 * A null handlers clears the three listeners.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1, 2, 3 carry binding tags; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.textview_status_warning, 5);
        sViewsWithIds.put(R.id.imageview_status_warning, 6);
        sViewsWithIds.put(R.id.walletAmountProgressBar, 7);
        sViewsWithIds.put(R.id.textView_home_wallet, 8);
        sViewsWithIds.put(R.id.textView_perks, 9);
        sViewsWithIds.put(R.id.rewards_icon, 10);
        sViewsWithIds.put(R.id.rewards_txt, 11);
        sViewsWithIds.put(R.id.fab_surveybadge, 12);
        sViewsWithIds.put(R.id.cardview_settings, 13);
        sViewsWithIds.put(R.id.imageview_card, 14);
        sViewsWithIds.put(R.id.textview_card, 15);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mHandlersOnClickRewards;
    private OnClickListenerImpl1 mHandlersOnClickSurvey;
    private OnClickListenerImpl2 mHandlersOnClickHistory;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root and 15 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cardviewRewards.setTag(null);
        this.cardviewSurvey.setTag(null);
        this.cardviewHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is BR.handlers.
        if (2 == variableId) {
            setHandlers((com.belremex.omp.model.AppClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable AppClickHandlers handlers) {
        this.mHandlers = handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlersOnClickRewards = null;
        android.view.View.OnClickListener handlersOnClickSurvey = null;
        android.view.View.OnClickListener handlersOnClickHistory = null;
        com.belremex.omp.model.AppClickHandlers handlers = mHandlers;

        if ((dirtyFlags & 0x3L) != 0) {
            if (handlers != null) {
                // read handlers::onClickRewards
                handlersOnClickRewards = (((mHandlersOnClickRewards) == null) ? (mHandlersOnClickRewards = new OnClickListenerImpl()) : mHandlersOnClickRewards).setValue(handlers);
                // read handlers::onClickSurvey
                handlersOnClickSurvey = (((mHandlersOnClickSurvey) == null) ? (mHandlersOnClickSurvey = new OnClickListenerImpl1()) : mHandlersOnClickSurvey).setValue(handlers);
                // read handlers::onClickHistory
                handlersOnClickHistory = (((mHandlersOnClickHistory) == null) ? (mHandlersOnClickHistory = new OnClickListenerImpl2()) : mHandlersOnClickHistory).setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardviewRewards.setOnClickListener(handlersOnClickRewards);
            this.cardviewSurvey.setOnClickListener(handlersOnClickSurvey);
            this.cardviewHistory.setOnClickListener(handlersOnClickHistory);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.belremex.omp.model.AppClickHandlers value;
        public OnClickListenerImpl setValue(com.belremex.omp.model.AppClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRewards(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.belremex.omp.model.AppClickHandlers value;
        public OnClickListenerImpl1 setValue(com.belremex.omp.model.AppClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSurvey(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.belremex.omp.model.AppClickHandlers value;
        public OnClickListenerImpl2 setValue(com.belremex.omp.model.AppClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickHistory(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
