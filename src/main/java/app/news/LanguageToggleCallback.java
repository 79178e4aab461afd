package app.news;

import listeners.ActionHelper;
import listeners.AdCallback;

public final class LanguageToggleCallback implements AdCallback {
    public final NewsFragment fragment;

    public LanguageToggleCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards through the fragment's static bridge; toggleLanguage flips the stored language
     * without reading this flag.
     */
    @Override
    public final void onLanguageToggle(boolean isEnglish) {
        NewsFragment.onLanguageToggle(fragment, isEnglish);
    }

    @Override
    public void onAdOpened() {
        ActionHelper.onAdOpened(this);
    }

    @Override
    public void onAdClosed() {
        ActionHelper.onAdClosed(this);
    }
}
