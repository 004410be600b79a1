/*
 * Holds one event token, fixed at construction, and natively adds callback and partner parameters,
 * revenue with a currency, an order id and a callback id. isValid gives a boolean check, and
 * Adjust.trackEvent accepts the finished object.
 */
package com.cyretro.sdk;

import com.peldevel.NativeLoader;

public class AdjustEvent {
    private final String eventToken;

    /**
     * Keeps the token, which isValid checks and trackEvent logs.
     */
    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public native void addCallbackParameter(String key, String value);

    public native void addPartnerParameter(String key, String value);

    public native void setRevenue(double revenue, String currency);

    public native void setOrderId(String orderId);

    public native void setCallbackId(String callbackId);

    public native boolean isValid();

    static {
        NativeLoader.registerClasses2(40);
    }
}
