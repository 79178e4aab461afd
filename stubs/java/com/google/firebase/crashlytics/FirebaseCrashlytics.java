// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (not served by Maven Central): log
// messages, recorded exceptions and custom keys are kept in static fields.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    public static final List<String> logs = new ArrayList<>();
    public static final List<Throwable> recordedExceptions = new ArrayList<>();
    public static final Map<String, String> customKeys = new LinkedHashMap<>();
    public static boolean collectionEnabled;
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /**
     * Only stored: logs, keys and exceptions are kept either way, while the library sends nothing
     * when disabled.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }
}
