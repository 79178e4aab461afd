/*
 * Hosts a tabbed pager of series types, with one child UpcomingSeriesFragment per type read from
 * the static MainActivity.seriesList. Loading is tied to visibility: setUserVisibleHint loads once
 * the view exists, and onViewCreated replays that hint when the page was already visible. Either
 * order therefore ends in fetchSeriesList or populateTabs. A fetch fills the shared cache, while
 * any failure, empty answer or HTTP error shows the error view, which reloads on tap.
 */
package series;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.cricket.ui.TabPagerAdapter;
import app.ads.banner.BannerAdFragment;

import com.google.android.material.tabs.TabLayout;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.schedule.newest.series.SeriesList;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import series.ui.UpcomingSeriesFragment;

/** MatchTabsFragment's Series tab: the series list, one UpcomingSeriesFragment page per series type. */
public class SeriesListFragment extends BannerAdFragment {

    /**
     * This static key is shared with UpcomingSeriesFragment, which reads the tab's series type
     * under it.
     */
    public static String EXTRA_TABS = "extra_tabs";
    /**
     * Replaced by a new adapter each time populateTabs runs.
     */
    TabPagerAdapter pagerAdapter;
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * The series list is cached in the static MainActivity.seriesList. A network call is made only
     * when the cache is empty.
     */
    private void fetchSeriesList() {
        if (MainActivity.seriesList != null) {
            populateTabs();
        } else {
            ApiClient.getApiService().getSeriesList().enqueue(new Callback<SeriesList>() {
                @Override
                public void onFailure(Call<SeriesList> call, Throwable t) {
                    // Results that arrive while getContext() is null are ignored.
                    if (getContext() != null) {
                        hideLoadingViews();
                        // requireNonNull throws at once if bindViews has not set the error view.
                        Objects.requireNonNull(errorContainer);
                        errorContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(Call<SeriesList> call, Response<SeriesList> response) {
                    if (getContext() != null) {
                        if (response.isSuccessful()) {
                            try {
                                // A null body is stored as-is, so the next visible call fetches
                                // again.
                                MainActivity.seriesList = response.body();
                                if (MainActivity.seriesList != null && MainActivity.seriesList.getSeriesDetails() != null) {
                                    populateTabs();
                                } else {
                                    // Nothing to show: the retry view, and the next call fetches again.
                                    MainActivity.seriesList = null;
                                    onFailure(call, null);
                                }
                            } catch (Exception e) {
                                // Exceptions from reading the body or building the tabs are
                                // recorded under the upcoming_series labels instead of crashing
                                // the app.
                                AnalyticsManager.getInstance().recordException("crash", "upcoming_series", e.fillInStackTrace(), "upcoming_series_data");
                            }
                        } else {
                            // An unsuccessful HTTP response is handled as a failure with a null
                            // Throwable, so onFailure must not use t.
                            onFailure(call, null);
                        }
                    }
                }
            });
        }
    }

    private void onRetryClicked(View v) {
        showLoadingViews();
        fetchSeriesList();
    }

    /**
     * Gives each page its series type under EXTRA_TABS and returns the same fragment it was
     * handed.
     */
    private Fragment createTabFragment(String seriesType, UpcomingSeriesFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TABS, seriesType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds one tab per type, in list order. The last tab whose type equals "international" is
     * selected, otherwise the first.
     */
    private void populateTabs() {
        hideLoadingViews();
        tabLayout.setVisibility(View.VISIBLE);
        // The pages are child fragments, so they belong to this fragment rather than to the
        // activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        List<String> types = MainActivity.seriesList.getTypes();
        int currentPosition = 0;
        for (int i = 0; i < types.size(); i++) {
            // The match is exact and case-sensitive: types [league, international, women] select
            // tab 1, while "International" would not count.
            if (types.get(i).equals("international")) {
                currentPosition = i;
            }
            // The type string is passed to addPage and also, under EXTRA_TABS, to its page.
            pagerAdapter.addPage(types.get(i), createTabFragment(types.get(i), new UpcomingSeriesFragment()));
        }
        // With no types, the error view is shown but the empty adapter is still attached.
        if (pagerAdapter.getCount() == 0) {
            hideLoadingViews();
            Objects.requireNonNull(errorContainer);
            errorContainer.setVisibility(View.VISIBLE);
        }
        // Keeping every page alive as an offscreen page avoids rebuilding tab lists when swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // Selection comes after setAdapter, because the pager has no pages to select before that.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onDestroyView() {
        // Requests that ApiClient holds under the upcoming_series tag are cancelled before the
        // view goes.
        ApiClient.getInstance().cancelRequests("upcoming_series");
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this on every visibility change, so each time the page shows, the tabs
        // are rebuilt from the cache or fetched.
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, onViewCreated loads instead.
        if (isVisibleToUser && getView() != null) {
            if (MainActivity.seriesList == null) {
                fetchSeriesList();
            } else {
                populateTabs();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Loading shows first; the hint replay below may replace it at once with the tabs.
        showLoadingViews();
        Objects.requireNonNull(errorContainer);
        // Tapping the error view shows loading again and repeats the fetch.
        errorContainer.setOnClickListener(v -> onRetryClicked(v));
        // The page became visible before its view existed: it loads now.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        // The shared layout's placeholder and toolbar are hidden, and the tab strip stays hidden
        // until populateTabs has pages to show.
        v.findViewById(R.id.tvPlaceholder).setVisibility(View.GONE);
        this.toolbar = v.findViewById(R.id.toolbar);
        this.toolbar.setVisibility(View.GONE);
        this.viewPager = v.findViewById(R.id.viewPager);
        this.tabLayout = v.findViewById(R.id.tabLayout);
        this.tabLayout.setVisibility(View.GONE);
        // Linking the tabs to the pager makes the tab strip follow the adapter that populateTabs
        // sets later.
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Scrollable tabs fit any number of series types, and full width keeps the strip across
        // the screen.
        this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        this.tabLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tab_with_viewpager;
    }
}
