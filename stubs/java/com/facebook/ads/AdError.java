// Stand-in for Meta Audience Network's AdError (not served by Maven Central): the stand-ins only
// report NO_FILL (code 1001, "No Fill").
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final String errorMessage;

    /**
     * errorCode is dropped in this stub, unlike Audience Network's AdError, which keeps it for
     * getErrorCode.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
