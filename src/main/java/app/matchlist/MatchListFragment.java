package app.matchlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import app.ads.banner.BannerAdFragment;
import app.cricket.ui.FeedAdapter;
import app.ui.tabs.SeriesTabsFragment;

import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.models.schedule.series.matches.Matches;
import com.live.cricketscores.models.schedule.series.matches.match.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdItem;

import utils.AppUtils;

import yc.c_2;
import yc.m_2;

public class MatchListFragment extends BannerAdFragment {


    private MatchUpdateReceiver updateReceiver;
    List items = new ArrayList<>();
    boolean reversed = false;
    FeedAdapter adapter;

    String seriesId;
    Matches matches;

    public class MatchUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every series tab receives this broadcast, so only those carrying this fragment's
            // series id are handled.
            if (intent.getStringExtra(SeriesTabsFragment.KEY_SERIES_ID).equals(MatchListFragment.this.seriesId)) {
                hideLoadingViews();
                if (intent.hasExtra(SeriesTabsFragment.KEY_MATCHES)) {
                    // Without this extra, the current matches and items are kept as they are.
                    matches = (Matches) intent.getSerializableExtra(SeriesTabsFragment.KEY_MATCHES);
                    rebuildItems();
                }


                // The error view appears only when nothing is listed and the broadcast reports an
                // error.
                if (MatchListFragment.this.items.isEmpty()) {
                    if (intent.hasExtra(SeriesTabsFragment.KEY_ERROR)) {
                        errorContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void onRefresh(View view) {
        showLoadingViews();
        itemAdapter.refresh();
    }

    private void rebuildItems() {
        items.clear();
        int[] scrollTo = {-1};
        if (reversed) {
            // This reverses the received list in place, so later reads of matches see the reversed
            // order too.
            Collections.reverse(matches.getMatches());
        }
        if (Y() != null) {
            for (int i = 0; i < matches.getMatches().size(); i++) {
                // The promotion goes in front of the first match, and only when its app is not
                // installed.
                if (MainActivity.promote != null && i == 0 && (adConfig.isPromoteEnabled())) {
                    if (!AppUtils.isAppInstalled(v1(), MainActivity.promote.getPackageName())) {
                        items.add(i, MainActivity.promote);
                    }
                }

                // The index counts matches, not rows. For example, with an interval of 5, an
                // AdItem goes before matches 5, 10 and 15.
                if (!AdsManager.getInstance().prepareNativeAds() && i != 0 && i % AppUtils.AD_INTERVAL == 0) {
                    items.add(new AdItem(71));
                }

                Match match = (Match) matches.getMatches().get(i);
                match.setViewType(4);
                // In reversed order, only the first row is flagged finished.
                match.setFinished(reversed && i == 0);
                items.add(match);

            }
            adapter.h();
            // Scroll to the item after the last live or already started match
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof Match) {
                    Match match = (Match) items.get(i);
                    if (match.getSchedule() != null) {
                        // The start time is in seconds and becomes milliseconds for the clock
                        // comparison. A non-numeric value throws.
                        long time = Long.parseLong(match.getSchedule().getStartTime());
                        time *= 1000;
                        // && binds tighter than ||, so a match qualifies if it is live, or if it
                        // has no result and its start time has passed.
                        if (AppUtils.isLive(match.getSchedule().getState()) || match.getSchedule().getResult().isEmpty() && time <= System.currentTimeMillis()) {
                            scrollTo[0] = i + 1;
                        }
                    }
                }

            }
            recyclerView.h1(scrollTo[0]);
        }

    }


    @Override
    public int getLayoutId() {
        return com.live.cricketscores.R.layout.item_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        swipeRefresh.setEnabled(false);
        seriesId = w1().getString(SeriesTabsFragment.KEY_SERIES_ID);

        reversed = w1().getBoolean(SeriesTabsFragment.KEY_REVERSED, false);
        adapter = new FeedAdapter(m(), items);
        recyclerView.setAdapter(adapter);

        showLoadingViews();
        errorContainer.setOnClickListener(this::onRefresh);
        updateReceiver = new MatchUpdateReceiver();
        // The filter action is the simple name of SeriesTabsFragment, and the receiver is
        // unregistered in A0.
        AppUtils.registerReceiver(m(), updateReceiver, new IntentFilter(SeriesTabsFragment.class.getSimpleName()));

    }

    @Override
    public void A0() {
        m().unregisterReceiver(updateReceiver);
        super.A0();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Refreshing goes through the adapter held statically by SeriesTabsFragment.
        itemAdapter = SeriesTabsFragment.instance;
        c_2.c().o(this);
    }

    @Override
    public void B0() {
        AdsManager.getInstance().loadNative();
        c_2.c().q(this);
        super.B0();
    }

    @m_2
    public void onEvent(List<AdItem> ads) {

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem) {
                items.remove(items.get(i));
            }
        }
        if (!ads.isEmpty()) {
            int adIndex = 0;
            // Indexes count rows already including inserted ads. Ads repeat cyclically: with 3 ads
            // and 5 slots, ads 0, 1, 2, 0, 1 are used.
            for (int i = 0; i < items.size(); i++) {
                if (i != 0 && i % AppUtils.AD_INTERVAL == 0) {
                    AdItem lAdItem = ads.get(adIndex);
                    // A fresh AdItem per slot keeps a repeated ad as a separate list entry.
                    AdItem adItuem = new AdItem(lAdItem.getAd(lAdItem.getType()), lAdItem.getType());
                    adIndex++;
                    items.add(i, adItuem);
                    if (adIndex == ads.size()) {
                        adIndex = 0;
                    }
                }
            }
        }

        adapter.h();
    }
}
