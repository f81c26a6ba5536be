/* Stand-in: Play Store in-app update and review (Play Core), not served here. */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
