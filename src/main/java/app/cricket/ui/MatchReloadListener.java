package app.cricket.ui;

import com.live.cricketscores.models.schedule.series.matches.match.Match;

import callbacks.AdCallback;

/**
 * Passes the holder and match it was built with, plus the ad's success flag, to
 * MatchHighlightHolder.onReloadAdResult. Shown and closed events keep AdCallback's defaults.
 */
public final class MatchReloadListener implements AdCallback {
    public final FeedAdapter.MatchHighlightHolder owner;
    public final Match match;
    public MatchReloadListener(FeedAdapter.MatchHighlightHolder owner, Match match) {
        this.owner = owner;
        this.match = match;
    }

    @Override
    public final void onAdResult(boolean success) {
        FeedAdapter.MatchHighlightHolder.onReloadAdResult(this.owner, this.match, success);
    }
}
