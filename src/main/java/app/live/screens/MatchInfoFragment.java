/*
 * Shows the fixed details of one match: team names, description, series, start date, toss, stadium
 * and city, all taken from the Match in the fragment arguments. onCreate reads that match and
 * onViewCreated binds it. Tapping a team name first asks AdsManager for an interstitial, passing a
 * listener. When the listener's onAdResult fires, it calls the static openFirstTeam or
 * openSecondTeam. These reach this fragment's private launch method, which starts TeamActivity
 * with that team and the series id.
 */
package app.live.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.live.cricketscores.R;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.TeamActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.team.Team;

import app.ads.banner.BannerAdFragment;

import app.util.AppUtils;

public class MatchInfoFragment extends BannerAdFragment {

    Match match;

    /**
     * The static entry points let the separate listener classes reach the private launch methods.
     * The completed flag is passed through as received.
     */
    public static void openSecondTeam(MatchInfoFragment owner, Match match, boolean completed) {
        owner.launchSecondTeam(match, completed);
    }

    public static void openFirstTeam(MatchInfoFragment owner, Match match, boolean completed) {
        owner.launchFirstTeam(match, completed);
    }

    /**
     * The intent carries the Team object and the match's series id under TeamActivity's extra
     * keys.
     */
    private void launchFirstTeam(Match match, boolean completed) {
        Team team1 = match.getTeam1();
        Intent intent = new Intent(getContext(), TeamActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TeamActivity.extraTeam, team1);
        intent.putExtra(TeamActivity.extraSeriesId, match.getSeriesId());
        startActivity(intent);
    }

    /**
     * The team page is not opened here. MatchTeam1AdListener opens it only when the ad callback
     * fires.
     */
    private void showAdThenFirstTeam(Match match, View view) {
        AdsManager.getInstance().showInterstitial(true, false, new MatchTeam1AdListener(this, match));
    }

    private void launchSecondTeam(Match match, boolean completed) {
        Team team2 = match.getTeam2();
        Intent intent = new Intent(getContext(), TeamActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TeamActivity.extraTeam, team2);
        intent.putExtra(TeamActivity.extraSeriesId, match.getSeriesId());
        startActivity(intent);
    }

    /**
     * Same flow as the first team, through MatchTeam2AdListener.
     */
    private void showAdThenSecondTeam(Match match, View view) {
        AdsManager.getInstance().showInterstitial(true, false, new MatchTeam2AdListener(this, match));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindMatch(match);
    }

    TextView team1Text, team2Text;
    TextView infoMatchText, infoSeriesText, infoDateText, infoTossText, infoStadiumText, infoCityText;

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        team1Text = view.findViewById(R.id.tv_match_team1);
        team2Text = view.findViewById(R.id.tv_match_team2);
        infoMatchText = view.findViewById(R.id.tv_info_match);
        infoSeriesText = view.findViewById(R.id.tv_info_series);
        infoDateText = view.findViewById(R.id.tv_info_date);
        infoTossText = view.findViewById(R.id.tv_info_toss);
        infoStadiumText = view.findViewById(R.id.tv_info_stadium);
        infoCityText = view.findViewById(R.id.tv_info_city);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    /**
     * Each header and venue value is read without a null check, except the toss, which shows "-"
     * when missing. The start time is parsed as a long before formatting, and a city of
     * "Springfield, North" shows as "Springfield".
     */
    public void bindMatch(final Match matchValue) {
        team1Text.setText(matchValue.getTeam1().getDisplayName());
        team2Text.setText(matchValue.getTeam2().getDisplayName());
        team1Text.setOnClickListener(view -> showAdThenFirstTeam(matchValue, view));
        team2Text.setOnClickListener(view -> showAdThenSecondTeam(matchValue, view));
        infoMatchText.setText(matchValue.getHeader().getMatchDesc());
        infoSeriesText.setText(matchValue.getSeriesName());
        infoDateText.setText(AppUtils.formatDateTime(Long.parseLong(matchValue.getHeader().getStartTime())));
        infoTossText.setText(matchValue.getHeader().getToss() == null ? "-" : matchValue.getHeader().getToss());
        infoStadiumText.setText(matchValue.getVenue().getStadium());
        // Only the first part of the city field is shown
        infoCityText.setText(matchValue.getVenue().getCity().split(",")[0]);
    }

    /**
     * The arguments must hold a Serializable Match under EXTRA_MATCH before the fragment is
     * created, since onViewCreated binds it with no check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.match = (Match) getArguments().getSerializable(LiveScoreActivity.EXTRA_MATCH);
    }

}
