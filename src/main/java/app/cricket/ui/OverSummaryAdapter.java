/*
 * Renders a list of OverSummary items, one row per over, with the over number, runs, up to three
 * batsmen, the first bowler and a row of coloured ball badges. Player names are resolved through
 * AppUtils.getPlayerName against the Match given at construction, using the id and, when present,
 * the name at the same index. The list starts empty and is swapped wholesale by setOvers, which
 * getItemCount reads on every call, so a null list simply shows no rows.
 */
package app.cricket.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.cricketscores.R;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.over.OverSummary;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class OverSummaryAdapter extends RecyclerView.Adapter {
    Context context;
    Match match;
    /**
     * Starts as an empty list so getItemCount is 0 before setOvers is called; items must be
     * OverSummary because bindOverSummary casts them.
     */
    private List overs = new ArrayList<>();

    public OverSummaryAdapter(Context context, Match match) {
        this.context = context;
        this.match = match;
    }

    @Override
    public int getItemCount() {
        // Null check lets setOvers(null) clear the list: the count becomes 0 and onBindViewHolder
        // is never reached.
        List list = this.overs;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindOverSummary((OverSummaryViewHolder) holder, pos);
    }

    /**
     * Holders are recycled, so all three player rows are hidden first and only the ones this over
     * needs are shown again; otherwise a row from an earlier, longer over would stay visible.
     */
    public void bindOverSummary(OverSummaryViewHolder holder, int pos) {
        OverSummary overSummaryItem = (OverSummary) this.overs.get(pos);
        holder.firstPlayerText.setVisibility(View.GONE);
        holder.secondPlayerText.setVisibility(View.GONE);
        holder.thirdPlayerText.setVisibility(View.GONE);
        // For example, a rounded over of 5 and 12 runs produce "OVER - 5" and "RUNS - 12".
        holder.oversText.setText(String.format("OVER - %s", overSummaryItem.getRoundedOver()));
        holder.runsText.setText(String.format("RUNS - %s", overSummaryItem.getRuns()));
        List batsmanIds = overSummaryItem.getBatsmanIds();
        List batsmanNames = overSummaryItem.getBatsmanName();
        // Batsman names run parallel to ids: when the name list is non-null it needs at least as
        // many entries as there are ids, up to three. For example, ids [a, b] show the first two
        // rows and the third stays hidden from the reset above.
        switch (batsmanIds.size()) {
            case 1:
                holder.firstPlayerText.setVisibility(View.VISIBLE);
                holder.firstPlayerText.setText(AppUtils.getPlayerName(this.match.getPlayers(), (String) batsmanIds.get(0), batsmanNames == null ? null : (String) batsmanNames.get(0)));
                break;
            case 2:
                holder.firstPlayerText.setVisibility(View.VISIBLE);
                holder.firstPlayerText.setText(AppUtils.getPlayerName(this.match.getPlayers(), (String) batsmanIds.get(0), batsmanNames == null ? null : (String) batsmanNames.get(0)));
                holder.secondPlayerText.setVisibility(View.VISIBLE);
                holder.secondPlayerText.setText(AppUtils.getPlayerName(this.match.getPlayers(), (String) batsmanIds.get(1), batsmanNames == null ? null : (String) batsmanNames.get(1)));
                break;
            case 3:
                holder.firstPlayerText.setVisibility(View.VISIBLE);
                holder.firstPlayerText.setText(AppUtils.getPlayerName(this.match.getPlayers(), (String) batsmanIds.get(0), batsmanNames == null ? null : (String) batsmanNames.get(0)));
                holder.secondPlayerText.setVisibility(View.VISIBLE);
                holder.secondPlayerText.setText(AppUtils.getPlayerName(this.match.getPlayers(), (String) batsmanIds.get(1), batsmanNames == null ? null : (String) batsmanNames.get(1)));
                holder.thirdPlayerText.setVisibility(View.VISIBLE);
                holder.thirdPlayerText.setText(AppUtils.getPlayerName(this.match.getPlayers(), (String) batsmanIds.get(2), batsmanNames == null ? null : (String) batsmanNames.get(2)));
                break;
            // Covers zero ids and more than three ids alike: with four ids no batsman row is shown
            // at all.
            default:
                holder.firstPlayerText.setVisibility(View.GONE);
                holder.secondPlayerText.setVisibility(View.GONE);
                holder.thirdPlayerText.setVisibility(View.GONE);
                break;
        }
        // Only the first bowler is shown. getBowlerIds must be non-empty, and a non-null name list
        // must have an entry at index 0.
        holder.bowlerText.setText(AppUtils.getPlayerName(this.match.getPlayers(), (String) overSummaryItem.getBowlerIds().get(0), overSummaryItem.getBowlerName() == null ? null : (String) overSummaryItem.getBowlerName().get(0)));
        // Clears badges left over from the over this recycled holder showed before; without it
        // each bind would append another set of balls.
        holder.overBalls.removeAllViews();
        // Each entry becomes one badge: a square view sized by dimenToPx(20.0f) in both directions
        // with a 10 px left margin, tinted with SRC_IN in the colour getBallColor returns for the
        // lower-cased entry, so e.g. "W" and "w" get the same colour.
        for (String entry : (List<String>) overSummaryItem.getOSummaryList()) {
            TextView overBall = new TextView(this.context);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(AppUtils.dimenToPx(20.0f, this.context),AppUtils.dimenToPx(20.0f, this.context));
            params.setMargins(10, 0, 0, 0);
            overBall.setLayoutParams(params);
            overBall.setText(entry);
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.team_vs);
            drawable.setColorFilter(new PorterDuffColorFilter(AppUtils.getBallColor(entry.toLowerCase()), PorterDuff.Mode.SRC_IN));
            overBall.setBackground(drawable);
            overBall.setTextColor(Color.WHITE);
            overBall.setTypeface(null, Typeface.BOLD);
            overBall.setTextSize(10.0f);
            overBall.setGravity(Gravity.CENTER);
            holder.overBalls.addView(overBall);
        }
    }

    @Override
    public OverSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new OverSummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_over, parent, false));
    }

    /**
     * Replaces the list reference without calling any notify method, so the rows change only when
     * the adapter is next notified or laid out.
     */
    public void setOvers(List overSummaryList) {
        this.overs = overSummaryList;
    }

    class OverSummaryViewHolder extends RecyclerView.ViewHolder {
        TextView bowlerText;
        TextView firstPlayerText;
        LinearLayout overBalls;
        TextView oversText;
        TextView runsText;
        TextView secondPlayerText;
        TextView thirdPlayerText;

        OverSummaryViewHolder(View itemView) {
            super(itemView);
            this.oversText = itemView.findViewById(R.id.tv_overs);
            this.runsText = itemView.findViewById(R.id.tv_runs);
            this.firstPlayerText = itemView.findViewById(R.id.tv_first_player);
            this.secondPlayerText = itemView.findViewById(R.id.tv_second_player);
            this.thirdPlayerText = itemView.findViewById(R.id.tv_third_player);
            this.bowlerText = itemView.findViewById(R.id.tv_bowler);
            this.overBalls = itemView.findViewById(R.id.fm_over_boll);
            // A marquee scrolls only on a single-line view that is selected, so both settings are
            // needed for long bowler names to scroll.
            this.bowlerText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.bowlerText.setSingleLine(true);
            this.bowlerText.setSelected(true);
        }
    }
}
