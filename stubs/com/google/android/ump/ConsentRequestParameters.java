// Stand-in for com.google.android.ump.ConsentRequestParameters (consent): the request parameters.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {

        /**
         * The flag is ignored, unlike the SDK.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
