/*
 * Declares the listener every ad step reports to: one required result method plus empty default
 * hooks, so an implementer overrides only the events it needs.
 */
package callbacks;

/**
 * Result of an ad step. onAdResult always comes, whether an ad showed or not, so the flow that
 * waits for it goes on; the other events are optional.
 */
public interface AdCallback {
    void onAdResult(boolean success);

    default void onAdShown() {
    }

    default void onAdOpened() {
    }

    default void onAdClosed() {
    }

    default void onAdDismissed() {
    }

    default void onAdFailed() {
    }

    default void onNativeAdLoaded() {
    }

    default void onNativeInterstitialLoaded() {
    }
}
