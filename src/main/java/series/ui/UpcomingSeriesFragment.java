/*
 * Shows the series for one tab type, grouped under month headings, in a list. It reads the static
 * MainActivity.seriesList and keeps series whose type matches the fragment's EXTRA_TABS argument.
 * It rebuilds the items list that FeedAdapter shares, as a month header followed by that month's
 * series. onViewCreated creates the adapter before loading because loading ends by notifying it.
 * Pull-to-refresh is turned off.
 */
package series.ui;

import android.os.Bundle;
import android.view.View;

import app.cricket.ui.FeedAdapter;
import app.ads.banner.BannerAdFragment;

import com.google.gson.GsonBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.models.schedule.newest.series.SeriesDetail;
import com.live.cricketscores.models.schedule.newest.series.SeriesList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import items.ItemEntry;
import series.SeriesListFragment;

public class UpcomingSeriesFragment extends BannerAdFragment {

    FeedAdapter adapter;
    /**
     * Holds header ItemEntry objects and SeriesDetail objects together, and is the list the
     * adapter displays.
     */
    List items = new ArrayList();

    private void loadUpcomingSeries() {
        items.clear();
        SeriesList seriesList = MainActivity.seriesList;
        try {
            // Series are bucketed by month first, so the section order below comes from
            // seriesList.getMonths() rather than from the order of the details.
            Map<String, List<SeriesDetail>> monthSeriesMap = new HashMap<>();
            for (SeriesDetail seriesDetail : (List<SeriesDetail>) seriesList.getSeriesDetails()) {
                // A null series list or missing arguments throws here and is handled by the catch
                // below. The list has already been cleared, so in that case it stays empty.
                if (seriesDetail.getSeriesType().equals(getArguments().getString(SeriesListFragment.EXTRA_TABS))) {
                    List<SeriesDetail> seriesDetails = monthSeriesMap.get(seriesDetail.getMonth());
                    if (seriesDetails == null) {
                        seriesDetails = new ArrayList<>();
                        monthSeriesMap.put(seriesDetail.getMonth(), seriesDetails);
                    }
                    seriesDetails.add(seriesDetail);
                }
            }
            for (String month : (List<String>) seriesList.getMonths()) {
                ItemEntry itemEntry = new ItemEntry(61);
                itemEntry.setTitle(month);
                List<SeriesDetail> monthSeries = monthSeriesMap.get(month);
                // Months with no matching series get no header at all.
                if (monthSeries != null && !monthSeries.isEmpty()) {
                    items.add(itemEntry);
                    items.addAll(monthSeries);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // The whole series list is logged as JSON to Crashlytics alongside the recorded
            // exception, to help diagnose bad data.
            FirebaseCrashlytics.getInstance().log(new GsonBuilder().create().toJson(seriesList));
            AnalyticsManager.getInstance().recordException("upcoming_series", "crash", e.fillInStackTrace(), "fetch");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.adapter = new FeedAdapter(getActivity(), this.items);
        this.recyclerView.setAdapter(this.adapter);
        loadUpcomingSeries();
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        Objects.requireNonNull(this.swipeRefresh);
        this.swipeRefresh.setEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }
}
