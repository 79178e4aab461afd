/*
 * Shows the live board of one match, reading every live figure from the static
 * LiveScoreActivity.match: score, run rates, target, partnership, overs left, man of the match,
 * batsman and bowler lists, and commentary. onViewCreated registers a broadcast receiver and
 * onDestroyView removes it. Each broadcast calls loadLiveMatch, which redraws the board from
 * whatever the activity last stored. When no usable live data exists, loadLiveMatch shows a
 * countdown to the start time of the Match passed in the arguments instead. The ad placeholder is
 * sized when the view is created, and the banner loads once the page is visible and data is
 * present, with the two steps coordinated through pendingReload.
 */
package app.live.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.PlayerActivity;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning;
import com.live.cricketscores.models.schedule.series.team.Team;

import app.ads.banner.BannerAdFragment;
import app.cricket.ui.CommentaryAdapter;
import app.cricket.ui.PlayerScoreAdapter;
import app.nativeads.NativeAdFragment;

import callbacks.ApiCallback;
import callbacks.ItemAdapter;

import app.util.AppUtils;
import utils.DebugLog;

import java.util.List;

public class LiveScoreFragment extends BannerAdFragment {

    TextView liveMatchText, liveScoreText, liveOverText, liveCrrText, liveRrText;
    LinearLayout liveScoreLayout, highlightLayout, targetLayout;
    TextView targetText, partnershipText;
    LinearLayout overLeftLayout;
    TextView overLeftText;
    CardView momCard, statusCard;
    ImageView momImage;
    TextView momText;
    RecyclerView batsmanList, bowlerList, commentaryList;
    PlayerScoreAdapter batsmanAdapter;
    PlayerScoreAdapter bowlerAdapter;
    CommentaryAdapter commentaryAdapter;
    MaterialButton moreCommentaryButton;
    /**
     * Match taken from the fragment arguments in onCreate. It is given to the adapters and
     * supplies the countdown's start time, while the live figures come from
     * LiveScoreActivity.match.
     */
    private Match match;
    /**
     * Created and registered in onViewCreated and unregistered in onDestroyView, so it lives
     * exactly as long as the view.
     */
    private LiveReloadReceiver receiver;

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated. The receiver goes with the view, so a
        // view made again registers only its own.
        getContext().unregisterReceiver(this.receiver);
        super.onDestroyView();
    }

    /**
     * Set when the page becomes visible while the placeholder still shows. loadLiveMatch then
     * loads the banner once data exists, and loadBannerOnVisible clears it.
     */
    private boolean pendingReload = false;

    /**
     * Records visibility in pendingReload only while the view is missing or the placeholder still
     * shows; after that the flag is left as it is. If the page becomes visible while
     * LiveScoreActivity.match already has a header and commentary, the banner loads here without
     * waiting for the next loadLiveMatch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() == null || placeholderView.getVisibility() == View.VISIBLE) {
            // Example: a page hidden again before data arrives sets the flag back to false, so the
            // next reload does not load a banner for a page nobody sees.
            pendingReload = isVisibleToUser;
        }
        if (isVisibleToUser) {
            Match liveMatch = LiveScoreActivity.match;
            if (liveMatch != null && liveMatch.getHeader() != null && liveMatch.getCommentaryLines() != null
                    && getView() != null && placeholderView.getVisibility() == View.VISIBLE) {
                loadBannerOnVisible();
            }
        }
    }

    /**
     * Because it is an inner class, it reaches the fragment's views and state directly. Each
     * broadcast redraws the whole board from the activity's current match.
     */
    public class LiveReloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadLiveMatch();
        }
    }

    /**
     * Only showAllCommentaryList sets this, and nothing in this class clears it. Once expanded,
     * later reloads keep the full commentary list and the more button stays hidden.
     */
    private boolean showAllCommentary = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoadingViews();
        // Pull-to-refresh only asks the host activity, through itemAdapter, to refresh. This
        // fragment never fetches data itself.
        swipeRefresh.setOnRefreshListener(() -> refreshLive());
        errorContainer.setOnClickListener(v -> onRetryClicked(v));

        if (adConfig.isInnerBanner()){
            // Inner banners reserve the full screen height. Native banners reserve 110 dp,
            // matching the ad size 110 passed in loadBannerOnVisible.
            placeholderView.getLayoutParams().height = AppUtils.getAdaptiveBannerSize(getActivity())
                    .getHeightInPixels(getContext());
        } else {
            placeholderView.getLayoutParams().height = AppUtils.dpToPx(getActivity(), 110);
        }

        // The filter's action is LiveScoreActivity's simple class name, the same action
        // OversFragment listens on, so a single broadcast reloads both pages.
        receiver = new LiveReloadReceiver();
        AppUtils.registerReceiverCompat(getActivity(), receiver,
                new IntentFilter(LiveScoreActivity.class.getSimpleName()));
        // Live data that came before this view is drawn at once.
        if (LiveScoreActivity.match != null && LiveScoreActivity.match.getCommentaryLines() != null) {
            loadLiveMatch();
        }
    }


    /**
     * The adapters are built here from the argument match, so onCreate must already have run.
     * Nested scrolling is turned off on each list so it does not scroll on its own inside the
     * page.
     */
    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        liveMatchText = view.findViewById(R.id.tv_live_match);
        liveScoreText = view.findViewById(R.id.tv_live_score);
        liveOverText = view.findViewById(R.id.tv_live_over);
        liveCrrText = view.findViewById(R.id.tv_live_crr);
        liveRrText = view.findViewById(R.id.tv_live_rr);

        liveScoreLayout = view.findViewById(R.id.llLiveScore);
        highlightLayout = view.findViewById(R.id.ll_highlight);
        targetLayout = view.findViewById(R.id.ll_target);
        targetText = view.findViewById(R.id.tv_live_target);
        partnershipText = view.findViewById(R.id.tv_live_pship);
        overLeftLayout = view.findViewById(R.id.ll_over_left);
        overLeftText = view.findViewById(R.id.tv_live_overleft);

        momCard = view.findViewById(R.id.cv_mom);
        statusCard = view.findViewById(R.id.cv_status);

        momImage = view.findViewById(R.id.civ_mom);
        momText = view.findViewById(R.id.tv_mom);

        // The batsman and bowler lists share one adapter class, told apart by the 0 or 1 passed
        // here.
        batsmanAdapter = new PlayerScoreAdapter(getContext(), match, 0);
        bowlerAdapter = new PlayerScoreAdapter(getContext(), match, 1);
        commentaryAdapter = new CommentaryAdapter(getContext(), match);

        batsmanList = view.findViewById(R.id.rv_batsman);
        batsmanList.setHasFixedSize(true);
        batsmanList.setLayoutManager(new LinearLayoutManager(getContext()));
        batsmanList.setNestedScrollingEnabled(false);
        batsmanList.setAdapter(batsmanAdapter);

        bowlerList = view.findViewById(R.id.rv_bowler);
        bowlerList.setHasFixedSize(true);
        bowlerList.setLayoutManager(new LinearLayoutManager(getContext()));
        bowlerList.setNestedScrollingEnabled(false);
        bowlerList.setAdapter(bowlerAdapter);

        commentaryList = view.findViewById(R.id.rv_commentary);
        commentaryList.setHasFixedSize(true);
        commentaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentaryList.setNestedScrollingEnabled(false);
        commentaryList.setAdapter(commentaryAdapter);

        moreCommentaryButton = view.findViewById(R.id.btnMoreCommentary);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    /**
     * The host activity must implement ItemAdapter, or this cast throws ClassCastException when
     * the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        itemAdapter = (ItemAdapter) context;
    }

    /**
     * The arguments must hold a Serializable Match under EXTRA_MATCH. Without arguments,
     * getArguments returns null and this line throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.match = (Match) getArguments().getSerializable(LiveScoreActivity.EXTRA_MATCH);
    }

    /**
     * Chooses one of three states: no live match at all, a live match still missing its header or
     * commentary, or full live data. The first two show the no-live container and a countdown; the
     * third fills every view. Any exception is printed and recorded through AnalyticsManager
     * rather than thrown, so bad data leaves the board partly drawn instead of crashing.
     */
    private void loadLiveMatch() {
        hideLoadingViews();
        try {
            Match match = LiveScoreActivity.match;
            // Cancels the countdown from an earlier call so only one timer writes to
            // matchTimerView. The new timer is stored back through onTimerCreated.
            if (matchTimer != null) {
                matchTimer.cancel();
            }
            if (match == null) {
                noLiveContainer.setVisibility(View.VISIBLE);
                AppUtils.startCountdown(Long.parseLong(this.match.getHeader().getStartTime()), new ApiCallback() {
                    @Override
                    public void onTimerCreated(CountDownTimer timer) {
                        matchTimer = timer;
                    }

                    @Override
                    public void onMessage(String msg) {
                        if (matchTimerView != null) {
                            // An empty message removes the timer from the layout. A non-empty one
                            // also hides the loading views again.
                            if (TextUtils.isEmpty(msg)) {
                                matchTimerView.setVisibility(View.GONE);
                            } else {
                                hideLoadingViews();
                                matchTimerView.setVisibility(View.VISIBLE);
                                matchTimerView.setText(msg);
                            }
                        }
                    }
                });
            } else if (match.getHeader() == null || match.getCommentaryLines() == null) {
                noLiveContainer.setVisibility(View.VISIBLE);
                AppUtils.startCountdown(Long.parseLong(this.match.getHeader().getStartTime()), new ApiCallback() {
                    @Override
                    public void onMessage(String msg) {
                        if (matchTimerView != null) {
                            // Here an empty message only makes the timer invisible, so it keeps
                            // its space, unlike the GONE used when there is no live match at all.
                            if (TextUtils.isEmpty(msg)) {
                                matchTimerView.setVisibility(View.INVISIBLE);
                            } else {
                                matchTimerView.setVisibility(View.VISIBLE);
                                matchTimerView.setText(msg);
                            }
                        }
                    }

                    @Override
                    public void onTimerCreated(CountDownTimer timer) {
                        matchTimer = timer;
                    }
                });
            } else {
                // With no batting team, the score sections are hidden, but the commentary below is
                // still drawn.
                Team team = match.getBatTeam();
                if (team != null) {
                    liveScoreLayout.setVisibility(View.VISIBLE);
                    highlightLayout.setVisibility(View.VISIBLE);
                    momCard.setVisibility(View.VISIBLE);
                    statusCard.setVisibility(View.VISIBLE);
                    // Pick the innings with the highest id
                    Inning inning = null;
                    // Ids are compared as integers, so "10" beats "9". Because the test is <=, a
                    // later innings with an equal id replaces the earlier one: for ids 1, 2, 2 the
                    // third is kept.
                    for (int i = 0; i < team.getInnings().size(); i++) {
                        if (inning == null) {
                            inning = (Inning) team.getInnings().get(i);
                        } else {
                            if (Integer.parseInt(inning.getId()) <=
                                    Integer.parseInt(((Inning) team.getInnings().get(i)).getId())) {
                                inning = (Inning) team.getInnings().get(i);
                            }
                        }
                    }
                    liveMatchText.setText(team.getDisplayName());
                    liveScoreText.setText(String.format("%s / %s", inning.getScore(), inning.
                            getWkts()));
                    liveOverText.setText(String.format("( %s )", inning.getOvers()));
                    liveCrrText.setText(String.format("CRR : %s", match.getCrr()));
                    // A current-run-rate result of zero or less is replaced by 0 before
                    // formatting.
                    if (match.getBowTeam() != null) {
                        liveRrText.setVisibility(View.VISIBLE);
                        liveRrText.setText(String.format("RR : %.2f", (AppUtils.calculateCurrentRunRate() > 0) ?
                                AppUtils.calculateCurrentRunRate() : 0));
                    } else {
                        liveRrText.setVisibility(View.GONE);
                    }
                    // A non-empty required rate overwrites the RR text set just above and shows
                    // the target, so while chasing the RR label carries the required rate.
                    if (TextUtils.isEmpty(match.getRrr())) {
                        targetLayout.setVisibility(View.GONE);
                    } else {
                        liveRrText.setVisibility(View.VISIBLE);
                        targetLayout.setVisibility(View.VISIBLE);
                        liveRrText.setText(String.format("RR : %s", match.getRrr()));
                        targetText.setText(match.getTarget());
                    }
                    // A null list means no man of the match yet: the highlight and status cards
                    // show instead. Otherwise only the first id and the first name are used.
                    final List<Integer> playerIds =
                            match.getHeader().getMom();
                    if (playerIds == null) {
                        highlightLayout.setVisibility(View.VISIBLE);
                        momCard.setVisibility(View.GONE);
                        statusCard.setVisibility(View.VISIBLE);
                    } else {
                        highlightLayout.setVisibility(View.GONE);
                        momCard.setVisibility(View.VISIBLE);
                        statusCard.setVisibility(View.GONE);
                        momText.setText(AppUtils.getPlayerName(match.getPlayers(),
                                String.valueOf(playerIds.get(0)),
                                (String) match.getHeader().getMomName().get(0)));
                        // The photo URL comes from the playerPhotoUrl template with every "ID"
                        // replaced by the player's id, so id 123 puts "123" in its place.
                        Glide.with(getContext())
                                .load(ApiClient.playerPhotoUrl.replace("ID",
                                        playerIds.get(0).toString())).into(momImage);
                        momCard.setOnClickListener(view -> openPlayerOfTheMatch(match, playerIds,
                                view));
                    }
                    if (TextUtils.isEmpty(match.getPrtshp())) {
                        partnershipText.setVisibility(View.GONE);
                    } else {
                        partnershipText.setVisibility(View.VISIBLE);
                        partnershipText.setText(match.getPrtshp());
                    }
                    if (TextUtils.isEmpty(match.getOversLeft())) {
                        overLeftLayout.setVisibility(View.GONE);
                    } else {
                        overLeftLayout.setVisibility(View.VISIBLE);
                        overLeftText.setText(match.getOversLeft());
                    }

                    // Both adapters get fresh lists on each reload and are then told the whole
                    // data set changed.
                    batsmanAdapter.setBatsmen(match.getBatsman());
                    batsmanAdapter.notifyDataSetChanged();
                    bowlerAdapter.setBowlers(match.getBowler());
                    bowlerAdapter.notifyDataSetChanged();
                } else {
                    liveScoreLayout.setVisibility(View.GONE);
                    highlightLayout.setVisibility(View.GONE);
                    momCard.setVisibility(View.GONE);
                    statusCard.setVisibility(View.GONE);
                }

                // The page became visible before data existed, so the banner that was waited for
                // loads now.
                if (pendingReload) {
                    loadBannerOnVisible();
                }
                List commentary = match.getCommentaryLines();
                // The listener is bound again on each reload so that expanding uses the newest
                // commentary list.
                moreCommentaryButton.setOnClickListener(view -> showAllCommentaryList(commentary,
                        view));
                // Only the first 8 lines are shown until the user asks for more
                if (showAllCommentary || commentary.isEmpty() || commentary.size() <= 8) {
                    moreCommentaryButton.setVisibility(View.GONE);
                } else {
                    moreCommentaryButton.setVisibility(View.VISIBLE);
                }
                if (showAllCommentary) {
                    commentaryAdapter.setItems(commentary);
                } else {
                    // Example: 5 lines are shown whole; 8 lines go through subList(0, 8), which is
                    // also all of them; 12 lines show the first 8.
                    if (commentary.size() < 8) {
                        commentaryAdapter.setItems(commentary);
                    } else {
                        commentaryAdapter.setItems(commentary.subList(0, 8));
                    }
                }
                commentaryAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // The exception is recorded under the "live_board" keys so board failures can be found
            // in analytics.
            ex.printStackTrace();
            AnalyticsManager.getInstance().recordException("crash", "live_board",
                    ex.fillInStackTrace(), "live_board_data");
        }
    }

    /**
     * Logs an analytics event with the player's name, then opens the player page with the first
     * man-of-the-match id, the name from AppUtils.getPlayerName and a team code from the winning
     * team id. When no winning team id is set, 1234 is passed in its place.
     */
    private void openPlayerOfTheMatch(Match match, List<Integer> playerIds, View view) {
        AnalyticsManager.getInstance().logCustomEvent("player_mom", AppUtils.getPlayerName(
                match.getPlayers(), String.valueOf(playerIds.get(0)),
                (String) match.getHeader().getMomName().get(0)));
        PlayerActivity.launchWithAd(getContext(),
                String.valueOf(playerIds.get(0)),
                AppUtils.getPlayerName(match.getPlayers(),
                        String.valueOf(playerIds.get(0)),
                        (String) match.getHeader().getMomName().get(0)),
                AppUtils.getTeamCodeFromId(match.getHeader().getWinningTeamId() == null ? 1234 :
                        Integer.parseInt(match.getHeader().getWinningTeamId())));
    }

    /**
     * Sets showAllCommentary so later reloads keep the full list, then shows every line at once.
     */
    private void showAllCommentaryList(List commentary, View view) {
        showAllCommentary = true;
        moreCommentaryButton.setVisibility(View.GONE);
        commentaryAdapter.setItems(commentary);
        commentaryAdapter.notifyDataSetChanged();
    }

    private void refreshLive() {
        itemAdapter.onRefresh();
    }

    /**
     * loadLiveMatch hides the loading views at its start, so they show only until it begins
     * redrawing.
     */
    private void onRetryClicked(View view) {
        showLoadingViews();
        loadLiveMatch();
    }

    /**
     * An inner banner loads through the base class. Otherwise the base banner is hidden and a
     * NativeAdFragment of size 110 is placed in banner_container, with both unit ids read from
     * PreferenceStore.
     */
    private void loadBannerOnVisible() {
        DebugLog.log("onVisible Load");
        if (adConfig.isInnerBanner()) {
            loadBannerAd();
        } else {
            hideBannerAd();
            FragmentActivity activity = getActivity();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Bundle args = new Bundle();
            args.putInt(NativeAdFragment.adsSizeKey, 110);
            args.putString(NativeAdFragment.adsGoogleUnitKey, PreferenceStore.getInstance()
                    .getAdsNativeBanner());
            args.putString(NativeAdFragment.adsGoogleAofUnitKey, PreferenceStore.getInstance()
                    .getAdsNativeSmall());
            NativeAdFragment.showInContainer(fragmentManager, R.id.banner_container, args);
        }
        // Clearing the flag stops loadLiveMatch from loading the banner again on later reloads.
        pendingReload = false;
    }
}
