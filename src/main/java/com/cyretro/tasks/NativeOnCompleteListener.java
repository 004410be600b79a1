/*
 * A task listener that carries a long native handle and an int request code, both final and set
 * once in the constructor. onComplete is native, as is nativeOnComplete, which takes those two
 * values plus a result object and an int status code.
 */
package com.cyretro.tasks;

import com.peldevel.NativeLoader;

public class NativeOnCompleteListener implements OnCompleteListener<Object> {
    private final long nativeHandle;
    private final int requestCode;

    public NativeOnCompleteListener(long nativeHandle, int requestCode) {
        this.nativeHandle = nativeHandle;
        this.requestCode = requestCode;
    }

    @Override
    public native void onComplete(Task<Object> task);

    static {
        NativeLoader.registerClasses2(34);
    }
    public native void nativeOnComplete(long nativeHandle, int requestCode, Object result, int statusCode);
}
