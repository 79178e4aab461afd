/*
 * Holds a context and three player strings until the ad result arrives. It then passes all four,
 * plus the success flag, to PlayerActivity.launch. That call is made for both outcomes, so a
 * failed ad still reaches the same launch path.
 */
package callbacks;

import android.content.Context;

import com.live.cricketscores.activities.PlayerActivity;

/** Opens the player's profile once the interstitial in front of it is done. */
public class PlayerAdCallback implements AdCallback {
    private final Context context;
    private final String playerId;
    private final String playerName;
    private final String playerShortName;

    public PlayerAdCallback(Context context, String playerId, String playerName, String playerShortName) {
        this.context = context;
        this.playerId = playerId;
        this.playerName = playerName;
        this.playerShortName = playerShortName;
    }

    @Override
    public void onAdResult(boolean success) {
        PlayerActivity.launch(context, playerId, playerName, playerShortName, success);
    }
}
