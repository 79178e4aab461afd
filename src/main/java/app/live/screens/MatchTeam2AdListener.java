package app.live.screens;

import com.live.cricketscores.models.schedule.series.matches.match.Match;

import callbacks.AdCallback;

/**
 * Opens the second team's detail page once the interstitial ad callback fires.
 */
public final class MatchTeam2AdListener implements AdCallback {
    public final MatchInfoFragment owner;
    public final Match match;

    public MatchTeam2AdListener(MatchInfoFragment owner, Match match) {
        this.owner = owner;
        this.match = match;
    }

    @Override
    public final void onAdResult(boolean completed) {
        // Forwards to a static helper on the fragment because the launch method there is private
        // and this listener is a separate class.
        MatchInfoFragment.openSecondTeam(owner, match, completed);
    }
}
