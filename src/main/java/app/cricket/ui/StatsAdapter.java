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

/**
 * Stats table whose columns come from setColumns. Each row builds one TextView per column, tagged
 * with its stat key.
 */
public class StatsAdapter extends RecyclerView.Adapter {
    Context context;
    List stats;
    String[] headers;
    String[] tags;

    /**
     * setColumns must be called before any holder is created, because the holder constructor reads
     * headers and tags.
     */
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
        StatsData s = (StatsData) stats.get(position);
        // The tags must match the ones the holder was built with, or findViewWithTag returns no
        // view.
        for (String tag : tags) {
            TextView statTextView = holder.headerLayout.findViewWithTag(tag);
            // Keys are case-sensitive: "Overs" matches only with a capital O. An unknown tag
            // leaves its column showing the header text.
            switch (tag) {
                case "name": {
                    statTextView.setText(s.getName());
                    break;
                }
                case "team": {
                    statTextView.setText(s.getTeam());
                    break;
                }
                case "matches": {
                    statTextView.setText(String.valueOf(s.getMatches()));
                    break;
                }
                case "runs": {
                    statTextView.setText(String.valueOf(s.getRuns()));
                    break;
                }
                case "versus": {
                    // Only the first three characters are shown, so the value must be at least
                    // three characters long.
                    statTextView.setText(s.getVersus().substring(0, 3));
                    break;
                }
                case "innings": {
                    statTextView.setText(String.valueOf(s.getInnings()));
                    break;
                }
                case "avg": {
                    statTextView.setText(String.valueOf(s.getAvg()));
                    break;
                }
                case "highestscore": {
                    statTextView.setText(String.valueOf(s.getHighestscore()));
                    break;
                }
                case "hundreds": {
                    statTextView.setText(String.valueOf(s.getHundreds()));
                    break;
                }
                case "fifties": {
                    statTextView.setText(String.valueOf(s.getFifties()));
                    break;
                }
                case "Overs": {
                    statTextView.setText(String.valueOf(s.getOvers()));
                    break;
                }
                case "balls": {
                    statTextView.setText(String.valueOf(s.getBalls()));
                    break;
                }
                case "wickets": {
                    statTextView.setText(String.valueOf(s.getWickets()));
                    break;
                }
                case "bbw": {
                    statTextView.setText(String.valueOf(s.getBbw()));
                    break;
                }
                case "econ": {
                    statTextView.setText(String.valueOf(s.getEcon()));
                    break;
                }
                case "sr": {
                    statTextView.setText(s.getSr());
                    break;
                }
                case "fours": {
                    statTextView.setText(String.valueOf(s.getFours()));
                    break;
                }
                case "sixes": {
                    statTextView.setText(String.valueOf(s.getSixes()));
                    break;
                }
            }
        }
        holder.itemView.setOnClickListener(v -> openPlayerStats(s, v));
    }

    private void openPlayerStats(StatsData s, View v) {
        PlayerActivity.launchWithAd(context, String.valueOf(s.getId()),
                s.getName(), "abcd");
    }

    /**
     * Both strings are comma lists matched by index and must have the same length, e.g.
     * "Name,Runs" with "name,runs".
     */
    public void setColumns(String h, String t) {
        this.headers = h.split(",");
        this.tags = t.split(",");
    }

    class StatsHeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout headerLayout;

        StatsHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.statHeader);
            itemView.setBackgroundColor(Color.WHITE);
            // Every row is fixed at 40dp tall.
            itemView.getLayoutParams().height = AppUtils.dimenToPx(40, context);

            Set<String> boldTags = new HashSet<>();
            boldTags.add("runs");
            boldTags.add("wickets");
            TextView statTextView;
            LinearLayout.LayoutParams mParam;
            // each column is tagged with its stat key so bindStats can find it again
            for (int i = 0; i < headers.length; i++) {
                statTextView = new TextView(context);
                statTextView.setText(headers[i]);
                statTextView.setTag(tags[i]);
                statTextView.setTextSize(12);

                // The runs and wickets columns are bold black, whatever their position.
                if (boldTags.contains(tags[i])) {
                    statTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    statTextView.setTextColor(Color.BLACK);
                }

                // The first column uses weight 2 and every other column weight 1. With five
                // columns the first gets 2/6 of the width.
                if (i == 0) {
                    // Applied after the bold block, so this colour wins if the first column is
                    // runs or wickets.
                    statTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    statTextView.setPadding(10, 0, 0, 0);
                    statTextView.setGravity(Gravity.CENTER_VERTICAL);
                    mParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    statTextView.setLayoutParams(mParam);
                    headerLayout.addView(statTextView);
                } else {
                    statTextView.setPadding(0, 0, 10, 0);
                    statTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    mParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    statTextView.setLayoutParams(mParam);
                    headerLayout.addView(statTextView);
                }
            }
        }
    }
}
