/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public ConsentDialogState getConsentDialogState() {
        // Fixed value: consent never applies here.
        return ConsentDialogState.DOES_NOT_APPLY;
    }

    public enum ConsentDialogState {
        DOES_NOT_APPLY, APPLIES
    }
}
