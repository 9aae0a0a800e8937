// Plain stand-in for Play Billing's BillingResult (no store is reached).
package com.android.billingclient.api;

public class BillingResult {
    public static final int OK = 0, USER_CANCELED = 1;
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
