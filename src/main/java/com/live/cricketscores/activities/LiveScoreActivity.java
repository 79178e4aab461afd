/*
 * Shows one cricket match and keeps its scores current. onCreate takes the Match from the
 * launching intent into the static match field and draws the header. loadMatchDetails then fetches
 * full details, builds the tabs and makes the first live load. Each load runs loadLiveData, which
 * reads the commentary JSON or, after a failure, loadCommentary. Both lead to updateScores and
 * then to loadOverSummary, which draws the latest balls and broadcasts an intent whose action is
 * this class's simple name. refreshRunnable repeats loadLiveData on the handler every
 * AppController.refreshIntervalMs. The public static fields hold the current match, overs and
 * innings scores, and onBackPressed clears them.
 */
package com.live.cricketscores.activities;

import com.android.volley.NetworkResponse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.cricket.ui.TabPagerAdapter;
import app.live.screens.LiveScoreFragment;
import app.live.screens.MatchInfoFragment;
import app.live.screens.OversFragment;
import app.live.screens.ScorecardFragment;
import app.nativeads.NativeAdFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.live.cricketscores.AppController;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.config.ExternalAds;
import com.live.cricketscores.models.conveter.Commentary;
import com.live.cricketscores.models.conveter.CommentaryParser;
import com.live.cricketscores.models.conveter.OverParser;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.over.OverSummary;
import com.live.cricketscores.models.schedule.series.matches.match.over.Overs;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning;
import com.live.cricketscores.models.schedule.series.team.Team;

import prediction.PredictionFragment;

import callbacks.ItemAdapter;
import network.JsonResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppUtils;
import utils.DebugLog;

public class LiveScoreActivity extends BaseAdActivity implements ItemAdapter {

    /**
     * Current match. It is replaced only by parsed responses that carry a header, and
     * onBackPressed sets it to null, so callbacks that finish later must check it before use.
     */
    public static Match match;
    /**
     * Over data from the latest loadOverSummary response; null when parsing failed or after back.
     */
    public static Overs overs;
    /**
     * Score and overs of the batting team's latest inning, written by updateScores.
     */
    public static String team1InningScore;
    public static String team1InningOvers;
    /**
     * Score and overs of the bowling team's latest inning, written by updateScores only when a
     * batting team is known.
     */
    public static String team2InningScore;
    public static String team2InningOvers;
    /**
     * Inning number filled into the oversUrl template; nothing in this class changes it from 1.
     */
    public static int inningId = 1;
    /**
     * Intent extra keys: the serialized Match, and whether it is live, which decides the first
     * tab.
     */
    public static String EXTRA_MATCH = "extra_match";
    public static String EXTRA_MATCH_IS_LIVE = "extra_match_is_live";

    LinearLayout matchBackground;
    ImageView team1Background;
    ImageView team2Background;
    ImageView team1Logo;
    ImageView team2Logo;
    TextView team1Name;
    TextView team2Name;
    TextView liveTitle;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView team1Score;
    TextView team2Score;
    TextView team1Overs;
    TextView team2Overs;
    TextView team1Crr;
    TextView team2Crr;
    TextView matchStatus;
    LinearLayout overBallsLayout;
    FloatingActionButton fabExternalAds;

    /**
     * Base URL of this match, built by loadMatchDetails; loadLiveData and the mini-commentary path
     * of loadOverSummary append suffixes to it, and the first live load only starts from the
     * details callback.
     */
    private String matchUrl = null;
    /**
     * Id taken from the intent's match in onCreate and substituted into every URL template.
     */
    private String matchId = "";
    /**
     * Created with the looper of the thread that builds the activity; it runs refreshRunnable.
     */
    Handler handler = new Handler();
    /**
     * Read from EXTRA_MATCH_IS_LIVE; a live match opens on the second tab.
     */
    private boolean isLive = false;
    /**
     * True between onPause and onResume; refresh ticks skip loading while it is set.
     */
    private boolean isPaused = false;
    /**
     * Starts from settings.isBoosterServer() and becomes true after any failure of the primary
     * commentary request. Nothing here sets it back, so once switched, every later refresh uses
     * loadCommentary and the oversUrl path of loadOverSummary.
     */
    private boolean useMiniCommentary = false;
    /**
     * Set true at most once, when the first commentary line contains "updates"; it then stays on
     * for all later loads.
     */
    private boolean useHindiCommentary = false;

