// Stand-in for com.google.android.gms.tasks.Task (Play services tasks are not served by Maven
// Central): an already completed task holding its result, as the Crashlytics stand-in returns.
package com.google.android.gms.tasks;

/**
 * This stub is a concrete, always-complete task, unlike the real abstract Task, so getResult never
 * waits or throws.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
