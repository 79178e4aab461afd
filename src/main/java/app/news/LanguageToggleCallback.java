/*
 * Passes the boolean from onAdResult to NewsFragment.onLanguageToggle for the held fragment, which
 * registers this callback with its interstitial request.
 */
package app.news;

import callbacks.AdCallback;

public final class LanguageToggleCallback implements AdCallback {
    public final NewsFragment fragment;

    public LanguageToggleCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdResult(boolean isEnglish) {
        NewsFragment.onLanguageToggle(fragment, isEnglish);
    }
}
