/*
 * Shows a series' run and wicket leaderboards as two swipeable tabs under a toolbar. The series id
 * is read once from the launching intent and passed to each RankingFragment together with its stat
 * key.
 */
package com.live.cricketscores.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricketscores.R;

import app.ui.tabs.SeriesTabsFragment;

import app.cricket.ui.TabPagerAdapter;

import ranking.RankingFragment;

public class StatsActivity extends BaseAdActivity {

    Toolbar toolbar;

    TabLayout tabLayout;

    ViewPager viewPager;

    private String seriesId;

    @Override
    public int getLayoutId() {
        return R.layout.view_tab_with_viewpager;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is not null-checked, so the activity must be started with extras. seriesId
        // holds the value sent under seriesIdExtra.
        seriesId = getIntent().getExtras().getString(SeriesTabsFragment.seriesIdExtra);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        loadBannerAds();
        com.live.cricketscores.manager.AnalyticsManager.getInstance().logScreen("ranking");
    }

    private void setupPager(ViewPager viewPager) {
        // keys and labels are parallel arrays matched by index, and the loop bound of 2 must match
        // their length.
        String[] keys = new String[] { "mostRuns", "mostWickets"};
        String[] labels = new String[] {
                getString(R.string.orange_cap),
                getString(R.string.purple_cap)
        };
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();

            // Each page gets its own Bundle, holding the shared series id and the stat key that
            // selects its leaderboard.
            bundle.putString(SeriesTabsFragment.seriesIdExtra, seriesId);
            bundle.putString(RankingFragment.statTypeExtra, keys[i]);

            RankingFragment rankingFragment = RankingFragment.newInstance(bundle);
            adapter.addPage(labels[i], rankingFragment);
        }

        viewPager.setAdapter(adapter);
    }
}
