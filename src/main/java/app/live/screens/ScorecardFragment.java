/*
 * Shows the live match's innings in a list and redraws them whenever a LiveScoreActivity broadcast
 * arrives. The data is always read from the static LiveScoreActivity.match and never fetched here.
 * Swipe-to-refresh only asks the host to reload, through the ItemAdapter cast in onAttach. The
 * receiver is registered in onViewCreated and unregistered in onDestroyView, so each view lifetime
 * holds one registration.
 */
package app.live.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.live.cricketscores.R;
import com.live.cricketscores.activities.LiveScoreActivity;

import app.ads.banner.BannerAdFragment;
import app.cricket.ui.InningsAdapter;
import app.util.AppUtils;

import java.util.Objects;

import callbacks.ItemAdapter;

/** LiveScoreActivity's Scorecard tab: the innings of the live match through InningsAdapter, redrawn on each LiveScoreActivity broadcast. */
public class ScorecardFragment extends BannerAdFragment {

    InningsAdapter inningsAdapter;
    private ScorecardReloadReceiver receiver;

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two must stay in step.
        requireActivity().unregisterReceiver(this.receiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoadingViews();
        loadScorecard();
        // Pull-to-refresh is handed to the host activity rather than reloading from
        // LiveScoreActivity.match here.
        Objects.requireNonNull(this.swipeRefresh).setOnRefreshListener(() -> refreshScorecard());
        errorContainer.setOnClickListener(v -> onRetryClicked(v));
        receiver = new ScorecardReloadReceiver();
        // The filter's action is the simple class name of LiveScoreActivity, so only broadcasts
        // sent with that action string reach the receiver.
        AppUtils.registerReceiverCompat(getActivity(), receiver,
                new IntentFilter(LiveScoreActivity.class.getSimpleName()));
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        noDataText.setText(getString(R.string.__not_available, getString(R.string.scorecard)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so an activity that does not implement ItemAdapter makes attaching throw
        // ClassCastException.
        itemAdapter = (ItemAdapter) context;
    }

    private void loadScorecard() {
        // Loading views are hidden first, so both branches below end with the loading state
        // cleared.
        hideLoadingViews();
        // The innings come with the live match; until then the no-data view shows.
        if (LiveScoreActivity.match == null || LiveScoreActivity.match.getInnings() == null ||
                LiveScoreActivity.match.getInnings().isEmpty()) {
            Objects.requireNonNull(noDataContainer).setVisibility(View.VISIBLE);
        } else {
            // A new adapter per redraw, so the player names come from the current live match.
            inningsAdapter = new InningsAdapter(getContext(), LiveScoreActivity.match);
            inningsAdapter.setInnings(LiveScoreActivity.match.getInnings());
            recyclerView.setAdapter(inningsAdapter);
        }
    }

    private void refreshScorecard() {
        itemAdapter.onRefresh();
    }

    private void onRetryClicked(View view) {
        showLoadingViews();
        loadScorecard();
    }

    public class ScorecardReloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent and its extras are not read; every broadcast redraws from
            // LiveScoreActivity.match as it is now.
            loadScorecard();
        }
    }
}
