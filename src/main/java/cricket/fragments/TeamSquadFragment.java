/*
 * Loads the squad of one team in one series from the API and shows it in a two-column staggered
 * grid. onCreate reads the team and series id from the arguments. onViewCreated then wires the
 * adapter to the items list and starts loadSquads, whose callback either appends the returned
 * entries or shows the no-data or error view. Tapping the error view retries the load, and
 * destroying the view cancels requests under the squads key.
 */
package cricket.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.cricket.ui.FeedAdapter;
import app.ads.banner.BannerAdFragment;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.TeamActivity;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.schedule.series.team.Team;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamSquadFragment extends BannerAdFragment {
    private String seriesId;
    private Team team;
    FeedAdapter adapter;
    List items = new ArrayList();


    @Override
    public void onDestroyView() {
        // Asks ApiClient to cancel requests under the "squads" key before the view is torn down.
        ApiClient.getInstance().cancelRequests("squads");
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setEnabled(false);
        adapter = new FeedAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        showLoadingViews();
        loadSquads();
        errorContainer.setOnClickListener(v -> onRetryClick(v));
    }

    private void onRetryClick(View view) {
        showLoadingViews();
        loadSquads();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // The grid layout manager is set here, together with the bound views, rather than in
        // onViewCreated.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadSquads calls team.getId(), so a missing extraTeam makes it throw.
        team = (Team) getArguments().getSerializable(TeamActivity.extraTeam);
        seriesId = getArguments().getString(TeamActivity.extraSeriesId);
    }


    public void loadSquads() {
        ApiClient.getApiService().getTeamSquads(seriesId, team.getId()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // The UI is touched only when getContext() returns non-null.
                if (getContext() != null) {
                    hideLoadingViews();
                    errorContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The loading views are hidden for every response, before the context check.
                hideLoadingViews();
                if (response.isSuccessful()) {
                    if (getContext() != null) {
                        Collection squads = (Collection) response.body();
                        // A successful reply with a null or empty body counts as missing data and
                        // uses the formatted string resource for the squad.
                        if (squads != null && !squads.isEmpty()) {
                            items.addAll(squads);
                            adapter.notifyDataSetChanged();
                        } else {
                            noDataContainer.setVisibility(View.VISIBLE);
                            noDataText.setText(getString(R.string.__information_not_available, getString(R.string.squad)));
                        }
                    }
                } else {
                    // A non-successful HTTP status gets a fixed text and skips the getContext()
                    // check.
                    noDataText.setText("Squad not Available");
                    noDataContainer.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
