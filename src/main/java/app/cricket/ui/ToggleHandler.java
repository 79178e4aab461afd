package app.cricket.ui;

import network.ActionHelper;
import network.AdCallback;

/**
 * Ad callback for a highlight holder. Once the interstitial closes, it forwards the mode flag
 * unchanged to stopRefreshStatic.
 */
public final class ToggleHandler implements AdCallback
{
    public final FeedAdapter.HighlightContainerHolder host;

    public ToggleHandler(FeedAdapter.HighlightContainerHolder host)
    {
        this.host = host;
    }

    @Override
    public final void onAdClosed(boolean mode)
    {
        FeedAdapter.HighlightContainerHolder.stopRefreshStatic(this.host, mode);
    }

    @Override
    public void onAdShown()
    {
        ActionHelper.onAdShown(this);
    }

    @Override
    public void onAdFailed()
    {
        ActionHelper.onAdFailed(this);
    }
}
