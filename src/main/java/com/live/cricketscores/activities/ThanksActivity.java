/*
 * Runs in one of two modes, chosen by the extraThank boolean. In the first, it shows a thank-you
 * layout with the action bar hidden and closes itself after 800 ms. In the second, it hosts a
 * SeriesTabsFragment for the History passed in extraHistory, placed in a full-screen container
 * built in code.
 */
package com.live.cricketscores.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.live.cricketscores.R;
import com.live.cricketscores.models.schedule.series.matches.History;

import java.util.Objects;

import app.ui.tabs.SeriesTabsFragment;

public class ThanksActivity extends AppCompatActivity {

    public static String extraThank = "extra_thank";

    public static String extraHistory = "extra_history";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so an intent without this extra takes the series path and must carry
        // extraHistory.
        if (getIntent().getBooleanExtra(extraThank, false)) {
            setContentView(R.layout.activity_thankyou);
            Objects.requireNonNull(getSupportActionBar()).hide();
            new Handler().postDelayed(this::finish, 800);
        } else {
            History history = (History) getIntent().getSerializableExtra(extraHistory);
            // When the team setting is on, the title is a fixed league name; otherwise it is "T20
            // League, " followed by the history's year.
            Objects.requireNonNull(getSupportActionBar()).setTitle(com.live.cricketscores.manager.PreferenceStore.getInstance().getTeam() ? "Indian Premier League" : "T20 League, " + history.getYear());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            FrameLayout frameLayout = new FrameLayout(this);
            // The same id is passed to add below, so the fragment is placed in this container.
            frameLayout.setId(10101010);
            setContentView(frameLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // After recreation the FragmentManager restores the fragment, so adding it only on a
            // first start prevents a duplicate.
            if (savedInstanceState == null) {
                Bundle bundle = new Bundle();
                bundle.putString(SeriesTabsFragment.seriesIdExtra, history.getId());
                // winExtra is set true for every fragment opened from this screen.
                bundle.putBoolean(SeriesTabsFragment.winExtra, true);
                Fragment fragment = new SeriesTabsFragment();
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .add(10101010, fragment)
                        .commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
