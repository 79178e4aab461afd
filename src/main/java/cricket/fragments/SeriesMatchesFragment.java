/*
 * Shows the distinct teams of one series, drawn from its matches, in a two-column staggered grid.
 * The parent SeriesTabsFragment sends the matches as broadcasts whose action is that class's
 * simple name. A ScoreReceiver, registered in onViewCreated and unregistered in onDestroyView,
 * handles only broadcasts carrying the current seriesId and fills the shared items list through
 * showMatches. The last Matches received is kept, so a fragment that becomes visible with an empty
 * list can redraw it. A retry asks the parent, held in itemAdapter since onAttach, to refresh.
 */
package cricket.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.cricket.ui.FeedAdapter;
import app.ads.banner.BannerAdFragment;
import com.live.cricketscores.R;
import com.live.cricketscores.models.schedule.series.matches.Matches;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.team.Team;
import app.ui.tabs.SeriesTabsFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeriesMatchesFragment extends BannerAdFragment {

    /**
     * Being static, it holds the value from the most recent onCreate call across all instances.
     */
    public static String seriesId;

    /**
     * Last Matches taken from a broadcast; it stays null until one carrying matchExtra arrives.
     */
    private Matches matches;
    private ScoreReceiver scoreReceiver;

    FeedAdapter adapter;
    /**
     * Backing list of the adapter. showMatches only appends to it, so the receiver's empty check
     * is what keeps the teams from being added twice.
     */
    List items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(scoreReceiver);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The kept matches are redrawn only when nothing is listed yet, because showMatches
            // appends to items.
            if (items.isEmpty()) {
                if (matches != null) {
                    showMatches(matches);
                }
            }

        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefresh.setEnabled(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new FeedAdapter(getActivity(), items);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);


        showLoadingViews();
        errorContainer.setOnClickListener(v -> onRetryClick(v));

        scoreReceiver = new ScoreReceiver();
        // The filter's action is the parent's simple class name, so this receiver gets only the
        // broadcasts sent under that action.
        AppUtils.registerReceiverCompat(getActivity(), scoreReceiver, new IntentFilter(SeriesTabsFragment.class.getSimpleName()));
        // Matches that were broadcast before this receiver was registered are read from the last
        // result of the series home.
        if (getParentFragment() instanceof SeriesTabsFragment && ((SeriesTabsFragment) getParentFragment()).lastResult != null) {
            scoreReceiver.onReceive(getActivity(), ((SeriesTabsFragment) getParentFragment()).lastResult);
        }
    }

    private void onRetryClick(View view) {
        // The loading views stay up until ScoreReceiver hides them on the next broadcast for this
        // series.
        showLoadingViews();
        itemAdapter.onRefresh();
    }

    public void showMatches(Matches matches) {
        // placeholder team names that are not listed
        List excludedNames = new ArrayList();
        excludedNames.add("TBC");
        excludedNames.add("A1");
        excludedNames.add("A2");
        excludedNames.add("B1");
        excludedNames.add("B2");
        excludedNames.add("Q1");
        excludedNames.add("Q2");

        // Keyed by display name, so each team is listed once, at its first appearance. An excluded
        // name still goes into the map but never into items. Example: India v TBC, then India v
        // Australia, lists India and Australia.
        HashMap<String, Team> teams = new HashMap<>();
        for (Match match : (List<Match>) matches.getMatches()) {
            Team team1 = match.getTeam1();
            String name1 = team1.getDisplayName();
            Team listedTeam1 = teams.get(team1.getDisplayName());
            if (listedTeam1 == null) {
                teams.put(name1, team1);
                if (!excludedNames.contains(name1)) {
                    items.add(team1);
                }
            }
            Team team2 = match.getTeam2();
            String name2 = team2.getDisplayName();
            Team listedTeam2 = teams.get(team2.getDisplayName());
            if (listedTeam2 == null) {
                teams.put(name2, team2);
                if (!excludedNames.contains(name2)) {
                    items.add(team2);
                }
            }
        }


        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that onRetryClick can ask the series parent to reload.
        itemAdapter = SeriesTabsFragment.instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seriesId = getArguments().getString(SeriesTabsFragment.seriesIdExtra);

    }


    public class ScoreReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String broadcastSeriesId = intent.getStringExtra(SeriesTabsFragment.seriesIdExtra);
            // Broadcasts for other series are ignored. Once items hold teams, later broadcasts for
            // this series are ignored too.
            if (broadcastSeriesId.equals(seriesId)) {
                if (!items.isEmpty()) {
                    return;
                }
                // The loading views are hidden for any broadcast for this series that arrives
                // while the list is empty, whether or not it carries matches.
                hideLoadingViews();

                if (intent.hasExtra(SeriesTabsFragment.matchExtra)) {
                    matches = (Matches) intent.getSerializableExtra(SeriesTabsFragment.matchExtra);
                    showMatches(matches);
                }
                // The error view shows only when the broadcast reports a failure and it left no
                // teams listed.
                if (items.isEmpty() && intent.hasExtra(SeriesTabsFragment.failedExtra)) {
                    errorContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
