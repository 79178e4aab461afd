/*
 * Lists the polls from MainActivity.polls in two sections, unanswered first and answered after,
 * with an optional external banner entry. The list lives in the static pollItems and the live
 * activity in the static instance, so other code can reach both. onCreate creates the adapter on
 * pollItems and then calls loadPolls, which rebuilds that list in place and notifies the adapter.
 */
package com.live.cricketscores.activities;

import android.os.Bundle;
import android.view.View;

import com.live.cricketscores.R;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.models.config.ExternalAds;
import com.live.cricketscores.models.poll.Poll;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import app.cricket.ui.FeedAdapter;

import items.ItemEntry;

public class PollsActivity extends BaseAdActivity {
    private FeedAdapter adapter;
    public static List pollItems=new ArrayList();
    /**
     * Cleared in onDestroy only while it still points to this activity, so an older instance's
     * destroy never drops a newer one.
     */
    public static PollsActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }
    /**
     * Splits polls by whether their id is in settings.getPolls(). Example: two unanswered and one
     * answered give [41, p1, p2, 42, a1], or [41, ad, p1, p2, 42, a1] with a banner. With no
     * unanswered polls, the ad falls between entry 42 and the first answered poll.
     */
    public void loadPolls(){
        pollItems.clear();
        Set answered = settings.getPolls();
        List answeredPolls=new ArrayList();
        List polls = MainActivity.polls;
        for(int i=0; i<polls.size(); i++){
            Poll poll = (Poll) polls.get(i);
            // Every poll gets kind 51, and its answered flag is reset on each load.
            poll.setKind(51);

            if (answered.contains(poll.getId())){
                poll.setAnswer(true);
                answeredPolls.add(poll);
            } else {
                poll.setAnswer(false);
                pollItems.add(poll);
            }
        }

        if (!pollItems.isEmpty()){
            pollItems.add(0, new ItemEntry(41));
        }

        if (!answeredPolls.isEmpty()){
            pollItems.add(new ItemEntry(42));
            pollItems.addAll(answeredPolls);
        }
       // With no polls at all, the no-data view is shown and no ad is added.
       if (pollItems.isEmpty()) {
            Objects.requireNonNull(noDataContainer)
                             .setVisibility(View.VISIBLE);
        }
       else {
           if (MainActivity.config.externalAds.enable){
               ItemEntry entry=new ItemEntry(400);
               ExternalAds.Banner banner = MainActivity.config.externalAds.banner;
               if (banner!=null && !banner.adsData.isEmpty()) {
                   // adsData is checked first, because nextInt(0) throws
                   // IllegalArgumentException. The chosen ad goes at index 1, right after the
                   // first entry.
                   int position = new Random().nextInt(banner.adsData.size());
                   entry.setAdData(banner.adsData.get(position));
                   pollItems.add(1,entry);
               }
           }

            Objects.requireNonNull(noDataContainer).setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        bindViews();

        Objects.requireNonNull(
                        getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);

        Objects.requireNonNull(swipeRefresh).setEnabled(false);

        // The adapter must exist before loadPolls, which ends by notifying it.
        adapter=new FeedAdapter(this,pollItems);
        recyclerView.setAdapter(adapter);
        loadPolls();
        AnalyticsManager.getInstance().logScreen("poll");
    }

    @Override
    protected void onDestroy() {
        if (instance == this)
            instance = null;
        super.onDestroy();
    }
}
