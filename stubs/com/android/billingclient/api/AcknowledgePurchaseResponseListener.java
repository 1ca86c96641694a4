// Part of the Play Billing stand-in (see BillingClient.java): Play Billing can't be had here.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
  void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
