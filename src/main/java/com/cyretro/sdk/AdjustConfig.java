/*
 * Configuration type passed to Adjust.onCreate; it declares no fields.
 */
package com.cyretro.sdk;

public class AdjustConfig {
}
