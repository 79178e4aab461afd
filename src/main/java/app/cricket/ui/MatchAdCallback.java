package app.cricket.ui;

import com.live.cricketscores.models.schedule.series.matches.match.Match;

import callbacks.AdCallback;

/** Hands the ad result for a match back to the schedule match holder that requested it. */
public final class MatchAdCallback implements AdCallback {
    /**
     * The holder whose match was tapped; it launches the live score screen.
     */
    public final FeedAdapter.ScheduleMatchHolder owner;
    public final Match match;

    public MatchAdCallback(FeedAdapter.ScheduleMatchHolder owner, Match match) {
        this.owner = owner;
        this.match = match;
    }

    @Override
    public final void onAdResult(boolean adShown) {
        FeedAdapter.ScheduleMatchHolder.launchLiveScore(owner, match, adShown);
    }
}
