/*
 * Ad callback that keeps a LiveMatchHolder and a match, and on the interstitial's result forwards
 * both with the success flag to FeedAdapter.LiveMatchHolder.launchLiveScoreInfo.
 */
package app.cricket.ui;

import com.live.cricketscores.models.schedule.series.matches.match.Match;

import callbacks.AdCallback;

public final class MatchToggleHandler implements AdCallback
{
    public final FeedAdapter.LiveMatchHolder host;
    public final Match match;

    public MatchToggleHandler(FeedAdapter.LiveMatchHolder host, Match match)
    {
        this.host = host;
        this.match = match;
    }

    @Override
    public final void onAdResult(boolean success)
    {
        FeedAdapter.LiveMatchHolder.launchLiveScoreInfo(this.host, this.match, success);
    }
}
