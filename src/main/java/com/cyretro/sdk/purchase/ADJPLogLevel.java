/*
 * Six log levels, ordered VERBOSE through ASSERT (ordinals 0 to 5).
 */
package com.cyretro.sdk.purchase;

public enum ADJPLogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT
}
