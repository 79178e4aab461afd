/*
 * Ad callback from the watch card click: once the interstitial finishes, it passes the saved
 * adapter, holder and success flag to MatchListAdapter.startLiveScoreForHolder.
 */
package app.cricket.ui;

import callbacks.AdCallback;

public final class HolderToggleHandler implements AdCallback
{
    public final MatchListAdapter adapter;
    public final MatchListAdapter.MatchViewHolder holder;

    public HolderToggleHandler(MatchListAdapter adapter, MatchListAdapter.MatchViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdResult(boolean success)
    {
        MatchListAdapter.startLiveScoreForHolder(this.adapter, this.holder, success);
    }
}
