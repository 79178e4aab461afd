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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import items.AdItem;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists one team's matches, with AdItems placed every AppUtils.adInterval positions.
 */
public class TeamMatchesFragment extends BannerAdFragment {

    private String seriesId;
    private Team team;
    FeedAdapter adapter;
    List items = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void onDetach() {
        AdsManager.getInstance().loadNative();
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter wraps this same items list, so every change to items is followed by
        // adapter.notifyDataSetChanged().
        adapter = new FeedAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setEnabled(false);
        showLoadingViews();
        loadMatches();

        errorContainer.setOnClickListener(v -> onRetryClick(v));
    }

    private void onRetryClick(View view) {
        showLoadingViews();
        loadMatches();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadMatches calls team.getId(), so a missing extraTeam makes it throw.
        team = (Team) getArguments().getSerializable(TeamActivity.extraTeam);
        seriesId = getArguments().getString(TeamActivity.extraSeriesId);
    }


    public void loadMatches() {
        ApiClient.getApiService().getTeamMatches(seriesId, team.getId()).enqueue(new Callback<Matches>() {
            @Override
            public void onFailure(Call<Matches> call, Throwable t) {
                // The UI is touched only when getContext() returns non-null.
                if (getContext() != null) {
                    hideLoadingViews();
                    errorContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(Call<Matches> call, Response<Matches> response) {
                hideLoadingViews();
                if (response.isSuccessful()) {
                    if (getContext() != null) {
                        Matches matches = response.body();
                        for (int i = 0; i < matches.getMatches().size(); i++) {
                            // Placeholder ads go in only while prepareNativeAds returns false, at
                            // each nonzero response index that is a multiple of adInterval, just
                            // before that match.
                            if (!AdsManager.getInstance().prepareNativeAds()) {
                                AdItem ad = new AdItem(71);
                                if (i != 0 && i % AppUtils.adInterval == 0) {
                                    items.add(ad);
                                }
                            }
                            items.add(matches.getMatches().get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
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
        // interval of 5 and two ads A and B, indexes 5, 11 and 17 get copies of A, B and A. Each
        // slot gets a new AdItem copied from the template's layout and type, and counter wraps to
        // 0 after the last one.
        if (!items.isEmpty()) {
            int counter = 0;

            for (int i = 0; i < this.items.size(); i++) {
                if (i != 0 && (i + 1) % (AppUtils.adInterval + 1) == 0) {
                    AdItem template = items.get(counter);
                    AdItem ad = new AdItem(template.getAd(), template.getViewType());
                    counter++;
                    this.items.add(i, ad);
                    if (counter == items.size()) {
                        counter = 0;
                    }
                }
            }

        }
        // Ads may come after attach and before the view, when no adapter exists yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }
}
