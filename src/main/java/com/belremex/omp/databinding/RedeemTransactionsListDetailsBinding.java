/*
 * Holds typed references to the views of the redeem transaction detail card and a bindable Redeem
 * value for the layout to display. The card holds paired label and value text views for amount,
 * link, link expiry, order id and redeem time. Three LinearLayouts and two buttons, one for
 * claiming and one for copying, complete it. The static factories inflate
 * R.layout.redeem_transactions_list_details through ViewDataBinding.inflateInternal, or wrap an
 * existing view of that layout with bind. Unlike the survey bindings, this class declares a data
 * variable. Its setter is abstract, so a concrete subclass decides how a new Redeem reaches the
 * views, while the getter here returns whatever value was last stored.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belremex.omp.R;
import com.belremex.omp.model.Redeem;

/**
 * The class is abstract because the view lookup and the setRedeemTransactions body are left to a
 * concrete subclass.
 */
public abstract class RedeemTransactionsListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftcardHeader;

  /**
   * AppCompatButton is used for both buttons rather than the plain platform Button.
   */
  @NonNull
  public final AppCompatButton redeemClaimBtn;

  @NonNull
  public final AppCompatButton redeemCopyLinkBtn;

  @NonNull
  public final LinearLayout redeemLl1;

  @NonNull
  public final LinearLayout redeemLl2;

  /**
   * Only redeemLl1, redeemLl2 and redeemLl4 are exposed as fields here.
   */
  @NonNull
  public final LinearLayout redeemLl4;

  @NonNull
  public final CardView redeemTransactionDetailsCv;

  @NonNull
  public final TextView textviewAmount;

  /**
   * Each value view is paired with a label view, for example textviewAmount with
   * textviewAmountValue. Only the value views differ from one transaction to the next.
   */
  @NonNull
  public final TextView textviewAmountValue;

  @NonNull
  public final TextView textviewLink;

  @NonNull
  public final TextView textviewLinkExpires;

  @NonNull
  public final TextView textviewLinkExpiresValue;

  @NonNull
  public final TextView textviewLinkValue;

  @NonNull
  public final TextView textviewOrderid;

  @NonNull
  public final TextView textviewOrderidValue;

  @NonNull
  public final TextView textviewRedeemtime;

  @NonNull
  public final TextView textviewRedeemtimeValue;

  /**
   * The field is protected so that the subclass setter can store into it. It stays null until
   * setRedeemTransactions is called.
   */
  @Bindable
  protected Redeem mRedeemTransactions;

  /**
   * The long argument list must follow the same order in which the subclass passes its located
   * views. Swapping two views of the same type would compile but bind the wrong view.
   */
  protected RedeemTransactionsListDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView giftcardHeader, AppCompatButton redeemClaimBtn,
      AppCompatButton redeemCopyLinkBtn, LinearLayout redeemLl1, LinearLayout redeemLl2,
      LinearLayout redeemLl4, CardView redeemTransactionDetailsCv, TextView textviewAmount,
      TextView textviewAmountValue, TextView textviewLink, TextView textviewLinkExpires,
      TextView textviewLinkExpiresValue, TextView textviewLinkValue, TextView textviewOrderid,
      TextView textviewOrderidValue, TextView textviewRedeemtime,
      TextView textviewRedeemtimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftcardHeader = giftcardHeader;
    this.redeemClaimBtn = redeemClaimBtn;
    this.redeemCopyLinkBtn = redeemCopyLinkBtn;
    this.redeemLl1 = redeemLl1;
    this.redeemLl2 = redeemLl2;
    this.redeemLl4 = redeemLl4;
    this.redeemTransactionDetailsCv = redeemTransactionDetailsCv;
    this.textviewAmount = textviewAmount;
    this.textviewAmountValue = textviewAmountValue;
    this.textviewLink = textviewLink;
    this.textviewLinkExpires = textviewLinkExpires;
    this.textviewLinkExpiresValue = textviewLinkExpiresValue;
    this.textviewLinkValue = textviewLinkValue;
    this.textviewOrderid = textviewOrderid;
    this.textviewOrderidValue = textviewOrderidValue;
    this.textviewRedeemtime = textviewRedeemtime;
    this.textviewRedeemtimeValue = textviewRedeemtimeValue;
  }

  /**
   * A null argument is allowed, so the subclass must handle a card that has no transaction.
   */
  public abstract void setRedeemTransactions(@Nullable Redeem redeemTransactions);

  @Nullable
  public Redeem getRedeemTransactions() {
    return mRedeemTransactions;
  }

  @NonNull
  public static RedeemTransactionsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the card, which matters when it is inflated as a list
    // item inside a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.redeem_transactions_list_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RedeemTransactionsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedeemTransactionsListDetailsBinding>inflateInternal(inflater, R.layout.redeem_transactions_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static RedeemTransactionsListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no parent layout parameters until it is attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.redeem_transactions_list_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RedeemTransactionsListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RedeemTransactionsListDetailsBinding>inflateInternal(inflater, R.layout.redeem_transactions_list_details, null, false, component);
  }

  public static RedeemTransactionsListDetailsBinding bind(@NonNull View view) {
    // The view must have been inflated from redeem_transactions_list_details, because the lookup
    // is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RedeemTransactionsListDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding to this type so callers can use the typed fields
    // and the Redeem accessor.
    return (RedeemTransactionsListDetailsBinding)bind(component, view, R.layout.redeem_transactions_list_details);
  }
}
