package com.brabelor.iap.payment;

import com.brabelor.code.activities.splash.activity.SplashActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the billing service, which is not rebuilt here: every product is unpaid until a
 * test's own call records its purchase.
 */
public class InAppMain {

    /**
     * Static, so a recorded purchase holds for every instance, and for later tests, until it is
     * removed.
     */
    private static final Set<String> purchasedProducts = new HashSet<String>();

    /**
     * The activity is not kept.
     */
    public InAppMain(SplashActivity activity) {
    }

    public boolean checkIAPDone(String strProductCode) {
        return purchasedProducts.contains(strProductCode);
    }

    /**
     * For tests only: records (or takes back) the purchase of a product
     */
    public static void setPurchased(String strProductCode, boolean bPurchased) {
        // Adding a code twice, or removing one that was never added, changes nothing.
        if (bPurchased) {
            purchasedProducts.add(strProductCode);
        } else {
            purchasedProducts.remove(strProductCode);
        }
    }
}
