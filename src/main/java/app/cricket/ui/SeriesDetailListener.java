package app.cricket.ui;

import com.live.cricketscores.models.schedule.newest.series.SeriesDetail;

import callbacks.AdCallback;

/**
 * Passes the series holder and SeriesDetail it was built with, plus the ad's success flag, to
 * SeriesHolder.onSeriesAdResult. Shown and closed events keep AdCallback's defaults.
 */
public final class SeriesDetailListener implements AdCallback {
    public final FeedAdapter.SeriesHolder owner;
    public final SeriesDetail seriesDetail;
    public SeriesDetailListener(FeedAdapter.SeriesHolder owner, SeriesDetail seriesDetail) {
        this.owner = owner;
        this.seriesDetail = seriesDetail;
    }

    @Override
    public final void onAdResult(boolean success) {
        FeedAdapter.SeriesHolder.onSeriesAdResult(this.owner, this.seriesDetail, success);
    }
}
