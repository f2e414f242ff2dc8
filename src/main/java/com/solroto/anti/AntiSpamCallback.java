package com.solroto.anti;

/**
 * Result of an anti-spam check requested through AntiSdk: 0 when the device looks normal, otherwise the
 * sum of the risk flags AntiSdk found (AntiSdk.RISK_*).
 */
public interface AntiSpamCallback {
    void onResult(int result);
}
