/*
 * Three native registration entry points, each taking a channel number; the static block loads
 * their shared library first.
 */
package com.peldevel;

public class NativeLoader {
    public static native void registerClasses(int channel);

    public static native void registerClasses2(int channel);

    public static native void registerClasses3(int channel);

    static {
        // Runs before any method here, on the first call from another class.
        System.loadLibrary("ejavfdja");
    }
}
