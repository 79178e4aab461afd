package app.cricket.ui;

import callbacks.AdCallback;

/** Opens the player at the given position once the interstitial ad flow reports its result. */
public final class PlayerAdCallback implements AdCallback {
    /**
     * The adapter whose row was tapped; the player opens from it once the ad flow finishes.
     */
    public final PlayerScoreAdapter adapter;
    /**
     * Row index captured when the row was bound, not looked up again when the callback fires.
     */
    public final int position;

    public PlayerAdCallback(PlayerScoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onAdResult(boolean adShown) {
        PlayerScoreAdapter.openPlayerFrom(adapter, position, adShown);
    }
}
