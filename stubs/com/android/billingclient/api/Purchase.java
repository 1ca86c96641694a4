// Part of the Play Billing stand-in (see BillingClient.java): Play Billing can't be had here.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
  public static final class PurchaseState {
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;
  }

  private final String product;
  private final int purchaseState;
  private final String purchaseToken;

  /** Made only by a test, to be reported through BillingClient's test calls. */
  public Purchase(String product, int purchaseState, String purchaseToken) {
    this.product = product;
    this.purchaseState = purchaseState;
    this.purchaseToken = purchaseToken;
  }

  public List<String> getProducts() {
    return Collections.singletonList(product);
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }
}
