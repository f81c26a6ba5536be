/*
 * Completion callback for the review-info request: a failed task is ignored, while a successful
 * one is stored on the activity and launched at once.
 */
package listener;

import com.dorridor.bingkaifotoeditor.MainActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Keeps a granted ReviewInfo on the activity and launches the review flow with it.
 */
public class ReviewSuccessListener implements OnCompleteListener<ReviewInfo> {
    private final MainActivity activity;

    public ReviewSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // getResult is read only after this check, since it throws on an unsuccessful task.
        if (task.isSuccessful()) {
            // Stored before launching, so the activity holds the very object that was launched;
            // HomeScreenTest checks this with assertSame.
            activity.reviewInfo = task.getResult();
            activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo);
        }
    }
}
