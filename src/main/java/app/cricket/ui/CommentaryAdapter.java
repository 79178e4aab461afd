/*
 * Renders a match's ball-by-ball commentary as a RecyclerView list with two row kinds: plain
 * commentary lines and end-of-over summary cards. The caller supplies the list through setItems.
 * getItemViewType picks the card type for any CommentaryLine whose over summary is present, and
 * onCreateViewHolder and onBindViewHolder branch on that same type code, so the three stay in
 * step. Commentary rows show an over number, an optional single coloured badge derived from the
 * event text, and HTML-formatted commentary. Over-break rows draw one badge per summary token,
 * plus the score, both batsmen and the bowler's figures, and read the batting team name from the
 * static match held by LiveScoreActivity.
 */
package app.cricket.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricketscores.R;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.commentary.CommentaryLine;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentaryAdapter extends RecyclerView.Adapter {
    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder. They are final
     * ints with constant initialisers, which is what lets them serve as case labels, and the two
     * values must stay distinct.
     */
    private final int viewTypeCommentary = 0;
    private final int viewTypeOverBreak = 1;
    /**
     * Holds CommentaryLine objects. It starts empty, so getItemCount returns 0 before any data is
     * set.
     */
    private List items = new ArrayList();
    Context context;
    Match match;

    public CommentaryAdapter(Context context, Match match) {
        this.context = context;
        this.match = match;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case viewTypeCommentary:
                View view = inflater.inflate(R.layout.item_commentary, parent, false);
                return new CommentaryViewHolder(view);
            case viewTypeOverBreak:
                View overBreakView = inflater.inflate(R.layout.item_over_break, parent, false);
                return new OverBreakViewHolder(overBreakView);
            default:
                return null;
        }
    }

    /**
     * Replaces the list reference without copying it and without notifying the RecyclerView, so
     * the caller must call a notify method afterwards for the rows to refresh.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A line with a non-null over summary becomes an over-break card; every other line,
        // including one with no over number, is a commentary row. Every element must be a
        // CommentaryLine or the cast throws ClassCastException.
        if (((CommentaryLine) items.get(position)).getOSummary() != null)
            return viewTypeOverBreak;
        else
            return viewTypeCommentary;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentaryLine commentaryLine = (CommentaryLine) items.get(position);
        if (holder instanceof CommentaryViewHolder) {
            CommentaryViewHolder commentaryViewHolder = (CommentaryViewHolder) holder;
            // A line with no over number hides the whole message block with GONE, collapsing its
            // space so only the commentary text remains.
            if (commentaryLine.getONo() == null) {
                commentaryViewHolder.messageLayout.setVisibility(View.GONE);
            } else {
                commentaryViewHolder.messageLayout.setVisibility(View.VISIBLE);
                commentaryViewHolder.overText.setText(commentaryLine.getONo());
                // With an over number but no event, the badge area is INVISIBLE rather than GONE,
                // so it keeps its space. removeAllViews clears any badge left over from the line
                // this recycled holder showed before.
                if (commentaryLine.getEvt() == null) {
                    commentaryViewHolder.ballsLayout.setVisibility(View.INVISIBLE);
                    commentaryViewHolder.ballsLayout.removeAllViews();
                } else {
                    commentaryViewHolder.ballsLayout.setVisibility(View.VISIBLE);
                    // Clearing before adding matters because holders are recycled; without it,
                    // each rebind would append another badge next to the old one.
                    commentaryViewHolder.ballsLayout.removeAllViews();
                    TextView overBall = new TextView(context);
                    // The badge is a square of 20 units on each side, converted by
                    // AppUtils.dimenToPx. Its left margin is 10 raw pixels, because setMargins
                    // takes pixels.
                    ViewGroup.MarginLayoutParams postParam = new LinearLayout.LayoutParams(AppUtils.dimenToPx(20, context), AppUtils.dimenToPx(20, context));
                    postParam.setMargins(10, 0, 0, 0);
                    overBall.setLayoutParams(postParam);
                    // The event text is lower-cased before it is classified and coloured, so
                    // matching ignores case: an event of "FOUR" becomes "four" and shows "4".
                    overBall.setText(classifyBall(commentaryLine.getEvt().toLowerCase()));
                    Drawable background = context.getResources().getDrawable(R.drawable.team_vs);
                    // SRC_IN keeps the drawable's shape and replaces its colour with the one
                    // AppUtils.getBallColor returns for the lower-cased event.
                    background.setColorFilter(new PorterDuffColorFilter(AppUtils.getBallColor(commentaryLine.getEvt().toLowerCase()), PorterDuff.Mode.SRC_IN));
                    overBall.setBackground(background);
                    overBall.setTextColor(Color.WHITE);
                    overBall.setTypeface(null, Typeface.BOLD);
                    overBall.setTextSize(10);
                    overBall.setGravity(Gravity.CENTER);
                    commentaryViewHolder.ballsLayout.addView(overBall);
                }
            }
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N),
            // so older devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                commentaryViewHolder.commentText.setText(Html.fromHtml(commentaryLine.getComm(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                commentaryViewHolder.commentText.setText(Html.fromHtml(commentaryLine.getComm()));
            }
        } else if (holder instanceof OverBreakViewHolder) {
            OverBreakViewHolder overBreakViewHolder = (OverBreakViewHolder) holder;
            // The over number is rounded up to a whole over: "19.6" parses to 19.6, ceil gives 20,
            // and the label reads "OVER 20". A null or non-numeric over number makes parseFloat
            // throw.
            int overNo = (int) Math.ceil(Float.parseFloat(commentaryLine.getONo()));
            overBreakViewHolder.overLabel.setText(String.format("OVER %d", overNo));
            // The summary is split on single spaces, and each token becomes one badge showing its
            // raw text, so "1 4 W 0" gives four badges. Unlike commentary rows, these tokens are
            // not passed through classifyBall. Two spaces in a row produce an empty token and
            // therefore an empty badge.
            String[] balls = commentaryLine.getOSummary().split(" ");
            // Cleared before the loop so a recycled card does not keep the badges of the previous
            // over.
            overBreakViewHolder.ballsLayout.removeAllViews();
            for (String ball : balls) {
                TextView overBall = new TextView(context);
                ViewGroup.MarginLayoutParams postParam = new LinearLayout.LayoutParams(AppUtils.dimenToPx(20, context), AppUtils.dimenToPx(20, context));
                postParam.setMargins(10, 0, 0, 0);
                overBall.setLayoutParams(postParam);
                overBall.setText(ball);
                Drawable background = context.getResources().getDrawable(R.drawable.team_vs);
                background.setColorFilter(new PorterDuffColorFilter(AppUtils.getBallColor(ball.toLowerCase()), PorterDuff.Mode.SRC_IN));
                overBall.setBackground(background);
                overBall.setTextColor(Color.WHITE);
                overBall.setTypeface(null, Typeface.BOLD);
                overBall.setTextSize(10);
                overBall.setGravity(Gravity.CENTER);
                overBreakViewHolder.ballsLayout.addView(overBall);
            }

            // When the static match is null, neither branch runs and teamLabel keeps whatever text
            // and visibility it last had.
            if (LiveScoreActivity.match != null) {
                if (LiveScoreActivity.match.getBatTeam() != null) {
                    overBreakViewHolder.teamLabel.setText(LiveScoreActivity.match.getBatTeam().getName());
                    overBreakViewHolder.teamLabel.setVisibility(View.VISIBLE);
                } else {
                    overBreakViewHolder.teamLabel.setText("");
                    overBreakViewHolder.teamLabel.setVisibility(View.GONE);
                }
            }

            // Score and wickets are joined with a dash, so "120" and "3" show as "120-3". The runs
            // label wraps its value as "( 12 Runs )".
            overBreakViewHolder.scoresLabel.setText(String.format("%s-%s", commentaryLine.getScore(), commentaryLine.getWkts()));
            overBreakViewHolder.runsLabel.setText(String.format("( %s Runs )", commentaryLine.getRuns()));
            overBreakViewHolder.batsman1NameView.setText(commentaryLine.getBatSName());
            // Each batsman line reads runs followed by balls in brackets, e.g. "45 (30)". The
            // first pair of views uses the BatS getters and the second pair the BatNs getters.
            overBreakViewHolder.batsman1ScoreView.setText(String.format("%s (%s)", commentaryLine.getBatSRuns(), commentaryLine.getBatSBalls()));
            overBreakViewHolder.batsman2NameView.setText(commentaryLine.getBatNsName());
            overBreakViewHolder.batsman2ScoreView.setText(String.format("%s (%s)", commentaryLine.getBatNsRuns(), commentaryLine.getBatNsBalls()));
            overBreakViewHolder.bowlerNameView.setText(commentaryLine.getBowlName());
            // Produces a line such as "O:4 M:0 R:27 W:2" from the four bowler getters, in that
            // order.
            overBreakViewHolder.bowlerOversView.setText(String.format("O:%s M:%s R:%s W:%s", commentaryLine.getBowlOvers(), commentaryLine.getBowlMaidens(), commentaryLine.getBowlRuns(), commentaryLine.getBowlWickets()));
        }
    }

    /**
     * Maps event text to a badge label by substring search, checked in a fixed order: four,
     * wicket, six, fifty, then hundred or century, otherwise "N". The order settles overlaps, so
     * text containing both "four" and "wicket" gives "4". The input must be non-null, and it is
     * matched in lower case only.
     */
    private String classifyBall(String ball) {
        if (ball.contains("four")) {
            return "4";
        }
        if (ball.contains("wicket")) {
            return "W";
        }
        if (ball.contains("six")) {
            return "6";
        }
        if (ball.contains("fifty")) {
            return "50";
        }
        if (ball.contains("hundred") || ball.contains("century")) {
            return "H";
        }
        return "N";
    }

    /**
     * messageLayout is the block hidden when a line has no over number; ballsLayout receives the
     * badge created during binding.
     */
    class CommentaryViewHolder extends RecyclerView.ViewHolder {
        TextView commentText;
        TextView overText;
        LinearLayout messageLayout;
        LinearLayout ballsLayout;

        CommentaryViewHolder(@NonNull View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.id.ll_isMessage);
            overText = itemView.findViewById(R.id.tv_com_over);
            commentText = itemView.findViewById(R.id.tv_com);
            ballsLayout = itemView.findViewById(R.id.fm_over_boll);
        }
    }

    /**
     * Looks up every view of the over-break card once at creation, so binding makes no
     * findViewById calls. Its ballsLayout uses the same fm_over_boll id as the commentary row.
     */
    class OverBreakViewHolder extends RecyclerView.ViewHolder {
        TextView overLabel, runsLabel, teamLabel, scoresLabel, bowlerNameView, bowlerOversView,
                batsman1NameView, batsman1ScoreView, batsman2NameView, batsman2ScoreView;
        LinearLayout ballsLayout;

        OverBreakViewHolder(@NonNull View itemView) {
            super(itemView);
            overLabel = itemView.findViewById(R.id.tv_board_over);
            ballsLayout = itemView.findViewById(R.id.fm_over_boll);
            runsLabel = itemView.findViewById(R.id.tv_board_runs);
            teamLabel = itemView.findViewById(R.id.tv_board_team);
            scoresLabel = itemView.findViewById(R.id.tv_board_scores);
            batsman1NameView = itemView.findViewById(R.id.tv_board_batsman1_name);
            batsman1ScoreView = itemView.findViewById(R.id.tv_board_batsman1_score);
            batsman2NameView = itemView.findViewById(R.id.tv_board_batsman2_name);
            batsman2ScoreView = itemView.findViewById(R.id.tv_board_batsman2_score);
            bowlerNameView = itemView.findViewById(R.id.tv_board_bowler_name);
            bowlerOversView = itemView.findViewById(R.id.tv_board_bowler_overs);
        }
    }
}
