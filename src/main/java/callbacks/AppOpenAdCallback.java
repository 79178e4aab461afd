/*
 * Forwards the app-open ad's outcome to SplashActivity.launchMainAfterAppOpen, along with the
 * activity given at construction and whether an ad showed.
 */
package callbacks;

import com.live.cricketscores.activities.SplashActivity;

/** Leaves the splash screen for the home once the app-open ad is done. */
public class AppOpenAdCallback implements AdCallback {
    private final SplashActivity activity;

    public AppOpenAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdResult(boolean success) {
        SplashActivity.launchMainAfterAppOpen(activity, success);
    }
}
