/*
 * Binds a list of Match objects to RecyclerView match cards and keeps polling live scores for
 * started matches that have no batting side yet. Each bind fills in names, logos, theme colours,
 * scores and status, with the batting side in the first slot. Polling fetches commentary JSON at
 * once, then again every AppController.refreshIntervalMs through a Runnable posted on the shared
 * handler, and each answer is checked against the card's view tag. Both card taps show an
 * interstitial first and then, through an AdCallback, start LiveScoreActivity with the holder's
 * current match.
 */
package app.cricket.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.live.cricketscores.AppController;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.conveter.Commentary;
import com.live.cricketscores.models.conveter.CommentaryParser;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning;
import com.live.cricketscores.models.schedule.series.team.Team;
import com.wang.avi.AVLoadingIndicatorView;

import app.util.AppUtils;
import live.LiveState;
import network.JsonResponseListener;

import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Raw list read by position and cast to Match in onBindViewHolder. Its size is the item count.
     */
    private List matches;
    /**
     * One handler shared by every card's refresh task. It is built with no Looper argument, so its
     * posts run on the looper of the thread that constructed the adapter.
     */
    Handler handler = new Handler();

    /**
     * Cleared after the first bind of the live position, so the live animations play once per
     * adapter and not on every rebind or scroll back.
     */
    private boolean animateLiveOnce = true;

    public MatchListAdapter(Activity activity, List matches) {
        this.activity = activity;
        this.matches = matches;
    }

    /**
     * Static bridge that AdapterHolderToggleHandler calls after the interstitial closes.
     */
    public static void openLiveScoreForHolder(MatchListAdapter adapter, MatchViewHolder holder, boolean adShown) {
        adapter.openLiveScore(holder, adShown);
    }

    /**
     * Reached from the refresh button, whether a user taps it or the refresh task clicks it. It
     * reloads the score for the match captured when the listener was set.
     */
    private static void onAutoRefreshClick(MatchViewHolder holder, Match match, View view) {
        holder.loadLiveScore(match);
    }

    /**
     * Tapping the no-data panel, which appears after a failed request, retries the same fetch.
     */
    private static void onLoaderRetryClick(MatchViewHolder holder, Match match, View view) {
        holder.loadLiveScore(match);
    }

    /**
     * Builds the intent from holder.match, which may already be the refreshed match set by
     * loadLiveScore rather than the bound one. The live extra is true unless AppUtils classifies
     * the header state as upcoming.
     */
    private void startLiveScore(MatchViewHolder holder, boolean adShown) {
        Intent intent = new Intent(activity, LiveScoreActivity.class);
        intent.putExtra(LiveScoreActivity.EXTRA_MATCH, holder.match);
        intent.putExtra(LiveScoreActivity.EXTRA_MATCH_IS_LIVE, !AppUtils.isUpcomingStatus(holder.match.getHeader().getState()));
        activity.startActivity(intent);
    }

    /**
     * Teams are checked on the match captured at bind time. If either name contains the lowercase
     * text "tbc", no ad is shown and a toast appears. Otherwise HolderToggleHandler routes the ad
     * result to startLiveScore.
     */
    private void onMatchClickAdStart(Match match, MatchViewHolder holder, View view) {
        if (!match.getTeam1Name().contains("tbc") && !match.getTeam2Name().contains("tbc")) {
            AdsManager.getInstance().showInterstitial(true, false, new HolderToggleHandler(this, holder));
        } else {
            Toast.makeText(activity, "Teams not decided.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reached from the live card through AdapterHolderToggleHandler. It builds the same intent as
     * startLiveScore from holder.match.
     */
    private void openLiveScore(MatchViewHolder holder, boolean adShown) {
        Intent intent = new Intent(activity, LiveScoreActivity.class);
        intent.putExtra(LiveScoreActivity.EXTRA_MATCH, holder.match);
        intent.putExtra(LiveScoreActivity.EXTRA_MATCH_IS_LIVE, !AppUtils.isUpcomingStatus(holder.match.getHeader().getState()));
        activity.startActivity(intent);
    }

    /**
     * Live card path: it runs the same "tbc" check as the watch card, then
     * AdapterHolderToggleHandler routes the ad result to openLiveScore.
     */
    private void onMatchClickAdOpen(Match match, MatchViewHolder holder, View view) {
        if (!match.getTeam1Name().contains("tbc") && !match.getTeam2Name().contains("tbc")) {
            AdsManager.getInstance().showInterstitial(true, false, new AdapterHolderToggleHandler(this, holder));
        } else {
            Toast.makeText(activity, "Teams not decided.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static bridge that HolderToggleHandler calls after the interstitial closes.
     */
    public static void startLiveScoreForHolder(MatchListAdapter adapter, MatchViewHolder holder, boolean adShown) {
        adapter.startLiveScore(holder, adShown);
    }

    @Override
    public int getItemCount() { return matches.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
MatchViewHolder holder = (MatchViewHolder) viewHolder;
Match match = (Match) matches.get(position);
holder.match = match;
// loadLiveScore compares its answers against this match id tag and drops any answer meant for a
// match this view no longer shows.
holder.itemView.setTag(match.getMatchId());
// A recycled holder may still have its previous match's task posted. Removing it before clearing
// the field keeps at most one poll per card and stops polling for the old match.
handler.removeCallbacks(holder.refreshTask);
holder.refreshTask = null;
// Listeners are set again on each bind so that they capture this bind's match, not a recycled one.
holder.autoRefreshButton.setOnClickListener(view -> onAutoRefreshClick(holder, match, view));


holder.noDataLayout.setOnClickListener(view -> onLoaderRetryClick(holder, match, view));

// The start time is a string parsed with Long.parseLong, so a non-numeric value throws
// NumberFormatException here.
holder.matchTimeText.setText(AppUtils.formatDateTime(Long.parseLong(match.getHeader().getStartTime())));
holder.matchNoText.setText(match.getHeader().getMatchDesc());
holder.stadiumText.setText(match.getVenue().getGround());
holder.stadiumText.setSelected(true);
holder.cityText.setText(match.getVenue().getCity());
// The refresh button stays hidden unless this bind starts polling below.
holder.autoRefreshButton.setVisibility(View.INVISIBLE);


// holder.team1 and holder.team2 keep the match's own order even when the display swaps slots.
// loadLiveScore later compares the batting side against holder.team1.
Team team1 = match.getTeam1();
holder.team1 = team1;
holder.team1NameText.setText(team1.getDisplayName());
holder.team1Colors = AppUtils.getTeamTheme(activity, team1.getSName());
AppUtils.loadTeamImage(activity, holder.team1Colors, holder.team1Logo, team1.getId());

Team team2 = match.getTeam2();
holder.team2 = team2;
holder.team2NameText.setText(team2.getDisplayName());
holder.team2Colors = AppUtils.getTeamTheme(activity, team2.getSName());
AppUtils.loadTeamImage(activity, holder.team2Colors, holder.team2Logo, team2.getId());

// Placeholders are reset on every bind because a recycled holder still shows the previous match's
// scores. They stay in place when a side has no innings.
holder.team1ScoreText.setText("- / -");
holder.team2ScoreText.setText("- / -");
holder.team1OverText.setText("( -- )");
holder.team2OverText.setText("( -- )");


if (match.getHeader() != null) {

    Team batTeam = match.getBatTeam();
    if (batTeam != null) {

        // Slot 1 always shows the batting side. For example, if team2 is batting, team2's name,
        // theme and logo go to slot 1 and team1's go to slot 2.
        if (team1.getId().equals(batTeam.getId())) {
            holder.team1NameText.setText(team1.getDisplayName());
            holder.team2NameText.setText(team2.getDisplayName());
            holder.team1Colors = AppUtils.getTeamTheme(activity, team1.getSName());
            holder.team2Colors = AppUtils.getTeamTheme(activity, team2.getSName());
            AppUtils.loadTeamImage(activity, holder.team1Colors, holder.team1Logo, team1.getId());
            AppUtils.loadTeamImage(activity, holder.team2Colors, holder.team2Logo, team2.getId());
        } else {
            holder.team1NameText.setText(team2.getDisplayName());
            holder.team2NameText.setText(team1.getDisplayName());
            holder.team1Colors = AppUtils.getTeamTheme(activity, team2.getSName());
            holder.team2Colors = AppUtils.getTeamTheme(activity, team1.getSName());
            AppUtils.loadTeamImage(activity, holder.team1Colors, holder.team1Logo, team2.getId());
            AppUtils.loadTeamImage(activity, holder.team2Colors, holder.team2Logo, team1.getId());
        }

        // Each inning overwrites the text, so the last one in the list is shown. For example,
        // innings 150/10 in 50 then 80/3 in 20 display "80 / 3" and "( 20 )".
        for (Inning inning : (List<Inning>) batTeam.getInnings()) {
            String team1Score = inning.getScore();
            String team1Over = inning.getOvers();
            holder.team1ScoreText.setText(String.format("%s / %s", team1Score, inning.getWkts()));
            holder.team1OverText.setText(String.format("( %s )", team1Over));
        }
    }

    // Polling starts only when the formatted start time has passed, no side is batting yet and the
    // state is not completed.
    if (AppUtils.isDatePassed(AppUtils.formatDateTime(Long.parseLong(match.getHeader().getStartTime()))) &&
            match.getBatTeam() == null && !AppUtils.isCompletedStatus(match.getHeader().getState())) {

        // Loaders appear and a first fetch runs now; the task built below waits one full interval
        // before its first click.
        holder.showLoaders();
        holder.autoRefreshButton.setVisibility(View.VISIBLE);
        holder.loadLiveScore(match);

        holder.refreshTask = new Runnable() {
            @Override
            public void run() {
                // A card no longer in the window (recycled, or its screen gone) stops here; the
                // card's attach posts the task again.
                if (!holder.itemView.isAttachedToWindow()) return;
                // While auto-refresh is off the click is skipped, but the task still reposts, so
                // polling resumes once the flag is set again.
                if (LiveState.autoRefreshEnabled)
                    holder.autoRefreshButton.performClick();
                // The task reposts itself, so the loop continues until a bind removes it or the
                // card leaves the window.
                handler.postDelayed(this, AppController.refreshIntervalMs);
            }
        };

        handler.postDelayed(holder.refreshTask, AppController.refreshIntervalMs);
    }


    // Index 0 of each theme array is a colour, used here as a gradient running from slot 1's
    // colour on the left to slot 2's on the right. Index 1 is a background image resource.
    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{holder.team1Colors[0], holder.team2Colors[0]});
    gd.setCornerRadius(0f);

    // If either side's image resource is android.R.color.black, both background images are set to
    // black and the gradient is not applied.
    if ((holder.team1Colors[1] != android.R.color.black) &&
            (holder.team2Colors[1] != android.R.color.black)) {

        holder.matchBackground.setBackground(gd);
        holder.team1Background.setImageResource(holder.team1Colors[1]);
        holder.team2Background.setImageResource(holder.team2Colors[1]);

    } else {
        holder.team1Background.setImageResource(android.R.color.black);
        holder.team2Background.setImageResource(android.R.color.black);
    }

    // The bowling side always fills slot 2, which fits the batting-first layout. As with the
    // batting side, the last inning in the list is the one shown.
    Team bowlTeam = match.getBowTeam();
    if (bowlTeam != null) {
        for (Inning inning : (List<Inning>) bowlTeam.getInnings()) {
            String team2Score = inning.getScore();
            String team2Over = inning.getOvers();
            holder.team2ScoreText.setText(String.format("%s / %s", team2Score, inning.getWkts()));
            holder.team2OverText.bringToFront();
            holder.team2OverText.setText(String.format("( %s )", team2Over));
        }
    }

    String matchStatus = match.getHeader().getStatus();
    // A null status becomes empty, and an empty status hides the status view.
    if (matchStatus == null) matchStatus = "";
    // Marquee scrolling needs a single line and a selected view.
    holder.matchStatusText.setSingleLine();
    holder.matchStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    holder.matchStatusText.setSelected(true);
    holder.matchStatusText.setVisibility(TextUtils.isEmpty(matchStatus) ? View.GONE : View.VISIBLE);

    // Full team names in the status are swapped for display names. For example, "Alpha Club won by
    // 5 runs", where the display name is "ALC", reads "ALC won by 5 runs".
    matchStatus = matchStatus
            .replace(team1.getName(), team1.getDisplayName())
            .replace(team2.getName(), team2.getDisplayName());

    holder.matchStatusText.setText(matchStatus);

    // Only the card at LiveState.livePosition is labelled live, and its animations run only on the
    // first such bind.
    if (LiveState.livePosition == position) {
        if (animateLiveOnce) {
            holder.startAnimations();
            animateLiveOnce = false;
        }
        holder.liveButtonText.setText("Match Live");
    } else {
        holder.liveButtonText.setText("Match Info");
    }

    // Both cards run the team check and show an interstitial, then launch the score screen through
    // different callbacks.
    holder.watchCard.setOnClickListener(view -> onMatchClickAdStart(match, holder, view));
    holder.liveCard.setOnClickListener(view -> onMatchClickAdOpen(match, holder, view));
}


    }


    /**
     * A pending card coming back into the window posts its auto-refresh task again.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // Any queued copy of the task is removed before reposting, so it is not posted twice. A
        // card that never began polling has no task and posts nothing.
        MatchViewHolder holder = (MatchViewHolder) viewHolder;
        handler.removeCallbacks(holder.refreshTask);
        if (holder.refreshTask != null) handler.postDelayed(holder.refreshTask, AppController.refreshIntervalMs);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is
        // passed only for layout parameters.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_today, parent, false);
        return new MatchViewHolder(view);
    }



    /**
     * Inner class, so it can reach the adapter's activity. It holds the card's views, the bound
     * match and the theme of each slot.
     */
    class MatchViewHolder extends RecyclerView.ViewHolder {

        Button autoRefreshButton;
        AVLoadingIndicatorView refreshLoader;
        CardView liveCard;
        LinearLayout match1Layout, match2Layout;
        ImageView liveLoadingImage;
        CardView watchCard;
        LinearLayout matchBackground;
        ImageView team1Background, team2Background;
        TextView matchTimeText, matchNoText;
        ImageView team1Logo, team2Logo;
        TextView team1NameText, team2NameText;
        TextView stadiumText, cityText;
        TextView team1ScoreText, team2ScoreText;
        TextView team1OverText, team2OverText;
        TextView team1CrrText, team2CrrText;
        TextView matchStatusText;
        TextView liveButtonText;

        RelativeLayout loadersLayout;
        AVLoadingIndicatorView loadingIndicator;
        LinearLayout noDataLayout;

        /**
         * Starts as the bound match and may be replaced by a refreshed match from loadLiveScore.
         */
        Match match;
        Team team1;
        Team team2;
        /** This holder's auto-refresh task, removed on every bind so one task at most runs. */
        Runnable refreshTask;
        /**
         * These arrays are in slot order, not match order: index 0 is a colour and index 1 is a
         * background image resource.
         */
        private int[] team1Colors;
        private int[] team2Colors;
        MatchViewHolder(View itemView) {
            super(itemView);
            autoRefreshButton = itemView.findViewById(R.id.autoRefresh);
            refreshLoader = itemView.findViewById(R.id.refreshLoader);
            liveCard = itemView.findViewById(R.id.onLive);
            match1Layout = itemView.findViewById(R.id.match1);
            match2Layout = itemView.findViewById(R.id.match2);
            liveLoadingImage = itemView.findViewById(R.id.avlLoading);

            watchCard = itemView.findViewById(R.id.watch_card);

            matchBackground = itemView.findViewById(R.id.llMatchBackground);
            team1Background = itemView.findViewById(R.id.iv_match_team1_bg);
            team2Background = itemView.findViewById(R.id.iv_match_team2_bg);
            matchTimeText = itemView.findViewById(R.id.tv_match_time);
            matchNoText = itemView.findViewById(R.id.tv_match_no);
            team1Logo = itemView.findViewById(R.id.iv_match_team1);
            team2Logo = itemView.findViewById(R.id.iv_match_team2);
            team1NameText = itemView.findViewById(R.id.tv_match_team1);
            team2NameText = itemView.findViewById(R.id.tv_match_team2);
            stadiumText = itemView.findViewById(R.id.tv_match_stadium);
            cityText = itemView.findViewById(R.id.tv_match_city);
            team1ScoreText = itemView.findViewById(R.id.tv_team1_score);
            team2ScoreText = itemView.findViewById(R.id.tv_team2_score);
            team1OverText = itemView.findViewById(R.id.tv_team1_over);
            team2OverText = itemView.findViewById(R.id.tv_team2_over);
            team1CrrText = itemView.findViewById(R.id.tv_team1_crr);
            team2CrrText = itemView.findViewById(R.id.tv_team2_crr);
            matchStatusText = itemView.findViewById(R.id.tv_match_status);
            liveButtonText = itemView.findViewById(R.id.live_button);

            loadersLayout = itemView.findViewById(R.id.loaders);
            loadingIndicator = itemView.findViewById(R.id.loading);
            noDataLayout = itemView.findViewById(R.id.noDataFound);
        }

        /**
         * The match layouts play transition-in and transition-out, the loading image vibrates, and
         * the watch card grows from half to full size around its centre over 2000 ms at a steady
         * rate.
         */
        private void startAnimations() {
            Animation anim1 = AnimationUtils.loadAnimation(activity, R.anim.transition_in);
            Animation anim2 = AnimationUtils.loadAnimation(activity, R.anim.transition_out);
            Animation scaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(2000);
            scaleAnim.setInterpolator(new LinearInterpolator());
            match1Layout.startAnimation(anim1);
            match2Layout.startAnimation(anim2);
            liveLoadingImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.vibrate));
            watchCard.startAnimation(scaleAnim);
        }

        /**
         * This also hides the no-data panel, so onError must show it again after calling this.
         */
        private void hideLoaders() {
            loadingIndicator.smoothToHide();
            loadersLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        }

        /**
         * Leaves the no-data panel as it was.
         */
        private void showLoaders() {
            loadingIndicator.smoothToShow();
            loadersLayout.setVisibility(View.VISIBLE);
        }

        void loadLiveScore(Match match) {
            // The live image gives way to the refresh spinner until one of the callbacks swaps
            // them back.
            liveLoadingImage.setVisibility(View.GONE);
            refreshLoader.setVisibility(View.VISIBLE);

            // The request URL is ApiClient.commentaryUrl with its "MATCHID" placeholder replaced by this
            // match's id.
            AppUtils.requestJson("today_live_score_recycler", ApiClient.commentaryUrl.replace("MATCHID", match.getMatchId()), new JsonResponseListener() {
                @Override
                public void onSuccess(String response, Gson gsonParser) {
                    // Spinners are cleared before the stale-match check, so a dropped answer still
                    // ends the loading state.
                    liveLoadingImage.setVisibility(View.VISIBLE);
                    refreshLoader.setVisibility(View.GONE);
                    hideLoaders();
                    // An answer for a match this card no longer shows is dropped.
                    if (!match.getMatchId().equals(itemView.getTag())) return;

                    // A Gson with Commentary.OverDeserializer registered parses the response into
                    // a CommentaryParser, and buildMatch turns that into the new match.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Commentary.class, new Commentary.OverDeserializer())
                            .create();

                    CommentaryParser parsed = gson.fromJson(response, CommentaryParser.class);
                    Match newMatch = CommentaryParser.buildMatch(parsed);
                    // Replaces the bound match, so later ad-close launches send this refreshed
                    // data. A null match keeps the bound one.
                    if (newMatch == null) return;
                    MatchViewHolder.this.match = newMatch;

                    // This mirrors the bind layout for the new match, but it compares against
                    // holder.team1 and holder.team2 as they were set at bind time.
                    if (newMatch != null && newMatch.getHeader() != null) {
                        Team team = newMatch.getBatTeam();
                        if (team != null) {
                            if (MatchViewHolder.this.team1.getId().equals(team.getId())) {
                                team1NameText.setText(team1.getDisplayName());
                                team2NameText.setText(team2.getDisplayName());

                                team1Colors = AppUtils.getTeamTheme(activity, team1.getSName());
                                team2Colors = AppUtils.getTeamTheme(activity, team2.getSName());

                                // An IllegalArgumentException from image loading is swallowed so
                                // the rest of the card still updates.
                                try {
                                    AppUtils.loadTeamImage(activity, team1Colors, team1Logo, team1.getId());
                                    AppUtils.loadTeamImage(activity, team2Colors, team2Logo, team2.getId());
                                } catch (IllegalArgumentException ignored) {}

                            } else {
                                team1NameText.setText(team2.getDisplayName());
                                team2NameText.setText(team1.getDisplayName());

                                team1Colors = AppUtils.getTeamTheme(activity, team2.getSName());
                                team2Colors = AppUtils.getTeamTheme(activity, team1.getSName());

                                try {
                                    AppUtils.loadTeamImage(activity, team1Colors, team1Logo, team2.getId());
                                    AppUtils.loadTeamImage(activity, team2Colors, team2Logo, team1.getId());
                                } catch (IllegalArgumentException ignored) {}
                            }

                            // The last inning in the list wins, as in the bind.
                            for (Inning inning : (List<Inning>) team.getInnings()) {
                                String team1Score = inning.getScore();
                                String team1Over = inning.getOvers();
                                team1ScoreText.setText(String.format("%s / %s", team1Score, inning.getWkts()));
                                team1OverText.setText(String.format("( %s )", team1Over));
                            }
                        }

                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{team1Colors[0], team2Colors[0]});
                        gd.setCornerRadius(0f);

                        if ((team1Colors[1] != android.R.color.black) &&
                                (team2Colors[1] != android.R.color.black)) {
                            matchBackground.setBackground(gd);
                            team1Background.setImageResource(team1Colors[1]);
                            team2Background.setImageResource(team2Colors[1]);
                        } else {
                            team1Background.setImageResource(android.R.color.black);
                            team2Background.setImageResource(android.R.color.black);
                        }

                        // With no bowling side, slot 2 keeps what it showed before this refresh,
                        // since nothing here resets it.
                        Team bowlTeam = newMatch.getBowTeam();
                        if (bowlTeam != null) {
                            for (Inning inning : (List<Inning>) bowlTeam.getInnings()) {
                                String team2Score = inning.getScore();
                                String team2Over = inning.getOvers();
                                team2ScoreText.setText(String.format("%s / %s", team2Score, inning.getWkts()));
                                team2OverText.bringToFront();
                                team2OverText.setText(String.format("( %s )", team2Over));
                            }
                        }

                        // A null status hides the view, and team names are swapped for display
                        // names as in the bind.
                        String matchStatus = newMatch.getHeader().getStatus();
                        if (matchStatus == null) matchStatus = "";
                        matchStatusText.setSingleLine();
                        matchStatusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        matchStatusText.setSelected(true);
                        matchStatusText.setVisibility(TextUtils.isEmpty(matchStatus) ? View.GONE : View.VISIBLE);
                        matchStatusText.setText(matchStatus
                                .replace(team1.getName(), team1.getDisplayName())
                                .replace(team2.getName(), team2.getDisplayName()));
                    }
                }

                @Override
                public void onError(NetworkResponse error) {
                    // hideLoaders also hides the no-data panel, so the panel is shown again after
                    // it. Tapping the panel retries the fetch.
                    hideLoaders();
                    liveLoadingImage.setVisibility(View.VISIBLE);
                    refreshLoader.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }


}
