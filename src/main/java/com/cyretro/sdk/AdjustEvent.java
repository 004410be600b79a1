package com.cyretro.sdk;

import com.peldevel.L206jth4j;

public class AdjustEvent {

    /**
     * The token is not stored by this constructor.
     */
    public AdjustEvent(String eventToken) {
    }

    public native void addCallbackParameter(String key, String value);

    public native void addPartnerParameter(String key, String value);

    public native void setRevenue(double revenue, String currency);

    public native void setOrderId(String orderId);

    public native void setCallbackId(String callbackId);

    public native boolean isValid();

    static {
        // Runs once at class initialization, before any native method here.
        L206jth4j.f8qa7eqp3c0kgk9classes2EgjK(40);
    }
}
