/*
 * Shows either a brief thank-you screen or a match fragment, chosen by the boolean "isLast" intent
 * extra. When the extra is set, the thank-you layout appears without an action bar and the
 * activity finishes itself after 800 ms. Otherwise a MatchHistory from the "history" extra sets
 * the title, and a MatchFragment for that match is placed in a container built in code.
 */
package com.live.cricketscores.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cricket.app.fragments.MatchFragment;
import com.cricket.app.models.MatchHistory;

import com.live.cricketscores.R;
import com.live.cricketscores.utilities.AppSettings;

import java.util.Objects;

public class ThankYouActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent it defaults to false, which takes the fragment path.
        boolean isLast = getIntent().getBooleanExtra("isLast", false);
        if (isLast) {
            // Show the thank-you screen briefly, then close
            setContentView(R.layout.activity_thankyou);
            Objects.requireNonNull(getSupportActionBar()).hide();

            new Handler().postDelayed(this::finish, 800);
        } else {
            MatchHistory history = (MatchHistory) getIntent().getSerializableExtra("history");
            // In IPL mode the fixed league name is used. Otherwise the season is appended, which
            // needs the "history" extra to be present or getSeason throws.
            Objects.requireNonNull(getSupportActionBar()).setTitle(AppSettings.getInstance().isIplMode() ? "Indian Premier League" : "T20 League, " + history.getSeason());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Container created in code to host the match fragment
            FrameLayout frameLayout = new FrameLayout(this);
            // The fragment is added under this same fixed id, and the framework uses that id to
            // put a restored fragment back into this container after recreation.
            frameLayout.setId(10101010);
            setContentView(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // On recreation the fragment manager restores the existing fragment, so adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", history.getId());
                bundle.putBoolean("win", true);
                Fragment fragment = new MatchFragment();
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(10101010, fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts like back, and the event is still passed on to the base class.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
