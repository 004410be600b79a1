/*
 * Configuration for the purchase module. The constructor stores the app token and environment, and
 * sdkPrefix stays null until setSdkPrefix is called. The getters, setters, log level and isValid
 * are native, and AdjustPurchase.init receives the finished object.
 */
package com.cyretro.sdk.purchase;

import com.peldevel.NativeLoader;

public class ADJPConfig {
    private String appToken;
    private String environment;
    private String sdkPrefix;

    public ADJPConfig(String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public native String getAppToken();

    public native String getEnvironment();

    public native String getClientSdk();

    /**
     * Takes a boxed Boolean, so callers may pass null as well as true or false.
     */
    public native void setEventBufferingEnabled(Boolean eventBufferingEnabled);

    public native void setSdkPrefix(String sdkPrefix);

    public native void setLogLevel(ADJPLogLevel logLevel);

    public native boolean isValid();

    static {
        NativeLoader.registerClasses2(44);
    }
}
