/* Stand-in: Play Store in-app update and review (Play Core), not served here. */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    /** Recorded for tests. */
    public ReviewInfo launched;

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // Records the info and completes at once; no review UI appears.
        launched = reviewInfo;
        return new Task<>(null, null);
    }
}
