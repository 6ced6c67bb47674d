/*
 * Names the four reward lookup and add operations, chosen by identifier type.
 */
package com.torvetia.survey;

public enum RewardsGetInfoAction {
    GET_REWARDS_BY_PANELIST_ID,
    GET_REFERRAL_TRANS_BY_REFERRER_PANELIST_ID,
    GET_REFERRAL_TRANS_BY_REFEREE_DEVICE_ID,
    ADD_REWARD_BY_PANID_DEVID_EMAILADDR;
}
