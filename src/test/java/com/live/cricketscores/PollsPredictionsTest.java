/*
 * Exercises the polls screen and the Prediction tab against configs built per test. The sample
 * config is given two polls and two predictions, their ids and image urls marked with a tag, and
 * is written before each boot. The helpers open the polls screen from the menu, cast votes by
 * option index, find the Prediction tab's list among nested fragments, and read rows after
 * scrolling them into view. Vote results, answered polls and unlocked predictions are checked in
 * the list, in the menu badge, in toasts, in the analytics events and in the intents started. A
 * second boot in the same test checks that state survives it.
 */
package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PollsActivity;
import com.live.cricketscores.activities.PredictionActivity;
import com.live.cricketscores.manager.PreferenceStore;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import prediction.PredictionFragment;

/**
 * Issue 10: polls with voting, and predictions unlocked by an ad, on configs the tests write. Poll
 * ids and prediction urls carry a tag of their own per test: the server's vote counts, the
 * answered polls and the unlocked predictions outlive a test in this JVM.
 */
public class PollsPredictionsTest extends HostedTest {
    /**
     * The card's second text before and after its prediction is unlocked.
     */
    private static final String LOCKED = "Watch Video to unlock this Prediction";
    private static final String UNLOCKED = "View your team player Structure";

    /** The sample config with two polls and predictions of its own (one expired), ids ending in tag. */
    private static JsonObject config(String tag) throws Exception {
        // JsonParser.parseString reads leniently, so the single-quoted JSON parses. Each '#'
        // becomes the tag: with "vote", the poll ids become "avote" and "bvote", which the vote
        // test then finds among the stored polls.
        JsonObject root = JsonParser.parseString(Host.readData("config.json")).getAsJsonObject();
        root.add("polls", JsonParser.parseString(("[{'id':'a#','name':'Toss call?','total':2,'question':["
                + "{'id':'h','option':'Heads','vote':1},{'id':'t','option':'Tails','vote':1}]},"
                + "{'id':'b#','name':'Best bowler?','total':0,'question':[{'id':'x','option':'Khan','vote':0}]}]")
                .replace("#", tag)));
        // Two predictions: a live one with a winner card and an interstitial card, and a second
        // one that the tests treat as expired, so it is left out of the list.
        root.getAsJsonObject("config").add("prediction", JsonParser.parseString(("[{'title':'Final: IND vs AUS',"
                + "'team1':'ind','team2':'aus','end':'{{nowMs+3600000}}','data':["
                + "{'url':'{{base}}images/prediction/#-video.png','type':'winner','title':'Who wins?','team1':'ind','team2':'aus'},"
                + "{'url':'{{base}}images/prediction/#-ad.png','type':'interstitial','title':'Toss?','team1':'ind','team2':'aus'}]},"
                + "{'title':'Gone: SL vs BAN','team1':'sl','team2':'ban','end':'{{nowMs-1000}}','data':["
                + "{'url':'{{base}}images/prediction/#-old.png','type':'winner','title':'Old','team1':'sl','team2':'ban'}]}]")
                .replace("#", tag)));
        return root;
    }

    private static MainActivity boot(JsonObject config) throws Exception {
        // The config must be written before the boot that reads it. The run afterwards lets the
        // start-up loading settle.
        Host.writeData("config.json", config.toString());
        MainActivity main = Host.boot();
        Host.run(1000);
        return main;
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then running the loop makes the layout manager bind the row. Without it,
        // findViewByPosition can return null for a row off screen.
        list.scrollToPosition(position);
        Host.run(300);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The count on the poll menu item's badge. */
    private static String badge() throws Exception {
        Object badge = MainActivity.badgeIcon.findDrawableByLayerId(R.id.ic_badge);
        // Reads the drawable's private "count" field by reflection, so this depends on that
        // field's name and on its String type.
        java.lang.reflect.Field count = badge.getClass().getDeclaredField("count");
        count.setAccessible(true);
        return (String) count.get(badge);
    }

    /** Drops the activities asked for so far (the home's notification permission request). */
    private static void drain() {
        // Empties the queue of started intents, so the next nextStarted call sees only what later
        // clicks start.
        while (Host.nextStarted() != null) {
            // dropped
        }
    }

    private static PollsActivity openPolls(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.menu_poll);
        return Host.follow(PollsActivity.class, 10000);
    }

