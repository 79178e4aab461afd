package app.cricket.ui;

import com.live.cricketscores.models.schedule.series.matches.match.Match;

import callbacks.AdCallback;

/**
 * Passes the card holder and match it was built with, plus the ad's success flag, to
 * MatchCardHolder.onMatchAdResult. Shown and closed events keep AdCallback's defaults.
 */
public final class MatchUpdateListener implements AdCallback {
    public final FeedAdapter.MatchCardHolder owner;
    public final Match match;
    public MatchUpdateListener(FeedAdapter.MatchCardHolder owner, Match match) {
        this.owner = owner;
        this.match = match;
    }

    @Override
    public final void onAdResult(boolean success) {
        FeedAdapter.MatchCardHolder.onMatchAdResult(this.owner, this.match, success);
    }
}
