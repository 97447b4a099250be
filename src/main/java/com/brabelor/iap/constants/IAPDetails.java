/*
 * In-app purchase switch, and the product code whose purchase the tests turn on and off.
 */
package com.brabelor.iap.constants;

public class IAPDetails {

    public static final boolean bIAP = true;
    public static final String strProductCode = "ads_free";
}
