/*
 * Shows one cricket player's profile: header facts, IPL batting and bowling stats, and two tabs
 * that switch between the stat lists. Callers start it through launch or launchWithAd with the
 * player id, name and short name as extras. onCreate reads those extras, themes the screen from
 * the short name, wires the RecyclerView to displayedStats and calls loadPlayerProfile. A
 * successful response fills the header views and builds battingStats and bowlingStats; batting is
 * shown first, and each tab handler copies one of the two lists into displayedStats, which the
 * adapter holds. The "profile" request tag links the fetch to the cancel in onDestroy.
 */
package com.live.cricketscores.activities;

import com.android.volley.NetworkResponse;

import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.player.PlayerDetails;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.cricket.ui.FeedAdapter;

import network.JsonResponseListener;

import stats.StatItem;

import app.util.AppUtils;

import callbacks.PlayerAdCallback;

public class PlayerActivity extends BaseAdActivity {
    /**
     * Intent extra keys written by launchIntent and read back in onCreate.
     */
    public static String EXTRA_PLAYER_ID="extra_player_id";
    public static String EXTRA_PLAYER_NAME="extra_player_name";
    public static String EXTRA_PLAYER_SHORT="extra_player_short";
    /**
     * Set from EXTRA_PLAYER_ID in onCreate and used twice: appended to the profile URL, and put in
     * place of "ID" in the image URL.
     */
    String playerId;
    String playerShortName;
    FeedAdapter adapter;
    /**
     * Filled by AppUtils.getTeamTheme. Index 0 is the container color, index 1 an image resource
     * for the background, and index 2 the color for the card and the selected tab. The tab
     * handlers read index 2, so it must be set before they can fire.
     */
    int[] teamColors;
    NestedScrollView nestedScrollView;
    CardView cardProfile;
    ImageView bgImage;
    LinearLayout containerLayout;
    ImageView playerImage;
    TextView nameText,matchesText,runsText,wicketsText,roleText,batStyleText,bowlStyleText,
            nationalityText,dobText,debutText;
    TextView battingTab,bowlingTab;
    RecyclerView statsRecycler;
    LinearLayout noDataLayout;
    /**
     * Overwritten by each parse in loadPlayerProfile; after a successful load it holds the bowling
     * figures, which are parsed last.
     */
    PlayerDetails playerDetails;
    /**
     * The adapter holds this list. The tabs change its contents in place rather than giving the
     * adapter a new list.
     */
    List displayedStats=new ArrayList();
    /**
     * Rows for each tab, rebuilt by fillBattingStats and fillBowlingStats.
     */
    ArrayList battingStats=new ArrayList();
    ArrayList bowlingStats=new ArrayList();
    public static void launch(Context context, String playerId, String playerName,
                               String playerShortName,boolean showAd) {

        launchIntent(context, playerId, playerName, playerShortName,showAd);
    }
    /**
     * Shows an interstitial through AdsManager and passes the player data to a PlayerAdCallback;
     * no Intent is started here.
     */
    public static void launchWithAd(Context context, String playerId, String playerName,
                                     String playerShortName) {
        AdsManager
                .getInstance()
                .showInterstitial(true, false, new PlayerAdCallback(context,playerId,playerName,playerShortName));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an Activity, which
     * Android otherwise rejects.
     */
    private static void launchIntent(Context context, String playerId,String playerName,
                                         String playerShortName,boolean canAds){
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PLAYER_ID,playerId);
        intent.putExtra(EXTRA_PLAYER_NAME,playerName);
        intent.putExtra(EXTRA_PLAYER_SHORT,playerShortName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        nestedScrollView=findViewById(R.id.nestedScroll);
        cardProfile=findViewById(R.id.cvProfile);
        bgImage=findViewById(R.id.ivPlayerBg);
        containerLayout=findViewById(R.id.llPlayerContainer);

        playerImage=findViewById(R.id.ivPlayer);
        nameText=findViewById(R.id.tvPlayerName);
        matchesText=findViewById(R.id.tvMatches);
        runsText=findViewById(R.id.tvRuns);
        wicketsText=findViewById(R.id.tvWickets);
        roleText=findViewById(R.id.tvPlayerRole);
        batStyleText=findViewById(R.id.tvPlayerBatStyle);
        bowlStyleText=findViewById(R.id.tvPlayerBowlStyle);
        nationalityText=findViewById(R.id.tvPlayerNationality);
        dobText=findViewById(R.id.tvPlayerDob);
        debutText=findViewById(R.id.tvPlayerDebut);
        battingTab=findViewById(R.id.tvBatting);
        bowlingTab=findViewById(R.id.tvBowling);
        statsRecycler=findViewById(R.id.rvStats);
        noDataLayout=findViewById(R.id.nodata);
    }
    /**
     * Appends one label/value StatItem to the bowling rows; fillBowlingStats fixes the order of
     * the rows.
     */
    public void addBowlingStat(String name, String value){
        StatItem item=new StatItem();
        item.setLabel(name);
        item.setValue(value);
        bowlingStats.add(item);
    }
    public void addBattingStat(String name, String value){
        StatItem item=new StatItem();
        item.setLabel(name);
        item.setValue(value);
        battingStats.add(item);
    }

    /**
     * Clears first so repeated calls don't stack rows, then adds 12 rows: a "Bowling"/"IPL"
     * heading pair, followed by one row per bowling figure.
     */
    public void fillBowlingStats(PlayerDetails details){
        bowlingStats.clear();
        addBowlingStat("Bowling","IPL");
        addBowlingStat("Matches", details.getMatches());
        addBowlingStat("Innings", details.getInnings());
        addBowlingStat("Runs", details.getRuns());
        addBowlingStat("Avg", details.getAvg());
        addBowlingStat("SR", details.getSr());
        addBowlingStat("Maidens", details.getMaidens());
        addBowlingStat("Eco", details.getEco());
        addBowlingStat("bbi", details.getBbi());
        addBowlingStat("bbm", details.getBbm());
        addBowlingStat("4w", details.get4w());
        addBowlingStat("5w", details.get5w());
    }
    /**
     * Same shape as fillBowlingStats, for batting: 14 rows headed by a "Batting"/"IPL" pair.
     */
    public void fillBattingStats(PlayerDetails details){
        battingStats.clear();
        addBattingStat("Batting","IPL");
        addBattingStat("Matches", details.getMatches());
        addBattingStat("Innings", details.getInnings());
        addBattingStat("Runs", details.getRuns());
        addBattingStat("Avg", details.getAvg());
        addBattingStat("SR", details.getSr());
        addBattingStat("N.O", details.getNo());
        addBattingStat("Highest", details.getHighest());
        addBattingStat("Balls", details.getBalls());
        addBattingStat("4s", details.get4s());
        addBattingStat("6s", details.get6s());
        addBattingStat("Ducks", details.get0s());
        addBattingStat("50s", details.get50s());
        addBattingStat("100s", details.get100s());
    }
    /**
     * Fetches the profile JSON under the "profile" tag and, on success, fills the views and both
     * stat lists. It needs playerId and adapter to be set first, which onCreate does before
     * calling it.
     */
    public void loadPlayerProfile(){
        AppUtils.requestJson("profile",
                ApiClient.playerProfileUrl + playerId, new JsonResponseListener() {
            @Override
            public void onSuccess(String responseJson, Gson gson) {

                JSONObject info;
                try {
                    // Loading is hidden before parsing starts, so it is dismissed whatever the
                    // parse outcome.
                    hideLoading();
                    JSONObject object=new JSONObject(responseJson);
                    info = object.getJSONObject("info");

                    // Every header value, including the three stat paths below, is read before any
                    // view is set. A missing key under info, debut, batting or bowling therefore
                    // throws into the catch before any TextView is touched.
                    String playerName = info.getString("name");
                    String nationality = info.getString("nationality");
                    String playingRole = info.getString("role");
                    String dateOfBirth = info.getString("DoB");
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // DoB is parsed as yyyy-MM-dd and reformatted as dd MMM yyyy, so the numeric
                    // month becomes the default locale's short month name. A DoB in any other
                    // layout throws ParseException and leads to the no-data layout.
                    String formattedDob = new SimpleDateFormat("dd MMM yyyy").format(format.parse(dateOfBirth));
                    String battingStyle = info.getJSONObject("style").getString("bat");
                    String bowlingStyle = info.getJSONObject("style").getString("bowl");

                    // Only the debut year is shown
                    String iplDebut =object.getJSONObject("debut")
                            .getJSONObject("ipl")
                            .getString("date")
                            .split("-")[0];

                    // matches and runs come from batting.stats.ipl, the same object later parsed
                    // into PlayerDetails; wickets comes from bowling.stats.ipl.
                    String matches =object.getJSONObject("batting").
                            getJSONObject("stats")
                            .getJSONObject("ipl").getString("matches");
                    String runs =object.getJSONObject("batting").
                            getJSONObject("stats")
                            .getJSONObject("ipl").getString("runs");

                    String wickets =object.getJSONObject("bowling").
                            getJSONObject("stats")
                            .getJSONObject("ipl").getString("wickets");

                    // The image URL template has its literal "ID" replaced by the player id.
                    Glide.with(getApplicationContext())
                            .load(ApiClient.playerImageUrl.replace("ID",playerId))
                            .into(playerImage);


                    matchesText.setText(matches);
                    runsText.setText(runs);
                    wicketsText.setText(wickets);

                    nameText.setText(playerName);
                    nationalityText.setText(nationality);
                    roleText.setText(playingRole);
                    dobText.setText(formattedDob);
                    batStyleText.setText(battingStyle);
                    bowlStyleText.setText(bowlingStyle);
                    debutText.setText(iplDebut);

                    JSONObject battingStats=object.getJSONObject("batting").
                                                   getJSONObject("stats")
                                                   .getJSONObject("ipl");

                    // Gson maps the batting ipl object onto PlayerDetails, and fields absent from
                    // the JSON keep their defaults.
                    playerDetails=gson.fromJson(battingStats.toString(),PlayerDetails.class);
                    fillBattingStats(playerDetails);
                    // Batting is the first tab shown, matching the batting tab highlighted in
                    // onCreate.
                    displayedStats.addAll(PlayerActivity.this.battingStats);
                    adapter.notifyDataSetChanged();


                    // The bowling rows are built after the batting rows are on screen; they only
                    // appear when the bowling tab is clicked.
                    PlayerActivity.this.bowlingStats.clear();

                    JSONObject bowlStats=object.getJSONObject("bowling").
                            getJSONObject("stats")
                            .getJSONObject("ipl");

                    playerDetails=gson.fromJson(bowlStats.toString(),PlayerDetails.class);
                    fillBowlingStats(playerDetails);

                } catch (JSONException e) {
                    hideLoading();
                    noDataLayout.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                    hideLoading();
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(NetworkResponse error) {
                hideLoading();
                Objects.requireNonNull(errorContainer).setVisibility(View.VISIBLE);
            }
        });




    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run before any view field is used below.
        bindViews();
        // Starts hidden; only a failed parse in loadPlayerProfile shows it.
        noDataLayout.setVisibility(View.GONE);
        playerId=getIntent().getStringExtra(EXTRA_PLAYER_ID);
        String playerName=getIntent().getStringExtra(EXTRA_PLAYER_NAME);
        playerShortName=getIntent().getStringExtra(EXTRA_PLAYER_SHORT);
        // The theme depends only on the short name, so it is applied before any content loads.
        teamColors= AppUtils.getTeamTheme(this,playerShortName);
        containerLayout.setBackgroundColor(teamColors[0]);
        bgImage.setImageResource(teamColors[1]);
        battingTab.setBackgroundColor(teamColors[2]);
        // Batting starts out selected (white text on the team color), mirroring onBattingTabClick.
        battingTab.setTextColor(Color.parseColor("#FFFFFF"));
        cardProfile.setCardBackgroundColor(teamColors[2]);


        Objects.requireNonNull(
                        getSupportActionBar())
                .setTitle(playerName);

        getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);

        getSupportActionBar()
                .setDisplayShowHomeEnabled(true);

        // The adapter is created before loadPlayerProfile because its success path calls
        // notifyDataSetChanged on it.
        adapter=new FeedAdapter(this,displayedStats);
        statsRecycler.setLayoutManager(new LinearLayoutManager(this));
        statsRecycler.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView instead of
        // on its own.
        statsRecycler.setNestedScrollingEnabled(false);
        statsRecycler.setAdapter(adapter);


        showLoading();
        loadPlayerProfile();
       loadBannerAds();
        // Retry repeats the load and shows the loading view again.
        Objects.requireNonNull(errorContainer)
                .setOnClickListener(
                        view -> onRetryClick(view));

        battingTab.setOnClickListener(view -> onBattingTabClick(view));
        bowlingTab.setOnClickListener(view-> onBowlingTabClick(view));
        AnalyticsManager
                .getInstance()
                .logProfileScreen(playerName);
    }

    private void onRetryClick(View v) {
        showLoading();
        loadPlayerProfile();
    }

    /**
     * The selected tab gets white text on the team color, and the other tab gets a white
     * background with black text. displayedStats is then refilled with the batting rows.
     */
    private void onBattingTabClick(View view) {
        battingTab.setTextColor(Color.parseColor("#FFFFFF"));
        battingTab.setBackgroundColor(teamColors[2]);
        bowlingTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        bowlingTab.setTextColor(Color.parseColor("#000000"));
        displayedStats.clear();
        displayedStats.addAll(battingStats);
        adapter.notifyDataSetChanged();
    }
    /**
     * Mirror of onBattingTabClick. bowlingStats is empty until a profile load succeeds, so a click
     * before then shows an empty list.
     */
    private void onBowlingTabClick(View view) {
        bowlingTab.setTextColor(Color.parseColor("#FFFFFF"));
        bowlingTab.setBackgroundColor(teamColors[2]);
        battingTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        battingTab.setTextColor(Color.parseColor("#000000"));
        displayedStats.clear();
        displayedStats.addAll(bowlingStats);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Cancels by the same "profile" tag that loadPlayerProfile passes to AppUtils.requestJson.
        ApiClient.getInstance().cancelRequests("profile");
        super.onDestroy();
    }
}
