/*
 * Starts the game activity. On create it records whether this is the first launch, sets up Bridge,
 * Stats and the AdManager, then connects to Play Billing and asks which subscriptions are owned.
 * The ad methods pass their calls straight to AdManager, which onCreate creates before onResume
 * first asks it for an app-open ad. The startup purchase query and the purchase flow both end in
 * onPurchasesUpdated, which sets mSubscribed and tells the game through Bridge on the GL thread.
 * sendNotification is a static helper that works from any Context.
 */
package com.allaria.sudoku.googleplay;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The app's start: joins the game (Bridge), Stats, the ads and the remove-ads subscription.
 */
public class MainActivity extends Cocos2dxActivity implements PurchasesUpdatedListener {

    /**
     * Used both to query the subscription and to recognize it among returned purchases, so the two
     * uses must agree.
     */
    private static final String REMOVE_ADS_SUBSCRIPTION_ID = "remove_ads";

    /**
     * True on the first launch of this install, false on later ones.
     */
    public boolean isFirstEnterGame;

    private AdManager mAdManager;
    private BillingClient mBillingClient;
    /**
     * Starts false each time the activity is created and is only ever set true, in
     * onPurchasesUpdated. Nothing stores it, so each launch depends on the purchase query to
     * restore it.
     */
    private boolean mSubscribed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = getSharedPreferences("sudoku", MODE_PRIVATE);
        // The flag is read before false is written, so only the first onCreate of an install sees
        // true. apply writes to disk later, but the in-memory preferences already hold false for
        // the next read.
        isFirstEnterGame = preferences.getBoolean("isFirstEnterGame", true);
        preferences.edit().putBoolean("isFirstEnterGame", false).apply();

        Bridge.init(this);
        Stats.init(this);
        mAdManager = new AdManager(this);
        mAdManager.init(System.currentTimeMillis());

        // This activity is the listener, so results of the purchase flow arrive in
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Owned subscriptions are queried only after a successful setup. Their result then
                // takes the same onPurchasesUpdated path as a new purchase.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mBillingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                                    onPurchasesUpdated(billingResult, purchases);
                                }
                            });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Stats.onResume(this);
        // Every resume asks AdManager for an app-open ad, including the first one after onCreate.
        // AdManager decides whether an ad is actually shown.
        mAdManager.playAppOpen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Stats.onPause(this);
    }

    public void closeAd() {
        mAdManager.closeAd();
    }

    public void showBannerAd() {
        mAdManager.setBannerAdsVisible(true);
    }

    public void hideBannerAd() {
        mAdManager.setBannerAdsVisible(false);
    }

    public boolean isAdReady(int type) {
        return mAdManager.isReady(type);
    }

    public void showAd(int type) {
        mAdManager.show(type);
    }

    public boolean isSubscribed() {
        return mSubscribed;
    }

    /**
     * Looks up the remove-ads subscription and launches its purchase flow; the answer comes to
     * onPurchasesUpdated.
     */
    public void subscription() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(REMOVE_ADS_SUBSCRIPTION_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        mBillingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        // Each returned product launches one flow, so an empty list launches none.
                        // The first subscription offer's token is the one that gets bought.
                        for (ProductDetails productDetails : productDetailsList) {
                            BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build();
                            mBillingClient.launchBillingFlow(MainActivity.this, BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                                    .build());
                        }
                    }
                });
    }

    /**
     * Owned purchases and the purchase flow's answer both come here; only a purchased remove-ads
     * subscription counts.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A failed or cancelled result, or a null list such as a cancelled flow may give, changes
        // nothing. An mSubscribed that is already true is never cleared here.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases and other products are skipped. Each matching purchase queues its
            // own hideRemoveAdsBtn call, so duplicate purchases give repeated calls.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(REMOVE_ADS_SUBSCRIPTION_ID)) {
                mSubscribed = true;
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Bridge.hideRemoveAdsBtn();
                    }
                });
            }
        }
    }

    /**
     * Posts a notification that opens pendingIntent and is cancelled on tap, numbered as
     * SudokuService numbers its reminders.
     */
    public static void sendNotification(String title, String contentText, PendingIntent pendingIntent, Context context) {
        // The id is the current time cast to int, so posts made in different milliseconds get
        // different ids and don't replace one another. The cast keeps only the low 32 bits, so the
        // id may be negative.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // DEFAULT_ALL asks for the default sound, vibration and lights.
        Notification notification = new Notification.Builder(context)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notifier)
                .setContentTitle(title)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
