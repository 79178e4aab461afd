/*
 * Shows a pager with Prediction, Matches and Series tabs, where Prediction appears only when
 * MainActivity.config.prediction is non-empty. Once the view exists, a repeating timer broadcasts
 * a refresh Intent at every AppController.refreshIntervalMs. Receivers listen under this class's
 * simple name. The onPause and onResume callbacks only switch the isPaused flag, so the timer
 * keeps going but skips its broadcast while paused. onDestroyView removes the pending callback.
 * The back press returns to the start page before letting the press through.
 */
package app.ui.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricketscores.AppController;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.MainActivity;

import app.cricket.ui.TabPagerAdapter;
import app.ads.banner.BannerAdFragment;
import home.HomeFragment;
import listeners.BackPressHandler;
import prediction.PredictionFragment;
import series.SeriesListFragment;

public class MatchTabsFragment extends BannerAdFragment implements BackPressHandler {
    Toolbar toolbar;
    TabLayout tabLayout;
    public ViewPager viewPager;
    TabPagerAdapter adapter;
    MainActivity mainActivity;

    /**
     * Set in onPause and cleared in onResume. The timer reads it on each tick, and the timer is
     * never stopped by it.
     */
    private boolean isPaused = false;
    Handler handler = new Handler();
    // Requests a refresh at a fixed interval, skipping it while paused
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPaused) {
                refreshMatches();
            }
            // Rescheduled on every tick, paused or not, so the loop runs until onDestroyView
            // removes the callback.
            handler.postDelayed(this, AppController.refreshIntervalMs);
        }
    };

    // Broadcasts a refresh request to receivers listening under this class name
    private void refreshMatches() {
        // getActivity() is null once the fragment is detached, and then that tick sends nothing.
        if (getActivity() != null) {
            // The action string is the class's simple name, so a receiver must register for
            // exactly that action to get the refresh.
            Intent intent = new Intent(MatchTabsFragment.class.getSimpleName());
            getActivity().sendBroadcast(intent);
        }
    }

    private void setupPager(ViewPager viewPager) {
        adapter = new TabPagerAdapter(getChildFragmentManager());
        // Adding Prediction first shifts Matches from index 0 to index 1. The same emptiness test
        // picks the start page here and in onBackPressed.
        if (!MainActivity.config.prediction.isEmpty()) {
            adapter.addPage(getString(R.string.prediction), new PredictionFragment());
        }
        adapter.addPage(getString(R.string.matches), new HomeFragment());
        adapter.addPage(getString(R.string.series), new SeriesListFragment());
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs take their titles from the pages added above.
        tabLayout.setupWithViewPager(viewPager);
        if (!MainActivity.config.prediction.isEmpty()) {
            // With Prediction the pages are Prediction (0), Matches (1) and Series (2), so the
            // pager opens on Matches.
            viewPager.setCurrentItem(1, true);
            tabLayout.getTabAt(0).getOrCreateBadge();
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super so no tick fires against a destroyed view. Without this, the
        // self-rescheduling runnable would keep the loop alive.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPager(viewPager);
        // The first refresh comes one full interval after the view is created, not at once.
        handler.postDelayed(refreshRunnable, AppController.refreshIntervalMs);
        loadBannerAd();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        tabLayout = view.findViewById(R.id.tabLayout);
        // Fixed mode with a match-parent width spreads the tabs across the full row.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        viewPager = view.findViewById(R.id.viewPager);
    }

    @Override
    public boolean onBackPressed() {
        // The first back press returns to the start page (Matches, after Prediction when present)
        // and reports false. Only a press while already there reports true.
        int targetIndex = MainActivity.config.prediction.isEmpty() ? 0 : 1;
        if (viewPager.getCurrentItem() != targetIndex) {
            viewPager.setCurrentItem(targetIndex);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tab_with_viewpager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) activity;
    }
}
