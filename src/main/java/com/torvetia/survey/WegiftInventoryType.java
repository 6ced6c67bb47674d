/*
 * Two inventory kinds; with lowercase names, valueOf accepts only exactly "stocked" or "realtime".
 */
package com.torvetia.survey;

public enum WegiftInventoryType {
    stocked,
    realtime
}
