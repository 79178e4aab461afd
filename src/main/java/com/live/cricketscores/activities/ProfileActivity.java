/*
 * Shows one player's profile and IPL career statistics, themed with the colours of the team named
 * in the launching intent. onCreate reads the intent extras, applies the team theme, connects the
 * stats list to an adapter and starts loadProfile. The request callback fills the header views and
 * rebuilds the batting and bowling row lists from the JSON response. The two tab handlers choose
 * which of those lists is copied into displayedStats, the list given to the adapter. The request
 * is tagged "profile" so that onDestroy can cancel it, and a tap on the retry layout repeats the
 * load.
 */
package com.live.cricketscores.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cricket.app.adapters.StatsAdapter;
import com.cricket.app.callbacks.ResponseCallback;
import com.cricket.app.models.PlayerStats;
import com.cricket.app.models.StatEntry;
import com.cricket.app.models.StatRow;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.live.cricketscores.R;
import com.live.cricketscores.utilities.ApiConstants;
import com.live.cricketscores.utilities.AppController;
import com.live.cricketscores.utilities.AppUtils;
import com.live.cricketscores.utilities.ScreenTracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {
    LinearLayout playerContainer;
    ImageView playerBackground;
    ImageView playerImage;
    TextView matchesText;
    TextView runsText;
    TextView wicketsText;
    TextView roleText;
    TextView battingStyleText;
    TextView bowlingStyleText;
    TextView debutText;
    TextView nationalityText;
    TextView dobText;
    TextView playerNameText;
    CardView cardProfile;
    TextView battingTab;
    TextView bowlingTab;
    RecyclerView statsRecyclerView;
    LinearLayout noDataLayout;
    /**
     * Rows currently shown. This same instance is passed to the StatsAdapter constructor, so it is
     * only cleared and refilled, never reassigned.
     */
    List<StatEntry> displayedStats = new ArrayList<>();
    PlayerStats playerStats;
    StatsAdapter statsAdapter;
    /**
     * Batting and bowling rows built from the response. Each list starts with a header row and is
     * rebuilt from scratch on every successful load.
     */
    ArrayList<StatRow> battingStats = new ArrayList<>();
    ArrayList<StatRow> bowlingStats = new ArrayList<>();

    String teamName, playerId;
    // Team theme: [0] header background colour, [1] header image resource, [2] accent colour
    int teamColors[];

    /**
     * Retry handler: shows the progress indicator again and repeats the request for the current
     * playerId.
     */
    private void onContainerClick(View view) {
        showProgress();
        loadProfile();
    }

    /**
     * Highlights the batting tab with the team accent colour and resets the bowling tab to a white
     * background with black text. It then replaces the displayed rows with the contents of
     * battingStats. It needs teamColors, which onCreate sets before attaching this listener, and
     * loadProfile also calls it with a null view.
     */
    private void onBattingTabClick(View view) {
        battingTab.setTextColor(Color.parseColor("#FFFFFF"));
        battingTab.setBackgroundColor(teamColors[2]);
        bowlingTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        bowlingTab.setTextColor(Color.parseColor("#000000"));
        displayedStats.clear();
        displayedStats.addAll(battingStats);
        statsAdapter.refresh();
    }

    /**
     * Mirror of the batting handler. Before the first successful load bowlingStats is still empty,
     * so tapping this tab then shows no rows.
     */
    private void onBowlingTabClick(View view) {
        bowlingTab.setTextColor(Color.parseColor("#FFFFFF"));
        bowlingTab.setBackgroundColor(teamColors[2]);
        battingTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        battingTab.setTextColor(Color.parseColor("#000000"));
        displayedStats.clear();
        displayedStats.addAll(bowlingStats);
        statsAdapter.refresh();
    }


    @Override
    public void initViews() {
        super.initViews();
        NestedScrollView nestedScrollView = findViewById(R.id.nestedScroll);
        cardProfile = findViewById(R.id.profileCard);
        playerBackground = findViewById(R.id.iv_player_bg);
        playerContainer = findViewById(R.id.ll_player_container);
        playerImage = findViewById(R.id.iv_player);
        playerNameText = findViewById(R.id.tv_player_name);
        matchesText = findViewById(R.id.matches);
        runsText = findViewById(R.id.runs);
        wicketsText = findViewById(R.id.wickets);
        roleText = findViewById(R.id.tv_player_role);
        battingStyleText = findViewById(R.id.tv_player_batStyle);
        bowlingStyleText = findViewById(R.id.tv_player_bowlStyle);
        nationalityText = findViewById(R.id.tv_player_nationality);
        dobText = findViewById(R.id.tv_player_dob);
        debutText = findViewById(R.id.tv_player_debut);

        battingTab = findViewById(R.id.batting);
        bowlingTab = findViewById(R.id.bowling);
        statsRecyclerView = findViewById(R.id.statsRV);
        noDataLayout = findViewById(R.id.nodata);
    }

    /**
     * Appends one label/value row, so rows appear in the order they are added.
     */
    public void addBowlingRow(String label, String value) {
        StatRow row = new StatRow();
        row.setLabel(label);
        row.setValue(value);
        bowlingStats.add(row);
    }

    public void addBattingRow(String label, String value) {
        StatRow row = new StatRow();
        row.setLabel(label);
        row.setValue(value);
        battingStats.add(row);
    }

    /**
     * Rebuilds bowlingStats as 12 rows: a "Bowling"/"IPL" header row, then 11 figures in display
     * order. Clearing first keeps a repeated load from appending a second copy.
     */
    public void populateBowlingStats(PlayerStats stats) {
        bowlingStats.clear();
        addBowlingRow("Bowling", "IPL");
        addBowlingRow("Matches", stats.getMatches());
        addBowlingRow("Innings", stats.getInnings());
        addBowlingRow("Runs", stats.getRuns());
        addBowlingRow("Avg", stats.getAverage());
        addBowlingRow("SR", stats.getStrikeRate());
        addBowlingRow("Maidens", stats.getMaidens());
        addBowlingRow("Eco", stats.getEconomy());
        addBowlingRow("bbi", stats.getBestInnings());
        addBowlingRow("bbm", stats.getBestMatch());
        addBowlingRow("4w", stats.getFourWickets());
        addBowlingRow("5w", stats.getFiveWickets());
    }

    /**
     * Same scheme for batting: a "Batting"/"IPL" header row followed by 13 figures, 14 rows in
     * all, cleared first so reloads do not duplicate them.
     */
    public void populateBattingStats(PlayerStats stats) {
        battingStats.clear();
        addBattingRow("Batting", "IPL");
        addBattingRow("Matches", stats.getMatches());
        addBattingRow("Innings", stats.getInnings());
        addBattingRow("Runs", stats.getRuns());
        addBattingRow("Avg", stats.getAverage());
        addBattingRow("SR", stats.getStrikeRate());
        addBattingRow("N.O", stats.getNotOuts());
        addBattingRow("Highest", stats.getHighest());
        addBattingRow("Balls", stats.getBalls());
        addBattingRow("4s", stats.getFours());
        addBattingRow("6s", stats.getSixes());
        addBattingRow("Ducks", stats.getDucks());
        addBattingRow("50s", stats.getFifties());
        addBattingRow("100s", stats.getHundreds());
    }


    /**
     * Fetches the profile JSON for playerId under the tag "profile", the same tag onDestroy
     * cancels. On error the progress indicator is hidden and the retry layout is shown. On success
     * the response is parsed into the views and stat lists.
     */
    public void loadProfile() {
        AppUtils.makeRequest("profile", ApiConstants.PROFILE_URL + playerId, new ResponseCallback() {
            @Override
            public void onError() {
                hideProgress();
                Objects.requireNonNull(retryLayout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String response, Gson gson) {
                try {
                    hideProgress();
                    JSONObject jsonObject = new JSONObject(response);
                    // Any missing key from here on throws JSONException and jumps to the catch,
                    // skipping the remaining steps. Views already set before the failure keep
                    // their new text.
                    JSONObject info = jsonObject.getJSONObject("info");
                    String playerName = info.getString("name");
                    String nationality = info.getString("nationality");
                    String role = info.getString("role");
                    String dateOfBirth = info.getString("DoB");

                    // Reformats the date for display, so "1990-03-07" becomes "07 Mar 1990", and a
                    // date that does not parse throws ParseException. Both formats use the default
                    // locale, so the month name follows the device language.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dob = new SimpleDateFormat("dd MMM yyyy").format(inputFormat.parse(dateOfBirth));
                    String battingStyle = info.getJSONObject("style").getString("bat");
                    String bowlingStyle = info.getJSONObject("style").getString("bowl");

                    String debut = jsonObject.getJSONObject("debut").getJSONObject("ipl").getString("date");
                    // Keeps the text before the first dash, so "2008-04-18" gives "2008". A value
                    // with no dash is kept whole.
                    String debutDate = debut.split("-")[0];

                    JSONObject batting = jsonObject.getJSONObject("batting");
                    // The summary counts come from the IPL entries: matches and runs from batting,
                    // wickets from bowling.
                    String matches = batting.getJSONObject("stats").getJSONObject("ipl").getString("matches");
                    String runs = batting.getJSONObject("stats").getJSONObject("ipl").getString("runs");
                    String wickets = jsonObject.getJSONObject("bowling").getJSONObject("stats").getJSONObject("ipl").getString("wickets");

                    // The photo URL is the image base URL plus the player id and ".jpg". Glide
                    // loads it asynchronously into playerImage.
                    Glide.with(getApplicationContext()).load(ApiConstants.PLAYER_IMAGE_URL + playerId + ".jpg").into(playerImage);
                    matchesText.setText(matches);
                    runsText.setText(runs);
                    wicketsText.setText(wickets);
                    playerNameText.setText(playerName);
                    nationalityText.setText(nationality);
                    roleText.setText(role);
                    dobText.setText(dob);
                    battingStyleText.setText(battingStyle);
                    bowlingStyleText.setText(bowlingStyle);
                    debutText.setText(debutDate);


                    JSONObject statsJson = jsonObject.getJSONObject("batting").getJSONObject("stats");
                    statsJson = statsJson.getJSONObject("ipl");
                    // The IPL batting object is mapped onto PlayerStats with the Gson instance
                    // supplied by the callback, then turned into rows.
                    playerStats = gson.fromJson(statsJson.toString(), PlayerStats.class);
                    populateBattingStats(playerStats);
                    // Batting rows are shown first, and the batting tab highlighted again in case
                    // the bowling tab was tapped while loading.
                    onBattingTabClick(null);
                    statsAdapter.refresh();

                    bowlingStats.clear();
                    statsJson = jsonObject.getJSONObject("bowling").getJSONObject("stats");
                    statsJson = statsJson.getJSONObject("ipl");
                    // playerStats is reused for the bowling object, so after this line it holds
                    // bowling figures. The batting rows were already built from the earlier value.
                    playerStats = gson.fromJson(statsJson.toString(), PlayerStats.class);
                    populateBowlingStats(playerStats);


                } catch (JSONException e) {
                    // Malformed or incomplete JSON shows the no-data layout, not the retry layout
                    // used for request errors.
                    hideProgress();
                    noDataLayout.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                    hideProgress();
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Hidden until a load fails to parse. initViews must run first so that this reference
        // exists.
        noDataLayout.setVisibility(View.GONE);

        // "id" selects the player for both the request and the image URL. "team" picks the theme,
        // and "title" becomes the action bar title and the tracked screen name.
        playerId = getIntent().getStringExtra("id");
        teamName = getIntent().getStringExtra("team");
        String name = getIntent().getStringExtra("title");
        teamColors = AppUtils.getTeamTheme(this, teamName);
        playerContainer.setBackgroundColor(teamColors[0]);
        playerBackground.setImageResource(teamColors[1]);
        // Batting is the default tab, so it gets the accent colour up front, matching what
        // onBattingTabClick sets.
        battingTab.setBackgroundColor(teamColors[2]);
        battingTab.setTextColor(Color.parseColor("#FFFFFF"));
        cardProfile.setCardBackgroundColor(teamColors[2]);
        // requireNonNull throws if this activity has no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The adapter is created before the request starts, because the success callback calls
        // statsAdapter.refresh().
        statsAdapter = new StatsAdapter(this, displayedStats);
        statsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        statsRecyclerView.setHasFixedSize(true);
        statsRecyclerView.setNestedScrollingEnabled(false);
        statsRecyclerView.setAdapter(statsAdapter);
        showProgress();
        loadProfile();

        finishSetup();

        // Listeners are attached after the request is started. Tapping a tab before the response
        // arrives shows an empty list.
        Objects.requireNonNull(retryLayout).setOnClickListener(this::onContainerClick);
        battingTab.setOnClickListener(this::onBattingTabClick);
        bowlingTab.setOnClickListener(this::onBowlingTabClick);
        ScreenTracker.getInstance().trackScreen(name);

    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests under the same tag loadProfile uses, before the base class
        // tears the activity down.
        AppController.getInstance().cancelPendingRequests("profile");
        super.onDestroy();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_profile;
    }

}
