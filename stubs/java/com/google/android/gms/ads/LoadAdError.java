// Stand-in for Google Mobile Ads' LoadAdError (not served by Maven Central): the error a failed
// load reports; the stand-ins only report "no fill" (code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * No such factory exists in Google Mobile Ads' LoadAdError.
     */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
