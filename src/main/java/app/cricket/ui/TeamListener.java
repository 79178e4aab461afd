package app.cricket.ui;

import com.live.cricketscores.models.schedule.series.team.Team;

import callbacks.AdCallback;

/**
 * Passes the holder and team it was built with, plus the ad's success flag, to
 * TeamHolder.onTeamAdResult. Shown and closed events keep AdCallback's defaults.
 */
public final class TeamListener implements AdCallback {
    public final FeedAdapter.TeamHolder owner;
    public final Team team;
    public TeamListener(FeedAdapter.TeamHolder owner, Team team) {
        this.owner = owner;
        this.team = team;
    }

    @Override
    public final void onAdResult(boolean success) {
        FeedAdapter.TeamHolder.onTeamAdResult(this.owner, this.team, success);
    }
}
