/*
 * Carries the adapter, prediction and card holder into an AdCallback and passes the ad's success
 * flag to PredictionAdapter.handleUnlockResult, which completes or reports the unlock.
 */
package app.cricket.ui;

import com.live.cricketscores.models.prediction.PredictionInfo;

import callbacks.AdCallback;

public final class PredictionUnlockListener implements AdCallback {
    public final PredictionAdapter owner;
    public final PredictionInfo info;
    public final PredictionAdapter.PredictionViewHolder holder;
    public PredictionUnlockListener(PredictionAdapter owner, PredictionInfo info, PredictionAdapter.PredictionViewHolder holder) {
        this.owner = owner;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public final void onAdResult(boolean success) {
        PredictionAdapter.handleUnlockResult(this.owner, this.info, this.holder, success);
    }
}
