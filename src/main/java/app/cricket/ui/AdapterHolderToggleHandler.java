/*
 * Ad callback from the live card click: when the interstitial reports back, it hands the stored
 * adapter and holder to MatchListAdapter.openLiveScoreForHolder, which starts the live score
 * screen.
 */
package app.cricket.ui;

import callbacks.AdCallback;

public final class AdapterHolderToggleHandler implements AdCallback
{
    public final MatchListAdapter adapter;
    public final MatchListAdapter.MatchViewHolder holder;

    public AdapterHolderToggleHandler(MatchListAdapter adapter, MatchListAdapter.MatchViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdResult(boolean success)
    {
        MatchListAdapter.openLiveScoreForHolder(this.adapter, this.holder, success);
    }
}
