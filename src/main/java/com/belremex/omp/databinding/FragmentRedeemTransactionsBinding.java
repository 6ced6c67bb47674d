package com.belremex.omp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belremex.omp.R;

/**
 * Views of R.layout.fragment_redeem_transactions: the redeem totals and the list of redeemed
 * gift cards.
 */
public abstract class FragmentRedeemTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recylerviewRedeemTransactions;

  @NonNull
  public final LinearLayout redeemPtsLl;

  @NonNull
  public final ProgressBar redeemTransactionListProgressBar;

  @NonNull
  public final TextView textviewRedeemGiftCardsValue;

  @NonNull
  public final TextView textviewRedeemPointsValue;

  @NonNull
  public final TextView textviewTotalRedeemAmountValue;

  @NonNull
  public final TextView txtvwNoRedeemList;

  protected FragmentRedeemTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recylerviewRedeemTransactions, LinearLayout redeemPtsLl,
      ProgressBar redeemTransactionListProgressBar, TextView textviewRedeemGiftCardsValue,
      TextView textviewRedeemPointsValue, TextView textviewTotalRedeemAmountValue,
      TextView txtvwNoRedeemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recylerviewRedeemTransactions = recylerviewRedeemTransactions;
    this.redeemPtsLl = redeemPtsLl;
    this.redeemTransactionListProgressBar = redeemTransactionListProgressBar;
    this.textviewRedeemGiftCardsValue = textviewRedeemGiftCardsValue;
    this.textviewRedeemPointsValue = textviewRedeemPointsValue;
    this.textviewTotalRedeemAmountValue = textviewTotalRedeemAmountValue;
    this.txtvwNoRedeemList = txtvwNoRedeemList;
  }

  @NonNull
  public static FragmentRedeemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedeemTransactionsBinding>inflateInternal(inflater, R.layout.fragment_redeem_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedeemTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedeemTransactionsBinding>inflateInternal(inflater, R.layout.fragment_redeem_transactions, null, false, component);
  }

  @NonNull
  public static FragmentRedeemTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedeemTransactionsBinding)bind(component, view, R.layout.fragment_redeem_transactions);
  }
}
