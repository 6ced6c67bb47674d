/*
 * Exposes the views of the fragment_referral_transactions layout as typed, final fields for code
 * using the Android Data Binding library. Four inflate overloads build a new tree from the layout,
 * and two bind overloads wrap a tree that is already inflated. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to a deprecated one that gives the library the
 * layout id. A concrete subclass finds each view and passes it to the protected constructor, which
 * stores it, so each field is set once at construction.
 */
package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;

public abstract class FragmentReferralTransactionsBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout expirationDateLl;

  @NonNull
  public final TextView expirationMark;

  /**
   * Held as plain View, like ffrHistoryHeaderLayout, maxPaidView and referralCreditView, so only
   * View methods are reachable here without a cast.
   */
  @NonNull
  public final View expirationView;

  @NonNull
  public final View ffrHistoryHeaderLayout;

  @NonNull
  public final LinearLayout maxPaidReferalsLl;

  @NonNull
  public final View maxPaidView;

  @NonNull
  public final TextView maxSuccessfulMark;

  /**
   * Nothing in this binding gives the list an adapter, so the caller has to supply one.
   */
  @NonNull
  public final RecyclerView recylerviewRewardsTransactions;

  @NonNull
  public final TextView referralCreditMark;

  @NonNull
  public final View referralCreditView;

  @NonNull
  public final TextView referralRewardsTextView;

  @NonNull
  public final TextView referralTextView;

  @NonNull
  public final ProgressBar referralTransactionListProgressBar;

  /**
   * This view and scrollProfile are the two that the subclass finds through binding tags rather
   * than ids.
   */
  @NonNull
  public final ConstraintLayout referralTransactionsCl;

  /**
   * Comes from slot 0, the layout's root element, which is the view the binding was created on.
   */
  @NonNull
  public final ScrollView scrollProfile;

  @NonNull
  public final TextView successfulReferralMark;

  @NonNull
  public final LinearLayout successfulReferralsLl;

  @NonNull
  public final TextView textviewExpirationDate;

  @NonNull
  public final TextView textviewExpirationDateValue;

  @NonNull
  public final TextView textviewMaxPaidReferals;

  @NonNull
  public final TextView textviewMaxPaidReferalsValue;

  @NonNull
  public final TextView textviewReferralCredit;

  @NonNull
  public final TextView textviewReferralCreditValue;

  @NonNull
  public final TextView textviewSuccessfulReferrals;

  @NonNull
  public final TextView textviewSuccessfulReferralsValue;

  @NonNull
  public final LinearLayout totalReferralCreditLl;

  @NonNull
  public final TextView txtvwNoReferralList;

  /**
   * Views arrive in alphabetical field order, not layout order, so the subclass must take each one
   * from the matching slot. A wrong slot either fails the cast or wires the wrong view silently.
   * For example, swapping slots 7 and 9, both TextViews, would pass the cast yet put
   * textview_referral_credit_value into textviewReferralCredit.
   */
  protected FragmentReferralTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout expirationDateLl,
      TextView expirationMark, View expirationView, View ffrHistoryHeaderLayout,
      LinearLayout maxPaidReferalsLl, View maxPaidView, TextView maxSuccessfulMark,
      RecyclerView recylerviewRewardsTransactions, TextView referralCreditMark,
      View referralCreditView, TextView referralRewardsTextView, TextView referralTextView,
      ProgressBar referralTransactionListProgressBar, ConstraintLayout referralTransactionsCl,
      ScrollView scrollProfile, TextView successfulReferralMark,
      LinearLayout successfulReferralsLl, TextView textviewExpirationDate,
      TextView textviewExpirationDateValue, TextView textviewMaxPaidReferals,
      TextView textviewMaxPaidReferalsValue, TextView textviewReferralCredit,
      TextView textviewReferralCreditValue, TextView textviewSuccessfulReferrals,
      TextView textviewSuccessfulReferralsValue, LinearLayout totalReferralCreditLl,
      TextView txtvwNoReferralList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.expirationDateLl = expirationDateLl;
    this.expirationMark = expirationMark;
    this.expirationView = expirationView;
    this.ffrHistoryHeaderLayout = ffrHistoryHeaderLayout;
    this.maxPaidReferalsLl = maxPaidReferalsLl;
    this.maxPaidView = maxPaidView;
    this.maxSuccessfulMark = maxSuccessfulMark;
    this.recylerviewRewardsTransactions = recylerviewRewardsTransactions;
    this.referralCreditMark = referralCreditMark;
    this.referralCreditView = referralCreditView;
    this.referralRewardsTextView = referralRewardsTextView;
    this.referralTextView = referralTextView;
    this.referralTransactionListProgressBar = referralTransactionListProgressBar;
    this.referralTransactionsCl = referralTransactionsCl;
    this.scrollProfile = scrollProfile;
    this.successfulReferralMark = successfulReferralMark;
    this.successfulReferralsLl = successfulReferralsLl;
    this.textviewExpirationDate = textviewExpirationDate;
    this.textviewExpirationDateValue = textviewExpirationDateValue;
    this.textviewMaxPaidReferals = textviewMaxPaidReferals;
    this.textviewMaxPaidReferalsValue = textviewMaxPaidReferalsValue;
    this.textviewReferralCredit = textviewReferralCredit;
    this.textviewReferralCreditValue = textviewReferralCreditValue;
    this.textviewSuccessfulReferrals = textviewSuccessfulReferrals;
    this.textviewSuccessfulReferralsValue = textviewSuccessfulReferralsValue;
    this.totalReferralCreditLl = totalReferralCreditLl;
    this.txtvwNoReferralList = txtvwNoReferralList;
  }

  @NonNull
  public static FragmentReferralTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferralTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_referral_transactions under root, attaching it only if
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<FragmentReferralTransactionsBinding>inflateInternal(inflater, R.layout.fragment_referral_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferralTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to callers that add the view to a parent themselves, since no parent is involved in
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferralTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the root element's layout parameters come from no parent during inflation.
    return ViewDataBinding.<FragmentReferralTransactionsBinding>inflateInternal(inflater, R.layout.fragment_referral_transactions, null, false, component);
  }

  @NonNull
  public static FragmentReferralTransactionsBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, such as the view of a fragment created without
    // this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferralTransactionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a
    // FragmentReferralTransactionsBinding subclass, so the view should be the root of a
    // fragment_referral_transactions tree.
    return (FragmentReferralTransactionsBinding)bind(component, view, R.layout.fragment_referral_transactions);
  }
}