    /**
     * Reposts itself on every run, so refreshing keeps going while paused. Only removeCallbacks in
     * onBackPressed or onDestroy stops it.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The pager has no children until setupTabs gives it an adapter, so ticks before the
            // details response arrive load nothing.
            if (!isPaused && viewPager.getChildCount() != 0)
                loadLiveData();

            handler.postDelayed(this, AppController.refreshIntervalMs);
        }
    };

    /**
     * Shows the loader, fetches full match details, then builds the tabs and starts live loading.
     * On error it shows the error container, whose click calls this method again.
     */
    private void loadMatchDetails() {
        showLoading();
        // The live-match URL template contains "livematches"; putting the match id in its place
        // gives this match's base URL, which later requests extend.
        matchUrl = ApiClient.liveMatchUrl.replace("livematches", matchId);

        AppUtils.requestJson("match_details",
                matchUrl,
                new JsonResponseListener() {
                    @Override
                    public void onSuccess(String string, Gson gson) {
                        hideLoading();
                        Match details = gson.fromJson(string, com.live.cricketscores.models.schedule.series.matches.match.Match.class);
                        // A response without a header keeps the previous match, but the tabs and
                        // the first live load still go ahead.
                        if (details.getHeader() != null) {
                            match = details;
                        }

                        // Runs on every successful response, so a retry from the error container
                        // builds a fresh adapter with new fragments.
                        setupTabs(viewPager);
                        loadLiveData();
                    }

                    @Override
                    public void onError(NetworkResponse error) {
                        hideLoading();
                        errorContainer.setVisibility(View.VISIBLE);
                    }
                });
    }

    // Reverses a copy of the second list; the latest inning also shows wickets and fills in the overs view.
    public static List buildInningsScores(List<Inning> team1Innings, List<Inning> team2Innings, TextView oversView) {
        // Example: two innings [{120, 3 wkts, 30 overs}, {300, 10 wkts}] reverse to [300, 120].
        // That gives ["300", "120/3"], the overs view reads "30 Overs", and the caller's join
        // makes "300 & 120/3".
        int i;
        team2Innings = new ArrayList<>(team2Innings);
        Collections.reverse(team2Innings);
        List<String> inningsScores = new ArrayList<>();
        for (i = 0; i < team2Innings.size(); i++) {
            Inning inning = team2Innings.get(i);
            // The switch is on the list size, not the index, so one inning and several innings are
            // formatted differently.
            switch (team2Innings.size()) {
                case 1:
                    // A lone inning shows wickets (with spaces around "/") unless the other side
                    // has exactly two innings, in which case only the score is added and the "*"
                    // below follows.
                    if (team1Innings == null || team1Innings.size() != 2) {
                        inningsScores.add(inning.getScore() + " / " + inning.getWkts());
                        oversView.setText(inning.getOvers() + " Overs");
                        break;
                    }
                    inningsScores.add(inning.getScore());
                    break;
                case 0:
                    break;
                default:
                    // With several innings only the last element after reversal gets wickets and
                    // writes the overs view; if no branch writes it, the view keeps its old text.
                    if (i == team2Innings.size() - 1) {
                        inningsScores.add(inning.getScore() + "/" + inning.getWkts());
                        oversView.setText(inning.getOvers() + " Overs");
                        break;
                    }
                    inningsScores.add(inning.getScore());
                    break;
            }
        }
        // Example: the other side has two innings and this side one inning of 180. The list
        // becomes ["180", "*"], which the caller joins as "180 & *".
        if (!(team1Innings == null || team1Innings.size() != 2 || team2Innings.size() != 1)) {
            inningsScores.add("*");
        }
        return inningsScores;
    }

