/*
 * Shows one cricket match as a live screen: a header with team names, logos, colours, scores, the
 * balls of the current over and a status line, above four tabs. onCreate draws the header from the
 * Match passed in the intent, then loads the match details and, on success, builds the tabs and
 * fetches commentary at once. A Handler loop fetches commentary again after each
 * AppController.refreshInterval while the screen is not paused. The isComplete flag chooses
 * between two commentary endpoints and two over endpoints, and every commentary success calls
 * loadOvers, which redraws the ball row and sends a broadcast. Parsed results sit in public static
 * fields shared by all instances of this class.
 */
package com.live.cricketscores.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.live.cricketscores.R;
import com.live.cricketscores.models.conveter.Commentary;
import com.live.cricketscores.models.conveter.CommentaryResponse;
import com.live.cricketscores.models.conveter.OverResponse;
import com.live.cricketscores.utilities.ApiUrls;
import com.live.cricketscores.utilities.AppController;
import com.live.cricketscores.utilities.AppUtils;
import com.live.cricketscores.utilities.SessionManager;

import app.cricket.core.adapters.ViewPagerAdapter;
import app.cricket.core.callbacks.ResponseListener;
import app.cricket.core.fragments.InfoFragment;
import app.cricket.core.fragments.LiveFragment;
import app.cricket.core.fragments.OverFragment;
import app.cricket.core.fragments.ScorecardFragment;
import app.cricket.core.fragments.ads.NativeAdsFragment;
import app.cricket.core.models.Match;
import app.cricket.core.models.OverSummary;
import app.cricket.core.models.TeamInnings;

/**
 * Relies on members it does not declare, inherited from BaseActivity: appState, errorLayout,
 * showLoading, hideLoading and the initViews it extends.
 */
public class LiveScroreActivity extends BaseActivity {

    /**
     * Comes from the intent extra "team" in onCreate and is read by almost every method here.
     * Because it is static, each new onCreate overwrites it for the screen that is open.
     */
    public static Match match;
    /**
     * Holds the parsed match-details response and stays null until the first success.
     * attachTeamBundle copies it into every tab, and the tabs are built only after it is assigned.
     */
    public static Match matchInfo;

    /**
     * Holds the latest over summary from either branch of loadOvers. The broadcast is sent only
     * after this is written.
     */
    public static OverSummary matchOvers;
    /**
     * Holds the latest parsed commentary. The completed-match branch of loadOvers reads
     * getRecentOvers from it, so it has to be assigned before loadOvers runs.
     */
    public static Match matchDetails;
    /**
     * Each pair keeps the runs and overs of the last inning that the score loops wrote to the
     * header. onBackPressed sets them to null.
     */
    public static String team1ScoreText, team1OverText, team2ScoreText, team2OverText;
    /**
     * Holds the name of the team on the left of the header. After a commentary update with a
     * batting innings, that is the batting team.
     */
    public static String currentTeamName = "";
    /**
     * Goes into INNING_ID when loadOvers fetches overs for a completed match. This class only
     * reads it, so it stays 1 unless other code changes it.
     */
    public static int currentInningsNumber = 1;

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
    TextView matchStatus;
    LinearLayout overBalls;

