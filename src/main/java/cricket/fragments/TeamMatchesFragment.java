package cricket.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.cricket.ui.FeedAdapter;
import app.ads.banner.BannerAdFragment;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.TeamActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.schedule.series.matches.Matches;
import com.live.cricketscores.models.schedule.series.team.Team;
import eventbus.EventBus;
import eventbus.Subscribe;
import feed.AdItem;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists one team's matches, with AdItems placed every AppUtils.AD_INTERVAL positions.
 */
public class TeamMatchesFragment extends BannerAdFragment {

    private String teamId;
    private Team team;
    FeedAdapter adapter;
    List items = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void B0() {
        AdsManager.getInstance().loadNative();
        EventBus.getDefault().q(this);
        super.B0();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter wraps this same items list, so every change to items is followed by
        // adapter.refresh().
        adapter = new FeedAdapter(m(), items);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setEnabled(false);
        showLoadingViews();
        loadMatches();

        errorContainer.setOnClickListener(view1 -> onRetryClick(view1));
    }

    private void onRetryClick(View view) {
        showLoadingViews();
        loadMatches();
    }


    @Override
    public void t0(Bundle savedInstanceState) {
        super.t0(savedInstanceState);
        // loadMatches calls team.getId(), so a missing TEAM_EXTRA makes it throw.
        team = (Team) r().getSerializable(TeamActivity.TEAM_EXTRA);
        teamId = r().getString(TeamActivity.TEAM_ID_EXTRA);
    }


    public void loadMatches() {
        ApiClient.getApiService().getTeamMatches(teamId, team.getId()).enqueue(new Callback<Matches>() {
            @Override
            public void onFailure(Call<Matches> call, Throwable t) {
                // The UI is touched only when Y() returns non-null.
                if (Y() != null) {
                    hideLoadingViews();
                    errorContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(Call<Matches> call, Response<Matches> response) {
                hideLoadingViews();
                if (response.isSuccessful()) {
                    if (Y() != null) {
                        Matches matches = response.body();
                        for (int i = 0; i < matches.getMatches().size(); i++) {
                            // Placeholder ads go in only while prepareNativeAds returns false, at
                            // each nonzero response index that is a multiple of AD_INTERVAL.
                            if (!AdsManager.getInstance().prepareNativeAds()) {
                                AdItem ad = new AdItem(71);
                                if (i != 0 && i % AppUtils.AD_INTERVAL == 0) {
                                    items.add(i, ad);
                                }
                            }
                            items.add(matches.getMatches().get(i));
                        }
                    }
                    adapter.refresh();
                } else {
                    noDataText.setText("Matches not Available");
                    noDataContainer.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Receives a list of AdItems through the EventBus.
     */
    @Subscribe
    public void onEvent(List<AdItem> items) {

        // Existing AdItems are removed first so the new batch replaces them.
        for (int j = 0; j < this.items.size(); j++) {
            if (this.items.get(j) instanceof AdItem) {
                this.items.remove(this.items.get(j));
            }
        }

        // An empty list leaves the list free of ads. Otherwise ads cycle round-robin: with an
        // interval of 5 and two ads A and B, indexes 5, 10 and 15 get copies of A, B and A. Each
        // slot gets a new AdItem copied from the template's layout and type, and counter wraps to
        // 0 after the last one.
        if (!items.isEmpty()) {
            int counter = 0;

            for (int i = 0; i < this.items.size(); i++) {
                if (i != 0 && i % AppUtils.AD_INTERVAL == 0) {
                    AdItem old = items.get(counter);
                    AdItem ad = new AdItem(old.getLayout(old.getType()), old.getType());
                    counter++;
                    this.items.add(i, ad);
                    if (counter == items.size()) {
                        counter = 0;
                    }
                }
            }

        }
        adapter.refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().o(this);
    }
}
