/*
 * Shows one scorecard table of either batting or bowling figures, chosen by the mode given at
 * construction: 0 for batsmen, 1 for bowlers. The mode decides which list getItemCount, bindPlayer
 * and openPlayer read, and both modes share one row layout, with bowler figures placed in the
 * batting columns. Tapping a row asks AdsManager to show an interstitial with a PlayerAdCallback.
 * That callback calls openPlayerFrom, which opens PlayerActivity for the player at the tapped
 * position.
 */
package app.cricket.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricketscores.R;
import com.live.cricketscores.activities.PlayerActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.team.Batsman;
import com.live.cricketscores.models.schedule.series.team.Bowler;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayerScoreAdapter extends RecyclerView.Adapter {

    Context context;
    Match match;
    int mode; // 0 = Batsman , 1 = Bowler
    /**
     * Both lists start empty, and only the one matching mode is ever read, so the other can stay
     * unset.
     */
    List batsmen = new ArrayList();
    List bowlers = new ArrayList();

    public PlayerScoreAdapter(Context context, Match match, int mode) {
        this.context = context;
        this.match = match;
        this.mode = mode;
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_run, parent, false);
        return new PlayerViewHolder(view);
    }

    public void setBatsmen(List batsmen) {
        this.batsmen = batsmen;
    }

    public void setBowlers(List bowlers) {
        this.bowlers = bowlers;
    }

    @Override
    public int getItemCount() {
        // Any mode other than 0 counts bowlers.
        if (mode == 0)
            return batsmen.size();
        else
            return bowlers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Mode is fixed per instance, so every row in one adapter has the same view type.
        return mode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPlayer((PlayerViewHolder) holder, position);
    }

    public void bindPlayer(PlayerViewHolder holder, int position) {
        if (mode == 0) {
            Batsman batsman = (Batsman) batsmen.get(position);
            // Appends "*" to the name when the strike value equals "1". A null strike shows no
            // star.
            holder.nameView.setText(String.format("%s%s", AppUtils.getPlayerName(match.getPlayers(), batsman.getId(), batsman.getName() != null ? batsman.getName() : null), (batsman.getStrike() != null && batsman.getStrike().equals("1")) ? "*" : ""));
            holder.scoreView.setText(batsman.getRuns());
            // Batting rows bold the runs column; bowling rows bold the wickets slot instead.
            holder.scoreView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.scoreView.setTextColor(Color.BLACK);
            // The dismissal line shows only when a description exists, and collapses with GONE
            // otherwise.
            if (batsman.getOutDesc() != null) {
                holder.declView.setVisibility(View.VISIBLE);
                holder.declView.setText(batsman.getOutDesc());
            } else {
                holder.declView.setVisibility(View.GONE);
            }
            holder.ballsView.setText(batsman.getBalls());
            holder.foursView.setText(batsman.getFours());
            holder.sixesView.setText(batsman.getSixes());
            // Strike rate is runs per 100 balls: 45 runs off 30 balls gives 150.0. Both strings
            // must parse as numbers.
            // No balls faced gives 0.0.
            double strikeRate = (Float.parseFloat(batsman.getRuns()) / Float.parseFloat(batsman.getBalls())) * 100;
            // The zero check runs after the division: in float arithmetic 0/0 gives NaN and any
            // other n/0 gives Infinity, and both are replaced by 0 here.
            if (Float.parseFloat(batsman.getBalls()) == 0) strikeRate = 0;
            // One decimal place, so 45 off 30 shows "150.0".
            holder.rateView.setText(String.format("%.1f", strikeRate));
        } else if (mode == 1) {
            Bowler bowler = (Bowler) bowlers.get(position);
            holder.nameView.setText(AppUtils.getPlayerName(match.getPlayers(), bowler.getId(), bowler.getName() != null ? bowler.getName() : null));
            // Bowler stats go into the batsman slots in order: overs, maidens, runs, wickets.
            holder.scoreView.setText(bowler.getOvers());
            holder.ballsView.setText(bowler.getMaidens());
            holder.foursView.setText(bowler.getRuns());
            holder.sixesView.setText(bowler.getWickets());
            // In bowling mode the bold, black styling goes on the wickets column.
            holder.sixesView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.sixesView.setTextColor(Color.BLACK);
            // the digit after the point counts balls, so turn it into a fraction of a six-ball over
            double partOver = (Float.parseFloat(bowler.getOvers()) - Math.floor(Float.parseFloat(bowler.getOvers()))) * 10 / 6d;
            // Economy is runs per full over. Overs "4.3" gives 4 + 3/6 = 4.5, so 27 runs give
            // 6.00. No ball bowled yet gives 0.00.
            double economy = Float.parseFloat(bowler.getRuns()) / (Math.floor(Float.parseFloat(bowler.getOvers())) + partOver);
            // Checked after the division, so NaN or Infinity from zero overs is overwritten. Float
            // rounding makes "4.3" yield a fraction just under 0.5, which the two-decimal format
            // hides.
            if (Float.parseFloat(bowler.getOvers()) == 0) economy = 0;
            holder.rateView.setText(String.format("%.2f", economy));
        }
        // The listener captures the position passed to this bind; openPlayer looks that index up
        // again after the ad flow completes.
        holder.itemView.setOnClickListener(view -> showAdThenOpen(position, view));
    }

    /**
     * Static entry point that lets PlayerAdCallback reach the private openPlayer.
     */
    public static void openPlayerFrom(PlayerScoreAdapter owner, int position, boolean adShown) {
        owner.openPlayer(position, adShown);
    }

    /**
     * The player id must parse as an int for getTeamCodeFromId, and the returned code is
     * lower-cased, so it must be non-null. Otherwise an exception propagates out of the ad
     * callback.
     */
    private void openPlayer(int position, boolean adShown) {
        if (mode == 0) {
            Batsman batsman = (Batsman) batsmen.get(position);
            PlayerActivity.launch(context, batsman.getId(),
                    AppUtils.getPlayerName(match.getPlayers(), batsman.getId(), batsman.getName() != null ? batsman.getName() : null),
                    AppUtils.getTeamCodeFromId(Integer.parseInt(batsman.getId())).toLowerCase(), false);
        } else if (mode == 1) {
            Bowler bowler = (Bowler) bowlers.get(position);
            PlayerActivity.launch(context, bowler.getId(),
                    AppUtils.getPlayerName(match.getPlayers(), bowler.getId(), bowler.getName() != null ? bowler.getName() : null),
                    AppUtils.getTeamCodeFromId(Integer.parseInt(bowler.getId())).toLowerCase(), false);
        }
    }

    private void showAdThenOpen(int position, View v) {
        // The request carries a PlayerAdCallback holding this adapter and the position; the player
        // screen opens from its onAdResult.
        AdsManager.getInstance().showInterstitial(true, false, new PlayerAdCallback(this, position));
    }

    /**
     * Column views use generic ids so the same layout serves batting and bowling rows.
     */
    class PlayerViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, scoreView, ballsView, foursView, sixesView, rateView, declView;

        PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            scoreView = itemView.findViewById(R.id.tv_1);
            ballsView = itemView.findViewById(R.id.tv_2);
            foursView = itemView.findViewById(R.id.tv_3);
            sixesView = itemView.findViewById(R.id.tv_4);
            rateView = itemView.findViewById(R.id.tv_5);
            declView = itemView.findViewById(R.id.tv_bats_dec);
        }
    }
}
