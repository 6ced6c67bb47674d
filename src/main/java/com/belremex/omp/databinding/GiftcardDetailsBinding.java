package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;

/**
 * Binding for layout giftcard_details, exposing its single id-bearing TextView.
 */
public abstract class GiftcardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textviewGc;

  /**
   * _localFieldCount is passed straight through. The subclass supplies 0 because it observes no
   * fields.
   */
  protected GiftcardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textviewGc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewGc = textviewGc;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only provides layout
   * params.
   */
  @NonNull
  public static GiftcardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.giftcard_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GiftcardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftcardDetailsBinding>inflateInternal(inflater, R.layout.giftcard_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static GiftcardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.giftcard_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GiftcardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftcardDetailsBinding>inflateInternal(inflater, R.layout.giftcard_details, null, false, component);
  }

  /**
   * The view must be the root of a giftcard_details inflation, or the cast in the overload below
   * fails.
   */
  public static GiftcardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static GiftcardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (GiftcardDetailsBinding)bind(component, view, R.layout.giftcard_details);
  }
}
