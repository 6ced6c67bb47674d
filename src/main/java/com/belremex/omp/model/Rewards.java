/*
 * Holds reward configuration returned with an operation status: a display name and value, currency
 * type, two initial reward amounts, a daily meter rate, a minimum pay amount and a
 * points-to-currency ratio. It stores values only; any conversion using the ratio or check against
 * the minimum is done by callers.
 */
package com.belremex.omp.model;

import com.torvetia.survey.AwsOperationStatus;

public class Rewards extends GatewayModel {
    private String rewardsName;
    /**
     * The value is text, not a number, so arithmetic needs parsing first.
     */
    private String rewardsValue;
    private int rewardsImage;

    private String currencyType;
    /**
     * Two separate initial amounts, each an int defaulting to 0.
     */
    private int initialReward1;
    private int initialReward2;
    private int dailyMeterRate;
    private int minPayAmount;
    /**
     * Int ratio, 0 until set; callers dividing by it must guard against that zero.
     */
    private int pointsToCurrencyRatio;

    public Rewards(AwsOperationStatus status) {
        super(status);
    }

    public String getRewardsName() {
        return rewardsName;
    }

    public void setRewardsName(String rewardsName) {
        this.rewardsName = rewardsName;
    }

    public String getRewardsValue() {
        return rewardsValue;
    }

    public void setRewardsValue(String rewardsValue) {
        this.rewardsValue = rewardsValue;
    }

    public int getRewardsImage() {
        return rewardsImage;
    }

    public String getCurrencyType() { return  currencyType;}

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public int getInitialReward1() { return  initialReward1; }

    public void setInitialReward1(int initialReward1) {
        this.initialReward1 = initialReward1;
    }

    public int getInitialReward2() { return  initialReward2; }

    public void setInitialReward2(int initialReward2) {
        this.initialReward2 = initialReward2;
    }

    public int getDailyMeterRate() { return dailyMeterRate;}

    public void setDailyMeterRate(int dailyMeterRate) {
        this.dailyMeterRate = dailyMeterRate;
    }

    public int getMinPayAmount() { return minPayAmount;}

    public void setMinPayAmount(int minPayAmount) {
        this.minPayAmount = minPayAmount;
    }

    public int getPointsToCurrencyRatio() { return  pointsToCurrencyRatio; }

    public void setPointsToCurrencyRatio(int pointsToCurrencyRatio) {
        this.pointsToCurrencyRatio = pointsToCurrencyRatio;
    }
}
