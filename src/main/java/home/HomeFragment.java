/*
 * Loads the home list of cricket matches from one of two backends and sorts them into a featured
 * section, an international section and per-series groups, with native ad rows placed in the same
 * list. onViewCreated builds the adapter over listItems and starts loadMatches; swipe refresh, the
 * retry container and a broadcast receiver restart it. Each response goes to showMatches, which
 * rebuilds listItems from scratch, while onEvent later swaps ad rows in from EventBus using the
 * same slot rule. Registrations are paired: the receiver between onViewCreated and onDestroyView,
 * and EventBus between onAttach and onDestroy.
 */
package home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.config.Promote;
import com.live.cricketscores.models.schedule.series.matches.Matches;
import com.live.cricketscores.models.schedule.series.matches.match.Match;

import app.ads.banner.BannerAdFragment;
import app.cricket.ui.FeedAdapter;
import app.ui.tabs.MatchTabsFragment;

import com.android.volley.NetworkResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.JsonResponseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import items.AdItem;
import items.ItemEntry;
import items.SeriesItem;

import highlights.HighlightSection;

import app.util.AppUtils;
import utils.DebugLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BannerAdFragment {

    LinearLayout currentSeriesLayout;
    TextView seriesNameView;
    TextView seriesMoreView;
    FeedAdapter adapter;
    RefreshReceiver refreshReceiver;
    /**
     * The home request in flight when the remote server is off; cancelled with the view.
     */
    Call<Matches> homeCall;
    /**
     * Matches shown under per-series headers; refilled on every showMatches call.
     */
    List<Match> otherMatches = new ArrayList<>();
    Map<String, List<Match>> matchesBySeries;
    /**
     * Series names in first-seen order, which sets the display order of matchesBySeries because
     * its HashMap keeps no order.
     */
    List<String> seriesKeys = new ArrayList<>();
    /**
     * Static, so every HomeFragment instance shares these two lists, and each showMatches call
     * clears and refills them.
     */
    public static List<Match> internationalMatches = new ArrayList<>();
    public static List<Match> featuredMatches = new ArrayList<>();

    /**
     * Mixed rows (HighlightSection, SeriesItem, ItemEntry, AdItem, Promote) held by the adapter;
     * they are changed in place and the adapter is then told to redraw.
     */
    List<Object> listItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DebugLog.log("");

        adapter = new FeedAdapter(getActivity(), listItems);
        recyclerView.setAdapter(adapter);

        showLoadingViews();
        loadMatches();

        // Unlike retry, swipe refresh does not call showLoadingViews first.
        swipeRefresh.setOnRefreshListener(() -> loadMatches());
        errorContainer.setOnClickListener(this::onRetryClicked);

        refreshReceiver = new RefreshReceiver();
        AppUtils.registerReceiverCompat(getActivity(), refreshReceiver, new IntentFilter(MatchTabsFragment.class.getSimpleName()));

    }

    private void loadMatches() {
        // The getServer flag picks the backend: true uses a tagged JSON request parsed with Gson,
        // false uses the Retrofit call kept in homeCall.
        if (adConfig.getServer()) {
            AppUtils.requestJson("home_live_matches", ApiClient.homeUrl, new JsonResponseListener() {
                @Override
                public void onSuccess(String response, Gson gson) {
                    showMatches(gson.fromJson(response, Matches.class));
                }

                @Override
                public void onError(NetworkResponse networkResponse) {
                    hideLoadingViews();
                    // The error container appears only when nothing is listed yet, so a failed
                    // refresh keeps the earlier rows visible.
                    if (listItems.isEmpty()) {
                        errorContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {

                homeCall = ApiClient.getApiService().getHomeMatches("home");
                homeCall.enqueue(new Callback<Matches>() {
                    @Override
                    public void onResponse(Call<Matches> call, Response<Matches> response) {
                        if (response.isSuccessful()) {
                            showMatches(response.body());
                        } else {
                            // A non-2xx response reuses the failure path with a null throwable;
                            // since that call is not cancelled, it hides loading and may show the
                            // error.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<Matches> call, Throwable t) {
                        // A call cancelled with the view leaves the views alone.
                        if (call.isCanceled()) {
                            return;
                        }
                        hideLoadingViews();
                        if (listItems.isEmpty()) {
                            errorContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });

        }
    }

    private void onRetryClicked(View v) {
        showLoadingViews();
        loadMatches();
    }

    private void showMatches(Matches matches) {
        try {
            hideLoadingViews();
            otherMatches.clear();
            internationalMatches.clear();
            featuredMatches.clear();
            List<Match> testMatches = new ArrayList<>();
            for (int i = 0; i < matches.getMatches().size(); i++) {

                Match match = (Match) matches.getMatches().get(i);

                // A match is a highlight candidate only if isTourEvent accepts its series name or
                // its series id matches the stored series preference, ignoring case; every other
                // match goes straight to the series groups.
                if (!(AppUtils.isTourEvent(match.getSeriesName()) ||
                        match.getSeriesId().equalsIgnoreCase(PreferenceStore.getInstance().getSeries()))) {
                    otherMatches.add(match);
                    continue;
                }
                String title = match.getHeader().getStateTitle();
                if (AppUtils.isTestMatch(title)) {

                    testMatches.add(match);

                } else if (AppUtils.isLiveStatus(title)) {

                    // Live matches are put at the front, so the last live match seen ends up
                    // first.
                    featuredMatches.add(0, match);

                } else if (AppUtils.isCompletedStatus(title)) {

                    // A completed match goes to the front when the current first featured match is
                    // a test match; otherwise it is appended.
                    if (!featuredMatches.isEmpty()) {
                        String status = featuredMatches.get(0).getHeader().getStateTitle();
                        if (AppUtils.isTestMatch(status)) {
                            featuredMatches.add(0, match);
                        } else {
                            featuredMatches.add(match);
                        }
                    } else {
                        featuredMatches.add(0,match);
                    }
                }else {
                    otherMatches.add(match);
                }
            }

            listItems.clear();
            seriesKeys.clear();

            // Test matches are appended after the loop, so they come after the live and completed
            // ones.
            featuredMatches.addAll(testMatches);

            // With only one featured match nothing moves, even outside premier league. Walking
            // backwards keeps remove(i) from skipping entries and reverses the order. Example:
            // featured [X premier league, Y, Z] becomes featured [X] and international [Z, Y].
            if(featuredMatches.size() > 1) {
                // only premier league matches stay featured, the rest go to international matches
                for (int i = featuredMatches.size() - 1; i >= 0; -- i) {
                    Match match =  featuredMatches.get(i);
                    if(! match.getSeriesName().toLowerCase()
                            .contains("premier league")) {
                        internationalMatches.add(match);
                        featuredMatches.remove(i);
                    }
                    otherMatches.remove(match);


                }
            }
            // With more than two international matches, the test matches leave that section and go
            // to the front of otherMatches, so they show under series headers instead.
            if(internationalMatches.size() > 2) {
                for (int i = internationalMatches.size() - 1; i >= 0; --i) {
                    Match match =  internationalMatches.get(i);
                    if (AppUtils.isTestMatch(match.getHeader().getStateTitle())) {
                        otherMatches.add(0,match);
                        internationalMatches.remove(match);
                    }
                }

            }
            // This relies on seriesKeys having been cleared above, because grouping appends to it.
            matchesBySeries = groupMatchesBySeries(otherMatches);

            // The featured section takes its title and key from its first match.
            if (!featuredMatches.isEmpty()) {
                HighlightSection highlightSection = new HighlightSection(featuredMatches.get(0).getSeriesName());
                highlightSection.setItems(featuredMatches);
                highlightSection.setViewType(31);
                highlightSection.setKey(featuredMatches.get(0).getSeriesId());
                listItems.add(highlightSection);
            }
            if (!internationalMatches.isEmpty()) {
                HighlightSection highlightSection = new HighlightSection(getString(R.string.international_matches));
                highlightSection.setItems(internationalMatches);
                highlightSection.setViewType(31);

                listItems.add(highlightSection);
            }

            for (String key : seriesKeys) {
                String seriesId = null;
                String note = null;
                // Each pass reads the group's first match, so seriesId and note come from it. A
                // group always holds at least one match because it is created on first sight.
                for (int i = 0; i < matchesBySeries.get(key).size(); ++i) {
                    seriesId = matchesBySeries.get(key).get(0).getSeriesId();
                    note = matchesBySeries.get(key).get(0).getNote();
                }

                SeriesItem seriesItem = new SeriesItem(seriesId, key, note);

                listItems.add(seriesItem);

                for (Match match : matchesBySeries.get(key)) {
                    listItems.add(new ItemEntry(2, match));
                }
            }

            // Placeholder AdItems are placed only when prepareNativeAds returns false.
            if (! AdsManager.getInstance().prepareNativeAds()) {
                for (int i = 0; i < listItems.size(); i++) {
                    AdItem adItem = new AdItem(71);
                    if (i == 0) continue;
                    // The first slot is index 2, or 3 when an international section takes a row,
                    // and later slots are the multiples of 11. Index 0 is never used.
                    if (i == (internationalMatches.isEmpty() ? 2 : 3) || i % 11 == 0) {
                        // The first slot is used only when isFirstSlotEnabled. isSecondSlotEnabled
                        // switches that same slot to the small height 110.
                        if (i != (internationalMatches.isEmpty() ? 2 : 3) || MainActivity.config.isMainNative()) {
                            if (i == (internationalMatches.isEmpty() ? 2 : 3) && MainActivity.config.isMainNativeSmall()) {
                                adItem.setHeight(110);
                            }

                            // an ad goes above a series header rather than between header and matches
                            int position = i;
                            // Example: rows [featured, international, SeriesItem, match] give the
                            // first slot at 3, and because row 2 is a header the ad goes in at 2.
                            if (listItems.get(i - 1) instanceof SeriesItem) {
                                position = i - 1;
                            }
                            // Each insert shifts later rows, so later multiples of 11 count the
                            // ads already placed.
                            listItems.add(position, adItem);
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Any exception, such as a null matches argument, is only printed; listItems stays as
            // far as it got, and the adapter is not notified.
            e.printStackTrace();
        }
    }


    /**
     * Groups matches by series name and keeps each series' match order, recording each new name in
     * seriesKeys.
     */
    private Map<String, List<Match>> groupMatchesBySeries(List<Match> matches) {
        Map<String, List<Match>> groupedMatches = new HashMap<>();
        for (Match match : matches) {
            List<Match> seriesMatches = groupedMatches.get(match.getSeriesName());
            if (seriesMatches == null) {
                seriesMatches = new ArrayList<>();
                groupedMatches.put(match.getSeriesName(), seriesMatches);
                seriesKeys.add(match.getSeriesName());
            }
            seriesMatches.add(match);
        }

        return groupedMatches;
    }


    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated.
        getActivity().unregisterReceiver(refreshReceiver);
        // Both pending requests are cancelled; the Retrofit callback returns early on
        // cancellation, so it leaves the views alone.
        ApiClient.getInstance().cancelRequests("home_live_matches");
        if (homeCall != null) {
            homeCall.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Native ads are requested again on every resume.
        AdsManager.getInstance().loadNative();
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        currentSeriesLayout = root.findViewById(R.id.ll_current_series);
        seriesNameView = root.findViewById(R.id.tvSeriesName);
        seriesMoreView = root.findViewById(R.id.tvSeriesMore);


    }

    /**
     * Registered with EventBus in onAttach and removed in onDestroy. Existing AdItem and Promote rows
     * are stripped, then the same slot rules as showMatches are applied. An empty list only
     * removes ads.
     */
    @Subscribe
    public void onEvent(List<AdItem> adItems) {

        // This first pass strips the old ad and promote rows, so repeated events do not stack ads.
        for (int i = 0; i < listItems.size(); i++) {
            if (listItems.get(i) instanceof AdItem ) {
                listItems.remove(listItems.get(i));
                // The row that moved up into i is looked at next.
                i--;
                continue;
            }
            // Promote rows go too, with the same step back so the next row is not skipped.
            if (listItems.get(i) instanceof Promote ) {
                listItems.remove(listItems.get(i));
                i--;
            }
        }

        if (! adItems.isEmpty()) {
            // j walks through adItems round-robin. Example: two ads and slots at 2, 11 and 22 give
            // ads 0, 1, 0.
            for (int i = 0, j = 0; i < listItems.size(); i++) {
                if (i == 0) continue;

                if (i == (internationalMatches.isEmpty() ? 2 : 3) || i % 11 == 0) {
                    AdItem loadedAd = adItems.get(j);
                    AdItem adItem = new AdItem(loadedAd.getAd(), loadedAd.getViewType());
                    // A disabled first slot is skipped without using up an ad.
                    if ((i == (internationalMatches.isEmpty() ? 2 : 3) && !MainActivity.config.isMainNative())) {
                        continue;
                    }
                    j++;

                    if (i == (internationalMatches.isEmpty() ? 2 : 3) && MainActivity.config.isMainNativeSmall()) {
                        adItem.setHeight(110);
                    }
                    int position = i;
                    if (listItems.get(i-1) instanceof SeriesItem) {
                        position = i - 1;
                    }
                    listItems.add(position, adItem);

                    if (j == adItems.size()) {
                        j = 0;
                    }
                }
            }
        }
        // Ads may come after attach and before the view, when no adapter exists yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered this early, so events can arrive before the view and adapter exist.
        EventBus.getDefault().register(this);
    }

    /**
     * An inner class, so each broadcast whose action is the simple name of MatchTabsFragment
     * reloads this fragment's matches.
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Reloads without showing the loading views, leaving the current rows on screen until
            // the new ones arrive.
            loadMatches();

        }
    }









}
