/*
 * Lists the over summaries that LiveScoreActivity keeps in its static overs field. The list is
 * drawn when the view is created, when the user retries, and on each broadcast whose action is
 * LiveScoreActivity's simple class name. When no summaries exist, the page shows the no-data
 * container and a countdown to the start time of the Match from the fragment arguments.
 * Pull-to-refresh only asks the host activity through itemAdapter; the list changes the next time
 * loadOvers runs.
 */
package app.live.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.live.cricketscores.R;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.models.schedule.series.matches.match.Match;

import app.ads.banner.BannerAdFragment;

import java.util.Objects;

import callbacks.ApiCallback;
import callbacks.ItemAdapter;

import app.util.AppUtils;

import app.cricket.ui.OverSummaryAdapter;

public class OversFragment extends BannerAdFragment {

    OverSummaryAdapter oversAdapter;
    /**
     * Taken from the arguments in onCreate. It is given to the adapter and supplies the
     * countdown's start time.
     */
    private Match match;
    private OversReloadReceiver receiver;

    /**
     * Removes the receiver that onViewCreated registered on the activity. requireActivity throws
     * if the fragment is no longer attached.
     */
    @Override
    public void onDestroyView() {
        requireActivity().unregisterReceiver(this.receiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadOvers, which writes the summaries into it.
        oversAdapter = new OverSummaryAdapter(getContext(), match);
        recyclerView.setAdapter(oversAdapter);
        showLoadingViews();
        // Loads at once, as the live board does once live data exists.
        loadOvers();
        Objects.requireNonNull(this.swipeRefresh).setOnRefreshListener(() -> refreshOvers());
        errorContainer.setOnClickListener(v -> onRetryClicked(v));
        receiver = new OversReloadReceiver();
        // This shares its action with LiveScoreFragment, so one broadcast reloads both pages.
        AppUtils.registerReceiverCompat(getActivity(), receiver,
                new IntentFilter(LiveScoreActivity.class.getSimpleName()));
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // The no-data message is built from a format string filled with the "over" string.
        noDataText.setText(getString(R.string.__not_available, getString(R.string.over)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ItemAdapter, or this cast throws ClassCastException.
        itemAdapter = (ItemAdapter) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.match = (Match) requireArguments().getSerializable(LiveScoreActivity.EXTRA_MATCH);
    }

    /**
     * A null overs object, a null list and an empty list all take the countdown path. Otherwise
     * the current summaries replace the adapter's items.
     */
    private void loadOvers() {
        hideLoadingViews();
        if (matchTimer != null) {
            // Cancels any earlier countdown so only one timer updates matchTimerView.
            matchTimer.cancel();
        }
        if (LiveScoreActivity.overs == null ||
                LiveScoreActivity.overs.getOverSummaries() == null ||
                LiveScoreActivity.overs.getOverSummaries().size() == 0) {
            Objects.requireNonNull(noDataContainer).setVisibility(View.VISIBLE);
            AppUtils.startCountdown(Long.parseLong(this.match.getHeader().getStartTime()),
                    new ApiCallback() {
                @Override
                public void onTimerCreated(CountDownTimer timer) {
                    matchTimer = timer;
                }

                @Override
                public void onMessage(String msg) {
                    // Each countdown message hides the loading views and shows the no-live
                    // container again, alongside the no-data container set above.
                    hideLoadingViews();
                    Objects.requireNonNull(noLiveContainer).setVisibility(View.VISIBLE);
                    if (matchTimerView != null) {
                        if (android.text.TextUtils.isEmpty(msg)) {
                            matchTimerView.setVisibility(View.INVISIBLE);
                        } else {
                            matchTimerView.setVisibility(View.VISIBLE);
                            matchTimerView.setText(msg);
                        }
                    }
                }
            });
        } else {
            oversAdapter.setOvers(LiveScoreActivity.overs.getOverSummaries());
            oversAdapter.notifyDataSetChanged();
        }
    }

    private void refreshOvers() {
        itemAdapter.onRefresh();
    }

    private void onRetryClicked(View view) {
        showLoadingViews();
        loadOvers();
    }

    /**
     * Each broadcast redraws the list from LiveScoreActivity.overs.
     */
    public class OversReloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadOvers();
        }
    }
}
