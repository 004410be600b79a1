/*
 * Static entry points for attribution tracking, all implemented natively. They cover setup through
 * onCreate, lifecycle through onResume and onPause, event and ad-revenue tracking, session
 * parameters, enable and offline switches, privacy calls, push tokens, referrers and deep links.
 * The private constructor means callers use only the static methods.
 */
package com.cyretro.sdk;

import android.content.Context;
import android.net.Uri;

import com.peldevel.NativeLoader;

import org.json.JSONObject;

public class Adjust {
    public static native String getAdid();

    /**
     * Takes an AdjustEvent built with its token and any parameters, revenue or ids set beforehand.
     */
    public static native void trackEvent(AdjustEvent event);

    public static native void onCreate(AdjustConfig adjustConfig);

    public static native void trackAdRevenue(String source, JSONObject payload);

    public static native void onResume();

    public static native void onPause();

    public static native boolean isEnabled();

    public static native void setEnabled(boolean enabled);

    public static native void setOfflineMode(boolean enabled);

    public static native void disableThirdPartySharing(Context context);

    /**
     * This single-argument form is deprecated; the overload below takes the same Uri plus a
     * Context.
     */
    @Deprecated
    public static native void appWillOpenUrl(Uri deepLink);

    public static native void appWillOpenUrl(Uri deepLink, Context context);

    public native void setDelayStart(double delayStart);

    /**
     * Callback and partner parameters each get an add, a remove-by-key and a reset method, all
     * keyed by String.
     */
    public static native void addSessionCallbackParameter(String key, String value);

    public static native void addSessionPartnerParameter(String key, String value);

    public static native void removeSessionCallbackParameter(String key);

    public static native void removeSessionPartnerParameter(String key);

    public static native void resetSessionCallbackParameters();

    public static native void resetSessionPartnerParameters();

    public static native void gdprForgetMe(Context context);

    public static native void setPushToken(String token);

    /**
     * Same as the token-only overload above, with a Context passed in as well.
     */
    public static native void setPushToken(String token, Context context);

    /**
     * The method is void, so any ids come back through the OnDeviceIdsRead callback rather than as
     * a return value.
     */
    public static native void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdRead);

    public static native void sendFirstPackages();

    public native static void setReferrer(String referrer, Context context);

    static {
        // Class initialization runs this block before the first static call here can execute.
        NativeLoader.registerClasses2(2);
    }

    private Adjust() {
    }
}
