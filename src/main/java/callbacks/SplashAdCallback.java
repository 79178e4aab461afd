/*
 * Forwards the splash ad's outcome to SplashActivity.launchMain with the activity captured at
 * construction, for success and failure alike.
 */
package callbacks;

import com.live.cricketscores.activities.SplashActivity;

/** Leaves the splash screen for the home once the splash ad is done. */
public class SplashAdCallback implements AdCallback {
    private final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdResult(boolean success) {
        SplashActivity.launchMain(activity, success);
    }
}
