/*
 * Ad callback that passes its highlight holder and the success flag to
 * FeedAdapter.HighlightContainerHolder.stopRefreshStatic once the interstitial reports back.
 */
package app.cricket.ui;

import callbacks.AdCallback;

public final class ToggleHandler implements AdCallback
{
    public final FeedAdapter.HighlightContainerHolder host;

    public ToggleHandler(FeedAdapter.HighlightContainerHolder host)
    {
        this.host = host;
    }

    @Override
    public final void onAdResult(boolean success)
    {
        FeedAdapter.HighlightContainerHolder.stopRefreshStatic(this.host, success);
    }
}
