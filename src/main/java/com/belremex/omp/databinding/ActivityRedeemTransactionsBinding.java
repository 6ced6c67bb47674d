/*
 * Exposes non-null references to 36 views of the activity_redeem_transactions layout: a summary
 * card, a transaction list with its progress bar and empty-list text, and two transaction cards.
 * Static inflate and bind overloads hand R.layout.activity_redeem_transactions to ViewDataBinding,
 * which creates the concrete subclass. That subclass's constructor assigns every field once from
 * its view array. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;

public abstract class ActivityRedeemTransactionsBinding extends ViewDataBinding {
  /**
   * Declared only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View headerLayout;

  @NonNull
  public final ImageView imageviewWallet;

  @NonNull
  public final ImageView imageviewWallet1;

  /**
   * Only the view itself is held; this class attaches no adapter and no layout manager to it.
   */
  @NonNull
  public final RecyclerView recylerviewRedeemTransactions;

  /**
   * The summary card, whose rows are the textviewRedeemPoints, textviewRedeemPoints1 and
   * textviewRedeemGiftCards labels with their matching Value fields.
   */
  @NonNull
  public final CardView redeemCardview;

  @NonNull
  public final TextView redeemDetailsTextView;

  /**
   * Each name ending in 1 pairs with an unsuffixed field of the same type. redeemGiftCardBox1
   * pairs with redeemTransactionCardview, redeemLl11 with redeemLl1, textviewLink1 with
   * textviewLink, and so on, giving a second card with the same rows.
   */
  @NonNull
  public final CardView redeemGiftCardBox1;

  @NonNull
  public final LinearLayout redeemLl1;

  @NonNull
  public final LinearLayout redeemLl11;

  @NonNull
  public final LinearLayout redeemLl2;

  @NonNull
  public final LinearLayout redeemLl21;

  @NonNull
  public final LinearLayout redeemLl3;

  @NonNull
  public final LinearLayout redeemLl31;

  @NonNull
  public final LinearLayout redeemSummaryLl;

  @NonNull
  public final CardView redeemTransactionCardview;

  /**
   * This field and txtvwNoReferralList are plain references; nothing in this class changes their
   * visibility or content.
   */
  @NonNull
  public final ProgressBar referralTransactionListProgressBar;

  @NonNull
  public final TextView textviewAmountValue;

  @NonNull
  public final TextView textviewAmountValue1;

  @NonNull
  public final TextView textviewLink;

  @NonNull
  public final TextView textviewLink1;

  @NonNull
  public final TextView textviewLinkExpires;

  @NonNull
  public final TextView textviewLinkExpires1;

  @NonNull
  public final TextView textviewLinkExpiresValue;

  @NonNull
  public final TextView textviewLinkExpiresValue1;

  @NonNull
  public final TextView textviewLinkValue;

  @NonNull
  public final TextView textviewLinkValue1;

  @NonNull
  public final TextView textviewOrderidValue;

  @NonNull
  public final TextView textviewOrderidValue1;

  @NonNull
  public final TextView textviewRedeemGiftCards;

  @NonNull
  public final TextView textviewRedeemGiftCardsValue;

  @NonNull
  public final TextView textviewRedeemPoints;

  @NonNull
  public final TextView textviewRedeemPoints1;

  @NonNull
  public final TextView textviewRedeemPointsValue;

  @NonNull
  public final TextView textviewRedeemPointsValue1;

  @NonNull
  public final TextView txtvwNoReferralList;

  /**
   * Typed as a plain View, like headerLayout, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View viewRedeemSummaryView;

  /**
   * Parameters follow the alphabetical order of the fields rather than the layout order. The
   * subclass picks array slots to match, for example passing bindings[13] as
   * redeemDetailsTextView, so adding or reordering a parameter means editing that call as well.
   */
  protected ActivityRedeemTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerLayout, ImageView imageviewWallet, ImageView imageviewWallet1,
      RecyclerView recylerviewRedeemTransactions, CardView redeemCardview,
      TextView redeemDetailsTextView, CardView redeemGiftCardBox1, LinearLayout redeemLl1,
      LinearLayout redeemLl11, LinearLayout redeemLl2, LinearLayout redeemLl21,
      LinearLayout redeemLl3, LinearLayout redeemLl31, LinearLayout redeemSummaryLl,
      CardView redeemTransactionCardview, ProgressBar referralTransactionListProgressBar,
      TextView textviewAmountValue, TextView textviewAmountValue1, TextView textviewLink,
      TextView textviewLink1, TextView textviewLinkExpires, TextView textviewLinkExpires1,
      TextView textviewLinkExpiresValue, TextView textviewLinkExpiresValue1,
      TextView textviewLinkValue, TextView textviewLinkValue1, TextView textviewOrderidValue,
      TextView textviewOrderidValue1, TextView textviewRedeemGiftCards,
      TextView textviewRedeemGiftCardsValue, TextView textviewRedeemPoints,
      TextView textviewRedeemPoints1, TextView textviewRedeemPointsValue,
      TextView textviewRedeemPointsValue1, TextView txtvwNoReferralList,
      View viewRedeemSummaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.imageviewWallet = imageviewWallet;
    this.imageviewWallet1 = imageviewWallet1;
    this.recylerviewRedeemTransactions = recylerviewRedeemTransactions;
    this.redeemCardview = redeemCardview;
    this.redeemDetailsTextView = redeemDetailsTextView;
    this.redeemGiftCardBox1 = redeemGiftCardBox1;
    this.redeemLl1 = redeemLl1;
    this.redeemLl11 = redeemLl11;
    this.redeemLl2 = redeemLl2;
    this.redeemLl21 = redeemLl21;
    this.redeemLl3 = redeemLl3;
    this.redeemLl31 = redeemLl31;
    this.redeemSummaryLl = redeemSummaryLl;
    this.redeemTransactionCardview = redeemTransactionCardview;
    this.referralTransactionListProgressBar = referralTransactionListProgressBar;
    this.textviewAmountValue = textviewAmountValue;
    this.textviewAmountValue1 = textviewAmountValue1;
    this.textviewLink = textviewLink;
    this.textviewLink1 = textviewLink1;
    this.textviewLinkExpires = textviewLinkExpires;
    this.textviewLinkExpires1 = textviewLinkExpires1;
    this.textviewLinkExpiresValue = textviewLinkExpiresValue;
    this.textviewLinkExpiresValue1 = textviewLinkExpiresValue1;
    this.textviewLinkValue = textviewLinkValue;
    this.textviewLinkValue1 = textviewLinkValue1;
    this.textviewOrderidValue = textviewOrderidValue;
    this.textviewOrderidValue1 = textviewOrderidValue1;
    this.textviewRedeemGiftCards = textviewRedeemGiftCards;
    this.textviewRedeemGiftCardsValue = textviewRedeemGiftCardsValue;
    this.textviewRedeemPoints = textviewRedeemPoints;
    this.textviewRedeemPoints1 = textviewRedeemPoints1;
    this.textviewRedeemPointsValue = textviewRedeemPointsValue;
    this.textviewRedeemPointsValue1 = textviewRedeemPointsValue1;
    this.txtvwNoReferralList = txtvwNoReferralList;
    this.viewRedeemSummaryView = viewRedeemSummaryView;
  }

  /**
   * attachToRoot true with a non-null root adds the inflated tree to root. When it is false, root
   * is consulted only for layout parameters.
   */
  @NonNull
  public static ActivityRedeemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because it accepts a caller-chosen component; the non-deprecated overloads
   * reach it through the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityRedeemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedeemTransactionsBinding>inflateInternal(inflater, R.layout.activity_redeem_transactions, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the returned root view still has to be
   * added somewhere by the caller.
   */
  @NonNull
  public static ActivityRedeemTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedeemTransactionsBinding>inflateInternal(inflater, R.layout.activity_redeem_transactions, null, false, component);
  }

  /**
   * Recovers or creates a binding for a view that is already inflated; the view should be the root
   * of an activity_redeem_transactions tree.
   */
  public static ActivityRedeemTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedeemTransactionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRedeemTransactionsBinding)bind(component, view, R.layout.activity_redeem_transactions);
  }
}
