/*
 * Shows one team's squad and match list as two fixed-width tabs. The Team and series id come from
 * the launching intent under extraTeam and extraSeriesId. The same keys carry them into each tab
 * fragment's arguments, so the fragments must read them under those names.
 */
package com.live.cricketscores.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricketscores.R;
import com.live.cricketscores.models.schedule.series.team.Team;

import cricket.fragments.TeamMatchesFragment;
import cricket.fragments.TeamSquadFragment;

import app.cricket.ui.TabPagerAdapter;

public class TeamActivity extends BaseAdActivity {

    /**
     * These keys name both the intent extras read in onCreate and the fragment argument keys
     * written in attachArguments.
     */
    public static String extraTeam = "extra_team";
    public static String extraSeriesId = "extra_series_id";

    Toolbar toolbar;

    TabLayout tabLayout;

    ViewPager viewPager;

    private Team team;

    private String seriesId;

    @Override
    public int getLayoutId() {
        return R.layout.view_tab_with_viewpager;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // A full-width layout in fixed mode spreads the two tabs evenly across the screen.
        tabLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The team extra must be supplied, since getDisplayName is called on it right away.
        team = (Team) getIntent().getSerializableExtra(extraTeam);
        seriesId = getIntent().getStringExtra(extraSeriesId);
        toolbar.setTitle(team.getDisplayName());
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bindViews();
        setupPager(viewPager);
        loadBannerAds();
        com.live.cricketscores.manager.AnalyticsManager.getInstance().logScreen("team");
    }

    private void setupPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        adapter.addPage(getString(R.string.squads), attachArguments(new TeamSquadFragment()));
        adapter.addPage(getString(R.string.matches), attachArguments(new TeamMatchesFragment()));

        viewPager.setAdapter(adapter);
        // Sets the offscreen limit to the page count, 2, so both tabs stay loaded while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
    }

    /**
     * Called once per fragment with a new Bundle, so each fragment gets its own argument set
     * holding the same team and series id.
     */
    private Fragment attachArguments(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TeamActivity.extraTeam, team);
        bundle.putSerializable(TeamActivity.extraSeriesId, seriesId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
