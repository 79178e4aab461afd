/*
 * Shows one series as a set of pages and loads that series' matches once per view creation and
 * again on each onRefresh. onViewCreated reads the series id and the series-only flag from the
 * arguments, builds the pager, starts the fetch and loads the banner, in that order. The fetch
 * result is broadcast under this class's simple name and also kept in lastResult, so pages can
 * read it. The series id and the fragment instance are static fields, so they are shared by every
 * instance. The id is rewritten on each view creation and resume.
 */
package app.ui.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.schedule.series.matches.Matches;

import app.cricket.ui.TabPagerAdapter;
import app.ads.banner.BannerAdFragment;
import matchhistory.ui.MatchHistoryFragment;
import listeners.BackPressHandler;
import callbacks.ItemAdapter;
import live.LiveState;
import app.news.NewsFragment;
import prediction.PredictionFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.matchlist.MatchListFragment;
import cricket.fragments.SeriesMatchesFragment;
import utils.DebugLog;

public class SeriesTabsFragment extends BannerAdFragment implements ItemAdapter, BackPressHandler {
    /**
     * Keys of the Intent extras and argument entries passed between this fragment, its pages and
     * the fetch result.
     */
    public static String seriesIdExtra = "extra_series_id";
    public static String winExtra = "extra_win";
    public static String matchExtra = "extra_match";
    public static String failedExtra = "extra_failed";
    /**
     * Static and shared: it holds the id of whichever instance last created its view or resumed.
     * Pages and fetches read it at the moment they run.
     */
    public static String seriesId;
    /**
     * Set in onAttach to the most recently attached instance.
     */
    public static SeriesTabsFragment instance;
    /**
     * The last broadcast result, so that a page whose receiver came after it can still read it.
     */
    public Intent lastResult;
    Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    TabPagerAdapter adapter;
    Runnable placeholderRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    /**
     * Taken from the winExtra argument. When true, only the Schedule page is built and the tab
     * strip is hidden.
     */
    boolean isSeriesOnly = false;

    // Loads the series matches and broadcasts the result under this class name
    private void fetchMatches() {
        // One Intent per fetch. It is filled by whichever callback runs and then becomes
        // lastResult.
        final Intent intent = new Intent(SeriesTabsFragment.class.getSimpleName());
        // The id is copied in at request time, so a receiver can tell which series the result
        // belongs to even if seriesId changes later.
        intent.putExtra(seriesIdExtra, seriesId);
        ApiClient.getApiService().getSeriesMatches(seriesId).enqueue(new Callback<Matches>() {
            @Override
            public void onFailure(@NonNull Call<Matches> call, @NonNull Throwable t) {
                // The broadcast is skipped when getContext() returns null.
                if (getContext() != null) {
                    intent.putExtra(failedExtra, true);
                    lastResult = intent;
                    getActivity().sendBroadcast(intent);
                }
            }

            @Override
            public void onResponse(@NonNull Call<Matches> call, @NonNull Response<Matches> response) {
                // A successful response is broadcast with its body under matchExtra. A
                // non-successful one shows the no-data view and is broadcast as a failure.
                if (getContext() != null) {
                    if (response.isSuccessful()) {
                        // The no-data views are not declared in this class, so they come from the
                        // superclass.
                        noDataContainer.setVisibility(View.GONE);
                        intent.putExtra(matchExtra, response.body());
                        lastResult = intent;
                        getActivity().sendBroadcast(intent);
                    } else {

                        // The message is the __not_available template filled with the Matches
                        // label.
                        noDataText.setText(getString(R.string.__not_available, getString(R.string.matches)));
                        noDataContainer.setVisibility(View.VISIBLE);
                        intent.putExtra(failedExtra, true);
                        lastResult = intent;
                        getActivity().sendBroadcast(intent);
                    }
                }
            }
        });
    }

    private Fragment withSeriesArgs(Fragment fragment) {
        // Copies getArguments() into a new Bundle, so adding seriesIdExtra here leaves the source bundle
        // unchanged.
        Bundle args = new Bundle(getArguments());
        // Each page gets its own bundle carrying the seriesId current at pager setup.
        args.putString(seriesIdExtra, seriesId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupPager(ViewPager viewPager) {
        // Tabs are linked before the adapter exists. setupWithViewPager also follows later adapter
        // changes, so the tabs fill in when setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        adapter = new TabPagerAdapter(getChildFragmentManager());
        if (!isSeriesOnly) {
            // Example: with Prediction the pages are Prediction, Today, Schedule, Teams, News and
            // History (six). Without it there are five, and Today is at 0.
            if (!MainActivity.config.prediction.isEmpty()) {
                adapter.addPage(getString(R.string.prediction), new PredictionFragment());
            }
            adapter.addPage(getString(R.string.today), withSeriesArgs(new LiveState()));
            adapter.addPage(getString(R.string.schedule), withSeriesArgs(new MatchListFragment()));
            adapter.addPage(getString(R.string.teams), withSeriesArgs(new SeriesMatchesFragment()));
            adapter.addPage(getString(R.string.news), new NewsFragment());
            adapter.addPage(getString(R.string.history), new MatchHistoryFragment());
        } else {
            // Series-only mode has a single Schedule page, so the tab strip is hidden.
            adapter.addPage(getString(R.string.schedule), withSeriesArgs(new MatchListFragment()));
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page stays created instead of being rebuilt
        // while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        if (!MainActivity.config.prediction.isEmpty()) {
            tabLayout.getTabAt(0).getOrCreateBadge();
        }
        // In series-only mode a request for index 1 falls outside the one-page adapter, and
        // ViewPager clamps it to 0.
        viewPager.setCurrentItem(MainActivity.config.prediction.isEmpty() ? 0 : 1, true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Overwrites the static reference on every attach.
        instance = this;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from another series home (a final's season), the shared seriesId is this one's again.
        seriesId = requireArguments().getString(seriesIdExtra, adConfig.getSeries());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to adConfig.getSeries() when the arguments carry no id. requireArguments()
        // throws IllegalStateException when the fragment has no arguments.
        seriesId = requireArguments().getString(seriesIdExtra, adConfig.getSeries());
        isSeriesOnly = requireArguments().getBoolean(winExtra, false);
        // seriesId must be set before this call, since withSeriesArgs copies it into each page and
        // fetchMatches sends it.
        setupPager(viewPager);
        fetchMatches();
        loadBannerAd();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tab_with_viewpager;
    }

    @Override
    public void onRefresh() {
        DebugLog.log("");
        // A new fetch replaces lastResult when it completes.
        fetchMatches();
    }

    @Override
    public boolean onBackPressed() {
        int targetIndex = MainActivity.config.prediction.isEmpty() ? 0 : 1;
        // Series-only mode has its one page at 0.
        if (isSeriesOnly) {
            targetIndex = 0;
        }
        if (viewPager.getCurrentItem() != targetIndex) {
            viewPager.setCurrentItem(targetIndex);
            return false;
        }
        // Already on the start page, so the press is allowed through.
        return true;
    }
}
