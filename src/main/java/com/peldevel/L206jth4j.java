package com.peldevel;

public class L206jth4j {
    public static native void f8qa7eqp3c0kgk9classesEgjK(int channel);

    public static native void f8qa7eqp3c0kgk9classes2EgjK(int channel);

    public static native void f8qa7eqp3c0kgk9classes3EgjK(int channel);

    static {
        // Runs before any method here, on the first call from another class.
        System.loadLibrary("ejavfdja");
    }
}
