/*
 * A public-field record for a failed session. It matches the session-success type plus a willRetry
 * flag, and its toString is native.
 */
package com.cyretro.sdk;

import com.peldevel.NativeLoader;

import org.json.JSONObject;

public class AdjustSessionFailure {

    public String  adid;
    public String  message;
    public String  timestamp;
    public boolean willRetry;
    public JSONObject jsonResponse;

    @Override
    public native String toString();

    static {
        NativeLoader.registerClasses2(22);
    }
}
