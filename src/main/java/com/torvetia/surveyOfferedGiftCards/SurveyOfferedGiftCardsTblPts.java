/*
 * Carries one gift-card offer as a mutable bean: a product code, a currency, minimum and maximum
 * pay amounts, a display name, an inventory type and a denominations string. Instances come from
 * the full constructor, the copy constructor, or the empty constructor followed by setters.
 * toString renders them as quoted key/value text. No value is checked or normalised: constructors
 * and setters store exactly what they are given, including null.
 */
package com.torvetia.surveyOfferedGiftCards;

import com.torvetia.survey.WegiftInventoryType;

public class SurveyOfferedGiftCardsTblPts {
    
    private String productCode;
    private String currencyType;
    /**
     * Both pay bounds are boxed, so either one can be absent (null).
     */
    private Integer minPayAmount;
    private Integer maxPayAmount;
    private String giftCardName;
    private WegiftInventoryType inventoryType;
    /**
     * Kept as a single String; nothing in this class parses or splits it.
     */
    private String denominations;
    
	public SurveyOfferedGiftCardsTblPts(
    		String productCode,
    		String currencyType,
    		Integer minPayAmount,
    		Integer maxPayAmount,
    		String giftCardName,
    		WegiftInventoryType inventoryType,
    		String denominations
    ) {
    	
    	this.productCode = productCode;
    	this.currencyType = currencyType;
    	this.minPayAmount = minPayAmount;
    	this.maxPayAmount = maxPayAmount;
    	this.giftCardName = giftCardName;
    	this.inventoryType = inventoryType;
    	this.denominations = denominations;
    }
    
	/**
	 * Copies field by field, so the new object shares the same String, Integer and inventory-type
	 * references as pts. A later setter call on either object leaves the other untouched. A null
	 * pts throws NullPointerException at the first field read.
	 */
	public SurveyOfferedGiftCardsTblPts(SurveyOfferedGiftCardsTblPts pts) {
		
		this.productCode = pts.productCode;
		this.currencyType = pts.currencyType;
		this.minPayAmount = pts.minPayAmount;
		this.maxPayAmount = pts.maxPayAmount;
		this.giftCardName = pts.giftCardName;
		this.inventoryType = pts.inventoryType;
		this.denominations = pts.denominations;
	}

	/**
	 * Starts with every field null so setters can fill it in.
	 */
	public SurveyOfferedGiftCardsTblPts() {
		
		this.productCode = null;
		this.currencyType = null;
		this.minPayAmount = null;
		this.maxPayAmount = null;
		this.giftCardName = null;
		this.inventoryType = null;
		this.denominations = null;
	}

	/**
	 * Wraps each value in double quotes and follows it with a comma, the last one included. A card
	 * with productCode ABC and every other field null renders as SurveyOfferedGiftCardsTblPts
	 * {productCode="ABC",currencyType="null",...,denominations="null",}. A null shows as the
	 * quoted text null, not as an empty string.
	 */
	@Override
	public String toString() {
		// The capacity of 1000 is only the starting size; the StringBuilder grows if the text runs
		// longer.
		StringBuilder builder = new StringBuilder(1000);
		builder.append("SurveyOfferedGiftCardsTblPts {");
		builder.append("productCode=").append("\"").append(productCode).append("\",");
		builder.append("currencyType=").append("\"").append(currencyType).append("\",");
		builder.append("minPayAmount=").append("\"").append(minPayAmount).append("\",");
		builder.append("maxPayAmount=").append("\"").append(maxPayAmount).append("\",");
		builder.append("giftCardName=").append("\"").append(giftCardName).append("\",");
		builder.append("inventoryType=").append("\"").append(inventoryType).append("\",");
		builder.append("denominations=").append("\"").append(denominations).append("\",");
		builder.append("}");
		return builder.toString();
	}
	
	public String getProductCode() {
		return productCode;
	}
	
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public String getCurrencyType() {
		return currencyType;
	}
	
	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
	
	public Integer getMinPayAmount() {
		return minPayAmount;
	}
	
	public void setMinPayAmount(Integer minPayAmount) {
		this.minPayAmount = minPayAmount;
	}
	
	public Integer getMaxPayAmount() {
		return maxPayAmount;
	}
	
	public void setMaxPayAmount(Integer maxPayAmount) {
		this.maxPayAmount = maxPayAmount;
	}
	
	public String getGiftCardName() {
		return giftCardName;
	}
	
	public void setGiftCardName(String giftCardName) {
		this.giftCardName = giftCardName;
	}
	
	public WegiftInventoryType getInventoryType() {
		return inventoryType;
	}
	
	public void setInventoryType(WegiftInventoryType inventoryType) {
		this.inventoryType = inventoryType;
	}
	
	public String getDenominations() {
		return denominations;
	}
	
	public void setDenominations(String denominations) {
		this.denominations = denominations;
	}
	
}
