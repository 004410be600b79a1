package com.cyretro.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.peldevel.L206jth4j;

public abstract class ReviewInfo implements Parcelable {
    public abstract PendingIntent getPendingIntent();

    /**
     * Both are final, so subclasses cannot change how they are parcelled.
     */
    @Override
    public final native int describeContents();

    @Override
    public final native void writeToParcel(Parcel dest, int flags);

    static {
        // Runs once when the class or a subclass first initializes.
        L206jth4j.f8qa7eqp3c0kgk9classes2EgjK(0);
    }
}
