/*
 * Shows the matches of one series in a list that is fed by broadcasts whose action is the simple
 * name of SeriesTabsFragment. A receiver handles only broadcasts that carry this fragment's series
 * id. It stores their Matches payload and rebuilds the shared items list, which FeedAdapter reads
 * directly, so every change ends in notifyDataSetChanged. A refresh goes through itemAdapter,
 * which is taken from SeriesTabsFragment.instance on attach, and its answer comes back as another
 * broadcast. Loaded ads arrive separately over EventBus and are spliced into the same list at
 * fixed intervals.
 */
package app.matchlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.banner.BannerAdFragment;
import app.cricket.ui.FeedAdapter;
import app.ui.tabs.SeriesTabsFragment;

import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.models.schedule.series.matches.Matches;
import com.live.cricketscores.models.schedule.series.matches.match.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import items.AdItem;

import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchListFragment extends BannerAdFragment {


    private MatchUpdateReceiver updateReceiver;
    /**
     * Holds promo, ad and Match objects and is shared by reference with the adapter, so it must
     * only be changed in place.
     */
    List items = new ArrayList<>();
    /**
     * Read from the winExtra argument. When true, the match order is reversed and the first match
     * is flagged finished.
     */
    boolean reversed = false;
    FeedAdapter adapter;

    String seriesId;
    Matches matches;

    public class MatchUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the broadcast's series id with the id taken from the arguments, so
            // broadcasts for other series are ignored.
            if (intent.getStringExtra(SeriesTabsFragment.seriesIdExtra).equals(MatchListFragment.this.seriesId)) {
                hideLoadingViews();
                if (intent.hasExtra(SeriesTabsFragment.matchExtra)) {
                    matches = (Matches) intent.getSerializableExtra(SeriesTabsFragment.matchExtra);
                    rebuildItems();
                }


                // The error view appears only when no items exist after handling, so a failed
                // refresh leaves an existing list visible.
                if (MatchListFragment.this.items.isEmpty()) {
                    if (intent.hasExtra(SeriesTabsFragment.failedExtra)) {
                        errorContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Click handler of the error view. It shows loading and asks the parent's item adapter to
     * refresh, and the result returns through MatchUpdateReceiver.
     */
    private void onRefresh(View view) {
        showLoadingViews();
        itemAdapter.onRefresh();
    }

    private void rebuildItems() {
        items.clear();
        int scrollTo = RecyclerView.NO_POSITION;
        if (reversed) {
            // Reverses the list held by matches in place before indexing, so index 0 becomes the
            // last match of the broadcast order.
            Collections.reverse(matches.getMatches());
        }
        if (getContext() != null) {
            for (int i = 0; i < matches.getMatches().size(); i++) {
                // The promote item goes first, only on the first pass, when promos are enabled and
                // its package is not installed.
                if (MainActivity.promote != null && i == 0 && (adConfig.isPromo())) {
                    if (!AppUtils.isPackageInstalled(requireContext(), MainActivity.promote.getPackageName())) {
                        items.add(i, MainActivity.promote);
                    }
                }

                // Placeholder ads go before every adInterval-th match, never before match 0, when
                // native ads are not prepared. For example, with an interval of 5 they precede
                // matches 5, 10 and 15.
                if (!AdsManager.getInstance().prepareNativeAds() && i != 0 && i % AppUtils.adInterval == 0) {
                    items.add(new AdItem(71));
                }

                Match match = (Match) matches.getMatches().get(i);
                match.setViewType(4);
                match.setFinished(reversed && i == 0);
                items.add(match);

            }
            adapter.notifyDataSetChanged();
            // Scroll to the item after the last live or already started match
            for (int i = 0; i < items.size(); i++) {
                // Keeps the last match that is live, or has an empty status and a start in the
                // past. The start time is multiplied by 1000 to compare it with milliseconds. For
                // promo, m0, live m1, m2, scrollTo becomes 3, and with no such match it stays
                // NO_POSITION.
                if (items.get(i) instanceof Match) {
                    Match match = (Match) items.get(i);
                    if (match.getHeader() != null) {
                        long time = Long.parseLong(match.getHeader().getStartTime());
                        time *= 1000;
                        if (AppUtils.isLiveStatus(match.getHeader().getState()) || match.getHeader().getStatus().isEmpty() && time <= System.currentTimeMillis()) {
                            scrollTo = i + 1;
                        }
                    }
                }

            }
            recyclerView.scrollToPosition(scrollTo);
        }

    }


    @Override
    public int getLayoutId() {
        return com.live.cricketscores.R.layout.item_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        swipeRefresh.setEnabled(false);
        seriesId = requireArguments().getString(SeriesTabsFragment.seriesIdExtra);

        reversed = requireArguments().getBoolean(SeriesTabsFragment.winExtra, false);
        adapter = new FeedAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        showLoadingViews();
        errorContainer.setOnClickListener(this::onRefresh);
        updateReceiver = new MatchUpdateReceiver();
        // The filter action is the simple name of SeriesTabsFragment, and the receiver is
        // unregistered in onDestroyView.
        AppUtils.registerReceiverCompat(getActivity(), updateReceiver, new IntentFilter(SeriesTabsFragment.class.getSimpleName()));
        // Matches that were broadcast before this receiver was registered are read from the last
        // result of the series home.
        if (items.isEmpty() && getParentFragment() instanceof SeriesTabsFragment && ((SeriesTabsFragment) getParentFragment()).lastResult != null) {
            updateReceiver.onReceive(getActivity(), ((SeriesTabsFragment) getParentFragment()).lastResult);
        }

    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(updateReceiver);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before the view exists so that onRefresh can use it. The EventBus registration here
        // pairs with the unregister in onDetach.
        itemAdapter = SeriesTabsFragment.instance;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        AdsManager.getInstance().loadNative();
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Removes the previous ad items, then inserts a copy of a loaded ad at each nonzero multiple
     * of adInterval, cycling through the ads. With interval 5 and ads A and B, indexes 5, 10 and
     * 15 get A, B and A.
     */
    @Subscribe
    public void onEvent(List<AdItem> ads) {

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdItem) {
                items.remove(items.get(i));
            }
        }
        if (!ads.isEmpty()) {
            int adIndex = 0;
            for (int i = 0; i < items.size(); i++) {
                if (i != 0 && i % AppUtils.adInterval == 0) {
                    AdItem loadedAd = ads.get(adIndex);
                    AdItem adItem = new AdItem(loadedAd.getAd(), loadedAd.getViewType());
                    adIndex++;
                    items.add(i, adItem);
                    if (adIndex == ads.size()) {
                        adIndex = 0;
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }
}
