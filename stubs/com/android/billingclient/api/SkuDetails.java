// Part of the Play Billing stand-in (see BillingClient.java): Play Billing can't be had here.
package com.android.billingclient.api;

/** The details offered for one product; the stand-in's flow needs no more than that it exists. */
public final class SkuDetails {
  SkuDetails() {}
}