    private static void vote(View poll, int option) {
        RecyclerView options = poll.findViewById(R.id.rv_question);
        // The option index is the child index in the poll's rv_question list, and the answer text
        // view takes the click.
        options.getChildAt(option).findViewById(R.id.tv_answer_value).performClick();
    }

    /** The list of the matches home's Prediction tab, chosen as a user would. */
    private static RecyclerView predictions(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The Prediction tab is expected first. Its list is found by searching the child fragments
        // of each top fragment for a PredictionFragment that has a view.
        assertEquals("Prediction", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(0).select();
        Host.run(500);
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                if (tab instanceof PredictionFragment && tab.getView() != null) {
                    return tab.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        throw new AssertionError("no Prediction tab shown");
    }

    @Test
    public void voteIsCountedAndTheListAndBadgeFollow() throws Exception {
        MainActivity main = boot(config("vote"));
        // Both polls are unanswered at first, so the badge shows 2, and 1 after one vote.
        assertEquals("2", badge());
        RecyclerView list = openPolls(main).findViewById(R.id.recyclerView);
        // The rows are: a heading at 0, the external banner at 1, then the polls.
        assertEquals(Arrays.asList("Unanswered Polls"), Host.texts(row(list, 0)));
        View banner = row(list, 1);
        Host.waitFor(() -> ((ImageView) banner.findViewById(R.id.iv_external_ad)).getDrawable() != null, 10000);
        banner.performClick();
        Intent tab = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(System.getProperty("api.url") + "pages/offer", tab.getDataString());
        View poll = row(list, 2);
        assertEquals(Arrays.asList("Toss call?", "Heads", "Tails", "2 votes"), Host.texts(poll));
        vote(poll, 0);
        Host.waitFor(() -> "Successfully Submitted".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(PreferenceStore.getInstance().getPolls().contains("avote"));
        assertEquals("1", badge());
        assertEquals(Arrays.asList("Unanswered Polls"), Host.texts(row(list, 0)));
        assertEquals(Arrays.asList("Best bowler?", "Khan", "0 votes"), Host.texts(row(list, 2)));
        assertEquals(Arrays.asList("Answered Polls"), Host.texts(row(list, 3)));
        poll = row(list, 4);
        // The vote raised the total from 2 to 3, with Heads at 2. The integer percentages are 2/3
        // shown as 66% and 1/3 shown as 33%. The answered poll moves below the "Answered Polls"
        // heading at row 3.
        assertEquals(Arrays.asList("Toss call?", "Heads", "66%", "Tails", "33%", "3 votes"), Host.texts(poll));
        ((RecyclerView) poll.findViewById(R.id.rv_question)).getChildAt(1).performClick();
        // A second option tapped on an answered poll is refused with a toast.
        assertEquals("You're already voted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pollsScreenWithAnEmptyExternalBannerList() throws Exception {
        JsonObject config = config("nobanner");
        // With no banner data there is no banner row, so the first poll moves up to row 1.
        config.getAsJsonObject("config").getAsJsonObject("externalAds").getAsJsonObject("banner").add("data", new JsonArray());
        RecyclerView list = openPolls(boot(config)).findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Toss call?", "Heads", "Tails", "2 votes"), Host.texts(row(list, 1)));
    }

    @Test
    public void rewardedVideoUnlocksAPredictionForGood() throws Exception {
        RecyclerView list = predictions(boot(config("video")));
        // Title, banner and two cards: the expired prediction was dropped at the start.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Final: IND vs AUS"), Host.texts(row(list, 0)));
        View card = row(list, 2);
        assertEquals(Arrays.asList("Who wins?", LOCKED), Host.texts(card));
        // The winner-type card opens the prediction screen after a rewarded video, and the wait
        // then requires its image and banner.
        card.performClick();
        PredictionActivity screen = Host.follow(PredictionActivity.class, 10000);
        assertEquals("Who wins?", screen.getSupportActionBar().getTitle().toString());
        Host.waitFor(() -> ((ImageView) screen.findViewById(R.id.iv_predcition)).getDrawable() != null
                && Host.texts(screen.getWindow().getDecorView()).contains("Banner sample-admob-banner"), 10000);
        assertEquals(Arrays.asList("Who wins?", UNLOCKED), Host.texts(row(list, 2)));

        // A restart: the row is still unlocked and opens at once, with no ad.
        list = predictions(boot(config("video")));
        card = row(list, 2);
        assertEquals(Arrays.asList("Who wins?", UNLOCKED), Host.texts(card));
        drain();
        card.performClick();
        assertEquals(PredictionActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void interstitialTypeUnlocksAfterAnInterstitial() throws Exception {
        RecyclerView list = predictions(boot(config("inter")));
        View card = row(list, 3);
        assertEquals(Arrays.asList("Toss?", "Click here to unlock match Prediction"), Host.texts(card));
        // Clearing the events first means the match below can only come from this tap, logged with
        // the value "prediction".
        FirebaseAnalytics.loggedEvents.clear();
        card.performClick();
        assertEquals("Toss?", Host.follow(PredictionActivity.class, 10000).getSupportActionBar().getTitle().toString());
        assertTrue(FirebaseAnalytics.loggedEvents.stream().anyMatch(event -> event.first.equals("interstitialAds")
                && "prediction".equals(event.second.getString("value"))));
    }

    @Test
    public void aPredictionStaysLockedWhenItsAdFailsToLoad() throws Exception {
        JsonObject config = config("fail");
        // Empty unit ids for the rewarded and prediction interstitial ads make the ads fail. Both
        // the video card at row 2 and the interstitial card at row 3 must then toast, stay enabled
        // and unchanged, and start nothing.
        JsonObject units = config.getAsJsonObject("config").getAsJsonObject("units").getAsJsonObject("adMob");
        units.getAsJsonObject("reward").addProperty("normal", "");
        units.getAsJsonObject("interstitial").addProperty("prediction", "");
        RecyclerView list = predictions(boot(config));
        for (int position : new int[]{2, 3}) {
            // The toast and the started intents are reset on each pass, so results from the first
            // card cannot satisfy the second.
            ShadowToast.reset();
            drain();
            View card = row(list, position);
            List<String> before = Host.texts(card);
            card.performClick();
            Host.waitFor(() -> "Failed to connect due to improper data".equals(ShadowToast.getTextOfLatestToast()), 10000);
            assertTrue(card.isEnabled());
            assertEquals(before, Host.texts(row(list, position)));
            assertNull(Host.nextStarted());
        }
    }

    @Test
    public void anUnlockedPredictionStaysUnlockedAfterAVote() throws Exception {
        MainActivity main = boot(config("keep"));
        row(predictions(main), 2).performClick();
        Host.follow(PredictionActivity.class, 10000);
        // After unlocking row 2, the test votes Tails on the first poll, and the refetched config
        // must not undo the unlock.
        vote(row(openPolls(main).findViewById(R.id.recyclerView), 2), 1);
        Host.waitFor(() -> "Successfully Submitted".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Back home, the running series' home from the button: its Prediction tab is built from the refetched config.
        main.findViewById(R.id.extended_fab).performClick();
        Host.run(1000);
        assertEquals(Arrays.asList("Who wins?", UNLOCKED), Host.texts(row(predictions(main), 2)));
    }

    @Test
    public void noPredictionTabWhenEveryPredictionHasExpired() throws Exception {
        JsonObject config = config("none");
        // Only the expired prediction is left, so the home shows no Prediction tab and just two
        // tabs.
        config.getAsJsonObject("config").getAsJsonArray("prediction").remove(0);
        TabLayout tabs = boot(config).findViewById(R.id.tabLayout);
        assertEquals(Arrays.asList("Matches", "Series"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString()));
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void pollsScreenOpensAfterAVoteThatFailed() throws Exception {
        MainActivity main = boot(config("lost"));
        PollsActivity polls = openPolls(main);
        // The server no longer knows the poll: the vote is refused, the poll stays with no votes.
        Host.writeData("config.json", config("other").toString());
        vote(row(polls.findViewById(R.id.recyclerView), 3), 0);
        Host.run(2000);
        polls.finish();
        RecyclerView list = openPolls(main).findViewById(R.id.recyclerView);
        // After the refused vote, reopening lists Best bowler? at row 4 with 0% and 0 votes, where
        // the first test showed its answered poll.
        assertEquals(Arrays.asList("Best bowler?", "Khan", "0%", "0 votes"), Host.texts(row(list, 4)));
    }
}
