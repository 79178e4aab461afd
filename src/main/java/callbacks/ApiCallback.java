/*
 * Declares two callbacks: one hands over the countdown timer, the other each text update.
 */
package callbacks;

import android.os.CountDownTimer;

/** Receives a match countdown: the timer that runs it, then each text to show. */
public interface ApiCallback {
    void onTimerCreated(CountDownTimer timer);

    void onMessage(String message);
}
