/*
 * Displays a table of player statistics whose columns are chosen at run time from comma-separated
 * header and tag strings. setColumns must run before the first holder is created. Each
 * StatsHeaderViewHolder builds its row by adding one TextView per header, tagged with the matching
 * stat key. bindStats then finds each cell by that tag and fills it from the StatsData field the
 * tag names. Tapping a row opens the player's screen through PlayerActivity.launchWithAd.
 */
package app.cricket.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricketscores.R;
import com.live.cricketscores.activities.PlayerActivity;
import com.live.cricketscores.models.schedule.series.stats.StatsData;

import app.util.AppUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StatsAdapter extends RecyclerView.Adapter {
    Context context;
    List stats;
    /**
     * Parallel arrays from setColumns, in which headers[i] is the label and tags[i] the stat key
     * of column i. Both are null until setColumns runs.
     */
    String[] headers;
    String[] tags;

    public StatsAdapter(Context context, List stats) {
        this.context = context;
        this.stats = stats;
    }

    @NonNull
    @Override
    public StatsHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_views, parent, false);
        return new StatsHeaderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindStats((StatsHeaderViewHolder) holder, position);
    }

    public void bindStats(StatsHeaderViewHolder holder, int position) {
        StatsData stat = (StatsData) stats.get(position);
        // Each tag fills one cell. A tag that matches no case leaves its cell showing the header
        // text it got at creation.
        for (String tag : tags) {
            TextView statTextView = holder.headerLayout.findViewWithTag(tag);
            // Keys match case-sensitively, so "Overs" is the only capitalised key, and the tag
            // string must use exactly that spelling.
            switch (tag) {
                case "name": {
                    statTextView.setText(stat.getName());
                    break;
                }
                case "team": {
                    statTextView.setText(stat.getTeam());
                    break;
                }
                case "matches": {
                    statTextView.setText(String.valueOf(stat.getMatches()));
                    break;
                }
                case "runs": {
                    statTextView.setText(String.valueOf(stat.getRuns()));
                    break;
                }
                case "versus": {
                    // Shows only the first three characters of the versus value, so "Australia"
                    // becomes "Aus". A value shorter than three characters makes substring throw.
                    statTextView.setText(stat.getVersus().substring(0, 3));
                    break;
                }
                case "innings": {
                    statTextView.setText(String.valueOf(stat.getInnings()));
                    break;
                }
                case "avg": {
                    statTextView.setText(String.valueOf(stat.getAvg()));
                    break;
                }
                case "highestscore": {
                    statTextView.setText(String.valueOf(stat.getHighestscore()));
                    break;
                }
                case "hundreds": {
                    statTextView.setText(String.valueOf(stat.getHundreds()));
                    break;
                }
                case "fifties": {
                    statTextView.setText(String.valueOf(stat.getFifties()));
                    break;
                }
                case "Overs": {
                    statTextView.setText(String.valueOf(stat.getOvers()));
                    break;
                }
                case "balls": {
                    statTextView.setText(String.valueOf(stat.getBalls()));
                    break;
                }
                case "wickets": {
                    statTextView.setText(String.valueOf(stat.getWickets()));
                    break;
                }
                case "bbw": {
                    statTextView.setText(String.valueOf(stat.getBbw()));
                    break;
                }
                case "econ": {
                    statTextView.setText(String.valueOf(stat.getEcon()));
                    break;
                }
                case "sr": {
                    statTextView.setText(stat.getSr());
                    break;
                }
                case "fours": {
                    statTextView.setText(String.valueOf(stat.getFours()));
                    break;
                }
                case "sixes": {
                    statTextView.setText(String.valueOf(stat.getSixes()));
                    break;
                }
            }
        }
        // Set again on every bind, so a recycled row opens the player it currently shows.
        holder.itemView.setOnClickListener(v -> openPlayerStats(stat, v));
    }

    private void openPlayerStats(StatsData stat, View v) {
        PlayerActivity.launchWithAd(context, String.valueOf(stat.getId()),
                stat.getName(), "abcd");
    }

    /**
     * Splits on commas without trimming, so "Name, Runs" yields the tag " Runs" with a leading
     * space, which matches no case. The holder indexes tags by header position, so fewer tags than
     * headers throws, and any extra tags never become columns.
     */
    public void setColumns(String headers, String tags) {
        this.headers = headers.split(",");
        this.tags = tags.split(",");
    }

    /**
     * Builds its columns once, at creation, so changing columns later does not rebuild rows that
     * already exist.
     */
    class StatsHeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout headerLayout;

        StatsHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.statHeader);
            itemView.setBackgroundColor(Color.WHITE);
            // Fixes the row height at 40 units converted to pixels. The layout params exist to be
            // changed here because the view was inflated against its parent.
            itemView.getLayoutParams().height = AppUtils.dimenToPx(40, context);

            // Only the runs and wickets columns get bold black text.
            Set<String> boldTags = new HashSet<>();
            boldTags.add("runs");
            boldTags.add("wickets");
            TextView statTextView;
            LinearLayout.LayoutParams params;
            // each column is tagged with its stat key so bindStats can find it again
            for (int i = 0; i < headers.length; i++) {
                statTextView = new TextView(context);
                statTextView.setText(headers[i]);
                statTextView.setTag(tags[i]);
                statTextView.setTextSize(12);

                if (boldTags.contains(tags[i])) {
                    statTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    statTextView.setTextColor(Color.BLACK);
                }

                // The first column has weight 2 and every other column weight 1, all with zero
                // width, so the weights share the row; with four columns the first takes 2/5. The
                // first column is left-aligned, and its primary colour is set after the bold
                // black, so it wins. The others are right-aligned with end padding.
                if (i == 0) {
                    statTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    statTextView.setPadding(10, 0, 0, 0);
                    statTextView.setGravity(Gravity.CENTER_VERTICAL);
                    params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    statTextView.setLayoutParams(params);
                    headerLayout.addView(statTextView);
                } else {
                    statTextView.setPadding(0, 0, 10, 0);
                    statTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    statTextView.setLayoutParams(params);
                    headerLayout.addView(statTextView);
                }
            }
        }
    }
}
