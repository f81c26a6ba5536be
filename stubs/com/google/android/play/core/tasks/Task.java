/* Stand-in: Play Store in-app update and review (Play Core), not served here. */
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** An already complete task. */
public class Task<ResultT> {
    private final ResultT result;
    private final Exception exception;

    public Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Returns the result even for a failed task, where Play Core's throws.
     */
    public ResultT getResult() {
        return result;
    }

    public Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        if (isSuccessful()) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        if (!isSuccessful()) {
            executor.execute(() -> listener.onFailure(exception));
        }
        return this;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this));
        return this;
    }
}
