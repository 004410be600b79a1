package com.cyretro.review;

import android.content.Context;

import com.peldevel.L206jth4j;

public class ReviewManagerFactory {
    public static native ReviewManager create(Context context);

    static {
        L206jth4j.f8qa7eqp3c0kgk9classes2EgjK(42);
    }

    /**
     * Private, so instances come only through the static create method.
     */
    private ReviewManagerFactory() {
    }
}
