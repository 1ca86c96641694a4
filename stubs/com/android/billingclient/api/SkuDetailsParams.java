// Part of the Play Billing stand-in (see BillingClient.java): Play Billing can't be had here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
  private final List<String> skusList;

  private SkuDetailsParams(List<String> skusList) {
    this.skusList = skusList;
  }

  List<String> getSkusList() {
    return skusList;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<String> skusList = new ArrayList<>();

    public Builder setSkusList(List<String> skusList) {
      this.skusList = new ArrayList<>(skusList);
      return this;
    }

    /** Every product the stand-in offers is an in-app product. */
    public Builder setType(String skuType) {
      return this;
    }

    public SkuDetailsParams build() {
      return new SkuDetailsParams(skusList);
    }
  }
}
