/*
 * Shows a list of past tournament finals parsed from one of two JSON strings held in this class,
 * and mixes ad rows into that list. Attaching registers the fragment on the default EventBus, and
 * detaching unregisters it. onViewCreated builds the adapter and calls loadMatches, which fills
 * items with MatchItem rows and may insert placeholder AdItem rows. Later, onEvent removes the
 * AdItem rows and puts the loaded ads back at interval positions. items is the one list that all
 * of these methods change, and each rebuild ends with notifyDataSetChanged.
 */
package matchhistory.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.models.schedule.series.matches.Matches;

import app.ads.banner.BannerAdFragment;

import java.util.ArrayList;
import java.util.List;

import app.cricket.ui.FeedAdapter;
import constants.AdConstants;
import items.AdItem;
import items.MatchItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A list screen on top of BannerAdFragment; recyclerView, swipeRefresh, errorContainer and
 * adConfig are used here but declared in the superclass.
 */
public class MatchHistoryFragment extends BannerAdFragment {


    /**
     * Finals data used when adConfig.isT20s() is false: a "history" array whose entries carry id,
     * year, headline, team codes, winner, runnerup, mom and mom_id. Gson fills MatchItem fields
     * whose names or serialized names match these keys and ignores any other key. Rows appear in
     * the order they are listed, and this list holds sixteen entries.
     */
    String iplHistoryJson = "{\n" +
            "    \"history\": [\n" +
            "        {\n" +
            "            \"id\": \"5945\",\n" +
            "            \"year\": \"2023\",\n" +
            "            \"headline\": \"Won by 5 wkts\",\n" +
            "            \"team1_code\" : \"gt\",\n" +
            "            \"team2_code\" : \"csk\",\n" +
            "            \"winner\": \"Chennai Super Kings\",\n" +
            "            \"runnerup\": \"Gujarat Titans\",\n" +
            "            \"mom\": \"Devon Conway\",\n" +
            "            \"mom_id\" : \"9838\"\n" +
            "        },{\n" +
            "            \"id\": \"4061\",\n" +
            "            \"year\": \"2022\",\n" +
            "            \"headline\": \"Won by 7 wkts\",\n" +
            "            \"team1_code\" : \"gt\",\n" +
            "            \"team2_code\" : \"rr\",\n" +
            "            \"winner\": \"Gujarat Titans\",\n" +
            "            \"runnerup\": \"Rajasthan Royals\",\n" +
            "            \"mom\": \"Hardik Pandya\",\n" +
            "            \"mom_id\" : \"9647\"\n" +
            "        },{\n" +
            "            \"id\": \"3472\",\n" +
            "            \"year\": \"2021\",\n" +
            "            \"headline\": \"Won by 27 run\",\n" +
            "            \"team1_code\" : \"csk\",\n" +
            "            \"team2_code\" : \"kkr\",\n" +
            "            \"winner\": \"Chennai Super Kings\",\n" +
            "            \"runnerup\": \"Kolkata Knight Riders\",\n" +
            "            \"mom\": \"Faf du Plessis\",\n" +
            "            \"mom_id\" : \"7825\"\n" +
            "        },{\n" +
            "            \"id\": \"3130\",\n" +
            "            \"year\": \"2020\",\n" +
            "            \"headline\": \"Won by 5 wickets\",\n" +
            "            \"team1_code\" : \"mi\",\n" +
            "            \"team2_code\" : \"dc\",\n" +
            "            \"winner\": \"Mumbai Indians\",\n" +
            "            \"runnerup\": \"Delhi Capitals\",\n" +
            "            \"mom\": \"Trent Boult\",\n" +
            "            \"mom_id\" : \"8117\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2810\",\n" +
            "            \"year\": \"2019\",\n" +
            "            \"headline\": \"Won by 1 run\",\n" +
            "            \"team1_code\" : \"mi\",\n" +
            "            \"team2_code\" : \"csk\",\n" +
            "            \"winner\": \"Mumbai Indians\",\n" +
            "            \"runnerup\": \"Chennai Super Kings\",\n" +
            "            \"mom\": \"Jasprit Bumrah\",\n" +
            "            \"mom_id\" : \"9311\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2676\",\n" +
            "            \"year\": \"2018\",\n" +
            "            \"headline\": \"Won by 8 wickets\",\n" +
            "            \"team1_code\" : \"csk\",\n" +
            "            \"team2_code\" : \"srh\",\n" +
            "            \"winner\": \"Chennai Super Kings\",\n" +
            "            \"runnerup\": \"Sunrisers Hyderabad\",\n" +
            "            \"mom\": \"Sunil Narine\",\n" +
            "            \"mom_id\" : \"2276\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2568\",\n" +
            "            \"year\": \"2017\",\n" +
            "            \"headline\": \"Won by 1 run\",\n" +
            "            \"team1_code\" : \"mi\",\n" +
            "            \"team2_code\" : \"rps\",\n" +
            "            \"winner\": \"Mumbai Indians\",\n" +
            "            \"runnerup\": \"Rising Pune Supergiant\",\n" +
            "            \"mom\": \"Ben Stokes\",\n" +
            "            \"mom_id\" : \"6557\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2430\",\n" +
            "            \"year\": \"2016\",\n" +
            "            \"headline\": \"Won by 8 runs\",\n" +
            "            \"team1_code\" : \"srh\",\n" +
            "            \"team2_code\" : \"rcb\",\n" +
            "            \"winner\": \"Sunrisers Hyderabad\",\n" +
            "            \"runnerup\": \"Royal Challengers Bangalore\",\n" +
            "            \"mom\": \"Virat Kohli\",\n" +
            "            \"mom_id\" : \"1413\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2330\",\n" +
            "            \"year\": \"2015\",\n" +
            "            \"headline\": \"Won by 41 runs\",\n" +
            "            \"team1_code\" : \"mi\",\n" +
            "            \"team2_code\" : \"csk\",\n" +
            "            \"winner\": \"Mumbai Indians\",\n" +
            "            \"runnerup\": \"Chennai Super Kings\",\n" +
            "            \"mom\": \"Andre Russell\",\n" +
            "            \"mom_id\" : \"7736\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2261\",\n" +
            "            \"year\": \"2014\",\n" +
            "            \"headline\": \"Won by 3 wickets\",\n" +
            "            \"team1_code\" : \"kkr\",\n" +
            "            \"team2_code\" : \"kxip\",\n" +
            "            \"winner\": \"Kolkata Knight Riders\",\n" +
            "            \"runnerup\": \"Kings XI Punjab\",\n" +
            "            \"mom\": \"Glenn Maxwell\",\n" +
            "            \"mom_id\" : \"7662\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2170\",\n" +
            "            \"year\": \"2013\",\n" +
            "            \"headline\": \"Won by 23 runs\",\n" +
            "            \"team1_code\" : \"mi\",\n" +
            "            \"team2_code\" : \"csk\",\n" +
            "            \"winner\": \"Mumbai Indians\",\n" +
            "            \"runnerup\": \"Chennai Super Kings\",\n" +
            "            \"mom\": \"Shane Watson\",\n" +
            "            \"mom_id\" : \"158\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2115\",\n" +
            "            \"year\": \"2012\",\n" +
            "            \"headline\": \"Won by 5 wickets\",\n" +
            "            \"team1_code\" : \"kkr\",\n" +
            "            \"team2_code\" : \"csk\",\n" +
            "            \"winner\": \"Kolkata Knight Riders\",\n" +
            "            \"runnerup\": \"Chennai Super Kings\",\n" +
            "            \"mom\": \"Sunil Narine\",\n" +
            "            \"mom_id\" : \"2276\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2037\",\n" +
            "            \"year\": \"2011\",\n" +
            "            \"headline\": \"Won by 58 runs\",\n" +
            "            \"team1_code\" : \"csk\",\n" +
            "            \"team2_code\" : \"rcb\",\n" +
            "            \"winner\": \"Chennai Super Kings\",\n" +
            "            \"runnerup\": \"Royal Challengers Bangalore\",\n" +
            "            \"mom\": \"Chris Gayle\",\n" +
            "            \"mom_id\" : \"247\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2060\",\n" +
            "            \"year\": \"2010\",\n" +
            "            \"headline\": \"Won by 22 runs\",\n" +
            "            \"team1_code\" : \"csk\",\n" +
            "            \"team2_code\" : \"mi\",\n" +
            "            \"winner\": \"Chennai Super Kings\",\n" +
            "            \"runnerup\": \"Mumbai Indians\",\n" +
            "            \"mom\": \"Sachin Tendulkar\",\n" +
            "            \"mom_id\" : \"25\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2059\",\n" +
            "            \"year\": \"2009\",\n" +
            "            \"headline\": \"Won by 6 runs\",\n" +
            "            \"team1_code\" : \"dcs\",\n" +
            "            \"team2_code\" : \"rcb\",\n" +
            "            \"winner\": \"Deccan Chargers\",\n" +
            "            \"runnerup\": \"Royal Challengers Bangalore\",\n" +
            "            \"mom\": \"Adam Gilchrist\",\n" +
            "            \"mom_id\" : \"36\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2058\",\n" +
            "            \"year\": \"2008\",\n" +
            "            \"headline\": \"Won by 3 wickets\",\n" +
            "            \"team1_code\" : \"rr\",\n" +
            "            \"team2_code\" : \"csk\",\n" +
            "            \"winner\": \"Rajasthan Royals\",\n" +
            "            \"runnerup\": \"Chennai Super Kings\",\n" +
            "            \"mom\": \"Shane Watson\",\n" +
            "            \"mom_id\" : \"158\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";


