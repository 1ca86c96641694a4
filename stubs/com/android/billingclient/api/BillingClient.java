// Stand-in for Play Billing (com.android.billingclient.api), which can't be had here. It answers
// unpaid: the product's details are offered, and a billing flow ends with USER_CANCELED and no
// purchase. Only a test's own call (setTestOwnedPurchases, setTestFlowResult) makes it report a
// purchase. Every answer is posted to the main looper, as the real client answers asynchronously.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
  public static final class ProductType {
    public static final String INAPP = "inapp";
  }

  public static final class SkuType {
    public static final String INAPP = "inapp";
  }

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;
  }

  private static List<Purchase> ownedPurchases = new ArrayList<>();
  private static int flowCode = BillingResponseCode.USER_CANCELED;
  private static List<Purchase> flowPurchases = null;

  /** For tests only: the purchases that queryPurchasesAsync finds. */
  public static void setTestOwnedPurchases(List<Purchase> purchases) {
    ownedPurchases = new ArrayList<>(purchases);
  }

  /** For tests only: what the next billing flow reports, once; after it the flow is unpaid again. */
  public static void setTestFlowResult(int responseCode, List<Purchase> purchases) {
    flowCode = responseCode;
    flowPurchases = purchases;
  }

  private final PurchasesUpdatedListener listener;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public void startConnection(BillingClientStateListener stateListener) {
    handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
  }

  public void endConnection() {
    handler.removeCallbacksAndMessages(null);
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responder) {
    List<Purchase> found = new ArrayList<>(ownedPurchases);
    handler.post(() -> responder.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found));
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responder) {
    List<SkuDetails> details = new ArrayList<>();
    for (String sku : params.getSkusList()) {
      details.add(new SkuDetails());
    }
    handler.post(() -> responder.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    BillingResult result = new BillingResult(flowCode);
    List<Purchase> purchases = flowPurchases;
    flowCode = BillingResponseCode.USER_CANCELED;
    flowPurchases = null;
    handler.post(() -> listener.onPurchasesUpdated(result, purchases));
    return new BillingResult(BillingResponseCode.OK);
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responder) {
    handler.post(() -> responder.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
  }
}
