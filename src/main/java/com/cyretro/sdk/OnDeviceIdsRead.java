/*
 * Single-method callback that is handed a Google ad ID string.
 */
package com.cyretro.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