    /**
     * Fallback live source. It fills MATCHID into commentaryUrl and parses with a Gson that uses
     * Commentary.OverDeserializer. CommentaryParser.buildMatch turns the result into a Match.
     */
    private void loadCommentary() {
        String apiUrl = "";
        try {
            apiUrl = ApiClient.commentaryUrl.replace("MATCHID", matchId);
            if (useHindiCommentary) {
                // The Hindi feed differs from the normal one only in this path segment.
                apiUrl = apiUrl.replace("commentary", "hcommentary");
            }

            AppUtils.requestJson("match_commentary",
                    apiUrl,
                    new JsonResponseListener() {
                        @Override
                        public void onSuccess(String string, Gson gson) {
                            Gson commentaryGson = new GsonBuilder().registerTypeAdapter(Commentary.class, new Commentary.OverDeserializer()).create();
                            CommentaryParser parser = commentaryGson.fromJson(string, CommentaryParser.class);
                            Match newMatch = CommentaryParser.buildMatch(parser);
                            // A built match without a header is ignored; the current match is
                            // redrawn instead.
                            if (newMatch != null) {
                                if (newMatch.getHeader() != null)
                                    match = newMatch;
                            } else if (!parser.commentaryList.isEmpty()) {
                                Commentary commentary = parser.commentaryList.get(0);
                                // If nothing could be built and the first line mentions "updates",
                                // the request is repeated once on the Hindi feed. The flag stays
                                // set, so this retry cannot loop.
                                if (commentary.commText.contains("updates") && !useHindiCommentary) {
                                    useHindiCommentary = true;
                                    loadCommentary();
                                    // Skips updateScores for this response, because the retried
                                    // request will call it.
                                    return;
                                }
                            }

                            // Runs even when no new match was built, so the current match is
                            // redrawn and over loading continues.
                            updateScores();
                        }

                        @Override
                        public void onError(NetworkResponse error) {
                            // On failure only the broadcast is sent; scores and overs are not
                            // reloaded until the next tick.
                            sendBroadcast(new Intent(LiveScoreActivity.class.getSimpleName()));
                        }
                    });
        } catch (NullPointerException exception) {
            // Recorded to analytics instead of thrown, so a null template or id does not close the
            // screen.
            AnalyticsManager.getInstance().recordException("crash", "live_commentary", exception.fillInStackTrace(), "live_commentary_Data");
        }
    }

    private void onRefreshClick(View v) {
        // A full reload: new details, new tabs, then live data.
        loadMatchDetails();
    }

    private void maybeShowRating() {
        // Posted 60 seconds after onCreate; the review prompt is requested only when ads are
        // enabled.
        if (AppUtils.shouldShowAds()) {
            AppUtils.requestInAppReview(this);
        }
    }

