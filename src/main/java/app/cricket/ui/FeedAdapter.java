/*
 * Renders a mixed feed of cricket content and ad slots in one RecyclerView adapter: match cards,
 * live and scheduled matches, series rows, points-table rows, news, stats, history, teams,
 * players, polls, promos and native ads. Each item reports an int view type; onCreateViewHolder
 * inflates a layout and holder for that type, and onBindViewHolder casts the item to the model the
 * type implies and calls the holder's bind. Poll and highlight rows nest a second FeedAdapter over
 * their own child list, so their inner rows go through the same type switch. Most taps first call
 * AdsManager.showInterstitial with a callback object built around the holder and item, and a
 * static bridge method on the holder then reaches the private method that starts an activity or
 * shows a fragment. The adapter's one Handler carries the live-match refresh runnables, and native
 * ad slots request their ad when the row attaches to the window, with fallbacks between sources
 * when a load fails.
 */
package app.cricket.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.NetworkResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.live.cricketscores.AppController;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.FullNewsActivity;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PlayerActivity;
import com.live.cricketscores.activities.PointActivity;
import com.live.cricketscores.activities.TeamActivity;
import com.live.cricketscores.activities.ThanksActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.config.Promote;
import com.live.cricketscores.models.conveter.Commentary;
import com.live.cricketscores.models.conveter.CommentaryParser;
import com.live.cricketscores.models.news.News;
import com.live.cricketscores.models.player.Player;
import com.live.cricketscores.models.poll.Poll;
import com.live.cricketscores.models.poll.Question;
import com.live.cricketscores.models.schedule.newest.series.SeriesDetail;
import com.live.cricketscores.models.schedule.series.matches.History;
import com.live.cricketscores.models.schedule.series.matches.match.Header;
import com.live.cricketscores.models.schedule.series.matches.match.Match;
import com.live.cricketscores.models.schedule.series.matches.match.score_card.Inning;
import com.live.cricketscores.models.schedule.series.team.Team;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.tabs.SeriesTabsFragment;
import app.util.AppUtils;
import callbacks.AdCallback;
import decorations.SpacingDecoration;
import highlights.HighlightSection;
import home.HomeFragment;
import items.AdItem;
import items.ItemEntry;
import items.MatchItem;
import items.SeriesItem;
import live.LiveState;
import network.JsonResponseListener;
import stats.StatItem;
import utils.DebugLog;
import viewholders.ExternalAdHolder;

/**
 * Raw adapter over an untyped list: each position is cast twice, first to MatchItem to read its
 * view type and then to the concrete model that type implies, so a list entry whose class does not
 * match its type fails with ClassCastException at bind time.
 */
public class FeedAdapter extends RecyclerView.Adapter {

    /**
     * Created with the adapter, so it is bound to the Looper of the thread that builds the
     * adapter; every LiveMatchHolder posts its refresh runnable here, and removeCallbacks with one
     * holder's runnable leaves the other holders' runnables queued.
     */
    Handler handler = new Handler();
    PreferenceStore prefs;
    /**
     * Cleared after the row at LiveState.livePosition plays its animations, so they play at most
     * once per adapter instance rather than on every rebind of that row.
     */
    private boolean shouldAnimate = true;
    Activity activity;
    /**
     * Kept by reference and read by position; the owner changes it in place and must notify the
     * adapter, since getItemCount and the binds read it directly.
     */
    List items;
    /**
     * Set by each QuestionHolder.bind and read by submitVote when an option is tapped. Each poll
     * row builds its own inner adapter, so within one adapter every question row carries the same
     * poll.
     */
    private Poll currentPoll;

