/*
 * An abstract Parcelable whose subclasses supply a PendingIntent. Parcel handling is native and
 * final, so subclasses cannot override describeContents or writeToParcel.
 */
package com.cyretro.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.peldevel.NativeLoader;

public abstract class ReviewInfo implements Parcelable {
    public abstract PendingIntent getPendingIntent();

    @Override
    public final native int describeContents();

    @Override
    public final native void writeToParcel(Parcel dest, int flags);

    static {
        NativeLoader.registerClasses2(0);
    }
}
