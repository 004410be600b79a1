/*
 * An unchecked exception that keeps the cause passed to it. Its native getErrorCode is final, so
 * subclasses cannot redefine it.
 */
package com.cyretro.tasks;

import com.peldevel.NativeLoader;

public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
    public final native int getErrorCode();

    static {
        NativeLoader.registerClasses2(27);
    }
}
