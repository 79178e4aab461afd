/*
 * Fetches one stat type's ranking for a series and shows it in a fresh StatsAdapter. The series id
 * and stat type are read from the arguments in onCreate, so newInstance must be given both. Every
 * load, first or retry, goes through loadRanking, whose failure path shows the tappable error
 * view.
 */
package ranking;

import android.os.Bundle;
import android.view.View;

import com.live.cricketscores.R;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.schedule.series.stats.SeriesStats;
import com.live.cricketscores.models.schedule.series.stats.Stats;

import app.ads.banner.BannerAdFragment;
import app.cricket.ui.StatsAdapter;
import app.ui.tabs.SeriesTabsFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A page of StatsActivity: the series' ranking of one stat type from the server, through StatsAdapter. */
public class RankingFragment extends BannerAdFragment {
    /**
     * Argument key for the stat type; the series id travels under
     * SeriesTabsFragment.seriesIdExtra.
     */
    public static String statTypeExtra = "extra_stat_type";

    StatsAdapter adapter;
    List items = new ArrayList();
    private String seriesId;
    private String statType;

    public static RankingFragment newInstance(Bundle args) {
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seriesId = requireArguments().getString(SeriesTabsFragment.seriesIdExtra);
        statType = requireArguments().getString(statTypeExtra);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        noDataText.setText(getString(R.string.__not_available, getString(R.string.stats)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Swipe refresh is off, so the error view is the only way to reload.
        swipeRefresh.setEnabled(false);
        showLoadingViews();
        loadRanking();
        errorContainer.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View view) {
        showLoadingViews();
        loadRanking();
    }

    private void loadRanking() {
        ApiClient.getApiService().getStats(seriesId, statType).enqueue(new Callback<Stats>() {
            @Override
            public void onResponse(Call<Stats> call, Response<Stats> response) {
                // A null context means the fragment is no longer attached, so a late answer is
                // dropped without touching views.
                if (getContext() == null) {
                    return;
                }
                // An unsuccessful status, an empty body or missing series stats all take the
                // failure path with a null Throwable, which onFailure never reads.
                if (!response.isSuccessful() || response.body() == null || response.body().getSeriesStats() == null) {
                    onFailure(call, null);
                    return;
                }
                hideLoadingViews();
                // Rows are taken from T20s first, then ODIs, then Tests; with T20s null and ODIs
                // present, the ODI rows are shown.
                SeriesStats stats = response.body().getSeriesStats();
                // The rows of the format the series has.
                List rows = stats.getT20s() != null ? stats.getT20s()
                        : stats.getOdis() != null ? stats.getOdis() : stats.getTests();
                items.clear();
                // Old rows are cleared first, so an answer with no rows leaves the list empty
                // under the no-data view.
                if (rows == null || rows.isEmpty()) {
                    noDataContainer.setVisibility(View.VISIBLE);
                    return;
                }
                items.addAll(rows);
                // The columns are set before the adapter makes any row.
                adapter = new StatsAdapter(getContext(), items);
                adapter.setColumns(stats.getHeader(), stats.getFeedHeader());
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<Stats> call, Throwable t) {
                // This is also reached from onResponse with t null; the loading views give way to
                // the error view, which retries on tap.
                if (getContext() != null) {
                    hideLoadingViews();
                    errorContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