    /**
     * Stays null until onViewCreated runs, which is why onEvent checks it before notifying.
     */
    FeedAdapter adapter;
    /**
     * Raw list holding both MatchItem and AdItem objects. Each change is followed by
     * notifyDataSetChanged on the adapter it was passed to.
     */
    List items = new ArrayList();
    /**
     * Same shape as iplHistoryJson, with seven entries, and used when adConfig.isT20s() is true.
     */
    String worldHistoryJson = "{\n" +
            "    \"history\": [\n" +
            "        {\n" +
            "            \"id\": \"38157\",\n" +
            "            \"year\": \"2021\",\n" +
            "            \"headline\": \"Won by 8 wickets\",\n" +
            "            \"team1_code\" : \"nz\",\n" +
            "            \"team2_code\" : \"aus\",\n" +
            "            \"winner\": \"Australia\",\n" +
            "            \"runnerup\": \"New Zealand\",\n" +
            "            \"mom\": \"Mitchell Marsh\",\n" +
            "            \"mom_id\" : \"6250\"\n" +
            "        },{\n" +
            "            \"id\": \"15804\",\n" +
            "            \"year\": \"2016\",\n" +
            "            \"headline\": \"Won by 4 wickets\",\n" +
            "            \"team1_code\" : \"eng\",\n" +
            "            \"team2_code\" : \"wi\",\n" +
            "            \"winner\": \"West Indies\",\n" +
            "            \"runnerup\": \"England\",\n" +
            "            \"mom\": \"Marlon Samuels\",\n" +
            "            \"mom_id\" : \"356\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2243\",\n" +
            "            \"year\": \"2014\",\n" +
            "            \"headline\": \"Won by 6 wickets\",\n" +
            "            \"team1_code\" : \"ind\",\n" +
            "            \"team2_code\" : \"sl\",\n" +
            "            \"winner\": \"Sri Lanka\",\n" +
            "            \"runnerup\": \"India\",\n" +
            "            \"mom\": \"Kumar Sangakkara\",\n" +
            "            \"mom_id\" : \"104\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"2114\",\n" +
            "            \"year\": \"2012\",\n" +
            "            \"headline\": \"Won by 36 runs\",\n" +
            "            \"team1_code\" : \"sl\",\n" +
            "            \"team2_code\" : \"wi\",\n" +
            "            \"winner\": \"Sri Lanka\",\n" +
            "            \"runnerup\": \"West Indies\",\n" +
            "            \"mom\": \"Marlon Samuels\",\n" +
            "            \"mom_id\" : \"356\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"3272\",\n" +
            "            \"year\": \"2010\",\n" +
            "            \"headline\": \"Won by 7 wickets\",\n" +
            "            \"team1_code\" : \"aus\",\n" +
            "            \"team2_code\" : \"eng\",\n" +
            "            \"winner\": \"England\",\n" +
            "            \"runnerup\": \"Australia\",\n" +
            "            \"mom\": \"Craig Kieswetter\",\n" +
            "            \"mom_id\" : \"2261\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"437\",\n" +
            "            \"year\": \"2009\",\n" +
            "            \"headline\": \"Won by 8 wickets\",\n" +
            "            \"team1_code\" : \"pak\",\n" +
            "            \"team2_code\" : \"sl\",\n" +
            "            \"winner\": \"Pakistan\",\n" +
            "            \"runnerup\": \"Sri Lanka\",\n" +
            "            \"mom\": \"Shahid Afridi\",\n" +
            "            \"mom_id\" : \"142\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"415\",\n" +
            "            \"year\": \"2007\",\n" +
            "            \"headline\": \"Won by 5 runs\",\n" +
            "            \"team1_code\" : \"ind\",\n" +
            "            \"team2_code\" : \"pak\",\n" +
            "            \"winner\": \"India\",\n" +
            "            \"runnerup\": \"Pakistan\",\n" +
            "            \"mom\": \"Irfan Pathan\",\n" +
            "            \"mom_id\" : \"73\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Counterpart of the EventBus register call made in onAttach.
     */
    @Override
    public void onDetach() {
        // The default EventBus keeps a reference to each registered subscriber, so without this
        // the fragment would go on receiving ad lists after detach.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }


    @Override
    public int getLayoutId() {
        // Layout resource for this screen, an item list.
        return R.layout.item_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The inherited recyclerView, swipeRefresh and errorContainer are used only after this
        // call returns.
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadMatches runs, because loadMatches notifies it;
        // swapping these lines would throw a NullPointerException.
        adapter = new FeedAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        loadMatches();
        // The data is built into the class, so pull-to-refresh is turned off; tapping the error
        // container is the only way to reload.
        swipeRefresh.setEnabled(false);
        // A tap anywhere on the error view runs the same loadMatches path as the first load.
        errorContainer.setOnClickListener(this::onRetryClicked);
    }

    /**
     * loadMatches clears items first, so repeated taps rebuild the list without duplicating rows.
     */
    private void onRetryClicked(View view) {
        loadMatches();
    }

    /**
     * Rebuilds items from the embedded JSON. The list is cleared before the getContext() check, so when it
     * is null the list stays empty and the adapter is not called.
     */
    public void loadMatches() {
        // Clearing also drops any ads that onEvent inserted earlier, so a reload keeps its
        // placeholders only if prepareNativeAds() returns false again.
        items.clear();
        if (getContext() != null) {
            // A single flag picks one dataset; the two JSON strings are never merged.
            String historyJson = adConfig.isT20s() ? worldHistoryJson : iplHistoryJson;
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Parsing runs again on every load, so the MatchItem objects are new each time.
            Matches matches = gsonBuilder.create().fromJson(historyJson, Matches.class);
            List<MatchItem> finals = matches.getHistory();

            // Copies the finals in JSON order, so items starts as exactly the match rows with no
            // ads.
            for (int i = 0; i < finals.size(); i++) {
                items.add(finals.get(i));
            }
            // Placeholder ads are added only when prepareNativeAds() returns false. It is asked once,
            // after the list is built, since the ads it posts are placed into the list as it is.
            if (!AdsManager.getInstance().prepareNativeAds())
            {
                // Going backwards keeps the positions still to visit in place.
                for (int i = finals.size() - 1; i >= 0; i--) {
                    // Index 0 never gets an ad, so the list always opens with a match row.
                    if (i != 0) {
                        // Example with an interval of 4 and sixteen finals: inserts happen at 12,
                        // then 8, then 4, which gives ads at list positions 4, 9 and 14. That
                        // means one ad after every four match rows, with none after the last
                        // group.
                        if (i % AdConstants.adInterval == 0) {
                            // Placeholder row; onEvent later removes every AdItem, these included,
                            // before it places the loaded ads.
                            items.add(i, new AdItem(71, 110));
                        }
                    }
                }
            }
            // Runs only inside the context check, so when getContext() is null the adapter never
            // hears about the cleared list.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering makes onEvent live from attach onward, so ads can arrive before
        // onViewCreated has created the adapter. EventBus throws if the same object is registered
        // twice, which is why this is paired with the unregister in onDetach.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus matches on the runtime class, so with its generic type erased any posted List is
     * delivered here. The default thread mode runs this on the posting thread. A cast to AdItem
     * happens only when an element is read at ads.get(pos).
     */
    @Subscribe
    public void onEvent(List<AdItem> ads) {

        // remove(Object) deletes the first element equal to the one found, and the indices after
        // it shift down by one while i keeps counting up.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem)
            {
                items.remove(items.get(i));
            }
        }

        // With an empty ads list the method only strips ad rows, and the guard keeps ads.get(pos)
        // from running on an empty list.
        if (!ads.isEmpty()) {

            // Place the loaded ads at every ad interval, cycling through them
            int pos = 0;
            // Positions here count ad rows as well as matches, and the bound grows as ads are
            // inserted. Example with an interval of 4 and sixteen match rows: ads go in at 4, 8,
            // 12 and 16, and the loop ends when i reaches 20, equal to the new size. After the
            // first ad, three match rows separate each pair of ads.
            for (int i = 0; i < items.size(); i++) {
                if (i != 0)
                {
                    if (i % AdConstants.adInterval == 0) {
                        AdItem adItem = ads.get(pos);
                        // A new AdItem wraps the same ad object and view type, so one loaded ad
                        // can fill several rows, each with its own height set to 110.
                        AdItem item = new AdItem(adItem.getAd(), adItem.getViewType());
                        item.setHeight(110);
                        pos++;
                        items.add(i, item);
                        // Wrapping pos back to zero cycles through the ads; with two loaded ads
                        // the rows use ads 0, 1, 0, 1 in turn.
                        if (pos == ads.size()) {
                            pos = 0;
                        }
                    }
                }
            }

        }
        // Ads may come after attach and before the view, when no adapter exists yet.
        if (adapter != null) {
            // Passes the whole changed list to the adapter in one call after all the removals and
            // inserts.
            adapter.notifyDataSetChanged();
        }
    }

}
