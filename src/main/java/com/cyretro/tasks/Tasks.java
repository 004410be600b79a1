package com.cyretro.tasks;

import com.peldevel.L206jth4j;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    /**
     * Private, so only this class can call it; a failed task surfaces as a checked
     * ExecutionException.
     */
    private static native <ResultT> ResultT awaitResult(Task<ResultT> task) throws ExecutionException;

    static {
        L206jth4j.f8qa7eqp3c0kgk9classes2EgjK(5);
    }

    private Tasks() {
    }
}
