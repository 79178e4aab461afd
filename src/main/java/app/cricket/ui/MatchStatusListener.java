package app.cricket.ui;

import com.live.cricketscores.models.schedule.series.matches.match.Match;

import callbacks.AdCallback;

/**
 * Passes the series-match holder and match it was built with, plus the ad's success flag, to
 * SeriesMatchHolder.onMatchAdResult. Shown and closed events keep AdCallback's defaults.
 */
public final class MatchStatusListener implements AdCallback {
    public final FeedAdapter.SeriesMatchHolder owner;
    public final Match match;
    public MatchStatusListener(FeedAdapter.SeriesMatchHolder owner, Match match) {
        this.owner = owner;
        this.match = match;
    }

    @Override
    public final void onAdResult(boolean success) {
        FeedAdapter.SeriesMatchHolder.onMatchAdResult(this.owner, this.match, success);
    }
}
