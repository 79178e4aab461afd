package app.cricket.ui;

import com.live.cricketscores.models.schedule.series.matches.History;

import callbacks.AdCallback;

/**
 * Passes the holder and History it was built with, plus the ad's success flag, to
 * HistoryHolder.onHistoryAdResult. Shown and closed events keep AdCallback's defaults.
 */
public final class HistoryListener implements AdCallback {
    public final FeedAdapter.HistoryHolder owner;
    public final History history;
    public HistoryListener(FeedAdapter.HistoryHolder owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public final void onAdResult(boolean success) {
        FeedAdapter.HistoryHolder.onHistoryAdResult(this.owner, this.history, success);
    }
}
