/*
 * Integer ids 0 through 8, one per constant, so each name maps to a distinct value, with _all at
 * 0.
 */
package com.belremex.omp;

public class BR {
  public static final int _all = 0;

  public static final int earnmore = 1;

  public static final int handlers = 2;

  public static final int redeemTransactions = 3;

  public static final int referralTransactions = 4;

  public static final int rewards = 5;

  public static final int settings = 6;

  public static final int survey = 7;

  public static final int surveyhistory = 8;
}
