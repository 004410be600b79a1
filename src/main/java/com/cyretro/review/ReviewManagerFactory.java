/*
 * A static-only factory whose native create returns a ReviewManager for a Context. Its private
 * constructor blocks instances.
 */
package com.cyretro.review;

import android.content.Context;

import com.peldevel.NativeLoader;

public class ReviewManagerFactory {
    public static native ReviewManager create(Context context);

    static {
        NativeLoader.registerClasses2(42);
    }

    private ReviewManagerFactory() {
    }
}
