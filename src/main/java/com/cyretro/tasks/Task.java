/*
 * Outcome of an operation: a success flag, its result, and its exception.
 */
package com.cyretro.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
