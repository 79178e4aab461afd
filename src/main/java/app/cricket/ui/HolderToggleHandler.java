package app.cricket.ui;

import network.ActionHelper;
import network.AdCallback;

/**
 * Ad callback for the watch card. startLiveScore reads holder.match at close time, not when the
 * click happened.
 */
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
    public final void onAdClosed(boolean isLive)
    {
        MatchListAdapter.startLiveScoreForHolder(this.adapter, this.holder, isLive);
    }

    @Override
    public void onAdShown()
    {
        ActionHelper.onAdShown(this);
    }

    @Override
    public void onAdFailed()
    {
        ActionHelper.onAdFailed(this);
    }
}
