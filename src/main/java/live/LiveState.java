/*
 * Filters the series' matches down to those whose day label is Today and marks the first live one
 * through the static livePosition. Matches arrive by broadcast from the series home. The receiver
 * is registered in onViewCreated after the adapter exists, replays the parent's lastResult when
 * the page starts empty, and is unregistered in onDestroyView. Retry goes through the series home
 * instead of a request of its own.
 */
package live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.live.cricketscores.R;
import com.live.cricketscores.models.schedule.series.matches.Matches;
import com.live.cricketscores.models.schedule.series.matches.match.Match;

import app.ads.banner.BannerAdFragment;
import app.cricket.ui.MatchListAdapter;
import app.ui.tabs.SeriesTabsFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/** The Today tab of the series home: the series' matches of today from the series-matches broadcast, through MatchListAdapter. */
public class LiveState extends BannerAdFragment {
    /**
     * Position of the live match in today's list, or -1; the adapters mark that card live.
     */
    public static int livePosition = -1;
    /**
     * Whether the live cards refresh themselves on their timers: on while this page is resumed.
     */
    public static boolean autoRefreshEnabled = true;

    String seriesId;
    List items = new ArrayList();
    MatchListAdapter adapter;
    private TodayReceiver receiver;

    public class TodayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every series tab receives this broadcast, so only this series is handled.
            if (intent.getStringExtra(SeriesTabsFragment.seriesIdExtra).equals(seriesId)) {
                // Loading views are hidden first, so the page then shows the matches, the error
                // view or the no-data view.
                hideLoadingViews();
                if (intent.hasExtra(SeriesTabsFragment.matchExtra)) {
                    showToday((Matches) intent.getSerializableExtra(SeriesTabsFragment.matchExtra));
                }
                // Without a matches extra the earlier rows stay. A view appears only when the list
                // is empty: the error view when the failed extra is present, otherwise the no-data
                // view.
                if (items.isEmpty()) {
                    if (intent.hasExtra(SeriesTabsFragment.failedExtra)) {
                        errorContainer.setVisibility(View.VISIBLE);
                    } else {
                        noDataContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void showToday(Matches matches) {
        items.clear();
        // The live index is rebuilt from scratch on each broadcast. The first Today match whose
        // state is live gets the position it will have among the shown rows; for example, Today
        // rows A finished, B live, C live give livePosition 1.
        livePosition = -1;
        for (Object o : matches.getMatches()) {
            Match match = (Match) o;
            // Matches on other days are skipped, so the list holds only Today's matches, in
            // broadcast order.
            if (AppUtils.getDayLabel(Long.parseLong(match.getHeader().getStartTime())).equals("Today")) {
                if (livePosition == -1 && AppUtils.isLiveStatus(match.getHeader().getState())) {
                    livePosition = items.size();
                }
                items.add(match);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onRetryClicked(View view) {
        showLoadingViews();
        itemAdapter.onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        noDataText.setText(getString(R.string.__not_available, getString(R.string.today)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is off; fresh data comes only through the series home.
        swipeRefresh.setEnabled(false);
        seriesId = requireArguments().getString(SeriesTabsFragment.seriesIdExtra);
        // The adapter must exist before the receiver is registered, because onReceive ends in
        // notifyDataSetChanged.
        adapter = new MatchListAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        showLoadingViews();
        errorContainer.setOnClickListener(this::onRetryClicked);
        receiver = new TodayReceiver();
        AppUtils.registerReceiverCompat(getActivity(), receiver, new IntentFilter(SeriesTabsFragment.class.getSimpleName()));
        // Matches that were broadcast before this receiver was registered are read from the last
        // result of the series home.
        if (items.isEmpty() && getParentFragment() instanceof SeriesTabsFragment && ((SeriesTabsFragment) getParentFragment()).lastResult != null) {
            receiver.onReceive(getActivity(), ((SeriesTabsFragment) getParentFragment()).lastResult);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes keeps later broadcasts from reaching views that no
        // longer exist.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the flag is static, it follows whichever page was resumed or paused last.
        autoRefreshEnabled = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        autoRefreshEnabled = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Retry refetches through the series home, as the other pages do.
        itemAdapter = SeriesTabsFragment.instance;
    }
}
