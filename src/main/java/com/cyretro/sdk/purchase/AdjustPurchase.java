package com.cyretro.sdk.purchase;

import com.peldevel.L206jth4j;

public class AdjustPurchase {

    public static native void init(ADJPConfig adjustConfig);

    static {
        L206jth4j.f8qa7eqp3c0kgk9classes2EgjK(16);
    }

    /**
     * Private, so init is the only entry point.
     */
    private AdjustPurchase() {
    }
}
