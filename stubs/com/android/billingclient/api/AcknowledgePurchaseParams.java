// Part of the Play Billing stand-in (see BillingClient.java): Play Billing can't be had here.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
  private AcknowledgePurchaseParams() {}

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    public Builder setPurchaseToken(String purchaseToken) {
      return this;
    }

    public AcknowledgePurchaseParams build() {
      return new AcknowledgePurchaseParams();
    }
  }
}
