/*
 * Shows a series points table grouped by group name, with an optional ad row at the end. onCreate
 * stores the series id in the static seriesId, sets up the list and calls loadPointTable.
 * parseGroups splits the response's "group" object into team lists and group names, which are then
 * flattened into items, the list the adapter holds. While the activity is started it is registered
 * on EventBus, and onEvent swaps in a delivered ad row; onStop asks AdsManager for a native load
 * before unregistering.
 */
package com.live.cricketscores.activities;

import com.android.volley.NetworkResponse;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.schedule.series.team.Team;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cricket.ui.FeedAdapter;

import app.types.TypeCapture;

import app.ui.tabs.SeriesTabsFragment;

import network.JsonResponseListener;

import items.AdItem;
import items.ItemEntry;

import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PointActivity extends BaseAdActivity {
    /**
     * Maps each group name to its list of Team rows; filled by parseGroups.
     */
    HashMap groupedTeams;
    List items=new ArrayList();
    /**
     * Names of groups with at least one team, in key order. parseGroups only appends to it, so
     * loadPointTable clears it before each parse.
     */
    List groupNames=new ArrayList();
    FeedAdapter adapter;
    /**
     * Static, so all instances share it and each onCreate overwrites it.
     */
    public static String seriesId;

    /**
     * Builds a map from each key of groupsJson to that group's teams. Example:
     * {"A":[t1,t2],"B":[]} gives A→[t1,t2] and B→[], and only A is added to groupNames.
     */
    private HashMap parseGroups(JSONObject groupsJson) throws JSONException {
        HashMap groups = new HashMap<>();
        Iterator<String> keys = groupsJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            List teams = (List) groups.get(key);
            if (teams == null) {
                teams = new ArrayList();
                groups.put(key, teams);
                JSONArray jsonArray =groupsJson.getJSONArray(key);
                // Only groups that have teams get a heading
                if (!jsonArray.toString().equals("[]")){
                    groupNames.add(key);
                }
            }

            JSONArray jsonArray =groupsJson.getJSONArray(key);
            // Gson turns the array into Team objects, using the generic type from the anonymous
            // TypeCapture subclass.
            List groupTeams =
                    new GsonBuilder().create().fromJson(
                            jsonArray.toString(), new TypeCapture<List<Team>>() {
                            }.getType());


           for (int i=0; i<groupTeams.size(); i++){
               Team team=(Team)groupTeams.get(i);
               // Every team row gets view type 44 before it enters the group's list.
               team.setViewType(44);
               teams.add(team);
           }

        }
        return groups;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    /**
     * Fetches the table under the "point_table" tag, with the series id put in place of SERIES_ID
     * in the URL.
     */
    public void loadPointTable() {
        AppUtils.requestJson("point_table",
                ApiClient.pointTableUrl.replace("SERIES_ID", seriesId),new JsonResponseListener() {
                    @Override
                    public void onSuccess(String responseJson, Gson gson) {
                        hideLoading();
                        // Both lists are cleared before parsing so a retry doesn't stack rows from
                        // an earlier response.
                        items.clear();
                        groupNames.clear();

                        try {
                            // A body of exactly "[]" means no table and falls through to the
                            // no-data view; any other body must contain a "group" object.
                            if (!responseJson.equals("[]")) {
                                JSONObject groupJsonObj =
                                        new JSONObject(responseJson).getJSONObject("group");
                                groupedTeams=parseGroups(groupJsonObj);

                                // Each group becomes a heading entry (61) titled with its name,
                                // then an entry of type 43, then the group's teams. A group with
                                // two teams yields four rows.
                                for (String groupName:(List<String>)groupNames){

                                    ItemEntry heading=new ItemEntry(61);
                                    heading.setTitle(groupName);
                                    items.add(heading);
                                    items.add(new ItemEntry(43));
                                    PointActivity.this.items.addAll((Collection) groupedTeams.get(groupName));
                                }


                                // A placeholder AdItem of type 71 with height 320 is appended only
                                // when prepareNativeAds returns false and the table has rows.
                                if (!AdsManager.getInstance().prepareNativeAds() && !items.isEmpty()){
                                    items.add(new AdItem(71, 320));
                                }

                                adapter.notifyDataSetChanged();

                                // Returning here skips the no-data view below.
                                return;
                            }

                            hideLoading();
                            noDataContainer.setVisibility(View.VISIBLE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            noDataText.setText("Point table not Available");
                            Objects.requireNonNull(noDataContainer).setVisibility(View.VISIBLE);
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
        // getExtras() must not be null here; the series id extra is required.
        seriesId=getIntent().getExtras().getString(SeriesTabsFragment.seriesIdExtra);
        // Pull-to-refresh is disabled, so the only way to reload is the retry on the error
        // container.
        Objects.requireNonNull(swipeRefresh).setEnabled(false);

        Objects.requireNonNull(
                        getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);

        getSupportActionBar()
                .setDisplayShowHomeEnabled(true);

        Objects.requireNonNull(errorContainer).setOnClickListener(
                        view ->onRetryClick(view));
        adapter=new FeedAdapter(PointActivity.this,items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setTag(1);

        showLoading();
        loadPointTable();
        // Default no-data message; the JSONException path replaces it with its own text.
        noDataText.setText(getString(R.string.__not_available,getString(R.string.point_table)));
        AnalyticsManager.getInstance().logScreen("point_table");

    }

    private void onRetryClick(View v){
        showLoading();
        loadPointTable();
    }

    @Override
    protected void onDestroy() {
        ApiClient.getInstance().cancelRequests("point_table");
        super.onDestroy();
    }

    /**
     * EventBus delivers ad lists here only while the activity is registered, which is between
     * onStart and onStop.
     */
    @Subscribe
    public void onEvent(List<AdItem> ads){
        // Walks backwards so a removal doesn't shift indexes that are still to be visited. This
        // drops every existing ad row, including the placeholder from loadPointTable.
        for (int i=items.size()-1; i>=0; i--){
            if (items.get(i) instanceof AdItem){
                items.remove(items.get(i));
            }
        }
        // Only the first delivered ad is used; it is copied into a new AdItem with height 320, and
        // only when the table already has rows.
        if (!ads.isEmpty() && !items.isEmpty()){
            AdItem item=ads.get(0);
            AdItem adItem=new AdItem(item.getAd(),item.getViewType());
            adItem.setHeight(320);
           items.add(adItem);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus
                .getDefault()
                .register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // loadNative is requested before unregistering, so an ad list posted after unregister
        // doesn't reach this activity.
        AdsManager.getInstance().loadNative();
        EventBus
                .getDefault()
                .unregister(this);
    }
}
