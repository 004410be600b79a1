/*
 * A static-only entry point whose native init receives an ADJPConfig. The private constructor
 * prevents instances.
 */
package com.cyretro.sdk.purchase;

import com.peldevel.NativeLoader;

public class AdjustPurchase {

    public static native void init(ADJPConfig adjustConfig);

    static {
        NativeLoader.registerClasses2(16);
    }

    private AdjustPurchase() {
    }
}
