/* Stand-in: Play Store in-app update and review (Play Core), not served here. */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
