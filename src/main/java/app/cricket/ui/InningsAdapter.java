/*
 * Builds one scorecard card per innings. Each card has a header with team name and total, nested
 * lists of batsmen, bowlers and fall of wickets, then extras, the current run rate and the batsmen
 * still to come. Every bind creates fresh PlayerScoreAdapter instances in mode 0 for batting and
 * mode 1 for bowling, plus a FowAdapter when Fow data exists, and attaches them to the holder's
 * inner RecyclerViews. The holder configures those inner lists once, with linear layout managers
 * and nested scrolling turned off. The innings list is replaced through setInnings or the public
 * field, and either must be followed by a notify call.
 */
package app.cricket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricketscores.R;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Extras;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning;

import app.util.AppUtils;
import utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class InningsAdapter extends RecyclerView.Adapter {
    Context context;
    Match match;
    /**
     * Public and assigned without copying. It starts empty, so getItemCount returns 0 before data
     * arrives.
     */
    public List innings = new ArrayList();

    public InningsAdapter(Context context, Match match) {
        this.context = context;
        this.match = match;
    }

    @NonNull
    @Override
    public InningViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard, parent, false);
        return new InningViewHolder(view);
    }

    public void setInnings(List innings) {
        this.innings = innings;
    }

    @Override
    public int getItemCount() {
        return innings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindInnings((InningViewHolder) holder, position);
    }

    public void bindInnings(InningViewHolder holder, int position) {
        Inning inning = (Inning) innings.get(position);
        // Formats as "runs / wickets (overs)", e.g. "152 / 4 (18.3)". The same string is shown
        // again in boardView further down.
        String score = String.format("%s / %s (%s)", inning.getScore(), inning.getWkts(), inning.getOvr());
        holder.matchNameView.setText(inning.getBatTeamName());
        holder.totalView.setText(score);

        // A new adapter on every bind replaces whatever the recycled holder showed. The batsmen
        // are set after setAdapter, so notifyDataSetChanged is what makes the inner list pick them
        // up.
        PlayerScoreAdapter batsmanAdapter = new PlayerScoreAdapter(context, match, 0);
        holder.batsmanList.setAdapter(batsmanAdapter);
        batsmanAdapter.setBatsmen(inning.getBatsmen());
        batsmanAdapter.notifyDataSetChanged();


        PlayerScoreAdapter bowlerAdapter = new PlayerScoreAdapter(context, match, 1);
        holder.bowlerList.setAdapter(bowlerAdapter);
        bowlerAdapter.setBowlers(inning.getBowlers());
        bowlerAdapter.notifyDataSetChanged();

        // Without fall-of-wicket data the whole fowLayout section goes GONE, and no new FowAdapter
        // is created for this bind.
        if (inning.getFow() != null) {
            holder.fowLayout.setVisibility(View.VISIBLE);
            FowAdapter fowAdapter = new FowAdapter(match, inning.getFow());
            holder.fowList.setAdapter(fowAdapter);
        } else {
            holder.fowLayout.setVisibility(View.GONE);
        }
        Extras extras = inning.getExtras();
        // Extras render as, for example, "Total:12 B:1 LB:2 WD:6 NB:3"; the view is hidden when
        // the innings has no extras.
        holder.extrasView.setVisibility(extras == null ? View.GONE : View.VISIBLE);
        if (extras != null)
            holder.extrasView.setText(String.format("Total:%s B:%s LB:%s WD:%s NB:%s", extras.getTotal(), extras.getByes(), extras.getLegByes(), extras.getWides(), extras.getNoBalls()));
        holder.boardView.setText(score);
        // If the run rate cannot be computed or parsed, the error is logged and the label is
        // cleared.
        try {
            // calculateRunRate returns a string, which is parsed and shown to two decimals, so
            // "7.5" displays as "CRR : 7.50".
            holder.pointView.setText(String.format("CRR : %.2f", Float.parseFloat(AppUtils.calculateRunRate(inning.getScore(), inning.getOvr()))));
        } catch (Exception e) {
            e.printStackTrace();
            holder.pointView.setText("");
            DebugLog.logError(e.getMessage());
        }
        if (inning.getNextBatsman() != null) {
            // Next-batsman ids and names are parallel comma-separated lists in which id i pairs
            // with name i. With ids "11,12" the view shows the two resolved names joined by " , ".
            // When names are present, there must be at least as many names as ids, or
            // playerNames[i] is out of bounds.
            String[] playerIds = inning.getNextBatsman().split(",");
            String playerNames[] = inning.getNextBatsmanName() != null ? inning.getNextBatsmanName().split(",") : null;
            StringBuffer nextUserBuffer = new StringBuffer();
            for (int i = 0; i < playerIds.length; i++) {
                // The null check guards the index into playerNames, which is null when no names
                // string was sent; in that case null is passed as the name argument.
                nextUserBuffer.append(AppUtils.getPlayerName(match.getPlayers(), playerIds[i], inning.getNextBatsmanName() == null ? null : playerNames[i]));
                if (i < playerIds.length - 1) {
                    nextUserBuffer.append(" , ");
                }
            }
            // Header and names are shown or hidden together, so the header never appears without a
            // list below it.
            holder.nextHeaderView.setVisibility(View.VISIBLE);
            holder.nextUserView.setVisibility(View.VISIBLE);
            holder.nextUserView.setText(nextUserBuffer);
        } else {
            holder.nextHeaderView.setVisibility(View.GONE);
            holder.nextUserView.setVisibility(View.GONE);
        }
    }

    /**
     * As an inner class it reads the adapter's context field to build the layout managers for the
     * three nested lists.
     */
    class InningViewHolder extends RecyclerView.ViewHolder {
        TextView matchNameView, totalView, nextHeaderView, nextUserView, boardView, pointView,
                extrasView;
        RecyclerView batsmanList, bowlerList, fowList;
        LinearLayout fowLayout;

        InningViewHolder(@NonNull View itemView) {
            super(itemView);
            matchNameView = itemView.findViewById(R.id.tv_score_matchName);
            totalView = itemView.findViewById(R.id.tv_score_total);
            batsmanList = itemView.findViewById(R.id.rv_batsman);
            bowlerList = itemView.findViewById(R.id.rv_bowler);
            fowList = itemView.findViewById(R.id.rv_fow);
            fowLayout = itemView.findViewById(R.id.ll_fow);
            nextHeaderView = itemView.findViewById(R.id.tv_next_header);
            nextUserView = itemView.findViewById(R.id.tv_score_nextUser);
            boardView = itemView.findViewById(R.id.tv_score_board);
            pointView = itemView.findViewById(R.id.tv_score_point);
            extrasView = itemView.findViewById(R.id.tv_score_extras);

            // setHasFixedSize tells each inner list that its own size does not change with its
            // contents. Turning nested scrolling off leaves scrolling to the outer list.
            batsmanList.setHasFixedSize(true);
            batsmanList.setLayoutManager(new LinearLayoutManager(context));
            batsmanList.setNestedScrollingEnabled(false);

            bowlerList.setHasFixedSize(true);
            bowlerList.setLayoutManager(new LinearLayoutManager(context));
            bowlerList.setNestedScrollingEnabled(false);

            fowList.setHasFixedSize(true);
            fowList.setLayoutManager(new LinearLayoutManager(context));
            fowList.setNestedScrollingEnabled(false);
        }
    }
}
