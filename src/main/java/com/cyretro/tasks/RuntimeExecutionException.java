package com.cyretro.tasks;

import com.peldevel.L206jth4j;

public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
    /**
     * Final, so subclasses cannot override it.
     */
    public final native int getErrorCode();

    static {
        L206jth4j.f8qa7eqp3c0kgk9classes2EgjK(27);
    }
}
