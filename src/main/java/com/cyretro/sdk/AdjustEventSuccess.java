/*
 * A plain result holder with public, mutable fields for an event token, callback id, ad id,
 * message, timestamp and raw JSON response. Only toString is native.
 */
package com.cyretro.sdk;

import com.peldevel.NativeLoader;

import org.json.JSONObject;

public class AdjustEventSuccess {

    public String adid;
    public String message;
    public String timestamp;
    public String eventToken;
    public String callbackId;
    public JSONObject jsonResponse;

    @Override
    public native String toString();

    static {
        NativeLoader.registerClasses2(46);
    }
}
