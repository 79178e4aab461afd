/*
 * Ad callback that keeps a series header holder and the tapped SeriesItem, then forwards both with
 * the success flag to FeedAdapter.SeriesHeaderHolder.openSeries.
 */
package app.cricket.ui;

import callbacks.AdCallback;

import items.SeriesItem;

public final class UpcomingToggleHandler implements AdCallback
{
    public final FeedAdapter.SeriesHeaderHolder host;
    public final SeriesItem targetItem;

    public UpcomingToggleHandler(FeedAdapter.SeriesHeaderHolder host, SeriesItem item)
    {
        this.host = host;
        this.targetItem = item;
    }

    @Override
    public final void onAdResult(boolean success)
    {
        FeedAdapter.SeriesHeaderHolder.openSeries(this.host, this.targetItem, success);
    }
}