    /**
     * Set in loadMatchDetails before its request is sent. refreshCommentary appends "/commentary"
     * to it, so loadMatchDetails has to run first; onCreate calls it before the refresh loop is
     * scheduled.
     */
    private String matchUrl = null;
    /**
     * Built with no Looper argument, so it posts to the thread that created the activity. That is
     * the main thread, which is why the runnable may touch views.
     */
    Handler handler = new Handler();
    /**
     * Comes from the intent extra "flag". When true, setupViewPager opens page index 1, the "Live"
     * tab.
     */
    private boolean openLiveTab = false;
    private boolean paused = false;
    /**
     * Starts from appState in onCreate, and refreshCommentary may set it to false. No code here
     * sets it back to true. It chooses the commentary endpoint in refreshCommentary and the over
     * endpoint in loadOvers.
     */
    private boolean isComplete = false;
    /**
     * The runnable reschedules itself on every tick, paused or not. While paused it keeps waking
     * without fetching, so the first fetch after onResume waits for the following tick. Only
     * onBackPressed or onDestroy removes it.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {

            if (!paused) {
                refreshCommentary();
            }

            /* Reschedule the commentary refresh */
            handler.postDelayed(this, AppController.refreshInterval);
        }
    };

    /**
     * The order matters here: initViews has to fill the view fields before setupHeader and the
     * errorLayout listener use them. The network load starts before the ad fragment is added. The
     * first timed refresh comes one interval later, so the immediate commentary fetch comes from
     * the details success instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isComplete = appState.isComplete();

        Intent intent = getIntent();
        // If the extra is missing, match is null and setupHeader fails on its first call on it.
        match = (Match) intent.getSerializableExtra("team");
        openLiveTab = intent.getBooleanExtra("flag", false);

        initViews();
        // loadMatchDetails shows errorLayout when its request fails. Clicking it repeats the whole
        // details load, including rebuilding the tabs.
        errorLayout.setOnClickListener(this::onRetryClick);
        setupHeader();
        reload();

        /* The native ads fragment added to the activity here */
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // These arguments are handed to NativeAdsFragment.newInstance. They give a size value and
        // the two layout resources it receives.
        Bundle args = new Bundle();
        args.putInt("SIZE", 70);
        args.putInt("GOOGLE_NATIVE_ADS", R.layout.native_ads_s);
        args.putInt("FB_NATIVE_ADS", R.layout.fb_native_ads_s);
        NativeAdsFragment nativeAds = NativeAdsFragment.newInstance(args);
        // After the activity is recreated, the fragment manager may already hold a fragment in the
        // container. In that case the fragment is replaced instead of a second one being added on
        // top.
        if (fragmentManager.findFragmentById(R.id.native_containers) == null) {
            fragmentTransaction.add(R.id.native_containers, nativeAds);
        } else {
            fragmentTransaction.replace(R.id.native_containers, nativeAds, nativeAds.getClass().getName());
        }
        fragmentTransaction.commit();

        /* Schedule the periodic commentary refresh */
        handler.postDelayed(refreshRunnable, AppController.refreshInterval);
    }

    /**
     * Method-reference target for the error layout's click listener; it ignores the view.
     */
    private void onRetryClick(View view) {
        reload();
    }

    /**
     * Attach team object to fragment
     *
     * @param fragment The fragment
     * @return The attached fragment
     */
    private Fragment attachTeamBundle(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("team", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set up views on the header section
     */
    private void setupHeader() {

        liveTitle.setText(String.format("%s vs %s", match.getTeam1ShortName().toUpperCase(), match.getTeam2ShortName().toUpperCase()));

        /* Load data into views */
        Glide.with(this).load(ApiUrls.teamImageUrl.replace("TEAMID", match.getTeam1().getId())).into(team1Logo);
        Glide.with(this).load(ApiUrls.teamImageUrl.replace("TEAMID", match.getTeam2().getId())).into(team2Logo);
        // A marquee scrolls only on a single-line TextView that is selected, so all three calls
        // are needed.
        team1Name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        team1Name.setSingleLine(true);
        team1Name.setSelected(true);
        // This first value is replaced when the details load and again on each commentary update.
        currentTeamName = match.getTeam1().getName();
        team1Name.setText(AppUtils.formatName(currentTeamName));
        team2Name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        team2Name.setSingleLine(true);
        team2Name.setSelected(true);
        team2Name.setText(AppUtils.formatName(match.getTeam2().getName()));
        /* Load background color and gradient background on below  */
        int[] team1Colors = AppUtils.getTeamColors(this, match.getTeam1ShortName());
        int[] team2Colors = AppUtils.getTeamColors(this, match.getTeam2ShortName());
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{team1Colors[0], team2Colors[0]});
        background.setCornerRadius(0f);
        matchBackground.setBackground(background);
        team1Background.setImageResource(team1Colors[1]);
        team2Background.setImageResource(team2Colors[1]);
    }

    /**
     * Reload match infos
     */
    private void reload() {
        loadMatchDetails();
    }

    /**
     * Load the match details, then set up the tabs and the commentary
     */
    private void loadMatchDetails() {
        // The request is tagged "tops", one of the three tags that onBackPressed cancels. On error
        // only the loading view is hidden and the error layout shown; matchInfo and the tabs stay
        // as they were.
        showLoading();
        matchUrl = ApiUrls.matchUrl.replace("MATCHID", match.getId());
        AppUtils.makeRequest("tops", matchUrl, new ResponseListener() {
            @Override
            public void onError() {
                hideLoading();
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String response, Gson gson) {
                hideLoading();
                // A response without an id still replaces matchInfo. Only the two header names
                // fall back to the intent match.
                matchInfo = gson.fromJson(response, Match.class);
                /* Fall back to the intent match when the loaded one has no id */
                currentTeamName = (TextUtils.isEmpty(matchInfo.getId()) ? match : matchInfo).getTeam1().getName();
                team1Name.setText(AppUtils.formatName(currentTeamName));
                team2Name.setText(AppUtils.formatName((TextUtils.isEmpty(matchInfo.getId()) ? match : matchInfo).getTeam2().getName()));
                // A new adapter with four new fragments is built on every success, so a retry
                // replaces the tabs rather than adding to them.
                setupViewPager(viewPager);
                refreshCommentary();
            }
        });
    }

    /**
     * Builds the tabs in a fixed order: Info, Live, Scorecard, Over. Index 1 is Live, which
     * openLiveTab relies on. Each fragment gets matchInfo through attachTeamBundle.
     */
    private void setupViewPager(ViewPager viewPager) {
        tabLayout.setVisibility(View.VISIBLE);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(attachTeamBundle(new InfoFragment()), "Info");
        adapter.addFragment(attachTeamBundle(new LiveFragment()), "Live");
        adapter.addFragment(attachTeamBundle(new ScorecardFragment()), "Scorecard");
        adapter.addFragment(attachTeamBundle(new OverFragment()), "Over");

        viewPager.setAdapter(adapter);
        // The limit counts pages kept on each side of the current one. With four pages, a limit of
        // 4 keeps every page alive.
        viewPager.setOffscreenPageLimit(4);
        if (openLiveTab) {
            viewPager.setCurrentItem(1, true);
        }
        // This comes after setAdapter so that TabLayout builds its tabs from the new adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initViews() {
        // The base class runs first because it supplies views used here, such as errorLayout.
        super.initViews();

        matchBackground = findViewById(R.id.matchs_bg);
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
        TextView team2Crr = findViewById(R.id.tv_team2_crr);
        matchStatus = findViewById(R.id.tv_match_status);
        overBalls = findViewById(R.id.fm_over_boll);
    }

    /**
     * Overrides the base class's refresh hook and triggers the same fetch as the timed loop.
     */
    @Override
    public void onRefresh() {
        refreshCommentary();
    }

    /**
     * Called by the timed loop, by onRefresh and after the details load. If the intent match's
     * status differs, ignoring case, from the status held by SessionManager, isComplete is cleared
     * for the rest of this screen. When not complete, it fetches matchUrl plus "/commentary" as a
     * plain Match. Otherwise it hands over to loadCommentary.
     */
    public void refreshCommentary() {

        // match.getStatus() has to be non-null here, because this line sits outside the try below.
        if (!match.getStatus().equalsIgnoreCase(SessionManager.getInstance().getMatchStatus())) {
            isComplete = false;
        }

        if (!isComplete) {

            // The catch covers only exceptions thrown while makeRequest itself runs. Code in the
            // listener that runs after makeRequest has returned is not inside this try.
            try {
                AppUtils.makeRequest("comm", matchUrl + "/commentary", new ResponseListener() {
                    @Override
                    public void onError() {
                        Toast.makeText(LiveScroreActivity.this, "Make sure Internet is On!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String response, Gson gson) {
                        matchDetails = gson.fromJson(response, Match.class);
                        // loadOvers is called before the header check, so the ball row refreshes
                        // even when the response has no match header. matchDetails is assigned on
                        // the line before because loadOvers may read it.
                        loadOvers();
                        if (matchDetails.getMatchHeader() != null) {
                            int[] team1Colors, team2Colors;
                            TeamInnings battingInnings = matchDetails.getBattingInnings();
                            /* if commentary updated correctly set the team info*/
                            if (battingInnings != null) {
                                // Without matchInfo, the colours come from the intent match and
                                // the names and logos keep their current values.
                                if (matchInfo != null) {
                                    if (matchInfo.getTeam1() == null) {
                                        // Returning here skips the scores, background and status
                                        // line. loadOvers has already been started.
                                        return;
                                    }
                                    /* Load data into team info on below  */
                                    if (matchInfo.getTeam1().getId().equals(battingInnings.getTeamId())) {
                                        currentTeamName = matchInfo.getTeam1().getName();
                                        team1Name.setText(AppUtils.formatName(currentTeamName));
                                        team2Name.setText(AppUtils.formatName(matchInfo.getTeam2().getName()));
                                        team1Colors = AppUtils.getTeamColors(LiveScroreActivity.this, (matchInfo.getTeam1().getShortName()).toLowerCase());
                                        team2Colors = AppUtils.getTeamColors(LiveScroreActivity.this, (matchInfo.getTeam2().getShortName()).toLowerCase());
                                        Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", matchInfo.getTeam1().getId())).into(team1Logo);
                                        Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", matchInfo.getTeam2().getId())).into(team2Logo);
                                    } else {
                                        currentTeamName = matchInfo.getTeam2().getName();
                                        team1Name.setText(AppUtils.formatName(currentTeamName));
                                        team2Name.setText(AppUtils.formatName(matchInfo.getTeam1().getName()));
                                        team1Colors = AppUtils.getTeamColors(LiveScroreActivity.this, (matchInfo.getTeam2().getShortName()).toLowerCase());
                                        team2Colors = AppUtils.getTeamColors(LiveScroreActivity.this, (matchInfo.getTeam1().getShortName()).toLowerCase());
                                        Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", matchInfo.getTeam2().getId())).into(team1Logo);
                                        Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", matchInfo.getTeam1().getId())).into(team2Logo);
                                    }
                                } else {
                                    team1Colors = AppUtils.getTeamColors(LiveScroreActivity.this, match.getTeam1ShortName());
                                    team2Colors = AppUtils.getTeamColors(LiveScroreActivity.this, match.getTeam2ShortName());
                                }

                                /* Set the team score for each innings  */
                                for (Match.Inning team1Inning : battingInnings.getInnings()) {
                                    team1ScoreText = team1Inning.getRuns();
                                    team1OverText = team1Inning.getOvers();
                                    team1Score.setText(String.format("%s / %s", team1ScoreText, team1Inning.getWickets()));
                                    team1Overs.setText(String.format("( %s )", team1OverText));
                                    team1Crr.setVisibility(View.VISIBLE);
                                    team1Crr.setText(String.format("CRR : %s", matchDetails.getCurrentRunRate()));
                                }
                            } else {
                                // With no batting innings, the left score shows placeholders and
                                // the header goes back to the intent match's order. The right
                                // score is not reset.
                                team1Score.setText("- / -");
                                team1Overs.setText("( -- )");
                                currentTeamName = match.getTeam1().getName();
                                team1Name.setText(AppUtils.formatName(currentTeamName));
                                team2Name.setText(AppUtils.formatName(match.getTeam2().getName()));
                                team1Colors = AppUtils.getTeamColors(LiveScroreActivity.this, match.getTeam1ShortName());
                                team2Colors = AppUtils.getTeamColors(LiveScroreActivity.this, match.getTeam2ShortName());
                                Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", match.getTeam1().getId())).into(team1Logo);
                                Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", match.getTeam2().getId())).into(team2Logo);
                            }

                            /* Load background color and gradient background on below  */
                            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{team1Colors[0], team2Colors[0]});
                            background.setCornerRadius(0f);
                            matchBackground.setBackground(background);
                            team1Background.setImageResource(team1Colors[1]);
                            team2Background.setImageResource(team2Colors[1]);

                            /* Set the team score for each innings  */
                            TeamInnings bowlingInnings = matchDetails.getBowlingInnings();
                            // The last bowling inning wins here in the same way. With no bowling
                            // innings, the right score keeps its earlier text.
                            if (bowlingInnings != null) {
                                for (Match.Inning team2Inning : bowlingInnings.getInnings()) {
                                    team2ScoreText = team2Inning.getRuns();
                                    team2OverText = team2Inning.getOvers();
                                    team2Score.setText(String.format("%s / %s", team2ScoreText, team2Inning.getWickets()));
                                    team2Overs.setText(String.format("( %s )", team2OverText));
                                }
                            }

                            /*Set the Match description on below  */
                            if (matchDetails.getMatchHeader().getDescription() != null) {
                                String desc = matchDetails.getMatchHeader().getDescription();
                                matchStatus.setSingleLine(true);
                                matchStatus.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                matchStatus.setSelected(true);
                                matchStatus.setVisibility(TextUtils.isEmpty(desc) ? View.GONE: View.VISIBLE);
                                // Each occurrence of either intent team's id in the description is
                                // replaced by AppUtils.formatName of that id.
                                matchStatus.setText(desc.replace(match.getTeam1().getId(), AppUtils.formatName(match.getTeam1().getId()))
                                        .replace(match.getTeam2().getId(), AppUtils.formatName(match.getTeam2().getId())) );
                            }
                        }
                    }
                });
            } catch (NullPointerException ignore) {
            }
        } else {
            loadCommentary();
        }
    }

    /**
     * Used while isComplete is true. It fetches commentaryUrl for the match id under the same
     * "comm" tag and converts the response through CommentaryResponse.toMatch. It then updates the
     * header by the same rules as refreshCommentary.
     */
    private void loadCommentary() {
        String url = ApiUrls.commentaryUrl.replace("MATCHID", match.getId());
        try {
            AppUtils.makeRequest("comm", url, new ResponseListener() {
                @Override
                public void onError() {
                    Toast.makeText(LiveScroreActivity.this, "Make sure Internet is On!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String response, Gson gson) {

                    // A separate Gson is built so that Commentary values are read through
                    // Commentary.OverDeserializer. The Gson passed to the listener is not used in
                    // this method.
                    GsonBuilder gsonBuilder = new GsonBuilder();

                    /* Register the over deserializer class into the gson builder */
                    gsonBuilder.registerTypeAdapter(Commentary.class, new Commentary.OverDeserializer());

                    matchDetails = CommentaryResponse.toMatch(gsonBuilder.create().fromJson(response, CommentaryResponse.class));
                    loadOvers();
                    // This guard catches a null result from toMatch as well as a missing match
                    // header. loadOvers has already run either way.
                    if (matchDetails != null && matchDetails.getMatchHeader() != null) {
                        int[] team1Colors, team2Colors;
                        TeamInnings battingInnings = matchDetails.getBattingInnings();
                        /* if commentary updated correctly set the team info*/
                        if (battingInnings != null) {
                            if (matchInfo != null) {
                                if (matchInfo.getTeam1() == null) {
                                    // If matchInfo has no team1, the method stops here and the
                                    // background, scores and status line are not updated.
                                    return;
                                }
                                /* Load data into team info on below  */
                                if (matchInfo.getTeam1().getId().equals(battingInnings.getTeamId())) {
                                    currentTeamName = matchInfo.getTeam1().getName();
                                    team1Name.setText(AppUtils.formatName(currentTeamName));
                                    team2Name.setText(AppUtils.formatName(matchInfo.getTeam2().getName()));
                                    team1Colors = AppUtils.getTeamColors(LiveScroreActivity.this, (matchInfo.getTeam1().getShortName()).toLowerCase());
                                    team2Colors = AppUtils.getTeamColors(LiveScroreActivity.this, (matchInfo.getTeam2().getShortName()).toLowerCase());
                                    Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", matchInfo.getTeam1().getId())).into(team1Logo);
                                    Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", matchInfo.getTeam2().getId())).into(team2Logo);
                                } else {
                                    currentTeamName = matchInfo.getTeam2().getName();
                                    team1Name.setText(AppUtils.formatName(currentTeamName));
                                    team2Name.setText(AppUtils.formatName(matchInfo.getTeam1().getName()));
                                    team1Colors = AppUtils.getTeamColors(LiveScroreActivity.this, (matchInfo.getTeam2().getShortName()).toLowerCase());
                                    team2Colors = AppUtils.getTeamColors(LiveScroreActivity.this, (matchInfo.getTeam1().getShortName()).toLowerCase());
                                    Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", matchInfo.getTeam2().getId())).into(team1Logo);
                                    Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", matchInfo.getTeam1().getId())).into(team2Logo);
                                }
                            } else {
                                team1Colors = AppUtils.getTeamColors(LiveScroreActivity.this, match.getTeam1ShortName());
                                team2Colors = AppUtils.getTeamColors(LiveScroreActivity.this, match.getTeam2ShortName());
                            }

                            /* Set the team score for each innings  */
                            for (Match.Inning team1Inning : battingInnings.getInnings()) {
                                team1ScoreText = team1Inning.getRuns();
                                team1OverText = team1Inning.getOvers();
                                team1Score.setText(String.format("%s / %s", team1ScoreText, team1Inning.getWickets()));
                                team1Overs.setText(String.format("( %s )", team1OverText));
                                team1Crr.setVisibility(View.VISIBLE);
                                team1Crr.setText(String.format("CRR : %s", matchDetails.getCurrentRunRate()));
                            }
                        } else {
                            // Placeholders appear on the left only; the right-hand score is left
                            // as it was.
                            team1Score.setText("- / -");
                            team1Overs.setText("( -- )");
                            currentTeamName = match.getTeam1().getName();
                            team1Name.setText(AppUtils.formatName(currentTeamName));
                            team2Name.setText(AppUtils.formatName(match.getTeam2().getName()));
                            team1Colors = AppUtils.getTeamColors(LiveScroreActivity.this, match.getTeam1ShortName());
                            team2Colors = AppUtils.getTeamColors(LiveScroreActivity.this, match.getTeam2ShortName());
                            Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", match.getTeam1().getId())).into(team1Logo);
                            Glide.with(getApplicationContext()).load(ApiUrls.teamImageUrl.replace("TEAMID", match.getTeam2().getId())).into(team2Logo);
                        }

                        /* Load background color and gradient background on below  */
                        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{team1Colors[0], team2Colors[0]});
                        background.setCornerRadius(0f);
                        matchBackground.setBackground(background);
                        team1Background.setImageResource(team1Colors[1]);
                        team2Background.setImageResource(team2Colors[1]);

                        /* Set the team score for each innings  */
                        TeamInnings bowlingInnings = matchDetails.getBowlingInnings();
                        // A missing bowling innings leaves the right-hand score as it was.
                        if (bowlingInnings != null) {
                            for (Match.Inning team2Inning : bowlingInnings.getInnings()) {
                                team2ScoreText = team2Inning.getRuns();
                                team2OverText = team2Inning.getOvers();
                                team2Score.setText(String.format("%s / %s", team2ScoreText, team2Inning.getWickets()));
                                team2Overs.setText(String.format("( %s )", team2OverText));
                            }
                        }

                        /*Set the Match description on below  */
                        if (matchDetails.getMatchHeader().getDescription() != null) {
                            String desc = matchDetails.getMatchHeader().getDescription();
                            matchStatus.setSingleLine(true);
                            matchStatus.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            matchStatus.setSelected(true);
                            matchStatus.setVisibility(TextUtils.isEmpty(desc) ? View.GONE: View.VISIBLE);
                            matchStatus.setText(desc.replace(match.getTeam1().getId(), AppUtils.formatName(match.getTeam1().getId()))
                                    .replace(match.getTeam2().getId(), AppUtils.formatName(match.getTeam2().getId())) );
                        }
                    }
                }
            });
        } catch (NullPointerException ignore) {
        }
    }

    /**
     * Redraws the ball row and then broadcasts an intent whose action is this class's simple name,
     * "LiveScroreActivity". Both fetches use the "over" tag. When not complete, it reads the first
     * over of the mini-commentary. When complete, it stores the innings overs in matchOvers but
     * draws the balls from matchDetails.getRecentOvers(). A failed request does nothing and sends
     * no broadcast.
     */
    public void loadOvers() {
        String url = ApiUrls.matchUrl.replace("MATCHID", match.getId()) + "/mini-commentary";

        if (!isComplete) {
            AppUtils.makeRequest("over", url, new ResponseListener() {
                @Override
                public void onError() {
                }

                @Override
                public void onSuccess(String response, Gson gson) {
                    matchOvers = gson.fromJson(response, OverSummary.class);
                    Intent intent = new Intent(LiveScroreActivity.class.getSimpleName());

                    // If getOvers is null, the row keeps its earlier balls, but the broadcast is
                    // still sent.
                    if (matchOvers.getOvers() != null) {
                        if (matchOvers.getOvers().size() != 0) {
                            // Element 0 is taken as the current over.
                            OverSummary.Over overData = (OverSummary.Over) matchOvers.getOvers().get(0);
                            overBalls.setVisibility(View.VISIBLE);
                            // The old chips are removed first, so repeated refreshes do not pile
                            // up balls.
                            overBalls.removeAllViews();

                            /* Set all balls from current over in the ball views  */
                            for (String ball : overData.getBalls()) {

                                // Each ball becomes a 20dp square label with a 3-unit left margin
                                // and white, bold, 10sp centred text. Its team_vs background is
                                // tinted by AppUtils.getBallColor of the lower-cased ball text,
                                // using SRC_IN.
                                TextView textView = new TextView(LiveScroreActivity.this);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(20f, LiveScroreActivity.this), AppUtils.dpToPx(20f, LiveScroreActivity.this));
                                layoutParams.setMargins(AppUtils.toPx(LiveScroreActivity.this, 3), 0, 0, 0);
                                textView.setLayoutParams(layoutParams);
                                textView.setText(ball);
                                Drawable ballBackground = getResources().getDrawable(R.drawable.team_vs);
                                ballBackground.setColorFilter(new PorterDuffColorFilter(AppUtils.getBallColor(ball.toLowerCase()), PorterDuff.Mode.SRC_IN));
                                textView.setBackground(ballBackground);
                                textView.setTextColor(Color.WHITE);
                                textView.setTypeface(null, Typeface.BOLD);
                                textView.setTextSize(10);
                                textView.setGravity(Gravity.CENTER);
                                overBalls.addView(textView);
                            }
                        } else {
                            overBalls.setVisibility(View.GONE);
                        }
                    }
                    sendBroadcast(intent);
                }
            });
        } else {

            // INNING_ID takes currentInningsNumber, so with the default the URL is for innings 1.
            AppUtils.makeRequest("over", ApiUrls.inningOversUrl.replace("MATCHID", match.getId())
                    .replace("INNING_ID", String.valueOf(currentInningsNumber)), new ResponseListener() {
                @Override
                public void onError() {}

                @Override
                public void onSuccess(String response, Gson gson) {
                    Intent intent = new Intent(LiveScroreActivity.class.getSimpleName());
                    GsonBuilder gsonBuilder = new GsonBuilder();

                    /* Register the over deserializer class into the gson builder */
                    gsonBuilder.registerTypeAdapter(Commentary.class, new Commentary.OverDeserializer());

                    // The Gson with the custom deserializer is used here as well, for Commentary
                    // values inside OverResponse.
                    matchOvers = OverResponse.toOverSummary(gsonBuilder.create().fromJson(response, OverResponse.class));

                    // Without commentary that has a match header, the ball row is hidden even
                    // though matchOvers was updated.
                    if (matchDetails != null && matchDetails.getMatchHeader() != null) {
                        if (matchDetails.getRecentOvers() != null) {
                            overBalls.setVisibility(View.VISIBLE);
                            overBalls.removeAllViews();

                            // The pipe is escaped because split takes a regex. For example, "1 4 0
                            // | 6 2 1" gives ["1 4 0 ", " 6 2 1"]; the last entry trimmed is "6 2
                            // 1", which becomes the chips "6", "2" and "1". A value made only of
                            // separators, such as "||", splits to an empty array and hides the
                            // row.
                            String[] overs = matchDetails.getRecentOvers().split("\\|");
                            if (overs.length != 0) {
                                String currentOver = overs[overs.length - 1].trim();

                                /* loop over the over to balls */
                                for (String ball : currentOver.split(" ")) {
                                    // These chips are built the same way as in the live branch.
                                    TextView textView = new TextView(LiveScroreActivity.this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(20f, LiveScroreActivity.this), AppUtils.dpToPx(20f, LiveScroreActivity.this));
                                    layoutParams.setMargins(AppUtils.toPx(LiveScroreActivity.this, 3), 0, 0, 0);
                                    textView.setLayoutParams(layoutParams);
                                    textView.setText(ball);
                                    Drawable ballBackground = getResources().getDrawable(R.drawable.team_vs);
                                    ballBackground.setColorFilter(new PorterDuffColorFilter(AppUtils.getBallColor(ball.toLowerCase()), PorterDuff.Mode.SRC_IN));
                                    textView.setBackground(ballBackground);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setTypeface(null, Typeface.BOLD);
                                    textView.setTextSize(10);
                                    textView.setGravity(Gravity.CENTER);
                                    overBalls.addView(textView);
                                }
                            } else {
                                overBalls.setVisibility(View.GONE);
                            }
                        } else {
                            overBalls.setVisibility(View.GONE);
                        }
                    } else {
                        overBalls.setVisibility(View.GONE);
                    }
                    sendBroadcast(intent);
                }
            });
        }
    }

    /**
     * Takes a View so it can act as a click handler. It runs the same teardown as the system back.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Cancels pending requests under all three tags used in this class and stops the refresh loop
     * before the statics are cleared.
     */
    @Override
    public void onBackPressed() {
        AppController.getInstance().cancelPendingRequests("tops");
        AppController.getInstance().cancelPendingRequests("over");
        AppController.getInstance().cancelPendingRequests("comm");
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        // The statics outlive this instance, so the scores and overs are cleared on the way out.
        // match and matchInfo are left as they are; onCreate and a successful load overwrite them
        // for the next match.
        matchOvers = null;
        matchDetails = null;
        team1ScoreText = null;
        team1OverText = null;
        team2ScoreText = null;
        team2OverText = null;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The refresh loop goes with the screen however it is closed, not only by back.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Only the flag changes here. Requests already sent are not cancelled and still deliver to
        // their listeners.
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes fetching on the runnable's next tick, not at once.
        paused = false;
        super.onResume();
    }

    /**
     * Overrides BaseActivity's getLayoutId to name this screen's layout.
     */
    @Override
    int getLayoutId() {
        return R.layout.live_match_activity;
    }

}
