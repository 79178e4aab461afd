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

/**
 * Lists a team's squad in a two-column grid.
 */
public class TeamSquadFragment extends BannerAdFragment {
    private String teamId;
    private Team team;
    FeedAdapter adapter;
    List items = new ArrayList();


    @Override
    public void A0() {
        ApiClient.getInstance().cancelRequests("squads");
        super.A0();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setEnabled(false);
        adapter = new FeedAdapter(m(), items);
        recyclerView.setAdapter(adapter);
        showLoadingViews();
        loadSquads();
        errorContainer.setOnClickListener(view1 -> onRetryClick(view1));
    }

    private void onRetryClick(View view) {
        showLoadingViews();
        loadSquads();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void t0(Bundle savedInstanceState) {
        super.t0(savedInstanceState);
        // loadSquads calls team.getId(), so a missing TEAM_EXTRA makes it throw.
        team = (Team) r().getSerializable(TeamActivity.TEAM_EXTRA);
        teamId = r().getString(TeamActivity.TEAM_ID_EXTRA);
    }


    public void loadSquads() {
        ApiClient.getApiService().getTeamSquads(teamId, team.getId()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // The UI is touched only when Y() returns non-null.
                if (Y() != null) {
                    hideLoadingViews();
                    errorContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                hideLoadingViews();
                if (response.isSuccessful()) {
                    if (Y() != null) {
                        // The Callback is raw, so the body is cast; a body that is not a
                        // Collection throws ClassCastException.
                        Collection squads = (Collection) response.body();
                        // A null or empty body shows the squad-specific message; an unsuccessful
                        // response shows fixed text.
                        if (squads != null && !squads.isEmpty()) {
                            // Squad entries are appended to the list the adapter wraps, then
                            // refreshed.
                            items.addAll(squads);
                            adapter.refresh();
                        } else {
                            noDataContainer.setVisibility(View.VISIBLE);
                            noDataText.setText(getString(R.string.__information_not_available, V(R.string.squad)));
                        }
                    }
                } else {
                    noDataText.setText("Squad not Available");
                    noDataContainer.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