    /**
     * Stores the caller's list as is and fetches the PreferenceStore singleton once; every holder
     * reads prefs through this field.
     */
    public FeedAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
        prefs = PreferenceStore.getInstance();
    }
    /**
     * Builds one display string per innings, in reversed order, for callers to join with " & ".
     * A copy of the passed list is reversed, so the caller's innings list keeps its order.
     * Example: innings arriving as [X, Y] become [Y, X], and the result is
     * [Y.runs, "X.runs-X.wickets (X.overs)"].
     * Only the entry that ends up last carries wickets and overs.
     */
    private List buildInningScores(List otherInnings, List innings) {
        innings = new ArrayList<>(innings);
        Collections.reverse(innings);
        List scores = new ArrayList<>();
        for (int i = 0; i < innings.size(); i++) {
            Inning inning = (Inning) innings.get(i);
            int inningSize = innings.size();
            if (inningSize == 0) {
                continue;
            }
            // A lone innings shows runs only when the other side's list has exactly two innings,
            // to match that side's runs-only style. Any other case, including a null otherInnings,
            // gets the full "runs-wickets (overs)" form, e.g. "245-7 (50)".
            if (inningSize == 1) {
                if (otherInnings != null && otherInnings.size() == 2) {
                    scores.add(inning.getScore());
                } else {
                    scores.add(inning.getScore() + "-" + inning.getWkts() + " (" + inning.getOvers() + ")");
                }
            } else if (i == (innings.size() - 1)) {
                scores.add(inning.getScore() + "-" + inning.getWkts() + " (" + inning.getOvers() + ")");
            } else {
                scores.add(inning.getScore());
            }

        }
        return scores;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry, ads, polls and news included, must be a MatchItem, because the type is read
        // through this cast; a type that is not handled in both switches below ends in
        // IllegalStateException.
        MatchItem item = (MatchItem) items.get(position);
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case below casts the item to the class its type implies; rows of types 2, 32, 43,
        // 61 and 400 are ItemEntry wrappers, while types 0, 4 and 5 expect the Match itself.
        int viewType = getItemViewType(position);
        switch (viewType) {

            case 4:
                Match scheduleMatch = (Match) items.get(position);
                ((ScheduleMatchHolder) holder).bind(scheduleMatch);
                break;

            case 5:

                Match liveMatch = (Match) items.get(position);
                ((LiveMatchHolder) holder).bind(liveMatch);
                break;

            // A highlight section fills a nested horizontal carousel; its matches become the inner
            // adapter's rows of type 32.
            case 31:
                HighlightSection highlightSection = (HighlightSection) items.get(position);
                ((HighlightContainerHolder) holder).bind(highlightSection);
                break;
            case 32:
                ItemEntry highlightItem = (ItemEntry) items.get(position);
                ((MatchHighlightHolder) holder).bind(highlightItem.getMatch());
                break;


            // Facebook ad rows get an ad that is already loaded inside the AdItem; compare type
            // 71, whose holder requests its own ad on attach.
            case AdItem.TYPE_FACEBOOK:
                AdItem adItem = (AdItem) items.get(position);
                ((FbAdHolder) holder).bindAd(adItem);
                break;
            // Type 43 is a heading row on the points-table layout: only the name cell is set, to
            // the entry title, and PointTableHolder.bind is not called, so it gets no click
            // listener, colour or height override.
            case 43:
                ItemEntry itemEntry = (ItemEntry) items.get(position);
                ((PointTableHolder) holder).teamNameText.setText(itemEntry.getTitle());
                break;
            case 44:
                Team table = (Team) items.get(position);
                ((PointTableHolder) holder).bind(table);
                break;
            case 27:
                SeriesDetail seriesDetail = (SeriesDetail) items.get(position);
                ((SeriesHolder) holder).bind(seriesDetail);
                break;
            // Series match rows carry the Match inside an ItemEntry, while card rows of type 0 are
            // the Match itself.
            case 2:
                ItemEntry matchEntry = (ItemEntry) items.get(position);
                ((SeriesMatchHolder) holder).bind(matchEntry.getMatch());
                break;
            case 61:
                ItemEntry item = (ItemEntry) items.get(position);
                ((DateHeaderHolder) holder).bind(item);
                break;
            case 0:
                Match match = (Match) items.get(position);
                ((MatchCardHolder) holder).bind(match);
                break;
            case 3:
                SeriesItem seriesItem = (SeriesItem) items.get(position);
                ((SeriesHeaderHolder) holder).bind(seriesItem);
                break;

            case 14:
                StatItem stat = (StatItem) items.get(position);
                ((StatHolder) holder).bind(stat);
                break;
            case 15:
                History history = (History) items.get(position);
                ((HistoryHolder) holder).bind(history);
                break;
            case 16:
                News news = (News) items.get(position);
                ((NewsHolder) holder).bind(news);
                break;
            // Loading rows carry no data; the holder only shows the inflated layout.
            case 17:
                break;
            case AdItem.TYPE_GOOGLE:
                AdItem googleAdItem = (AdItem) items.get(position);
                ((GoogleAdHolder) holder).bind(googleAdItem);
                break;
            // A poll row receives the whole Poll, and its options are then bound as separate rows
            // inside the poll's own nested adapter.
            case 51:
                Poll poll = (Poll) items.get(position);
                ((PollHolder) holder).bind(poll);
                break;
            case 52:
                Question question = (Question) items.get(position);
                ((QuestionHolder) holder).bind(question);
                break;
            // Poll section headings have no model of their own; the text depends only on whether
            // the type is 41 or 42.
            case 41:
                ((TitleHolder) holder).titleText.setText("Unanswered Polls");
                break;
            case 42:
                ((TitleHolder) holder).titleText.setText("Answered Polls");
                break;

            case 11:
                Team team = (Team) items.get(position);
                ((TeamHolder) holder).bind(team);
                break;
            case 13:
                Player player = (Player) items.get(position);
                ((PlayerHolder) holder).bind(player);
                break;
            // A promo row spans every column when the list uses a staggered grid; under any other
            // layout manager the params are left untouched. Tapping anywhere on it calls
            // openStore.
            case 12:
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams spanParams = (StaggeredGridLayoutManager.LayoutParams) params;
                    spanParams.setFullSpan(true);
                    holder.itemView.setLayoutParams(spanParams);
                }
                holder.itemView.setOnClickListener(
                        view -> openStore(view));
                break;

            // The image is loaded by Glide from the entry's ad res field, and the click handler
            // opens the ad link only while external ads are enabled in config.
            case 400:
                ExternalAdHolder externalAdHolder = (ExternalAdHolder) holder;
                ItemEntry adEntry = (ItemEntry) items.get(position);
                Glide.with(activity).load(adEntry.getAd().res)
                        .into(externalAdHolder.adImage);
                externalAdHolder.itemView.setOnClickListener(
                        view -> openExternalLink(adEntry, view));
                break;
            // Binding only makes the slot full-span, styles it and sizes its placeholders; the ad
            // itself is requested when the row attaches, in onViewAttachedToWindow.
            case 71:
                ViewGroup.LayoutParams nativeParams = holder.itemView.getLayoutParams();
                if (nativeParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams spanParams = (StaggeredGridLayoutManager.LayoutParams) nativeParams;
                    spanParams.setFullSpan(true);
                    holder.itemView.setLayoutParams(spanParams);
                }
                AdItem nativeAdItem = (AdItem) items.get(position);
                ((NativeAdHolder) holder).bindAd(nativeAdItem);
                break;
            case 45:
                Promote promote = (Promote) items.get(position);
                ((PromoteHolder) holder).bind(promote);

                break;

            default:
                throw new IllegalStateException("unsupported item type :- " + viewType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Most types inflate from the parent's context; types 5, 71 and 45 inflate from the
        // activity instead.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = null;
        switch (viewType) {
            case 4:
                itemView = inflater.inflate(R.layout.item_schedule_match, parent, false);
                return new ScheduleMatchHolder(itemView);
            case 5:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_today, parent, false);
                return new LiveMatchHolder(itemView);
            case 32:
                itemView = inflater.inflate(R.layout.item_highlight, parent, false);
                return new MatchHighlightHolder(itemView);
            case 31:
                itemView = inflater.inflate(R.layout.item_highlight_container, parent, false);
                return new HighlightContainerHolder(itemView);

            case 44:
                itemView = inflater.inflate(R.layout.item_point_table, parent, false);
                return new PointTableHolder(itemView);
            // Heading rows of type 43 share the points-table layout and holder class with team
            // rows of type 44.
            case 43:
                itemView = inflater.inflate(R.layout.item_point_table, parent, false);
                return new PointTableHolder(itemView);
            case 27:
                itemView = inflater.inflate(R.layout.item_series, parent, false);
                return new SeriesHolder(itemView);
            case 2:
                itemView = inflater.inflate(R.layout.item_series_match, parent, false);
                return new SeriesMatchHolder(itemView);
            case 61:
                itemView = inflater.inflate(R.layout.item_header, parent, false);
                return new DateHeaderHolder(itemView);
            case AdItem.TYPE_FACEBOOK:
                itemView = inflater.inflate(R.layout.ads_fb_native_feed, parent, false);
                return new FbAdHolder(itemView);
            case 3:
                itemView = inflater.inflate(R.layout.item_series_header, parent, false);
                return new SeriesHeaderHolder(itemView);
            // Match cards reuse the series-match layout but get MatchCardHolder, which assigns
            // innings by a name test rather than AppUtils.isSameTeam.
            case 0:
                itemView = inflater.inflate(R.layout.item_series_match, parent, false);
                return new MatchCardHolder(itemView);
            case 71:
                itemView = LayoutInflater.from(activity).inflate(R.layout.ads_native, parent, false);
                return new NativeAdHolder(itemView);
            case 14:
                itemView = inflater.inflate(R.layout.item_stat, parent, false);
                return new StatHolder(itemView);
            case 15:
                itemView = inflater.inflate(R.layout.item_history, parent, false);
                return new HistoryHolder(itemView);
            case 16:
                itemView = inflater.inflate(R.layout.item_news, parent, false);
                return new NewsHolder(itemView);
            case AdItem.TYPE_GOOGLE:
                itemView = inflater.inflate(R.layout.ads_native_feed, parent, false);
                return new GoogleAdHolder(itemView);
            case 17:
                itemView = inflater.inflate(R.layout.view_loading, parent, false);
                return new LoadingHolder(itemView);

            case 51:
                itemView = inflater.inflate(R.layout.item_question_container, parent, false);
                return new PollHolder(itemView);
            case 52:
                itemView = inflater.inflate(R.layout.item_question, parent, false);
                return new QuestionHolder(itemView);
            // Both poll headings share one layout and holder; onBindViewHolder sets the text by
            // type.
            case 41:
            case 42:
                itemView = inflater.inflate(R.layout.item_title, parent, false);
                return new TitleHolder(itemView);

            case 11:
                itemView = inflater.inflate(R.layout.item_team, parent, false);
                return new TeamHolder(itemView);
            case 13:
                itemView = inflater.inflate(R.layout.item_player, parent, false);
                return new PlayerHolder(itemView);
            case 12:
                itemView = inflater.inflate(R.layout.item_promo, parent, false);
                return new PromoHolder(itemView);

            case 400:
                itemView = inflater.inflate(R.layout.item_external_ads, parent, false);
                return new ExternalAdHolder(itemView);
            case 45:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_promote, parent, false);
                return new PromoteHolder(itemView);
        }

        // Reached only when no case returned, so a new type must be added here and in
        // onBindViewHolder together.
        throw new IllegalStateException("unsupported item type :- " + viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // An ad slot with an empty container has either never loaded or was cleared by a failure
        // or by the ads-off path in loadAds, so it tries again; a slot still holding a card keeps
        // it across scrolls without a new request.
        if (holder instanceof NativeAdHolder) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) holder;
            if (nativeAdHolder.adContainer.getChildCount() == 0) {
                nativeAdHolder.loadAds();
            }
        }
        // The refresh runnable stops itself once it finds its row detached, so attaching re-posts
        // it with the full interval; removing it first keeps a copy that is still queued from
        // running alongside the new one.
        if (holder instanceof LiveMatchHolder && ((LiveMatchHolder) holder).refreshTask != null) {
            handler.removeCallbacks(((LiveMatchHolder) holder).refreshTask);
            handler.postDelayed(((LiveMatchHolder) holder).refreshTask, AppController.refreshIntervalMs);
        }
    }

    /**
     * Opens the market page of one fixed package name, whichever promo row was tapped.
     */
    private void openStore(View view) {
        AppUtils.openMarketPage(activity, "fast.live.cricketscore");
    }

    private void openExternalLink(ItemEntry itemEntry, View view) {
        // The tap does nothing unless the external-ads flag is on; when it is, an ads analytics
        // event is logged and the entry's link opens in a Custom Tab. MainActivity.config must be
        // non-null by the time such a row is tapped.
        if (MainActivity.config.externalAds.enable) {
            AnalyticsManager.getInstance().logAdsEvent("externalAds", "down", "poll");
            new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(itemEntry.getAd().link));
        }
    }

    /**
     * Shows a Google native ad that is already loaded and carried by the AdItem; unlike
     * NativeAdHolder it never requests an ad itself.
     */
    class GoogleAdHolder extends RecyclerView.ViewHolder {

        FrameLayout googleBorder;
        NativeAdView adView;
        CardView container;
        TextView placeholderText, headlineText, bodyText;
        Button actionButton;
        ImageView logoImage;
        com.google.android.gms.ads.nativead.MediaView mediaView;

        public GoogleAdHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.google_container);
            adView = itemView.findViewById(R.id.nativeAdView);
            googleBorder = itemView.findViewById(R.id.google_border);
            placeholderText = itemView.findViewById(R.id.google_placeholder);

            // Background colour and border are read from the static config once, when the holder
            // is created; with no config the layout's own styling stays.
            if (MainActivity.config != null) {
                adView.setBackgroundColor(Color.parseColor(MainActivity.config.getAdsColor()));
                if (MainActivity.config.isBorder()) {
                    googleBorder.setBackgroundResource(R.drawable.assert_boarder);
                    container.setUseCompatPadding(true);
                    // A two-unit padding, converted by AppUtils.dimenToPx, on all four sides lets
                    // the border drawable show around the ad view.
                    int pixel = AppUtils.dimenToPx(2, activity);
                    googleBorder.setPadding(pixel, pixel, pixel, pixel);
                }
            }

            mediaView = itemView.findViewById(R.id.google_mediaView);
            headlineText = itemView.findViewById(R.id.google_adHeadline);
            bodyText = itemView.findViewById(R.id.google_adBody);
            actionButton = itemView.findViewById(R.id.google_adAction);
            logoImage = itemView.findViewById(R.id.google_adLogo);
        }

        void bind(AdItem adItem) {
            // Short slots drop the media view so only headline, body, icon and button show; e.g. a
            // height of 150 hides it and 250 shows it. The else branch restores it for a recycled
            // holder.
            if (adItem.getHeight() < 250) {
                mediaView.setVisibility(View.GONE);
            } else {
                mediaView.setVisibility(View.VISIBLE);
            }

            placeholderText.setVisibility(View.GONE);
            // For this type the AdItem must carry a Google NativeAd; any other object fails the
            // cast.
            com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) adItem.getAd();
            adView.setMediaView(mediaView);

            // Called when the ad view inserts its media child after setNativeAd: image children
            // keep their aspect ratio through adjustViewBounds, video content gets a fixed
            // 500-pixel height, and anything else wraps its content.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {

                    if (child instanceof ImageView) {
                        ((ImageView) child).setAdjustViewBounds(true);
                    }

                    if (nativeAd.getMediaContent().getVideoController().hasVideoContent()) {
                        mediaView.getLayoutParams().height = 500;
                    } else {
                        mediaView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });

            // Each asset view is registered with the NativeAdView before it is filled, and
            // setNativeAd comes last, after every registered view has its content.
            adView.setHeadlineView(headlineText);
            adView.setBodyView(bodyText);
            adView.setCallToActionView(actionButton);
            adView.setIconView(logoImage);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // The icon is optional in a native ad, so it is hidden when absent and made visible
            // again otherwise, since a recycled holder may have hidden it for an earlier ad.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);

        }
    }

    /**
     * Holds no views; type 12 rows are set up entirely in onBindViewHolder.
     */
    class PromoHolder extends RecyclerView.ViewHolder {


        public PromoHolder(View itemView) {
            super(itemView);

        }

    }

    /**
     * One answer option of a poll. Before the poll is answered it shows a tappable answer text;
     * afterwards it shows the option with its share of the votes as a percentage and a progress
     * bar.
     */
    class QuestionHolder extends RecyclerView.ViewHolder {
        /** The adapter of this row; SubmitResponseCallback reads its activity. */
        final FeedAdapter adapter = FeedAdapter.this;
        TextView answerText, progressText, questionTitleText;
        RelativeLayout resultLayout;
        ProgressBar progressBar;

        public QuestionHolder(View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.tv_answer_value);
            resultLayout = itemView.findViewById(R.id.rv_answer_value);
            progressBar = itemView.findViewById(R.id.pb_question);
            progressText = itemView.findViewById(R.id.tv_question_progress);
            questionTitleText = itemView.findViewById(R.id.tv_question_title);
        }

        void bind(Question question) {

            // The question must already carry its poll, which PollHolder.bind sets on every
            // question before handing them to the nested adapter.
            currentPoll = question.getPoll();

            // The mode is decided by the poll, not the option, so every option row of one poll
            // shows the same mode at any given bind.
            boolean alreadyAnswered = currentPoll.isAnswer();
            if (alreadyAnswered) {
                answerText.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                questionTitleText.setText(question.getOption());

                // Share of all votes in whole percent, truncated by integer division: e.g. 30
                // votes out of 120 gives 3000 / 120 = 25. Math.max keeps a total of zero from
                // dividing by zero, so such a poll shows 0%.
                int percentage = Math.round(question.getVote() * 100) / Math.max(1, currentPoll.getTotal());
                progressText.setText(percentage + "%");
                progressBar.setProgress(percentage);

                // Answered rows react to a tap anywhere on the row with a toast instead of voting
                // again; unanswered rows put their listener on the answer text only.
                itemView.setOnClickListener(this::onAlreadyVoted);

            } else {
                answerText.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                answerText.setText(question.getOption());

                // The question captured here is the option whose id goes to the server; the poll
                // id comes from currentPoll at tap time.
                answerText.setOnClickListener(view -> submitVote(question, view));
            }

        }

        private void onAlreadyVoted(View view) {
            Toast.makeText(activity, "You're already voted.", Toast.LENGTH_SHORT).show();

        }

        private void submitVote(Question question, View view) {
            // The stored set is copied into a new HashSet, the poll id added, and the whole set
            // written back; the local record is made before the request goes out, so it exists
            // whatever the server answers.
            Set<String> polls = new HashSet<>(prefs.getPolls());
            polls.add(currentPoll.getId());
            prefs.setPolls(polls);

            // The server receives the poll id and the chosen option id; the answer is handled by
            // SubmitResponseCallback, which is given this holder.
            ApiClient.getApiService().submitVote(currentPoll.getId(), question.getId())
                    .enqueue(new SubmitResponseCallback(this));
        }

    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public TitleHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Shows one poll with its options in a nested vertical list that runs its own FeedAdapter, so
     * each option is rendered through that adapter's type switch.
     */
    class PollHolder extends RecyclerView.ViewHolder {

        TextView questionText;
        RecyclerView answersList;
        TextView totalVotesText;

        public PollHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_question);
            answersList = itemView.findViewById(R.id.rv_question);
            totalVotesText = itemView.findViewById(R.id.tv_question_total);
            answersList.setHasFixedSize(true);
            answersList.setLayoutManager(new LinearLayoutManager(activity));
        }

        void bind(Poll poll) {
            questionText.setText(poll.getName());

            List<Question> questions = poll.getQuestion();
            // Every question gets a back-reference to its poll before binding, since
            // QuestionHolder reads the poll's answered state and vote total through the question.
            for (Question question : questions) {
                question.setPoll(poll);
            }
            // A new list and adapter are built on every bind, so a recycled poll row never shows
            // the options or the currentPoll of the poll it showed before.
            List items = new ArrayList<>(questions);
            FeedAdapter adapter = new FeedAdapter(activity, items);
            answersList.setAdapter(adapter);

            totalVotesText.setText(poll.getTotal() + " votes");

        }
    }

    /**
     * Cross-promotion card built from a config Promote entry: icon via Glide, name and
     * description.
     */
    class PromoteHolder extends RecyclerView.ViewHolder {

        Button actionButton;
        ImageView iconImage;
        TextView descText, titleText;

        public PromoteHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.promote_Icon);
            descText = itemView.findViewById(R.id.promote_Desc);
            titleText = itemView.findViewById(R.id.promote_Title);
            actionButton = itemView.findViewById(R.id.promote_action);
        }

        void bind(Promote promote) {
            Glide.with(activity).load(promote.getIcon()).into(iconImage);
            titleText.setText(promote.getName());
            descText.setText(promote.getDesc());
            // The card and its button both open the market page of the promoted package; the two
            // handlers do the same thing.
            itemView.setOnClickListener(view -> onPromoteClicked(promote, view));
            actionButton.setOnClickListener(view -> onPromoteActionClicked(promote, view));

        }

        private void onPromoteActionClicked(Promote promote, View view) {
            AppUtils.openMarketPage(activity, promote.getPackageName());
        }

        private void onPromoteClicked(Promote promote, View view) {
            AppUtils.openMarketPage(activity, promote.getPackageName());
        }
    }

    /**
     * Compact match card for type 0 rows with teams, scores, status and city. Innings go to
     * whichever team's short name appears in the batting or bowling side's display name.
     */
    class MatchCardHolder extends RecyclerView.ViewHolder {
        TextView descText, team1Name, team1Score, team2Name, team2Score, statusText, categoryText;
        ImageView team1Logo, team2Logo;
        RelativeLayout loadersLayout;
        AVLoadingIndicatorView loadingIndicator;

        MatchCardHolder(View view) {
            super(view);
            descText = view.findViewById(R.id.tv_desc);
            team1Logo = view.findViewById(R.id.iv_team1);
            team1Name = view.findViewById(R.id.tv_team1_name);
            team1Score = view.findViewById(R.id.tv_team1_score);
            team2Logo = view.findViewById(R.id.iv_team2);
            team2Name = view.findViewById(R.id.tv_team2_name);
            team2Score = view.findViewById(R.id.tv_team2_score);
            statusText = view.findViewById(R.id.tv_status);
            categoryText = view.findViewById(R.id.tv_category);
            loadersLayout = view.findViewById(R.id.loaders);
            loadingIndicator = view.findViewById(R.id.avlLoading);

        }


        void bind(Match match) {
            Header header = match.getHeader();
            descText.setText(header.getMatchDesc());

            Team team1 = match.getTeam1();
            AppUtils.loadTeamImage(activity, null, team1Logo, team1.getId());

            team1Name.setText(team1.getDisplayName());

            Team batTeam = match.getBatTeam();
            if (batTeam != null) {
                // Case-insensitive substring test: e.g. a batting side named "Abc Strikers" and
                // team1 short name "ABC" give "abc strikers" containing "abc", so the batting
                // innings go to team1's score; otherwise to team2's.
                if (batTeam.getDisplayName().toLowerCase().contains(team1.getShortName().toLowerCase())) {
                    List result = batTeam.getInnings();
                    // With no other-innings list, a lone batting innings always gets the full
                    // runs-wickets-overs form.
                    team1Score.setText(TextUtils.join(" & ", buildInningScores(null, result)));
                } else {
                    List result = batTeam.getInnings();
                    team2Score.setText(TextUtils.join(" & ", buildInningScores(null, result)));
                }
            } else {
                // Without a batting side no score is known, so both score texts are blanked,
                // clearing text left by a previous bind of this holder.
                team1Score.setText("");
                team2Score.setText("");
            }


            final Team team2 = match.getTeam2();
            AppUtils.loadTeamImage(activity, null, team2Logo, team2.getId());
            team2Name.setText(team2.getDisplayName());

            // The bowling side's text uses the batting side's innings as the other list, so a lone
            // bowling innings drops to runs only when the batting side has exactly two innings;
            // this reads batTeam, so a match with a bowling side is expected to have a batting
            // side too.
            Team bowlTeam = match.getBowTeam();
            if (bowlTeam != null) {
                if (bowlTeam.getDisplayName().toLowerCase().contains(team2.getShortName().toLowerCase())) {
                    List result = bowlTeam.getInnings();
                    team2Score.setText(TextUtils.join(" & ", buildInningScores(batTeam.getInnings(), result)));
                } else {
                    List result = bowlTeam.getInnings();
                    team1Score.setText(TextUtils.join(" & ", buildInningScores(batTeam.getInnings(), result)));
                }
            }

            // Null is treated as empty for the colour test: "won by" gets the dark primary colour,
            // "drawn" or "tied" the drawn colour, and anything else, empty included, dark red.
            String status = header.getStatus();
            if (status == null) status = "";
            if (status.contains("won by")) {
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
            } else if (status.contains("drawn") || status.contains("tied")) {
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.status_drawn));
            } else {
                statusText.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_dark));
            }

            // An empty status shows the start time instead; getStartTime must then hold a string
            // that Long.parseLong accepts, otherwise bind throws NumberFormatException.
            if (TextUtils.isEmpty(header.getStatus())) {
                statusText.setText(AppUtils.formatDateTime(Long.parseLong(header.getStartTime())));
            } else {
                statusText.setText(header.getStatus());
            }

            // Only the part of the city before the first comma is shown, e.g. "Town, Region"
            // becomes "Town"; an empty city gives an empty first part and the label is hidden.
            categoryText.setText(match.getVenue().getCity().split(",")[0]);
            categoryText.setVisibility(View.VISIBLE);

            if (categoryText.getText().toString().isEmpty()) {
                categoryText.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(view -> onMatchClicked(match, view));

        }

        private void onMatchClicked(Match match, View view) {
            // Navigation is deferred to the callback object: AdsManager gets MatchUpdateListener,
            // built with this holder and match, and onMatchAdResult below is the static entry that
            // reaches the private startLiveScore.
            AdsManager.getInstance().showInterstitial(true, false, new MatchUpdateListener(this, match));
        }

        /**
         * Static bridge from an ad callback to the owner's private startLiveScore.
         */
        static void onMatchAdResult(MatchCardHolder owner, Match match, boolean show) {
            owner.startLiveScore(match, show);
        }

        private void startLiveScore(Match match, boolean live) {
            Intent intent = new Intent(activity, LiveScoreActivity.class);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH, match);
            // The live flag is derived from the header state: any state that
            // AppUtils.isUpcomingStatus rejects, finished matches included, is passed as live.
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH_IS_LIVE, !AppUtils.isUpcomingStatus(match.getHeader().getState()));
            activity.startActivity(intent);
        }
    }

    /**
     * Title row of a series group; a tap goes through the interstitial step and then opens the
     * series tabs for the item's series id.
     */
    class SeriesHeaderHolder extends RecyclerView.ViewHolder {
        TextView seriesNameText;

        SeriesHeaderHolder(View view) {
            super(view);
            seriesNameText = view.findViewById(R.id.tv_seriesName);
        }

        void bind(SeriesItem item) {
            seriesNameText.setText(item.getTitle());
            itemView.setOnClickListener(v -> onSeriesClicked(item, v));
        }

        private void onSeriesClicked(SeriesItem item, View v) {
            // UpcomingToggleHandler receives this holder and item; openSeries below is the static
            // entry to the private openSeriesFragment.
            AdsManager.getInstance().showInterstitial(true, false, new UpcomingToggleHandler(this, item));
        }

        static void openSeries(SeriesHeaderHolder owner, SeriesItem item, boolean show) {
            owner.openSeriesFragment(item, show);
        }

        private void openSeriesFragment(SeriesItem item, boolean show) {
            Bundle bundle = new Bundle();
            // SeriesItem already holds the id as a string, whereas SeriesHolder converts its id
            // with String.valueOf.
            bundle.putString(SeriesTabsFragment.seriesIdExtra, item.getSeriesId());
            Fragment fragment = new SeriesTabsFragment();
            fragment.setArguments(bundle);
            // The fragment is shown through AppUtils.showFragment with the flag true, the same
            // call used for every series-tabs fragment in this adapter.
            AppUtils.showFragment(activity, fragment, true);
        }



    }

    /**
     * Match row for series lists, reached through ItemEntry rows of type 2. Sides are matched with
     * AppUtils.isSameTeam rather than the substring test of MatchCardHolder, and the label shows
     * the match category instead of the city.
     */
    class SeriesMatchHolder extends RecyclerView.ViewHolder {
        TextView descText, team1Score, team1Name, team2Score, team2Name, statusText, categoryText;
        ImageView team1Logo, team2Logo;
        RelativeLayout loadersLayout;
        AVLoadingIndicatorView loadingIndicator;

        SeriesMatchHolder(View view) {
            super(view);
            descText = view.findViewById(R.id.tv_desc);
            team1Logo = view.findViewById(R.id.iv_team1);
            team1Name = view.findViewById(R.id.tv_team1_name);
            team1Score = view.findViewById(R.id.tv_team1_score);
            team2Logo = view.findViewById(R.id.iv_team2);
            team2Name = view.findViewById(R.id.tv_team2_name);
            team2Score = view.findViewById(R.id.tv_team2_score);
            statusText = view.findViewById(R.id.tv_status);
            categoryText = view.findViewById(R.id.tv_category);
            loadersLayout = view.findViewById(R.id.loaders);
            loadingIndicator = view.findViewById(R.id.avlLoading);

        }

        void bind(Match match) {
            Header header = match.getHeader();
            descText.setText(header.getMatchDesc());

            Team team1 = match.getTeam1();
            AppUtils.loadTeamImage(activity, null, team1Logo, team1.getId());

            team1Name.setText(team1.getDisplayName());

            Team batTeam = match.getBatTeam();
            if (batTeam != null) {
                List result = batTeam.getInnings();
                // isSameTeam decides whether the batting side's innings go into the team1 or the
                // team2 score.
                if (AppUtils.isSameTeam(team1, batTeam)) {
                    team1Score.setText(TextUtils.join(" & ", buildInningScores(null, result)));
                } else {
                    team2Score.setText(TextUtils.join(" & ", buildInningScores(null, result)));
                }
            } else {
                team1Score.setText("");
                team2Score.setText("");
            }

            final Team team2 = match.getTeam2();
            AppUtils.loadTeamImage(activity, null, team2Logo, team2.getId());
            team2Name.setText(team2.getDisplayName());

            Team bowlTeam = match.getBowTeam();
            if (bowlTeam != null) {
                List result = bowlTeam.getInnings();
                // The bowling column is chosen by asking whether team2 is batting: if so team1
                // must be the bowling side and gets these innings, otherwise team2 does. Without a
                // batting side nothing is written here.
                if (batTeam != null) {
                    if (AppUtils.isSameTeam(team2, batTeam)) {
                        team1Score.setText(TextUtils.join(" & ", buildInningScores(batTeam.getInnings(), result)));
                    } else {
                        team2Score.setText(TextUtils.join(" & ", buildInningScores(batTeam.getInnings(), result)));
                    }
                }
            }


            String status = header.getStatus();
            if (status == null) status = "";
            // Same colour rule as MatchCardHolder: "won by" dark primary, "drawn" or "tied" the
            // drawn colour, everything else dark red.
            if (status.contains("won by")) {
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
            } else if (status.contains("drawn") || status.contains("tied")) {
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.status_drawn));
            } else {
                statusText.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_dark));
            }

            if (TextUtils.isEmpty(header.getStatus())) {
                statusText.setText(AppUtils.formatDateTime(Long.parseLong(header.getStartTime())));
            } else {
                statusText.setText(header.getStatus());
            }

            // The category comes straight from the match; an empty one hides the label, and the
            // visibility is reset to visible first for recycled rows.
            categoryText.setText(match.getCategory());
            categoryText.setVisibility(View.VISIBLE);
            if (categoryText.getText().toString().isEmpty()) {
                categoryText.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(view -> onMatchClicked(match, view));

        }

        private void onMatchClicked(Match match, View view) {
            // MatchStatusListener receives this holder and match; onMatchAdResult below is its
            // static route to startLiveScore.
            AdsManager.getInstance().showInterstitial(true, false, new MatchStatusListener(this, match));
        }

        static void onMatchAdResult(SeriesMatchHolder owner, Match match, boolean show) {
            owner.startLiveScore(match, show);
        }

        private void startLiveScore(Match match, boolean live) {
            Intent intent = new Intent(activity, LiveScoreActivity.class);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH, match);
            // As elsewhere, every state that is not upcoming is passed to LiveScoreActivity as
            // live.
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH_IS_LIVE, !AppUtils.isUpcomingStatus(match.getHeader().getState()));
            activity.startActivity(intent);
        }

    }

    /**
     * Row for one series in a list of SeriesDetail entries, showing name and dates; a tap goes
     * through the interstitial step and then opens the series tabs.
     */
    class SeriesHolder extends RecyclerView.ViewHolder {
        TextView titleText, dateText;

        SeriesHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_series_title);
            dateText = view.findViewById(R.id.tv_series_date);
        }

        void bind(SeriesDetail seriesDetail) {
            titleText.setText(seriesDetail.getName());
            dateText.setText(seriesDetail.getDates());
            itemView.setOnClickListener(view -> onSeriesClicked(seriesDetail, view));
        }

        private void onSeriesClicked(SeriesDetail seriesDetail, View v) {
            // SeriesDetailListener receives this holder and series; onSeriesAdResult below is the
            // static entry to the private openSeriesFragment.
            AdsManager.getInstance().showInterstitial(true, false, new SeriesDetailListener(this, seriesDetail));
        }

        static void onSeriesAdResult(SeriesHolder owner, SeriesDetail seriesDetail, boolean show) {
            owner.openSeriesFragment(seriesDetail, show);
        }

        private void openSeriesFragment(SeriesDetail seriesDetail, boolean show) {
            Bundle bundle = new Bundle();
            // The fragment argument is a string, so the id is converted with String.valueOf.
            bundle.putString(SeriesTabsFragment.seriesIdExtra, String.valueOf(seriesDetail.getId()));
            Fragment fragment = new SeriesTabsFragment();
            fragment.setArguments(bundle);
            AppUtils.showFragment(activity, fragment, true);
        }


    }

    /**
     * One points-table row for a team; heading rows of type 43 use the same holder but only get
     * their name text set.
     */
    class PointTableHolder extends RecyclerView.ViewHolder {
        TextView teamNameText, playedText, winsText, lossesText, noResultText, pointsText, netRunRateText;

        PointTableHolder(View view) {
            super(view);
            teamNameText = view.findViewById(R.id.tv_point_team_name);
            playedText = view.findViewById(R.id.tv_point_p);
            winsText = view.findViewById(R.id.tv_point_w);
            lossesText = view.findViewById(R.id.tv_point_l);
            noResultText = view.findViewById(R.id.tv_point_nr);
            pointsText = view.findViewById(R.id.tv_point_ptr);
            netRunRateText = view.findViewById(R.id.tv_point_nrr);
        }

        void bind(Team table) {
            // Team rows set the name colour, a white background and a height of 40 dp on every
            // bind; heading rows skip this method and keep the layout's own styling.
            teamNameText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            teamNameText.setText(table.getDisplayName());
            playedText.setText(table.getPlayed());
            winsText.setText(table.getWins());
            lossesText.setText(table.getLosses());
            noResultText.setText(table.getNr());
            pointsText.setText(table.getPoints());
            netRunRateText.setText(table.getNrr());
            // A tap on a team row opens TeamActivity directly, without the interstitial step the
            // other holders use.
            itemView.setOnClickListener(view -> openTeamPage(table, view));
            itemView.setBackgroundColor(Color.WHITE);
            itemView.getLayoutParams().height = AppUtils.dpToPx(activity, 40);
        }

        private void openTeamPage(Team table, View view) {
            Intent intent = new Intent(activity, TeamActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The series id comes from the static PointActivity.seriesId at tap time, i.e. the
            // points table that hosts these rows, not from this row.
            intent.putExtra(TeamActivity.extraSeriesId, PointActivity.seriesId);
            intent.putExtra(TeamActivity.extraTeam, table);
            activity.startActivity(intent);
        }

    }

    /**
     * Date heading row; the whole text is the entry title.
     */
    class DateHeaderHolder extends RecyclerView.ViewHolder {

        TextView dateText;

        DateHeaderHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_date_header);
        }

        void bind(ItemEntry item) {
            dateText.setText(item.getTitle());
        }
    }

    /**
     * Shows a Facebook native ad that is already loaded and carried by the AdItem; if the item
     * holds any other kind of ad, bindAd leaves the row as inflated.
     */
    class FbAdHolder extends RecyclerView.ViewHolder {
        NativeAdLayout adLayout;
        LinearLayout choicesContainer;
        FrameLayout borderLayout;
        MediaView adIcon, adMedia;
        TextView adTitle, adSocial, adBody, adLabel;
        Button adAction;
        CardView cardView;

        public FbAdHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.fb_container);

            adLayout = itemView.findViewById(R.id.nativeAdLayout);
            borderLayout = itemView.findViewById(R.id.fb_border);

            // The Facebook layout takes its background from config.getColor, while Google ad views
            // use config.getAdsColor; the border setup is the same as in GoogleAdHolder.
            if (MainActivity.config != null) {
                adLayout.setBackgroundColor(Color.parseColor(MainActivity.config.getColor()));
                if (MainActivity.config.isBorder()) {
                    borderLayout.setBackgroundResource(R.drawable.assert_boarder);
                    cardView.setUseCompatPadding(true);
                    int pixel = AppUtils.dimenToPx(2, activity);
                    borderLayout.setPadding(pixel, pixel, pixel, pixel);
                }
            }

            choicesContainer = itemView.findViewById(R.id.fb_adsChoices);
            adIcon = itemView.findViewById(R.id.fb_adIcon);
            adTitle = itemView.findViewById(R.id.fb_adsTitle);
            adMedia = itemView.findViewById(R.id.fb_mediaView);
            adSocial = itemView.findViewById(R.id.fb_adsSocial);
            adBody = itemView.findViewById(R.id.fb_adsBody);
            adLabel = itemView.findViewById(R.id.fb_adsLabel);
            adAction = itemView.findViewById(R.id.fb_adsAction);


        }

        void bindAd(AdItem adItem) {
            // The instanceof test keeps the cast safe: a non-Facebook ad in a Facebook-type item
            // is silently not shown.
            if (adItem.getAd() instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) adItem.getAd();
                // Same 250 threshold as the Google holders: shorter slots hide the media view.
                if (adItem.getHeight() < 250) {
                    adMedia.setVisibility(View.GONE);
                } else {
                    adMedia.setVisibility(View.VISIBLE);
                }
                bindFbAd(this, nativeAd);

            }
        }
    }

    /**
     * Ad slot that loads its own ad when attached, with three possible sources: one Facebook
     * native ad and two Google AdLoader builders, FbAdsLoader and AofAdsLoader. Both cards are
     * inflated once and swapped into adContainer, which holds at most one card at a time because
     * every load path clears it before adding a card.
     */
    class NativeAdHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        //google ads
        NativeAdView googleAdView;
        com.google.android.gms.ads.nativead.MediaView googleMedia;
        TextView googlePlaceholder, googleHeadline, googleBody;
        Button googleAction;
        ImageView googleLogo;
        FrameLayout googleBorder;
        AofAdsLoader adsLoader;
        CardView googleCard, fbCard;

        //fb ads
        NativeAdLayout fbAdLayout;
        LinearLayout fbChoices;
        FrameLayout fbBorder;
        FbAdsLoader fbLoader;
        MediaView fbIcon, fbMedia;
        Button fbAction;
        TextView fbPlacement, fbTitle, fbSocial, fbBody, fbLabel;
        NativeAd fbNativeAd;
        FbAdListener fbAdListener;
        NativeAdBase.NativeLoadAdConfig adLoadConfig;
        /** The loaders started since the last loadAds; a fallback starts each of them at most once. */
        Set<Object> triedLoads = new HashSet<>();

        NativeAdHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.native_container);

            //google ads
            LayoutInflater adInflater = LayoutInflater.from(activity);
            // Inflated without attaching so each card can be added to and removed from adContainer
            // later; the same card instances serve every load of this holder.
            googleCard = (CardView) adInflater.inflate(R.layout.ads_native_feed, adContainer, false);
            googleBorder = googleCard.findViewById(R.id.google_border);
            googleAdView = googleCard.findViewById(R.id.nativeAdView);
            googleMedia = googleCard.findViewById(R.id.google_mediaView);
            googleLogo = googleCard.findViewById(R.id.google_adLogo);
            googleHeadline = googleCard.findViewById(R.id.google_adHeadline);
            googleBody = googleCard.findViewById(R.id.google_adBody);
            googleAction = googleCard.findViewById(R.id.google_adAction);
            googlePlaceholder = googleCard.findViewById(R.id.google_placeholder);

            //fb ads
            fbCard = (CardView) adInflater.inflate(R.layout.ads_fb_native_feed, adContainer, false);

            fbBorder = fbCard.findViewById(R.id.fb_border);
            fbAdLayout = fbCard.findViewById(R.id.nativeAdLayout);
            fbIcon = fbCard.findViewById(R.id.fb_adIcon);
            fbTitle = fbCard.findViewById(R.id.fb_adsTitle);
            fbLabel = fbCard.findViewById(R.id.fb_adsLabel);
            fbChoices = fbCard.findViewById(R.id.fb_adsChoices);
            fbMedia = fbCard.findViewById(R.id.fb_mediaView);
            fbSocial = fbCard.findViewById(R.id.fb_adsSocial);
            fbBody = fbCard.findViewById(R.id.fb_adsBody);
            fbAction = fbCard.findViewById(R.id.fb_adsAction);
            fbPlacement = fbCard.findViewById(R.id.fb_placement);

            // Both cards start with the placeholder showing and the ad view hidden; only a
            // successful load swaps them, so the slot keeps its sized placeholder while an ad is
            // on its way.
            googlePlaceholder.setVisibility(View.VISIBLE);
            fbPlacement.setVisibility(View.VISIBLE);
            googleAdView.setVisibility(View.GONE);
            fbAdLayout.setVisibility(View.GONE);

            // Ad unit ids are read from prefs when the holder is created, so later changes to them
            // reach only holders created afterwards.
            fbLoader = new FbAdsLoader(activity, prefs.getAdsNativeFeed());
            adsLoader = new AofAdsLoader(activity, prefs.getAdsAOFNativeFeed());

            // One Facebook NativeAd object per holder; its load config is built once here and
            // sends every result of that ad to fbAdListener.
            fbNativeAd = new NativeAd(activity, prefs.getFbNative());
            fbAdListener = new FbAdListener();
            adLoadConfig = fbNativeAd.buildLoadAdConfig().withAdListener(fbAdListener).build();
        }

        /**
         * Removes the children from the last index down, leaving the container empty; the detached
         * cards keep their views and can be added again.
         */
        private void clearAds() {
            if (adContainer.getChildCount() != 0) {
                for (int i = adContainer.getChildCount() - 1; i >= 0; i--) {
                    adContainer.removeViewAt(i);
                }
            }
        }

        void loadAds() {
            // Three conditions gate loading: the global AdsManager flag, native ads enabled in
            // config, and prefs.isLoaded being false. MainActivity.config must be non-null here.
            // When any condition fails the container is cleared, so no card from an earlier load
            // remains.
            if (AdsManager.adsEnabled && MainActivity.config.ads.nativeAds.enable && !prefs.isLoaded()) {
                triedLoads.clear();
                // The first source is marked as tried before it starts, so no failure handler can
                // start it again; e.g. with fbAds set, fbAdListener is in the set and
                // FbAdsLoader's failure handler will not call showFallbackAd.
                triedLoads.add(MainActivity.config.ads.nativeAds.fbAds ? fbAdListener : fbLoader);
                // fbAds chooses the first source: the Facebook ad when set, otherwise the
                // FbAdsLoader unit, whose attachLoader puts the Google card in place before the
                // request goes out.
                if (MainActivity.config.ads.nativeAds.fbAds) {
                    fbAdListener.showFallbackAd();
                } else {
                    fbLoader.attachLoader().loadAd(new AdRequest.Builder().build());
                }
            } else {
                clearAds();
            }
        }

        /**
         * Called on every bind: styles both cards and sizes both placeholders to the item height
         * so the slot reserves its space before any ad arrives; it does not request an ad.
         */
        void bindAd(AdItem adItem) {

            if (MainActivity.config != null) {
                googleAdView.setBackgroundColor(Color.parseColor(MainActivity.config.getAdsColor()));
                fbAdLayout.setBackgroundColor(Color.parseColor(MainActivity.config.getColor()));
                if (MainActivity.config.isBorder()) {
                    googleBorder.setBackgroundResource(R.drawable.assert_boarder);
                    fbBorder.setBackgroundResource(R.drawable.assert_boarder);
                    googleCard.setUseCompatPadding(true);
                    fbCard.setUseCompatPadding(true);

                    int pixel = AppUtils.dimenToPx(2, activity);
                    googleBorder.setPadding(pixel, pixel, pixel, pixel);
                    fbBorder.setPadding(pixel, pixel, pixel, pixel);
                }
            }

            // Media views of both cards follow the 250 threshold, so whichever card ends up
            // showing honours the slot height.
            if (adItem.getHeight() < 250) {
                googleMedia.setVisibility(View.GONE);
                fbMedia.setVisibility(View.GONE);
            } else {
                googleMedia.setVisibility(View.VISIBLE);
                fbMedia.setVisibility(View.VISIBLE);
            }

            // Each placeholder gets full width and the item height converted by
            // AppUtils.dimenToPx, the same conversion used for the border padding.
            googlePlaceholder.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtils.dimenToPx(adItem.getHeight(), activity)
            ));
            fbPlacement.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtils.dimenToPx(adItem.getHeight(), activity)
            ));

        }

        /**
         * Receives the Facebook ad's load results for this holder and also starts that load itself
         * through showFallbackAd.
         */
        private class FbAdListener implements NativeAdListener {
            /**
             * Swaps the Facebook card into the emptied container and starts the load with the
             * prebuilt config; an exception from either step is caught and nothing further
             * happens.
             */
            public void showFallbackAd() {
                try {
                    clearAds();
                    adContainer.addView(fbCard);
                    fbNativeAd.loadAd(adLoadConfig);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                DebugLog.log("Native Case F : Failed with Code " + adError.getErrorMessage());
                // Failure routing for the Facebook ad: with aof set, fbOnFail starts the
                // AofAdsLoader and adsOnFail starts the FbAdsLoader. If both flags are set, both
                // start one after the other, each re-attaching the same googleCard and binding
                // into the same Google views, so whichever answers last is what shows. Without aof
                // the row is cleared.
                // Each loader starts only if not yet started since loadAds.
                if (MainActivity.config.ads.nativeAds.aof) {
                    if (MainActivity.config.ads.nativeAds.fbOnFail && triedLoads.add(adsLoader)) {
                        adsLoader.attachLoader().loadAd(new AdRequest.Builder().build());
                    }
                    if (MainActivity.config.ads.nativeAds.adsOnFail && triedLoads.add(fbLoader)) {
                        fbLoader.attachLoader().loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    clearAds();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                DebugLog.log("Native Case F : Loaded");
                // unregisterView detaches the ad from views registered by an earlier load before
                // they are registered again below; the ad choices view is rebuilt for the current
                // ad each time.
                fbNativeAd.unregisterView();
                AdOptionsView optionsView = new AdOptionsView(activity, fbNativeAd, fbAdLayout);
                fbChoices.removeAllViews();
                fbChoices.addView(optionsView, 0);
                fbTitle.setText(fbNativeAd.getAdvertiserName());
                fbBody.setText(fbNativeAd.getAdBodyText());
                fbSocial.setText(fbNativeAd.getAdSocialContext());
                // Without a call to action the button becomes invisible but keeps its space, so
                // the card layout does not shift.
                fbAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                fbAction.setText(fbNativeAd.getAdCallToAction());
                fbLabel.setText(fbNativeAd.getSponsoredTranslation());

                // Only title and button are clickable on this card, whereas bindFbAd also
                // registers the media and icon views.
                List<View> clickAbles = new ArrayList<>();
                clickAbles.add(fbTitle);
                clickAbles.add(fbAction);
                fbNativeAd.registerViewForInteraction(
                        fbAdLayout,
                        fbMedia,
                        fbIcon,
                        clickAbles
                );

                // The ad becomes visible only here, at the end, swapping with the placeholder that
                // showed during the load.
                fbAdLayout.setVisibility(View.VISIBLE);
                fbPlacement.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                DebugLog.log("Native Case F : Click");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                DebugLog.log("Native Case F : Impress");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

        }

        /**
         * A Google AdLoader.Builder set up once in its constructor: forNativeAd names bindGoogleAd
         * as the success handler, the listener handles failure, and the built AdLoader is kept and
         * reused for each request.
         */
        class FbAdsLoader extends AdLoader.Builder {
            AdLoader adLoader;

            FbAdsLoader(Context context, String adUnitId) {
                super(context, adUnitId);
                // Must be set before build, since the loader built below is the one kept for every
                // later request.
                forNativeAd(this::bindGoogleAd);
                adLoader = withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        DebugLog.log("Native Case A : Failed with Code " + adError.getCode());
                        // Failure routing for this loader: with aof set, fbOnFail falls back to
                        // the Facebook ad and adsOnFail starts the AofAdsLoader. The flags map to
                        // different targets than in FbAdListener.onError. A loader already started
                        // since loadAds is not started again, so with aof, fbOnFail and adsOnFail
                        // all on, this handler and that one do not keep starting each other.
                        // Only the AofAdsLoader failure handler never starts another load.
                        if (MainActivity.config.ads.nativeAds.aof) {
                            if (MainActivity.config.ads.nativeAds.fbOnFail && triedLoads.add(fbAdListener)) {
                                fbAdListener.showFallbackAd();
                            }
                            if (MainActivity.config.ads.nativeAds.adsOnFail && triedLoads.add(adsLoader)) {
                                adsLoader.attachLoader().loadAd(new AdRequest.Builder().build());
                            }
                        } else {
                            clearAds();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        DebugLog.log("Native Case A : Loaded");
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        DebugLog.log("Native Case A : Click");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        DebugLog.log("Native Case A : Impress");
                    }
                }).build();
            }

            /**
             * Fills the shared Google card and reveals it. It differs from AofAdsLoader's
             * bindGoogleAd only in the media hierarchy listener, FirstImageBoundsListener here and
             * SecondImageBoundsListener there.
             */
            private void bindGoogleAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                googleAdView.setMediaView(googleMedia);
                googleMedia.setOnHierarchyChangeListener(new FirstImageBoundsListener(this));
                googleAdView.setHeadlineView(googleHeadline);
                googleAdView.setBodyView(googleBody);
                googleAdView.setCallToActionView(googleAction);
                googleAdView.setIconView(googleLogo);
                ((TextView) googleAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) googleAdView.getBodyView()).setText(nativeAd.getBody());
                ((Button) googleAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                // An absent icon hides the icon view and a present one shows it again, since the
                // same card serves loads from both Google loaders.
                if (nativeAd.getIcon() == null) {
                    googleAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) googleAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    googleAdView.getIconView().setVisibility(View.VISIBLE);
                }
                // setNativeAd is called after every asset view is registered and filled; the card
                // then replaces the placeholder.
                googleAdView.setNativeAd(nativeAd);
                googleAdView.setVisibility(View.VISIBLE);
                googlePlaceholder.setVisibility(View.GONE);
            }

            /**
             * Must be called before loadAd: it empties the container, adds the Google card and
             * returns the loader built in the constructor.
             */
            AdLoader attachLoader() {
                clearAds();
                adContainer.addView(googleCard);
                return adLoader;
            }
        }

        /**
         * Second Google unit, started only from the failure handlers of the Facebook ad and of
         * FbAdsLoader; its own failure handler only clears the container, which ends the fallback
         * chain.
         */
        class AofAdsLoader extends AdLoader.Builder {

            private AdLoader adLoader;

            public AofAdsLoader(Context context, String adUnitId) {
                super(context, adUnitId);
                forNativeAd(this::bindGoogleAd);
                adLoader = withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        DebugLog.log("Native Case AOF : Failed with Code " + adError.getCode());
                        // Clearing leaves the container empty, so the next attach of this row
                        // tries loadAds again.
                        clearAds();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        DebugLog.log("Native Case AOF : Loaded");
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        DebugLog.log("Native Case AOF : Click");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        DebugLog.log("Native Case AOF : Impress");
                    }
                }).build();
            }

            private void bindGoogleAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                googleAdView.setMediaView(googleMedia);
                googleMedia.setOnHierarchyChangeListener(new SecondImageBoundsListener(this));
                googleAdView.setHeadlineView(googleHeadline);
                googleAdView.setBodyView(googleBody);
                googleAdView.setCallToActionView(googleAction);
                googleAdView.setIconView(googleLogo);
                ((TextView) googleAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) googleAdView.getBodyView()).setText(nativeAd.getBody());
                ((Button) googleAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                if (nativeAd.getIcon() == null) {
                    googleAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) googleAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    googleAdView.getIconView().setVisibility(View.VISIBLE);
                }
                googleAdView.setNativeAd(nativeAd);
                googleAdView.setVisibility(View.VISIBLE);
                googlePlaceholder.setVisibility(View.GONE);
            }

            /**
             * Same contract as FbAdsLoader.attachLoader: the Google card is put into an empty
             * container before the loader is returned for loadAd.
             */
            public AdLoader attachLoader() {
                clearAds();
                adContainer.addView(googleCard);
                return adLoader;
            }
        }

    }

    /**
     * Key-value row; the row at adapter position 0 is styled as a bold header with the header
     * colour.
     */
    class StatHolder extends RecyclerView.ViewHolder {
        TextView keyText, valueText;
        LinearLayout parentLayout;

        StatHolder(View view) {
            super(view);
            keyText = view.findViewById(R.id.key);
            valueText = view.findViewById(R.id.value);
            parentLayout = view.findViewById(R.id.parent);
        }

        void bind(StatItem stat) {
            // Styles are reset first so a recycled holder that was the header does not keep its
            // background and bold text at another position.
            parentLayout.setBackground(null);
            keyText.setTypeface(null, Typeface.NORMAL);
            valueText.setTypeface(null, Typeface.NORMAL);
            // Position is read at bind time through getAdapterPosition, so only the first item of
            // this adapter's list gets the header look.
            if (getAdapterPosition() == 0) {
                parentLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorHeader));
                keyText.setTypeface(null, Typeface.BOLD);
                valueText.setTypeface(null, Typeface.BOLD);
            }
            keyText.setText(stat.getLabel());
            valueText.setText(stat.getValue());
        }
    }

    /**
     * Row for a past tournament: year, winner, runner-up, player and headline over a two-colour
     * background taken from both teams' themes.
     */
    class HistoryHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView team1Background, team2Background;
        TextView yearText, winnerText, runnerText, playerText, statusText;

        public HistoryHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.view);
            team1Background = itemView.findViewById(R.id.iv_match_team1_bg);
            team2Background = itemView.findViewById(R.id.iv_match_team2_bg);
            yearText = itemView.findViewById(R.id.tv_history_year);
            winnerText = itemView.findViewById(R.id.tv_history_winner);
            runnerText = itemView.findViewById(R.id.tv_history_runner);
            playerText = itemView.findViewById(R.id.tv_history_player);
            statusText = itemView.findViewById(R.id.tv_history_status);
        }

        void bind(History history) {
            // AppUtils.getTeamTheme returns an int pair: index 0 is a colour for the gradient and
            // index 1 a resource set on the team background images and compared with
            // android.R.color.black.
            final int[] teamOneStyle = AppUtils.getTeamTheme(activity, history.getTeam1Code());
            final int[] teamTwoStyle = AppUtils.getTeamTheme(activity, history.getTeam2Code());

            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                    teamOneStyle[0], teamTwoStyle[0]
            });
            gradientDrawable.setCornerRadius(0f);

            // If either team's resource is android.R.color.black, both background images are set
            // to black and the gradient is not applied; otherwise the gradient goes on the
            // container and each team gets its own image.
            if (teamOneStyle[1] == android.R.color.black || teamTwoStyle[1] == android.R.color.black) {
                team1Background.setImageResource(android.R.color.black);
                team2Background.setImageResource(android.R.color.black);
            } else {
                container.setBackground(gradientDrawable);
                team1Background.setImageResource(teamOneStyle[1]);
                team2Background.setImageResource(teamTwoStyle[1]);
            }


            yearText.setText(history.getYear());

            // Winner and runner-up go through AppUtils.getDisplayTeamName rather than being shown
            // as stored.
            winnerText.setText(AppUtils.getDisplayTeamName(history.getWinner()));
            runnerText.setText(AppUtils.getDisplayTeamName(history.getRunnerup()));

            playerText.setText(history.getMom());
            statusText.setText(history.getHeadline());
            itemView.setOnClickListener(view -> onHistoryClicked(history, view));
        }

        private void onHistoryClicked(History history, View v) {
            // When prefs.isT20s is true the tap does nothing; otherwise it passes through the
            // interstitial step and then opens ThanksActivity with the history item.
            if (!prefs.isT20s()) {
                AdsManager.getInstance().showInterstitial(true, false, new HistoryListener(this, history));
            }
        }

        /**
         * Static bridge used from HistoryListener to reach the private openHistory.
         */
        static void onHistoryAdResult(HistoryHolder owner, History history, boolean show) {
            owner.openHistory(history, show);
        }

        private void openHistory(History history, boolean show) {
            Intent intent = new Intent(activity, ThanksActivity.class);
            intent.putExtra(ThanksActivity.extraHistory, history);
            activity.startActivity(intent);
        }


    }

    /**
     * News row with title, cleaned-up date and thumbnail; a tap goes through the interstitial step
     * and then opens the article by id.
     */
    class NewsHolder extends RecyclerView.ViewHolder {
        TextView titleText, dateText;
        ImageView thumbImage;
        float layoutTitleSize;

        NewsHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.title);
            // The layout's title size is captured once, in pixels, so every bind can restore it
            // before the English-only override.
            layoutTitleSize = titleText.getTextSize();
            dateText = view.findViewById(R.id.date);
            thumbImage = view.findViewById(R.id.thumb);
        }

        void bind(News news) {
            // The size is reset to the layout value first, then English items get 14 sp; without
            // the reset a holder recycled from an English item would keep 14 sp for other
            // languages.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutTitleSize);
            if (news.getLanguage().equals("english")) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            titleText.setText(news.getTitle());

            // Strips the first matching label, tested in this order; e.g. "Published: 10:30 AM
            // IST" becomes "10:30 AM IST" and the IST removal below then gives "10:30 AM ". The "|
            // Updated : " case is not trimmed.
            String date = news.getDate().contains("| Updated : ") ? news.getDate().replace("| Updated : ", "") :
                    news.getDate().contains("Published:") ? news.getDate().replace("Published:", "").trim() :
                            news.getDate().contains("Updated:") ? news.getDate().replace("Updated:", "").trim() :
                                    news.getDate().contains("| Published : ") ? news.getDate().replace("| Published : ", "").trim() :
                                            news.getDate();
            date = date.replace("IST", "");

            dateText.setText(date);
            // The same drawable serves as placeholder during the load and as the image on error.
            Glide.with(activity)
                    .load(news.getThumb())
                    .apply(RequestOptions.placeholderOf(R.drawable.thumbholder))
                    .apply(RequestOptions.errorOf(R.drawable.thumbholder))
                    .into(thumbImage);

            itemView.setOnClickListener(view -> onNewsClicked(news, view));

        }

        private void onNewsClicked(News news, View v) {
            // NewsListener receives this holder and item; onNewsAdResult is its static route to
            // openNews, which passes only the article id.
            AdsManager.getInstance().showInterstitial(true, false, new NewsListener(this, news));
        }

        static void onNewsAdResult(NewsHolder owner, News news, boolean show) {
            owner.openNews(news, show);
        }

        private void openNews(News news, boolean show) {
            Intent intent = new Intent(activity, FullNewsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(FullNewsActivity.EXTRA_NEWS_ID, news.getId());
            activity.startActivity(intent);
        }

    }

    /**
     * Team tile with name, optional short name, themed background and logo; a tap goes through the
     * interstitial step and then opens TeamActivity.
     */
    class TeamHolder extends RecyclerView.ViewHolder {
        ImageView teamLogo, bgImage;
        TextView nameText, shortNameText, captainText;
        LinearLayout containerLayout;

        TeamHolder(View view) {
            super(view);
            bgImage = view.findViewById(R.id.iv_team_bg);
            containerLayout = view.findViewById(R.id.ll_team_container);
            teamLogo = view.findViewById(R.id.iv_team);
            nameText = view.findViewById(R.id.tv_team_name);
            shortNameText = view.findViewById(R.id.tv_team_shortname);
            captainText = view.findViewById(R.id.tv_team_captain);
        }

        void bind(Team team) {
            nameText.setText(team.getDisplayName());
            shortNameText.setText(String.format("( %s )", team.getShortName()));
            // The short name in parentheses, e.g. "( ABC )", is shown only when prefs.getTeam is
            // true.
            if (prefs.getTeam()) {
                shortNameText.setVisibility(View.VISIBLE);
            } else {
                shortNameText.setVisibility(View.GONE);
            }

            // The theme is looked up with the lowercased short name here, while the match holders
            // pass the short name as returned; index 0 colours the container and index 1 is the
            // background image.
            final int[] teamColors = AppUtils.getTeamTheme(activity, team.getShortName().toLowerCase());

            containerLayout.setBackgroundColor(teamColors[0]);
            bgImage.setImageResource(teamColors[1]);
            AppUtils.loadTeamImage(activity, teamColors, teamLogo, team.getId());

            itemView.setOnClickListener(view -> onTeamClicked(team, view));
        }

        private void onTeamClicked(Team team, View v) {
            AdsManager.getInstance().showInterstitial(true, false, new TeamListener(this, team));
        }

        static void onTeamAdResult(TeamHolder owner, Team team, boolean show) {
            owner.openTeam(team, show);
        }


        private void openTeam(Team team, boolean show) {
            Intent intent = new Intent(activity, TeamActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The series id comes from the static SeriesTabsFragment.seriesId at tap time, not
            // from the team.
            intent.putExtra(TeamActivity.extraSeriesId, SeriesTabsFragment.seriesId);
            intent.putExtra(TeamActivity.extraTeam, team);
            activity.startActivity(intent);
        }

    }

    /**
     * Player row with photo, name and title-cased role; a tap hands off to
     * PlayerActivity.launchWithAd.
     */
    class PlayerHolder extends RecyclerView.ViewHolder {
        ImageView playerImage;
        TextView nameText, roleText;

        PlayerHolder(View view) {
            super(view);
            playerImage = view.findViewById(R.id.ivPlayer);
            nameText = view.findViewById(R.id.tvPlayerName);
            roleText = view.findViewById(R.id.tvPlayerRole);
        }

        public void bind(Player player) {
            // ApiClient.playerPhotoUrl is used as a URL template; every "ID" in it is replaced by the
            // player id.
            Glide.with(activity)
                    .load(ApiClient.playerPhotoUrl.replace("ID", player.getId()))
                    .apply(new RequestOptions().placeholder(R.drawable.thumbholder))
                    .into(playerImage);

            nameText.setText(player.getName());
            roleText.setText(AppUtils.toTitleCase(player.getRole()));
            itemView.setOnClickListener(view -> openPlayer(player, view));
        }

        private void openPlayer(Player player, View view) {
            // PlayerActivity.launchWithAd receives the id and name plus a fixed literal as its
            // fourth argument.
            PlayerActivity.launchWithAd(
                    activity,
                    player.getId(),
                    player.getName(),
                    "abcd"
            );
        }


    }

    /**
     * Holder for the loading row; the inflated layout needs no binding.
     */
    class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingHolder(View view) {
            super(view);
        }

    }

    /**
     * Fixture card for type 4 rows: time, match description, teams with logos, ground and city,
     * over a two-colour background from both teams' themes.
     */
    class ScheduleMatchHolder extends RecyclerView.ViewHolder {
        TextView matchNoText, team1NameText, team2NameText, stadiumText, cityText, timeText;
        ImageView team1Logo, team2Logo, team1Background, team2Background, winImage, vsImage;
        LinearLayout matchBackground;

        ScheduleMatchHolder(View view) {
            super(view);
            vsImage = view.findViewById(R.id.vs);
            winImage = view.findViewById(R.id.win_team);
            matchBackground = view.findViewById(R.id.llMatchBackground);
            team1Background = view.findViewById(R.id.iv_match_team1_bg);
            team2Background = view.findViewById(R.id.iv_match_team2_bg);

            timeText = view.findViewById(R.id.tv_match_time);
            matchNoText = view.findViewById(R.id.tv_match_no);

            team1Logo = view.findViewById(R.id.iv_match_team1);
            team2Logo = view.findViewById(R.id.iv_match_team2);
            team1NameText = view.findViewById(R.id.tv_match_team1);
            team2NameText = view.findViewById(R.id.tv_match_team2);

            stadiumText = view.findViewById(R.id.tv_match_stadium);
            cityText = view.findViewById(R.id.tv_match_city);
        }

        void bind(Match match) {
            // Exactly one of the two marks shows: the win badge when the match has a winner,
            // otherwise the vs image; both are set each time so recycled rows are correct.
            if (match.hasWinner()) {
                winImage.setVisibility(View.VISIBLE);
                vsImage.setVisibility(View.GONE);
            } else {
                winImage.setVisibility(View.GONE);
                vsImage.setVisibility(View.VISIBLE);
            }

            // The start time must parse with Long.parseLong, otherwise bind throws
            // NumberFormatException.
            timeText.setText(AppUtils.formatDateTime(Long.parseLong(match.getHeader().getStartTime())));

            matchNoText.setText(match.getHeader().getMatchDesc());
            team1NameText.setText(match.getTeam1().getDisplayName());
            team2NameText.setText(match.getTeam2().getDisplayName());
            stadiumText.setText(match.getVenue().getGround());
            cityText.setText(match.getVenue().getCity());

            final int[] teamOneStyle = AppUtils.getTeamTheme(activity, match.getTeam1().getShortName());
            final int[] teamTwoStyle = AppUtils.getTeamTheme(activity, match.getTeam2().getShortName());
            AppUtils.loadTeamImage(activity, teamOneStyle, team1Logo, match.getTeam1().getId());
            AppUtils.loadTeamImage(activity, teamTwoStyle, team2Logo, match.getTeam2().getId());
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                    teamOneStyle[0], teamTwoStyle[0]
            });
            gradientDrawable.setCornerRadius(0f);

            // Same background rule as HistoryHolder: a black resource on either side turns both
            // images black and leaves the gradient off.
            if (teamOneStyle[1] == android.R.color.black || teamTwoStyle[1] == android.R.color.black) {
                team1Background.setImageResource(android.R.color.black);
                team2Background.setImageResource(android.R.color.black);
            } else {
                matchBackground.setBackground(gradientDrawable);
                team1Background.setImageResource(teamOneStyle[1]);
                team2Background.setImageResource(teamTwoStyle[1]);
            }
            itemView.setOnClickListener(view -> onMatchClicked(match, view));
        }

        private void onMatchClicked(Match match, View view) {
            // A team name containing "tbc" stops navigation with a toast; contains is
            // case-sensitive, so only the lowercase form is caught.
            if (match.getTeam1Name().contains("tbc") ||
                    match.getTeam2Name().contains("tbc")) {
                Toast.makeText(activity, "Teams not decided.", Toast.LENGTH_SHORT).show();
            } else {
                AdsManager.getInstance().showInterstitial(true, false, new MatchAdCallback(this, match));
            }
        }

        /**
         * Static bridge used from MatchAdCallback to reach the private startLiveScore.
         */
        static void launchLiveScore(ScheduleMatchHolder owner, Match match, boolean show) {
            owner.startLiveScore(match, show);
        }

        private void startLiveScore(Match match, boolean live) {
            Intent intent = new Intent(activity, LiveScoreActivity.class);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH, match);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH_IS_LIVE, !AppUtils.isUpcomingStatus(match.getHeader().getState()));
            activity.startActivity(intent);
        }

    }

    /**
     * Card for live and today's matches, type 5 rows. bind fills it from the scheduled Match; for
     * a match that has started but has no batting side yet, it also fetches commentary, and
     * refreshMatch rewrites the card from the parsed live match. The row tag holds the match id,
     * so responses for a match the row no longer shows are ignored.
     */
    class LiveMatchHolder extends RecyclerView.ViewHolder {
        TextView team1ScoreText, team2ScoreText, team1OverText, team2OverText, team1RrText, team2RrText, team1NameText, team2NameText, stadiumText, cityText, timeText, statusText, matchNoText, liveButton;
        Button autoRefreshButton;
        ImageView team1Logo, team2Logo, team1Background, team2Background;
        LinearLayout match1Layout, match2Layout, noDataLayout, matchBackground;
        RelativeLayout loadersLayout;
        AVLoadingIndicatorView refreshLoader, loadingIndicator;
        ImageView loadingImage;
        /**
         * Colour pairs shared by bind and refreshMatch; both rewrite them whenever the side order
         * changes, and the background is built from whichever pair was set last.
         */
        private int[] team1Colors, team2Colors;
        /** This holder's auto-refresh task, removed on every bind so one task at most runs. */
        Runnable refreshTask;
        CardView watchCard, onLiveCard;

        LiveMatchHolder(View view) {
            super(view);
            autoRefreshButton = view.findViewById(R.id.autoRefresh);
            refreshLoader = view.findViewById(R.id.refreshLoader);
            onLiveCard = view.findViewById(R.id.onLive);
            match1Layout = view.findViewById(R.id.match1);
            match2Layout = view.findViewById(R.id.match2);
            loadingImage = view.findViewById(R.id.avlLoading);
            watchCard = view.findViewById(R.id.watch_card);

            matchBackground = view.findViewById(R.id.llMatchBackground);
            team1Background = view.findViewById(R.id.iv_match_team1_bg);
            team2Background = view.findViewById(R.id.iv_match_team2_bg);

            timeText = view.findViewById(R.id.tv_match_time);
            matchNoText = view.findViewById(R.id.tv_match_no);

            team1Logo = view.findViewById(R.id.iv_match_team1);
            team2Logo = view.findViewById(R.id.iv_match_team2);
            team1NameText = view.findViewById(R.id.tv_match_team1);
            team2NameText = view.findViewById(R.id.tv_match_team2);

            stadiumText = view.findViewById(R.id.tv_match_stadium);
            cityText = view.findViewById(R.id.tv_match_city);

            team1ScoreText = view.findViewById(R.id.tv_team1_score);
            team2ScoreText = view.findViewById(R.id.tv_team2_score);
            team1OverText = view.findViewById(R.id.tv_team1_over);
            team2OverText = view.findViewById(R.id.tv_team2_over);
            team1RrText = view.findViewById(R.id.tv_team1_crr);
            team2RrText = view.findViewById(R.id.tv_team2_crr);

            statusText = view.findViewById(R.id.tv_match_status);
            liveButton = view.findViewById(R.id.live_button);

            loadersLayout = view.findViewById(R.id.loaders);
            loadingIndicator = view.findViewById(R.id.loading);
            noDataLayout = view.findViewById(R.id.noDataFound);


        }


        /**
         * Plays the in and out animations on the two match layouts, a vibrate animation on the
         * loading image, and a two-second linear scale of the watch card from half to full size
         * around its centre.
         */
        private void startAnimations() {
            final Animation transitionIn = AnimationUtils.loadAnimation(activity, R.anim.transition_in);
            final Animation transitionOut = AnimationUtils.loadAnimation(activity, R.anim.transition_out);
            Animation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(2000);
            scaleAnimation.setInterpolator(new LinearInterpolator());

            match1Layout.startAnimation(transitionIn);
            match2Layout.startAnimation(transitionOut);
            Animation vibrate = AnimationUtils.loadAnimation(activity, R.anim.vibrate);
            loadingImage.startAnimation(vibrate);
            watchCard.startAnimation(scaleAnimation);

        }

        public void bind(final Match match) {
            // The tag is the id that refreshMatch compares against when its response arrives.
            itemView.setTag(match.getMatchId());
            handler.removeCallbacks(refreshTask);
            // Nulling the field as well keeps onViewAttachedToWindow from re-posting a task that
            // belongs to the previous match.
            refreshTask = null;
            autoRefreshButton.setOnClickListener(view -> onAutoRefreshClicked(match, view));
            noDataLayout.setOnClickListener(view -> onNoDataClicked(match, view));
            timeText.setText(AppUtils.formatDateTime(Long.parseLong(match.getHeader().getStartTime())));
            matchNoText.setText(match.getHeader().getMatchDesc());
            stadiumText.setText(match.getVenue().getGround());
            stadiumText.setSelected(true);
            cityText.setText(match.getVenue().getCity());
            // The refresh button stays hidden unless the auto-refresh block below applies to this
            // match.
            autoRefreshButton.setVisibility(View.INVISIBLE);

            Team team1 = match.getTeam1();
            team1NameText.setText(team1.getDisplayName());
            team1Colors = AppUtils.getTeamTheme(activity, team1.getShortName());
            AppUtils.loadTeamImage(activity, team1Colors, team1Logo, team1.getId());

            Team team2 = match.getTeam2();
            team2NameText.setText(team2.getDisplayName());
            team2Colors = AppUtils.getTeamTheme(activity, team2.getShortName());
            AppUtils.loadTeamImage(activity, team2Colors, team2Logo, team2.getId());

            // Placeholder scores and overs; a side without innings keeps "- / -" and "( -- )".
            team1ScoreText.setText(String.format("%s / %s", "-", "-"));
            team2ScoreText.setText(String.format("%s / %s", "-", "-"));

            team1OverText.setText("( -- )");
            team2OverText.setText("( -- )");


            if (match.getHeader() != null) {
                Team batTeam = match.getBatTeam();
                if (batTeam != null) {
                    // The batting side goes in the first column: when the batting side's id is not
                    // team1's, names, themes and logos are swapped so team2 appears first.
                    if (match.getTeam1().getId().equals(batTeam.getId())) {
                        team1NameText.setText(match.getTeam1().getDisplayName());
                        team2NameText.setText(match.getTeam2().getDisplayName());

                        //team logo
                        team1Colors = AppUtils.getTeamTheme(activity, match.getTeam1().getShortName());
                        team2Colors = AppUtils.getTeamTheme(activity, match.getTeam2().getShortName());

                        AppUtils.loadTeamImage(activity, team1Colors, team1Logo, match.getTeam1().getId());
                        AppUtils.loadTeamImage(activity, team2Colors, team2Logo, match.getTeam2().getId());

                    } else {
                        team1NameText.setText(match.getTeam2().getDisplayName());
                        team2NameText.setText(match.getTeam1().getDisplayName());

                        //team logo
                        team1Colors = AppUtils.getTeamTheme(activity, match.getTeam2().getShortName());
                        team2Colors = AppUtils.getTeamTheme(activity, match.getTeam1().getShortName());

                        AppUtils.loadTeamImage(activity, team1Colors, team1Logo, match.getTeam2().getId());
                        AppUtils.loadTeamImage(activity, team2Colors, team2Logo, match.getTeam1().getId());

                    }
                    List<Inning> teamOneInnings = batTeam.getInnings();
                    // Each innings overwrites the one before, so only the last innings in the list
                    // remains; e.g. innings scored 150 for 10 in 45 overs and then 80 for 2 in 20
                    // end as "80 / 2" and "( 20 )".
                    for (Inning inning : teamOneInnings) {

                        final String score = inning.getScore();
                        final String overs = inning.getOvers();
                        team1ScoreText.setText(String.format("%s / %s", score, inning.getWkts()));
                        team1OverText.setText(String.format("( %s )", overs));
                    }

                }
                // check match started or not
                String date = AppUtils.formatDateTime(Long.parseLong(match.getHeader().getStartTime()));
                // Auto-refresh runs only for a match whose start time has passed, that has no
                // first-batting side yet and is not completed. The first fetch happens at once and later ones every
                // AppController.refreshIntervalMs.
                if (AppUtils.isDatePassed(date) && match.getBatTeam() == null && !AppUtils.isCompletedStatus(match.getHeader().getState())) {
                    // The loader shows until refreshMatch gets an answer; hideLoader then hides
                    // it, and on error the no-data layout appears in its place.
                    showLoader();
                    autoRefreshButton.setVisibility(View.VISIBLE);
                    refreshMatch(match);
                    // The runnable re-posts itself on every run, whatever
                    // LiveState.autoRefreshEnabled says. The flag only decides whether it clicks
                    // the refresh button. Each bind removes this holder's earlier runnable from
                    // the shared adapter handler before a new one is posted. A row no longer in
                    // the window stops it, and the row's attach posts it again.
                    refreshTask = new Runnable() {
                        @Override
                        public void run() {
                            if (!itemView.isAttachedToWindow()) return;
                            if (LiveState.autoRefreshEnabled) {
                                autoRefreshButton.performClick();
                            }
                            handler.postDelayed(this, AppController.refreshIntervalMs);
                        }
                    };
                    handler.postDelayed(refreshTask, AppController.refreshIntervalMs);
                }


                final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                        team1Colors[0], team2Colors[0]
                });
                gradientDrawable.setCornerRadius(0f);

                // Same background rule as the other match cards, using the pairs set above, which
                // follow the swapped order.
                if (team1Colors[1] == android.R.color.black || team2Colors[1] == android.R.color.black) {
                    team1Background.setImageResource(android.R.color.black);
                    team2Background.setImageResource(android.R.color.black);
                } else {
                    matchBackground.setBackground(gradientDrawable);
                    team1Background.setImageResource(team1Colors[1]);
                    team2Background.setImageResource(team2Colors[1]);
                }

                Team bowlTeam = match.getBowTeam();
                if (bowlTeam != null) {
                    List<Inning> team2Innings = bowlTeam.getInnings();
                    // As for the batting side, only the last bowling innings remains shown; a
                    // missing bowling side leaves the placeholders from earlier in bind.
                    for (Inning inning : team2Innings) {
                        final String score = inning.getScore();
                        final String overs = inning.getOvers();
                        team2ScoreText.setText(String.format("%s / %s", score, inning.getWkts()));
                        team2OverText.bringToFront();
                        team2OverText.setText(String.format("( %s )", overs));
                    }
                }
                // status
                String status = match.getHeader().getStatus();
                if (status == null) status = "";
                statusText.setSingleLine(true);
                statusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                statusText.setSelected(true);
                statusText.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);

                // Team names in the status are replaced by display names; e.g. with name "Xyz" and
                // display name "Xyz Club", "Xyz need 20 runs" becomes "Xyz Club need 20 runs".
                status = status.replace(match.getTeam1().getName(), match.getTeam1().getDisplayName())
                        .replace(match.getTeam2().getName(), match.getTeam2().getDisplayName());
                statusText.setText(status);

                // Only the row at LiveState.livePosition is labelled live and may animate; since
                // shouldAnimate belongs to the adapter, the animation runs for the first such bind
                // only.
                if (LiveState.livePosition == getAdapterPosition()) {
                    if (shouldAnimate) {
                        startAnimations();
                        shouldAnimate = false;
                    }
                    liveButton.setText("Match Live");
                } else {
                    liveButton.setText("Match Info");
                }

                // The watch card and the live card both lead to LiveScoreActivity after the
                // interstitial step, through different callback objects.
                watchCard.setOnClickListener(v -> onWatchClicked(match, v));
                onLiveCard.setOnClickListener(view -> onLiveButtonClicked(match, view));

            }
        }

        private void onAutoRefreshClicked(Match match, View view) {
            refreshMatch(match);
        }

        private void onLiveButtonClicked(Match match, View view) {
            // Same "tbc" guard as the watch card: an undecided side gets a toast and no
            // navigation.
            if (match.getTeam1Name().contains("tbc") ||
                    match.getTeam2Name().contains("tbc")) {
                Toast.makeText(activity, "Teams not decided.", Toast.LENGTH_SHORT).show();
            } else {
                AdsManager.getInstance().showInterstitial(true, false, new MatchToggleHandler(this, match));

            }
        }

        /**
         * Static bridge used from MatchToggleHandler to reach the private openLiveScoreInfo.
         */
        static void launchLiveScoreInfo(LiveMatchHolder owner, Match match, boolean show) {
            owner.openLiveScoreInfo(match, show);
        }

        private void onNoDataClicked(Match match, View view) {
            // The no-data layout shown after a failed request retries the same fetch when tapped.
            refreshMatch(match);
        }

        private void onWatchClicked(Match match, View view) {
            if (match.getTeam1Name().contains("tbc") ||
                    match.getTeam2Name().contains("tbc")) {
                Toast.makeText(activity, "Teams not decided.", Toast.LENGTH_SHORT).show();
            } else {
                AdsManager.getInstance().showInterstitial(true, false, new MatchRefreshHandler(this, match));
            }
        }

        /**
         * Static bridge used from MatchRefreshHandler to reach the private openLiveScore.
         */
        static void launchLiveScore(LiveMatchHolder owner, Match match, boolean show) {
            owner.openLiveScore(match, show);
        }


        private void openLiveScoreInfo(Match match, boolean show) {
            Intent intent = new Intent(activity, LiveScoreActivity.class);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH, match);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH_IS_LIVE, !AppUtils.isUpcomingStatus(match.getHeader().getState()));
            activity.startActivity(intent);
        }


        private void showLoader() {
            loadingIndicator.smoothToShow();
            loadersLayout.setVisibility(View.VISIBLE);

        }

        private void openLiveScore(Match match, boolean show) {
            Intent intent = new Intent(activity, LiveScoreActivity.class);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH, match);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH_IS_LIVE, !AppUtils.isUpcomingStatus(match.getHeader().getState()));
            activity.startActivity(intent);
        }


        /**
         * The match id fills the MATCHID placeholder in ApiClient.commentaryUrl. The refresh spinner
         * replaces the static image until the response or error arrives.
         */
        void refreshMatch(Match scheduledMatch) {
            loadingImage.setVisibility(View.GONE);
            refreshLoader.setVisibility(View.VISIBLE);
            // The request is tagged "live_schedule_adapter", and the answer comes back through the
            // JsonResponseListener below.
            AppUtils.requestJson("live_schedule_adapter", ApiClient
                    .commentaryUrl.replace("MATCHID", scheduledMatch.getMatchId()), new JsonResponseListener() {
                @Override
                public void onSuccess(String response, Gson gson) {
                    // Spinner and loaders are restored before the tag check, so even an answer for
                    // a match this row no longer shows resets this row's loading state.
                    loadingImage.setVisibility(View.VISIBLE);
                    refreshLoader.setVisibility(View.GONE);
                    hideLoader();
                    // An answer for a match this row no longer shows is dropped.
                    if (!scheduledMatch.getMatchId().equals(itemView.getTag())) return;
                    // The body is parsed with a Gson that has Commentary.OverDeserializer
                    // registered, and CommentaryParser.buildMatch turns the parsed feed into a
                    // Match.
                    CommentaryParser feed = new GsonBuilder().registerTypeAdapter(Commentary.class, new Commentary.OverDeserializer())
                            .create().fromJson(response, CommentaryParser.class);
                    final Match liveMatch = CommentaryParser.buildMatch(feed);

                    // A null match or header leaves the card as it was, apart from the loaders
                    // already hidden above.
                    if (liveMatch != null && liveMatch.getHeader() != null) {
                        final Team batTeam = liveMatch.getBatTeam();
                        if (batTeam != null) {

                            // Same order rule as bind: the batting side goes first. Names and
                            // themes come from the live match, logos from the scheduled match's
                            // team ids, and an IllegalArgumentException from loading the images is
                            // caught and skipped.
                            if (liveMatch.getTeam1().getId().equals(batTeam.getId())) {
                                team1NameText.setText(liveMatch.getTeam1().getDisplayName());
                                team2NameText.setText(liveMatch.getTeam2().getDisplayName());

                                //team logo
                                team1Colors = AppUtils.getTeamTheme(activity, liveMatch.getTeam1().getShortName());
                                team2Colors = AppUtils.getTeamTheme(activity, liveMatch.getTeam2().getShortName());
                                try {
                                    AppUtils.loadTeamImage(activity, team1Colors, team1Logo, scheduledMatch.getTeam1().getId());
                                    AppUtils.loadTeamImage(activity, team2Colors, team2Logo, scheduledMatch.getTeam2().getId());
                                } catch (IllegalArgumentException ignored) {
                                }

                            } else {
                                team1NameText.setText(liveMatch.getTeam2().getDisplayName());
                                team2NameText.setText(liveMatch.getTeam1().getDisplayName());

                                //team logo
                                team1Colors = AppUtils.getTeamTheme(activity, liveMatch.getTeam2().getShortName());
                                team2Colors = AppUtils.getTeamTheme(activity, liveMatch.getTeam1().getShortName());
                                try {
                                    AppUtils.loadTeamImage(activity, team1Colors, team1Logo, scheduledMatch.getTeam2().getId());
                                    AppUtils.loadTeamImage(activity, team2Colors, team2Logo, scheduledMatch.getTeam1().getId());
                                } catch (IllegalArgumentException ignored) {
                                }

                            }
                            List<Inning> teamOneInnings = batTeam.getInnings();
                            // Only the last batting innings remains shown, as in bind.
                            for (Inning inning : teamOneInnings) {
                                final String score = inning.getScore();
                                final String overs = inning.getOvers();
                                team1ScoreText.setText(String.format("%s / %s", score, inning.getWkts()));
                                team1OverText.setText(String.format("( %s )", overs));
                            }
                        } else {
                            team1ScoreText.setText(String.format("%s / %s", "-", "-"));
                            team1OverText.setText("( -- )");
                            team1NameText.setText(liveMatch.getTeam1().getDisplayName());
                            team2NameText.setText(liveMatch.getTeam2().getDisplayName());
                            //team logo
                            team1Colors = AppUtils.getTeamTheme(activity, liveMatch.getTeam1().getShortName());
                            team2Colors = AppUtils.getTeamTheme(activity, liveMatch.getTeam2().getShortName());
                            AppUtils.loadTeamImage(activity, team1Colors, team1Logo, liveMatch.getTeam1().getId());
                            AppUtils.loadTeamImage(activity, team2Colors, team2Logo, liveMatch.getTeam2().getId());
                        }

                        final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                                team1Colors[0], team2Colors[0]
                        });
                        gradientDrawable.setCornerRadius(0f);

                        if (team1Colors[1] == android.R.color.black || team2Colors[1] == android.R.color.black) {
                            team1Background.setImageResource(android.R.color.black);
                            team2Background.setImageResource(android.R.color.black);
                        } else {
                            matchBackground.setBackground(gradientDrawable);
                            team1Background.setImageResource(team1Colors[1]);
                            team2Background.setImageResource(team2Colors[1]);
                        }

                        final Team bowlTeam = liveMatch.getBowTeam();
                        if (bowlTeam != null) {
                            List<Inning> teamTwoInnings = bowlTeam.getInnings();
                            for (Inning inning : teamTwoInnings) {
                                final String score = inning.getScore();
                                final String overs = inning.getOvers();
                                team2ScoreText.setText(String.format("%s / %s", score, inning.getWkts()));
                                team2OverText.bringToFront();
                                team2OverText.setText(String.format("( %s )", overs));
                            }
                        } else {
                            // With no bowling side, team2 gets placeholder score and overs.
                            team2ScoreText.setText(String.format("%s / %s", "-", "-"));
                            team2OverText.setText("( -- )");
                        }

                        // status
                        String status = liveMatch.getHeader().getStatus();
                        statusText.setSingleLine(true);
                        statusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        statusText.setSelected(true);
                        statusText.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
                        statusText.setText(status);
                    }
                }

                @Override
                public void onError(NetworkResponse error) {
                    // A failed request shows the no-data layout, whose tap calls refreshMatch
                    // again.
                    hideLoader();
                    loadingImage.setVisibility(View.VISIBLE);
                    refreshLoader.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        private void hideLoader() {
            loadingIndicator.smoothToHide();
            loadersLayout.setVisibility(View.GONE);
            // Hiding the no-data layout here means a success after an earlier failure removes it.
            noDataLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Horizontal, page-snapping carousel of featured matches; each match becomes a type-32
     * ItemEntry rendered by a nested FeedAdapter. With config present and prefs.isSlider set, one
     * auto-slide is scheduled when the holder is created, and a swipe on the list calls the toggle
     * handler.
     */
    class HighlightContainerHolder extends RecyclerView.ViewHolder {
        TextView highlightTitleText, seriesMoreText;
        LinearLayout containerLayout;
        /**
         * Owned by this holder and shared with innerAdapter by reference; bind clears and refills
         * it and then notifies the inner adapter.
         */
        List highlightItems = new ArrayList<>();
        FeedAdapter innerAdapter;
        RecyclerView highlightList;
        int pageIndex = 1;
        /**
         * The Runnable is created once so the same instance can be both posted and removed on
         * refreshHandler.
         */
        Runnable refreshRunnable = this::refreshHighlights;
        Handler refreshHandler;

        HighlightContainerHolder(View view) {
            super(view);
            seriesMoreText = view.findViewById(R.id.seriesMore);
            highlightTitleText = view.findViewById(R.id.highlightTitle);
            containerLayout = view.findViewById(R.id.ll_hightlight_container);

            highlightList = view.findViewById(R.id.recycler);
            new PagerSnapHelper().attachToRecyclerView(highlightList);
            highlightList.setHasFixedSize(true);
            highlightList.setLayoutManager(new LinearLayoutManager(
                    activity,
                    RecyclerView.HORIZONTAL,
                    false
            ));
            innerAdapter = new FeedAdapter(activity, highlightItems);
            highlightList.setAdapter(innerAdapter);
            highlightList.addItemDecoration(new SpacingDecoration());
            if (MainActivity.config != null) {

                // The handler exists only when config is present, so code touching refreshHandler
                // must allow for null.
                refreshHandler = new Handler();

                if (prefs.isSlider()) {
                    // The delay is config.getSlider seconds in milliseconds, e.g. 5 gives 5000;
                    // the 1000L multiplier makes the product a long, so large values do not
                    // overflow int.
                    refreshHandler.postDelayed(refreshRunnable, MainActivity.config.getSlider() * 1000L);
                    // SwipeTouchListener calls the ToggleHandler, built around this holder, with
                    // false after a horizontal move of more than 50 pixels.
                    highlightList.addOnItemTouchListener(new SwipeTouchListener(new ToggleHandler(this)));

                }
            }

        }

        /**
         * Clears only what is queued on refreshHandler. An AutoSlideTask already posted to
         * highlightList's own queue still runs. The success argument is not read.
         */
        private void stopAutoRefresh(final boolean success) {
            // Persisting false means holders created later skip scheduling too, since the
            // constructor checks prefs.isSlider.
            prefs.setSlider(false);
            refreshHandler.removeCallbacksAndMessages(null);
        }

        /**
         * Static bridge so a callback object holding this holder can reach the private
         * stopAutoRefresh.
         */
        static void stopRefreshStatic(HighlightContainerHolder host, boolean success) {
            host.stopAutoRefresh(success);
        }

        void bind(HighlightSection highlightSection) {
            List<Match> matches = highlightSection.getItems();
            highlightItems.clear();
            final String title = highlightSection.getTitle();
            highlightTitleText.setText(title);
            // A section whose title contains "international", in any case, cancels any auto-slide
            // still queued on refreshHandler.
            if (title.toLowerCase().contains("international")) {
                if (refreshHandler != null) {
                    refreshHandler.removeCallbacksAndMessages(null);
                }
            }
            // The "more" link is shown only when the section has a key, which openMoreSeries
            // passes on as the series id.
            if (highlightSection.getKey() != null) {
                seriesMoreText.setVisibility(View.VISIBLE);
            } else {
                seriesMoreText.setVisibility(View.GONE);
            }


            seriesMoreText.setOnClickListener(view -> openMoreSeries(highlightSection, view));
            for (Match match : matches) {
                // Type 32 matches the case in onBindViewHolder that binds an ItemEntry's match
                // with MatchHighlightHolder.
                highlightItems.add(new ItemEntry(32, match));
            }
            // An empty section hides the whole container instead of showing an empty carousel.
            if (highlightItems.isEmpty()) {
                containerLayout.setVisibility(View.GONE);
            } else {
                containerLayout.setVisibility(View.VISIBLE);
            }
            // A full refresh is used because the list was cleared and refilled rather than edited
            // item by item.
            innerAdapter.notifyDataSetChanged();

        }

        private void refreshHighlights() {
            // The slide step runs through View.post on highlightList rather than on
            // refreshHandler, and AutoSlideTask receives this holder.
            highlightList.post(new AutoSlideTask(this));
        }


        private void openMoreSeries(HighlightSection highlightSection, View view) {
            // Logs the analytics event before opening the series tabs for the section key.
            AnalyticsManager.getInstance().logCustomEvent("high_light", "more");
            Bundle bundle = new Bundle();
            bundle.putString(SeriesTabsFragment.seriesIdExtra, highlightSection.getKey());
            Fragment fragment = new SeriesTabsFragment();
            fragment.setArguments(bundle);
            AppUtils.showFragment(activity, fragment, true);
        }

    }

    /**
     * Featured-match card inside the highlight carousel: series, type label, state badge, scores
     * with overs, status and category, with separate tap areas for the series, the points table
     * and the match itself.
     */
    class MatchHighlightHolder extends RecyclerView.ViewHolder {
        TextView labelText, seriesText, descText, team1ScoreText, team1OverText, team2ScoreText, team2OverText, team1NameText, team2NameText, statusText, categoryText, matchStatusText;
        LinearLayout scoreLayout, pointsLabelLayout, matchBackground;
        RelativeLayout pointTableLayout, loadersLayout;
        ImageView team1Logo, team2Logo, team1Background, team2Background, refreshImage;
        AVLoadingIndicatorView loadingIndicator;

        MatchHighlightHolder(View view) {
            super(view);
            labelText = view.findViewById(R.id.matchLabel);
            seriesText = view.findViewById(R.id.tv_series);
            descText = view.findViewById(R.id.tv_desc);
            team1Logo = view.findViewById(R.id.iv_team1);
            team1NameText = view.findViewById(R.id.tv_team1_name);
            team1ScoreText = view.findViewById(R.id.tv_team1_score);
            team1OverText = view.findViewById(R.id.tv_team1_over);
            team2Logo = view.findViewById(R.id.iv_team2);
            team2NameText = view.findViewById(R.id.tv_team2_name);
            team2ScoreText = view.findViewById(R.id.tv_team2_score);
            team2OverText = view.findViewById(R.id.tv_team2_over);
            statusText = view.findViewById(R.id.tv_status);
            categoryText = view.findViewById(R.id.tv_category);
            scoreLayout = view.findViewById(R.id.sc);
            pointsLabelLayout = view.findViewById(R.id.labelpt);
            pointTableLayout = view.findViewById(R.id.pt_c);
            matchStatusText = view.findViewById(R.id.matchStatus);
            refreshImage = view.findViewById(R.id.iv_refresh);
            loadersLayout = view.findViewById(R.id.loaders);
            loadingIndicator = view.findViewById(R.id.avlLoading);

            matchBackground = view.findViewById(R.id.llMatchBackground);
            team1Background = view.findViewById(R.id.iv_match_team1_bg);
            team2Background = view.findViewById(R.id.iv_match_team2_bg);

            AppUtils.setMarqueeText(statusText);
        }

        void bind(Match match) {
            // The card width comes from the screen width in pixels. With exactly one featured
            // match it is 10 dp narrower than the screen, so the card fills the row; with more
            // matches it is 50 dp narrower, so the next card peeks in.
            if (!HomeFragment.featuredMatches.isEmpty() && match.getSeriesName().toLowerCase().contains("premier league")) {
                // Example: on a screen 1080 pixels wide where 50 dp is 150 pixels, a card among
                // several featured matches is 930 pixels wide.
                if (HomeFragment.featuredMatches.size() == 1) {
                    itemView.getLayoutParams().width = activity.getWindowManager().getDefaultDisplay().getWidth()
                            - AppUtils.dimenToPx(10, activity);
                } else {
                    itemView.getLayoutParams().width = activity.getWindowManager().getDefaultDisplay().getWidth()
                            - AppUtils.dpToPx(activity, 50);
                }
            } else if (HomeFragment.featuredMatches.size() == 1) {
                itemView.getLayoutParams().width = activity.getWindowManager().getDefaultDisplay().getWidth()
                        - AppUtils.dimenToPx(10, activity);
            } else {
                itemView.getLayoutParams().width = activity.getWindowManager().getDefaultDisplay().getWidth()
                        - AppUtils.dpToPx(activity, 50);
            }

            final int[] teamOneStyle = AppUtils.getTeamTheme(activity, match.getTeam1().getShortName());
            final int[] teamTwoStyle = AppUtils.getTeamTheme(activity, match.getTeam2().getShortName());

            Team team1 = match.getTeam1();
            // Logo loads are skipped while the activity is finishing; the rest of bind still runs.
            if (activity != null && !activity.isFinishing())
            AppUtils.loadTeamImage(activity, teamOneStyle, team1Logo, team1.getId());
            team1NameText.setText(team1.getShortName());

            // Both scores are cleared first so the emptiness test further down can tell which side
            // got no score.
            team1ScoreText.setText("");
            team2ScoreText.setText("");
            Team batTeam = match.getBatTeam();
            if (batTeam != null) {
                List result = batTeam.getInnings();
                if (AppUtils.isSameTeam(team1, batTeam)) {
                    // LiveScoreActivity.buildInningsScores is given the batting innings as both
                    // lists, plus the overs TextView of the chosen column.
                    team1ScoreText.setText(TextUtils.join(" & ", LiveScoreActivity.buildInningsScores(result, result, team1OverText)));
                } else {
                    team2ScoreText.setText(TextUtils.join(" & ", LiveScoreActivity.buildInningsScores(result, result, team2OverText)));
                }
            } else {
                // Without a batting side both columns get placeholder score and overs at once.
                team1ScoreText.setText("-- / -");
                team2ScoreText.setText("-- / -");
                team1OverText.setText("-- Overs");
                team2OverText.setText("-- Overs");
            }

            final Team team2 = match.getTeam2();
            if (activity != null && !activity.isFinishing())
            AppUtils.loadTeamImage(activity, teamTwoStyle, team2Logo, team2.getId());
            team2NameText.setText(team2.getShortName());

            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                    teamOneStyle[0], teamTwoStyle[0]
            });
            gradientDrawable.setCornerRadius(0f);

            if (teamOneStyle[1] == android.R.color.black || teamTwoStyle[1] == android.R.color.black) {
                team1Background.setImageResource(android.R.color.black);
                team2Background.setImageResource(android.R.color.black);
            } else {
                matchBackground.setBackground(gradientDrawable);
                team1Background.setImageResource(teamOneStyle[1]);
                team2Background.setImageResource(teamTwoStyle[1]);
            }

            Team bowlTeam = match.getBowTeam();
            // The bowling innings go to team1 when team2 is the batting side, otherwise to team2,
            // with the batting innings as the first list.
            if (bowlTeam != null && batTeam != null) {
                List result = bowlTeam.getInnings();
                if (AppUtils.isSameTeam(team2, batTeam)) {
                    team1ScoreText.setText(TextUtils.join(" & ", LiveScoreActivity.buildInningsScores(batTeam.getInnings(), result, team1OverText)));
                } else {
                    team2ScoreText.setText(TextUtils.join(" & ", LiveScoreActivity.buildInningsScores(batTeam.getInnings(), result, team2OverText)));
                }
            }
            // Any column still empty after both blocks gets placeholders, e.g. a bowling side
            // present but with no innings text.
            if (team1ScoreText.getText().toString().isEmpty()) {
                team1ScoreText.setText("-- / -");
                team1OverText.setText("-- Overs");
            }
            if (team2ScoreText.getText().toString().isEmpty()) {
                team2ScoreText.setText("-- / -");
                team2OverText.setText("-- Overs");
            }


            Header header = match.getHeader();
            // Header type and state must be non-null here, as both are converted without a null
            // check.
            labelText.setText(header.getType().toUpperCase());
            final String state = header.getState().toLowerCase();
            // The badge follows the state: upcoming shows AppUtils.getDayLabel of the start time,
            // live shows "Live", and any other state "Highlight".
            String matchStatus = AppUtils.isUpcomingStatus(state) ? AppUtils
                    .getDayLabel(Long.parseLong(header.getStartTime())) :
                    AppUtils.isLiveStatus(state) ? "Live" : "Highlight";
            matchStatusText.setText(matchStatus);
            seriesText.setText(match.getSeriesName());

            descText.setText(header.getMatchDesc());
            String status = header.getStatus();
            // An empty status shows the start time; otherwise team names in it are replaced by
            // display names as in LiveMatchHolder.
            if (TextUtils.isEmpty(header.getStatus())) {
                statusText.setText(AppUtils.formatDateTime(Long.parseLong(header.getStartTime())));
            } else {
                status = header.getStatus();
                status = status.replace(team1.getName(), team1.getDisplayName())
                        .replace(team2.getName(), team2.getDisplayName());
                statusText.setText(status);
            }

            // The text up to and including the first "/" is coloured white; e.g. "120/3" colours
            // "120/" and the placeholder "-- / -" colours "-- /".
            String firstScore = team1ScoreText.getText().toString();
            Spannable spannableFirstScore = new SpannableString(firstScore);
            spannableFirstScore.setSpan(new ForegroundColorSpan(Color.WHITE),
                    0, firstScore.indexOf("/") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            team1ScoreText.setText(spannableFirstScore);

            String secondScore = team2ScoreText.getText().toString();
            Spannable spannableSecondScore = new SpannableString(secondScore);
            spannableSecondScore.setSpan(new ForegroundColorSpan(Color.WHITE),
                    0, secondScore.indexOf("/") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            team2ScoreText.setText(spannableSecondScore);

            categoryText.setText(match.getCategory());
            // Three tap areas: the score block opens the series tabs, the points label opens
            // PointActivity, and the rest of the card opens live score, each after the
            // interstitial step.
            scoreLayout.setOnClickListener(view -> onSeriesClicked(match, view));
            pointsLabelLayout.setOnClickListener(view -> onPointTableClicked(match, view));
            itemView.setOnClickListener(view -> onMatchClicked(match, view));

        }

        private void onMatchClicked(Match match, View view) {
            AdsManager.getInstance().showInterstitial(true, false, new MatchDetailListener(this, match));
        }

        /**
         * Static bridges from MatchDetailListener, MatchReloadListener and MatchScoreListener to
         * the three private targets follow.
         */
        static void onDetailAdResult(MatchHighlightHolder owner, Match match, boolean show) {
            owner.startLiveScore(match, show);
        }

        private void onPointTableClicked(Match match, View view) {
            AdsManager.getInstance().showInterstitial(true, false, new MatchReloadListener(this, match));
        }

        static void onReloadAdResult(MatchHighlightHolder owner, Match match, boolean show) {
            owner.startPointTable(match, show);
        }

        private void onSeriesClicked(Match match, View view) {
            AdsManager.getInstance().showInterstitial(true, false, new MatchScoreListener(this, match));
        }

        static void onScoreAdResult(MatchHighlightHolder owner, Match match, boolean show) {
            owner.openSeriesFragment(match, show);
        }

        private void startPointTable(Match match, boolean show) {
            AnalyticsManager.getInstance().logCustomEvent("high_light", "point_table");
            Intent intent = new Intent(activity, PointActivity.class);
            // PointActivity receives the series id under the SeriesTabsFragment extra key.
            intent.putExtra(SeriesTabsFragment.seriesIdExtra, match.getSeriesId());
            activity.startActivity(intent);
        }

        private void startLiveScore(Match match, boolean show) {
            Intent intent = new Intent(activity, LiveScoreActivity.class);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH, match);
            intent.putExtra(LiveScoreActivity.EXTRA_MATCH_IS_LIVE, !AppUtils.isUpcomingStatus(match.getHeader().getState()));
            activity.startActivity(intent);
        }

        private void openSeriesFragment(Match match, boolean show) {
            AnalyticsManager.getInstance().logCustomEvent("high_light", "series");
            Bundle bundle = new Bundle();
            bundle.putString(SeriesTabsFragment.seriesIdExtra, match.getSeriesId());
            Fragment fragment = new SeriesTabsFragment();
            fragment.setArguments(bundle);
            AppUtils.showFragment(activity, fragment, true);
        }

    }

    /**
     * Binds a Facebook native ad into FbAdHolder: earlier views are unregistered, the ad choices
     * view is rebuilt, the texts are set, and title, button, media and icon are registered as
     * clickable with the layout.
     */
    private void bindFbAd(FbAdHolder holder, NativeAd nativeAd) {
        nativeAd.unregisterView();

        AdOptionsView optionsView = new AdOptionsView(activity, nativeAd, holder.adLayout);
        holder.choicesContainer.removeAllViews();
        holder.choicesContainer.addView(optionsView, 0);

        holder.adTitle.setText(nativeAd.getAdvertiserName());
        holder.adBody.setText(nativeAd.getAdBodyText());
        holder.adSocial.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button becomes invisible but keeps its space in the card.
        holder.adAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        holder.adAction.setText(nativeAd.getAdCallToAction());
        holder.adLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickAbles = new ArrayList<>();
        clickAbles.add(holder.adTitle);
        clickAbles.add(holder.adAction);
        clickAbles.add(holder.adMedia);
        clickAbles.add(holder.adIcon);
        nativeAd.registerViewForInteraction(
                holder.adLayout,
                holder.adMedia,
                holder.adIcon,
                clickAbles
        );

    }

    /**
     * Watches touches on the carousel without consuming them: every branch returns false, so
     * scrolling and taps still reach the list. A horizontal move of more than 50 pixels between
     * down and up counts as a swipe.
     */
    public class SwipeTouchListener implements RecyclerView.OnItemTouchListener {
        private final AdCallback listener;
        private final int minSwipeDistance = 50;
        private float downX, upX;

        SwipeTouchListener(AdCallback listener) {
            this.listener = listener;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // The down position is kept for the matching up event; other actions, such as
                    // moves, are ignored.
                    downX = e.getX();
                    return false;
                }
                case MotionEvent.ACTION_UP: {
                    upX = e.getX();
                    // Either direction counts: e.g. down at x=300 and up at x=220 gives 80, a
                    // swipe, while a 30-pixel move is only logged.
                    float deltaX = downX - upX;

                    if (Math.abs(deltaX) > minSwipeDistance) {
                        // The swipe is reported through AdCallback.onAdResult with false; the
                        // listener decides what follows, and the event still goes on to the list.
                        listener.onAdResult(false);
                        DebugLog.log("Swipe Success");
                        return false;
                    } else {
                        DebugLog.log("Swipe was only " + Math.abs(deltaX) + " long, need at least " + minSwipeDistance);
                        return false;
                    }

                }
            }
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean flag) {

        }

        @Override
        public void onTouchEvent(RecyclerView recyclerview, MotionEvent motionevent) {

        }

    }

}
