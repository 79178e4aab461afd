/*
 * Forwards the interstitial's outcome to SplashActivity.launchMainAfterInterstitial, together with
 * the splash activity captured at construction; it does nothing else.
 */
package callbacks;

import com.live.cricketscores.activities.SplashActivity;

/** Leaves the splash screen for the home once the interstitial is done. */
public class MainAdCallback implements AdCallback {
    private final SplashActivity activity;

    public MainAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdResult(boolean success) {
        SplashActivity.launchMainAfterInterstitial(activity, success);
    }
}
