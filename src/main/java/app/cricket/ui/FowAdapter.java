/*
 * Lists the fall-of-wicket entries of one innings, one row per Fow showing a resolved player name
 * and the Fow's score and over strings. InningsAdapter creates one for each innings that has Fow
 * data and passes that list directly. The match is read only to resolve names through
 * AppUtils.getPlayerName.
 */
package app.cricket.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricketscores.R;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Fow;

import app.util.AppUtils;

import java.util.List;

public class FowAdapter extends RecyclerView.Adapter {
    /**
     * Stored without copying and never replaced; getItemCount reads its size, so it must not be
     * null.
     */
    List fows;
    Match match;

    public FowAdapter(Match match, List fows) {
        this.match = match;
        this.fows = fows;
    }

    @Override
    public int getItemCount() {
        return fows.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFow((FowViewHolder) holder, position);
    }

    @NonNull
    @Override
    public FowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fow, parent, false);
        return new FowViewHolder(view);
    }

    /**
     * Assumes position lies within the list and that every element is a Fow. The player name is
     * resolved from the match's player list using the Fow id, with the Fow's own player value as
     * the third argument.
     */
    public void bindFow(FowViewHolder holder, int position) {
        Fow fow = (Fow) fows.get(position);
        holder.nameView.setText(AppUtils.getPlayerName(match.getPlayers(), fow.getId(), fow.getPlayer() == null ? null : fow.getPlayer()));
        holder.scoreView.setText(fow.getScore());
        holder.overView.setText(fow.getOver());
    }

    class FowViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, scoreView, overView;

        FowViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_fow_name);
            scoreView = itemView.findViewById(R.id.tv_fow_score);
            overView = itemView.findViewById(R.id.tv_fow_over);
        }
    }
}
