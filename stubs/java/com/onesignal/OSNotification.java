// Stand-in for OneSignal's OSNotification (not served by Maven Central): holds the raw JSON
// payload.
package com.onesignal;

public class OSNotification {
    private final String rawPayload;

    public OSNotification(String rawPayload) {
        this.rawPayload = rawPayload;
    }

    public String getRawPayload() {
        return rawPayload;
    }
}
