/*
 * Pairs each load failure with a fixed code and a short English message. The codes run from 1001
 * to 1004 in declaration order and are held as strings rather than numbers.
 */
package com.solroto.adsdk.model;

/**
 * Load errors the mediation reports through AdActionListener.onAdFail(errorCode, errorMsg).
 */
public enum ErrorCode {
    CONFIG_CLOSED("1001", "ad config closed"),
    AD_POSITION_NOT_AVAILABLE("1002", "ad position not available"),
    AD_LOAD_EMPTY("1003", "ad load empty"),
    AD_REQUEST_TIME_OUT("1004", "ad request time out");

    public final String errorCode;
    public final String errorMsg;

    ErrorCode(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
