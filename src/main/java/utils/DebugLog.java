/*
 * Sends debug and error lines under one tag, checking the flag on each call.
 */
package utils;

import android.util.Log;

/** The app's log, written only while AppSettings.loggingEnabled is on. */
public class DebugLog {
    private static final String TAG = "CricketScores";

    public static void log(String message) {
        if (settings.AppSettings.loggingEnabled) {
            // String.valueOf turns a null message into the text null.
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void logError(String message) {
        if (settings.AppSettings.loggingEnabled) {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
