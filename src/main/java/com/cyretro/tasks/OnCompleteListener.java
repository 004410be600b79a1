/*
 * Callback handed the finished Task, typed by its result type.
 */
package com.cyretro.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
