/*
 * Both fields start null. ConsentInfoUpdateListener reads consentInformation without a null check,
 * so it must be assigned before that listener runs.
 */
package ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * The GDPR consent request and its answer, set by MainActivity and read by the consent listeners.
 */
public class ConsentHolder {
    public static ConsentRequestParameters consentParameters;
    public static ConsentInformation consentInformation;
}
