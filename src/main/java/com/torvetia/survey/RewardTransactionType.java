/*
 * Names the three reward transaction kinds; name() and valueOf() use these lower-case spellings.
 */
package com.torvetia.survey;

public enum RewardTransactionType {
    earned,
    paid,
    redeem;
}
