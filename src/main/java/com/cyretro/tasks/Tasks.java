/*
 * A non-instantiable holder for one private native method that takes a Task and returns a result
 * of that task's type. The method declares ExecutionException, which callers must handle.
 */
package com.cyretro.tasks;

import com.peldevel.NativeLoader;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private static native <ResultT> ResultT awaitResult(Task<ResultT> task) throws ExecutionException;

    static {
        NativeLoader.registerClasses2(5);
    }

    private Tasks() {
    }
}