    private void onExternalAdClick(View v) {
        AnalyticsManager.getInstance().logAdsEvent("externalAds", "fab", "score");

        // Reached only when onCreate found external ads enabled with a non-null link, so the game
        // link is opened in a custom tab.
        new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(MainActivity.config.externalAds.link.game));
    }

    /**
     * Stores the object that match refers to when setupTabs runs; later assignments to match give
     * the fragment nothing new through this bundle.
     */
    private Fragment putMatchArgs(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MATCH, match);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_match;
    }

    @Override
    public void bindViews() {
        super.bindViews();

        matchBackground = findViewById(R.id.llMatchBackground);
        team1Background = findViewById(R.id.iv_match_team1_bg);
        team2Background = findViewById(R.id.iv_match_team2_bg);
        team1Logo = findViewById(R.id.iv_match_team1);
        team2Logo = findViewById(R.id.iv_match_team2);
        team1Name = findViewById(R.id.tv_match_team1);
        team2Name = findViewById(R.id.tv_match_team2);

        liveTitle = findViewById(R.id.live_title);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        team1Score = findViewById(R.id.tv_team1_score);
        team2Score = findViewById(R.id.tv_team2_score);
        team1Overs = findViewById(R.id.tv_team1_over);
        team2Overs = findViewById(R.id.tv_team2_over);
        team1Crr = findViewById(R.id.tv_team1_crr);
        team2Crr = findViewById(R.id.tv_team2_crr);
        matchStatus = findViewById(R.id.tv_match_status);

        overBallsLayout = findViewById(R.id.fm_over_boll);

        fabExternalAds = findViewById(R.id.fabExternalAds);

        // The two team names and the status line are set up as marquee text.
        AppUtils.setMarqueeText(team1Name);
        AppUtils.setMarqueeText(team2Name);
        AppUtils.setMarqueeText(matchStatus);

    }

    /**
     * Primary live source is matchUrl + "/commentary". Any failure (a network error, a response
     * without a header, or an exception while starting the request) sets useMiniCommentary and
     * reloads at once through loadCommentary. That source then stays in use for the rest of this
     * screen.
     */
    public void loadLiveData() {
        if (!useMiniCommentary) {
            try {
                AppUtils.requestJson("match_commentary",
                        matchUrl + "/commentary",
                        new JsonResponseListener() {
                            @Override
                            public void onSuccess(String string, Gson gson) {
                                try {
                                    Match liveMatch = gson.fromJson(string, Match.class);
                                    if (liveMatch == null || liveMatch.getHeader() == null) {
                                        // Calls this listener's own onError, so a headerless
                                        // payload switches source just like a network error.
                                        onError(null);
                                        return;
                                    }

                                    // The commentary payload's team objects are replaced with
                                    // those of the previous match before it takes its place.
                                    liveMatch.setTeam1(match.getTeam1());
                                    liveMatch.setTeam2(match.getTeam2());
                                    match = liveMatch;
                                    updateScores();

                                } catch (Exception e) {
                                    // A parsing or drawing exception is only recorded; unlike a
                                    // network error it does not switch the source.
                                    e.printStackTrace();
                                    AnalyticsManager.getInstance().recordException("crash", "match_commentary", e.fillInStackTrace(), "match_commentary_data");
                                }
                            }

                            @Override
                            public void onError(NetworkResponse error) {
                                useMiniCommentary = true;
                                loadLiveData();
                            }
                        });
            } catch (Exception e) {
                useMiniCommentary = true;
                loadLiveData();
            }
        } else {
            loadCommentary();
        }
    }

    @Override
    public void onRefresh() {
        // Callback from ItemAdapter; it does the same load as a timer tick.
        loadLiveData();
    }

    /**
     * The flag chooses the source. false reads matchUrl + "/mini-commentary". true fills MATCHID
     * and INNING_ID into the oversUrl template and falls back to the false path on error.
     */
    public void loadOverSummary(Boolean isUsingMiniCommentaryApi) {
        // Built before the branch; only the false path uses it.
        String url = matchUrl + "/mini-commentary";
        if (!isUsingMiniCommentaryApi) {
            AppUtils.requestJson("match_over",
                    url,
                    new JsonResponseListener() {
                        @Override
                        public void onSuccess(String string, Gson gson) {
                            try {
                                overs = gson.fromJson(string, Overs.class);
                            } catch (Exception ignored) {
                                overs = null;
                            }

                            Intent intent = new Intent(LiveScoreActivity.class.getSimpleName());
                            // One circle is drawn for each entry in the first over summary's list.
                            // For example, ["1", "4", "W"] gives three circles tinted by
                            // AppUtils.getBallColor for "1", "4" and "w".
                            if (overs != null && overs.getOverSummaries() != null) {
                                if (overs.getOverSummaries().size() != 0) {
                                    overBallsLayout.setVisibility(View.VISIBLE);
                                    // Old circles are removed first, so each response replaces the
                                    // row instead of adding to it.
                                    overBallsLayout.removeAllViews();
                                    List<String> summary = (List<String>) ((OverSummary) overs.getOverSummaries().get(0)).getOSummaryList();

                                    for (String s : summary) {
                                        TextView textView = new TextView(LiveScoreActivity.this);
                                        // Each circle is 20 units square with a 3 dp left margin,
                                        // set by AppUtils.dimenToPx and dpToPx.
                                        LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dimenToPx(20, LiveScoreActivity.this), AppUtils.dimenToPx(20, LiveScoreActivity.this));
                                        layoutParams.setMargins(AppUtils.dpToPx(LiveScoreActivity.this, 3), 0, 0, 0);
                                        textView.setLayoutParams(layoutParams);
                                        textView.setText(s);
                                        Drawable drawable = getResources().getDrawable(R.drawable.team_vs);
                                        drawable.setColorFilter(new PorterDuffColorFilter(AppUtils.getBallColor(s.toLowerCase()), PorterDuff.Mode.SRC_IN));
                                        textView.setBackground(drawable);
                                        textView.setTextColor(Color.WHITE);
                                        textView.setTypeface(null, Typeface.BOLD);
                                        textView.setTextSize(10);
                                        textView.setGravity(Gravity.CENTER);
                                        overBallsLayout.addView(textView);
                                    }

                                } else {
                                    // An empty summary list hides the row but keeps its space
                                    // (INVISIBLE, not GONE).
                                    overBallsLayout.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                onError(null);
                            }

                            // The broadcast goes out after every successful response, whatever the
                            // parse result.
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(NetworkResponse error) {
                        }
                    });
        } else {
            AppUtils.requestJson("match_over",
                    ApiClient.oversUrl.replace("MATCHID", matchId).replace("INNING_ID", String.valueOf(inningId)),
                    new JsonResponseListener() {
                        @Override
                        public void onSuccess(String string, Gson gson) {
                            Intent intent = new Intent(LiveScoreActivity.class.getSimpleName());

                            Gson commentaryGson = new GsonBuilder().registerTypeAdapter(Commentary.class, new Commentary.OverDeserializer()).create();
                            OverParser parser = commentaryGson.fromJson(string, OverParser.class);
                            // overs is replaced on every response, and the commentary lines are
                            // put into the current match.
                            overs = OverParser.buildOvers(parser);
                            List commentaries = OverParser.getCommentaryLines(parser);
                            if (commentaries != null && match != null) {
                                // Skipped once back has cleared the match.
                                match.setCommentaryLines(commentaries);
                            }

                            // In this path the row is drawn from match.getResult(), not from
                            // overs. The result is split on "|", and the last segment is trimmed
                            // and split on spaces.
                            if (match != null && match.getHeader() != null && match.getResult() != null) {
                                overBallsLayout.setVisibility(View.VISIBLE);
                                overBallsLayout.removeAllViews();
                                String[] scores = match.getResult().split("\\|");

                                if (scores.length != 0) {
                                    // Example: "Need 12 | 1 4 W 0" gives the last segment "1 4 W
                                    // 0", which becomes four circles.
                                    String[] balls = scores[scores.length - 1].trim().split(" ");
                                    for (String s : balls) {
                                        TextView textView = new TextView(LiveScoreActivity.this);
                                        LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dimenToPx(20, LiveScoreActivity.this), AppUtils.dimenToPx(20, LiveScoreActivity.this));
                                        layoutParams.setMargins(AppUtils.dpToPx(LiveScoreActivity.this, 3), 0, 0, 0);
                                        textView.setLayoutParams(layoutParams);
                                        textView.setText(s);
                                        Drawable drawable = getResources().getDrawable(R.drawable.team_vs);
                                        drawable.setColorFilter(new PorterDuffColorFilter(AppUtils.getBallColor(s.toLowerCase()), PorterDuff.Mode.SRC_IN));
                                        textView.setBackground(drawable);
                                        textView.setTextColor(Color.WHITE);
                                        textView.setTypeface(null, Typeface.BOLD);
                                        textView.setTextSize(10);
                                        textView.setGravity(Gravity.CENTER);
                                        overBallsLayout.addView(textView);
                                    }
                                } else {
                                    // split gives zero elements only when the result consists of
                                    // "|" characters alone.
                                    overBallsLayout.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                overBallsLayout.setVisibility(View.INVISIBLE);
                            }

                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(NetworkResponse error) {
                            // On error it falls back to the mini-commentary endpoint, which sends
                            // the broadcast when it succeeds.
                            loadOverSummary(false);
                        }
                    });
        }
    }

    /**
     * Draws the title, logos and colours from the intent's match before any network data arrives,
     * then logs the screen with the lowercased title and series name. Both teams must be present.
     */
    private void bindHeader() {
        Team team1 = match.getTeam1();
        Team team2 = match.getTeam2();

        liveTitle.setText(String.format("%s vs %s", team1.getSName(), team2.getSName()));

        int[] team1Theme = AppUtils.getTeamTheme(this, match.getTeam1().getSName().toLowerCase());
        int[] team2Theme = AppUtils.getTeamTheme(this, match.getTeam2().getSName().toLowerCase());

        AppUtils.loadTeamImage(this, team1Theme, team1Logo, team1.getId());
        AppUtils.loadTeamImage(this, team2Theme, team2Logo, team2.getId());

        // Each theme's first entry is a gradient colour and its second a background image
        // resource. If either image is black, both backgrounds are set to black and the gradient
        // is not applied.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{team1Theme[0], team2Theme[0]});
        gradientDrawable.setCornerRadius(0f);
        if (team1Theme[1] == android.R.color.black || team2Theme[1] == android.R.color.black) {
            team1Background.setImageResource(android.R.color.black);
            team2Background.setImageResource(android.R.color.black);
        } else {
            matchBackground.setBackground(gradientDrawable);
            team1Background.setImageResource(team1Theme[1]);
            team2Background.setImageResource(team2Theme[1]);
        }

        team1Name.setText(team1.getDisplayName());
        team2Name.setText(team2.getDisplayName());

        AnalyticsManager.getInstance().logLiveScoreScreen(liveTitle.getText().toString().toLowerCase(), match.getSeriesName());
    }

    /**
     * Redraws the header from the static match. The batting team goes in the left views (team1*)
     * and the other team in the right views. Without a batting team, placeholders are shown in
     * stored order. Always ends by loading the over summary.
     */
    private void updateScores() {
        Team leftTeam;
        Team rightTeam;
        if (match != null && match.getHeader() != null) {
            Team team1 = match.getTeam1();
            Team team2 = match.getTeam2();
            Team batTeam = match.getBatTeam();
            int[] team1Theme;
            int[] team2Theme;
            if (batTeam != null) {
                if (team1 == null) {
                    return;
                }
                // AppUtils.isSameTeam decides which stored team is batting; that team's name,
                // theme and logo go on the left.
                if (AppUtils.isSameTeam(team1, batTeam)) {
                    leftTeam = team1;
                    rightTeam = team2;
                    team1Name.setText(leftTeam.getDisplayName());
                    team2Name.setText(rightTeam.getDisplayName());
                    team1Theme = AppUtils.getTeamTheme(this, leftTeam.getSName().toLowerCase());
                    team2Theme = AppUtils.getTeamTheme(this, rightTeam.getSName().toLowerCase());
                    AppUtils.loadTeamImage(getApplicationContext(), team1Theme, team1Logo, leftTeam.getId());
                    AppUtils.loadTeamImage(getApplicationContext(), team2Theme, team2Logo, rightTeam.getId());
                } else {
                    leftTeam = team2;
                    rightTeam = team1;
                    team1Name.setText(leftTeam.getDisplayName());
                    team2Name.setText(rightTeam.getDisplayName());
                    team1Theme = AppUtils.getTeamTheme(this, leftTeam.getSName().toLowerCase());
                    team2Theme = AppUtils.getTeamTheme(this, rightTeam.getSName().toLowerCase());
                    AppUtils.loadTeamImage(getApplicationContext(), team1Theme, team1Logo, leftTeam.getId());
                    AppUtils.loadTeamImage(getApplicationContext(), team2Theme, team2Logo, rightTeam.getId());
                }
                Inning latestInning = null;
                List<Inning> innings = batTeam.getInnings();

                // The latest inning is the one with the highest numeric id, and ties go to the
                // later element because of <=. For example, ids "1", "3", "2" pick "3".
                // Integer.parseInt throws on an id that is not a number.
                for (int i = 0; i < innings.size(); i++) {
                    if (latestInning == null) {
                        latestInning = innings.get(i);
                    } else if (Integer.parseInt(latestInning.getId()) <= Integer.parseInt(innings.get(i).getId())) {
                        latestInning = innings.get(i);
                    }
                }

                team1InningScore = latestInning.getScore();
                team1InningOvers = latestInning.getOvers();
                // The same list is passed as both arguments, so its copy is reversed and it never
                // gets the "*" suffix.
                team1Score.setText(TextUtils.join(" & ", LiveScoreActivity.buildInningsScores(innings, innings, team1Overs)));
                team1Crr.setVisibility(View.VISIBLE);
                // Only the batting side gets a run rate; team2Crr is never filled in this class.
                team1Crr.setText(String.format("CRR : %s", match.getCrr()));
            } else {
                // With no batting team, both sides show dashes and keep their stored order.
                team1Name.setText(match.getTeam1().getDisplayName());
                team2Name.setText(match.getTeam2().getDisplayName());
                team1Theme = AppUtils.getTeamTheme(this, match.getTeam1().getSName().toLowerCase());
                team2Theme = AppUtils.getTeamTheme(this, match.getTeam2().getSName().toLowerCase());
                AppUtils.loadTeamImage(getApplicationContext(), team1Theme, team1Logo, match.getTeam1().getId());
                AppUtils.loadTeamImage(getApplicationContext(), team2Theme, team2Logo, match.getTeam2().getId());
                team1Score.setText("- / -");
                team2Score.setText("- / -");
                team1Overs.setText("(--)");
                team2Overs.setText("(--)");
            }

            // The same theme rule as in bindHeader, applied to the left and right order chosen
            // above.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{team1Theme[0], team2Theme[0]});
            gradientDrawable.setCornerRadius(0f);
            if (team1Theme[1] == android.R.color.black || team2Theme[1] == android.R.color.black) {
                team1Background.setImageResource(android.R.color.black);
                team2Background.setImageResource(android.R.color.black);
            } else {
                matchBackground.setBackground(gradientDrawable);
                team1Background.setImageResource(team1Theme[1]);
                team2Background.setImageResource(team2Theme[1]);
            }

            Team bowlTeam = match.getBowTeam();
            // If there is no bowling team, the right-side score and overs keep whatever they last
            // showed.
            if (bowlTeam != null) {
                List<Inning> innings = bowlTeam.getInnings();
                Inning latestInning = null;
                if (batTeam != null && !innings.isEmpty()) {
                    for (int i = 0; i < innings.size(); i++) {
                        if (latestInning == null) {
                            latestInning = innings.get(i);
                        } else if (Integer.parseInt(latestInning.getId()) <= Integer.parseInt(innings.get(i).getId())) {
                            latestInning = innings.get(i);
                        }
                    }
                    team2InningScore = latestInning.getScore();
                    team2InningOvers = latestInning.getOvers();
                    // The batting innings are passed as the first list, so the bowling side gets
                    // "*" when the batting side has two innings and it has one.
                    team2Score.setText(TextUtils.join(" & ", LiveScoreActivity.buildInningsScores(batTeam.getInnings(), innings, team2Overs)));
                } else {
                    team2Score.setText("- / -");
                    team2Overs.setText("( -- )");
                }
            }
            DebugLog.log("");
            String status;
            // Full team names in the status are replaced with display names. A null status leaves
            // the previous text and visibility unchanged.
            if (match.getHeader().getStatus() != null) {
                status = match.getHeader().getStatus();
                matchStatus.setVisibility(TextUtils.isEmpty(status) ? View.INVISIBLE : View.VISIBLE);
                matchStatus.setText(status.replace(team1.getName(), team1.getDisplayName()).replace(team2.getName(), team2.getDisplayName()));
            }
        }
        // Runs even when match is null or has no header, so the over row and the broadcast still
        // follow each load.
        loadOverSummary(useMiniCommentary);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The refresh loop is stopped before the statics are cleared, so no later tick reads the
        // cleared state.
        if (handler != null)
            handler.removeCallbacks(refreshRunnable);

        // Clearing the statics gives the next opening of this screen a clean start; requests still
        // in flight then see a null match.
        overs = null;
        match = null;
        team1InningScore = null;
        team1InningOvers = null;
        team2InningScore = null;
        team2InningOvers = null;
        super.onBackPressed();
    }

    /**
     * Adds four pages that get the match as arguments, and a prediction page without arguments
     * when config.prediction is not empty.
     */
    private void setupTabs(ViewPager viewPager) {
        tabLayout.setVisibility(View.VISIBLE);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addPage(getString(R.string.info), putMatchArgs(new MatchInfoFragment()));
        adapter.addPage(getString(R.string.live), putMatchArgs(new LiveScoreFragment()));
        adapter.addPage(getString(R.string.scorecard), putMatchArgs(new ScorecardFragment()));
        adapter.addPage(getString(R.string.over), putMatchArgs(new OversFragment()));
        if (!MainActivity.config.prediction.isEmpty()) {
            adapter.addPage(getString(R.string.prediction), new PredictionFragment());
        }
        viewPager.setAdapter(adapter);

        // The offscreen limit equals the page count, so every page stays attached and keeps its
        // state while the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        if (isLive) {
            // Index 1 is the Live page, added second above.
            viewPager.setCurrentItem(1, true);
        }

        tabLayout.setupWithViewPager(viewPager);

        if (!MainActivity.config.prediction.isEmpty()) {
            // Index 4 is the prediction page, added fifth, so the badge exists only when that page
            // does.
            tabLayout.getTabAt(4).getOrCreateBadge();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first live source comes from the stored settings, and each opening raises the review
        // counter by one.
        useMiniCommentary = settings.isBoosterServer();
        settings.setReviewCounter(settings.getReviewCounter() + 1);

        Intent intent = getIntent();
        // The intent must carry a Match; its id is read at once.
        match = (Match) intent.getSerializableExtra(EXTRA_MATCH);
        isLive = intent.getBooleanExtra(EXTRA_MATCH_IS_LIVE, false);
        matchId = match.getMatchId();

        // Tapping the error container retries the whole details load.
        errorContainer.setOnClickListener(v -> onRefreshClick(v));

        bindHeader();
        loadMatchDetails();

        Bundle bundle = new Bundle();
        // A native ad 70 units high, with the unit ids and layouts used for both ad networks, is
        // shown in native_containers.
        bundle.putInt(NativeAdFragment.adsSizeKey, 70);
        bundle.putString(NativeAdFragment.adsGoogleUnitKey, PreferenceStore.getInstance().getAdsNativeInside());
        bundle.putString(NativeAdFragment.adsGoogleAofUnitKey, PreferenceStore.getInstance().getAdsNativeSmall());
        bundle.putInt(NativeAdFragment.adsGoogleNativeLayoutKey, R.layout.ads_native_small);
        bundle.putInt(NativeAdFragment.adsFacebookNativeLayoutKey, R.layout.ads_fb_native_small);
        NativeAdFragment.showInContainer(getSupportFragmentManager(), R.id.native_containers, bundle);

        // The first refresh tick comes one interval after creation, and each tick posts the next.
        handler.postDelayed(refreshRunnable, AppController.refreshIntervalMs);

        new Handler(Looper.myLooper()).postDelayed(() -> maybeShowRating(), 60_000L);

        ExternalAds externalAds = MainActivity.config.externalAds;

        // The FAB is wired only when external ads are enabled with a link; otherwise it is removed
        // from the layout.
        if (externalAds.enable && externalAds.link != null) {
            fabExternalAds.setOnClickListener(v -> onExternalAdClick(v));
        } else {
            fabExternalAds.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the three request tags this class uses, so responses for a closed screen are
        // dropped.
        ApiClient.getInstance().cancelRequests("match_details");
        ApiClient.getInstance().cancelRequests("match_over");
        ApiClient.getInstance().cancelRequests("match_commentary");
        // The refresh loop goes with the screen however it is closed, not only by back.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Ticks keep firing while paused and only skip loading, so updates resume on the first
        // tick after onResume.
        isPaused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isPaused = false;
        super.onResume();
    }
}
