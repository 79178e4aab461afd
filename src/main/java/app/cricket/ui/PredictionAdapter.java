/*
 * Shows a mixed list of external ad banners, section titles and match predictions, choosing a
 * holder by the item's view type. A locked prediction is unlocked by an ad: type "interstitial"
 * goes through AdsManager and returns via PredictionUnlockListener, handleUnlockResult and
 * finishUnlock, while any other type loads a rewarded ad here and finishes in its dismiss
 * callback. Both success paths set the prediction's selected flag, save it to ConfigCache, refresh
 * the list and open PredictionActivity. That flag is the state shared between binding and
 * clicking: bind uses it to pick the card's label, and a click on a selected card opens the
 * prediction without any ad.
 */
package app.cricket.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PredictionActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.prediction.PredictionInfo;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.AppUtils;
import cache.ConfigCache;
import items.ItemEntry;
import items.MatchItem;
import utils.DebugLog;
import viewholders.ExternalAdHolder;

/**
 * Suppresses the lint warning for passing fixed English strings to setText.
 */
@SuppressLint("SetTextI18n")
public class PredictionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every item must be a MatchItem so getItemViewType can read its type; type 400 and 61 items
     * are also cast to ItemEntry, type 62 items to PredictionInfo.
     */
    List items;
    Activity activity;

    public PredictionAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Does nothing unless external ads are enabled in MainActivity.config; otherwise logs the tap
     * and opens the entry's ad link in a Custom Tab.
     */
    private void openExternalAd(ItemEntry entry, View view) {
        if (MainActivity.config.externalAds.enable) {
            AnalyticsManager.getInstance().logAdsEvent("externalAds", "top", "prediction");
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(activity, Uri.parse(entry.getAd().link));
        }
    }

    /**
     * Static bridge that lets PredictionUnlockListener reach the private finishUnlock of a given
     * adapter.
     */
    public static void handleUnlockResult(PredictionAdapter adapter, PredictionInfo predictionInfo, PredictionViewHolder viewHolder, boolean show) {
        adapter.finishUnlock(predictionInfo, viewHolder, show);
    }

    /**
     * On success the notifyDataSetChanged call rebinds the card as selected, changing its label to
     * the team structure text before PredictionActivity opens; on failure only a toast is shown.
     * Either way the loading state ends.
     */
    private void finishUnlock(PredictionInfo predictionInfo, PredictionViewHolder viewHolder, boolean show) {
        if (show) {
            AnalyticsManager.getInstance().logPredictionEvent("prediction_finish", predictionInfo);
            predictionInfo.selected = true;
            ConfigCache.getInstance().save(predictionInfo);
            notifyDataSetChanged();
            Intent intent = new Intent(activity, PredictionActivity.class);
            intent.putExtra(PredictionActivity.EXTRA_PREDICTION_DATA, predictionInfo);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Failed to connect due to improper data", Toast.LENGTH_SHORT).show();
        }
        viewHolder.hideLoading();
    }

    /**
     * The prediction_start event is logged on every tap, including taps on already unlocked
     * predictions.
     */
    private void onPredictionClick(PredictionInfo predictionInfo, PredictionViewHolder viewHolder, View view) {
        AnalyticsManager.getInstance().logPredictionEvent("prediction_start", predictionInfo);
        if (predictionInfo.selected) {
            Intent intent = new Intent(activity, PredictionActivity.class);
            intent.putExtra(PredictionActivity.EXTRA_PREDICTION_DATA, predictionInfo);
            activity.startActivity(intent);
        } else {
            // showLoading disables the item view, so further taps are not delivered while an ad is
            // loading or showing.
            viewHolder.showLoading();
            if (predictionInfo.type.equals("interstitial")) {
                AdsManager.getInstance().showPredictionAd(new PredictionUnlockListener(this, predictionInfo, viewHolder));
            } else {
                // Shared between the reward lambda and the dismiss callback; a mutable holder is
                // needed because anonymous classes and lambdas can only capture effectively final
                // locals.
                AtomicBoolean shown = new AtomicBoolean(false);
                // The rewarded ad unit id comes from PreferenceStore.getAdsReward.
                RewardedAd.load(activity, PreferenceStore.getInstance().getAdsReward(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        super.onAdFailedToLoad(loadError);
                        viewHolder.hideLoading();
                        Toast.makeText(activity, "Failed to connect due to improper data", Toast.LENGTH_SHORT).show();
                        DebugLog.log("FAILED");
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        super.onAdLoaded(ad);
                        DebugLog.log("LOADED");
                        // Registered before show so the dismissal of this ad is always observed.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                DebugLog.log("");
                                // Dismissal happens whether or not the reward was earned, so the
                                // flag decides the outcome. The success branch repeats
                                // finishUnlock's steps but does not hide loading, since onAdShown
                                // already did; closing early keeps the prediction locked and shows
                                // a longer toast.
                                if (shown.get()) {
                                    AnalyticsManager.getInstance().logPredictionEvent("prediction_finish", predictionInfo);
                                    predictionInfo.selected = true;
                                    ConfigCache.getInstance().save(predictionInfo);
                                    notifyDataSetChanged();
                                    Intent intent = new Intent(activity, PredictionActivity.class);
                                    intent.putExtra(PredictionActivity.EXTRA_PREDICTION_DATA, predictionInfo);
                                    activity.startActivity(intent);
                                } else {
                                    viewHolder.hideLoading();
                                    Toast.makeText(activity, "Watch complete video to Unlock Prediction", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        // The lambda receives the RewardItem, so shown becomes true only once a
                        // reward is earned, not merely when the ad appears.
                        ad.show(activity, reward -> onAdShown(shown, viewHolder, reward));
                    }

                    // Hides loading as soon as the reward arrives and records it for the dismiss
                    // handler above.
                    private void onAdShown(AtomicBoolean shown, PredictionViewHolder viewHolder, RewardItem reward) {
                        DebugLog.log("SHOW");
                        shown.set(true);
                        viewHolder.hideLoading();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item is cast to MatchItem, whatever its concrete class.
        return ((MatchItem) items.get(position)).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // 0x3d and 0x3e are 61 and 62, the same types onCreateViewHolder inflates; any other type
        // throws.
        switch (getItemViewType(position)) {
            case 400: {
                ExternalAdHolder holder = (ExternalAdHolder) viewHolder;
                ItemEntry item = (ItemEntry) items.get(position);
                Glide.with(activity).load(item.getAd().res).into(holder.adImage);
                holder.itemView.setOnClickListener(view -> openExternalAd(item, view));
                break;
            }
            case 0x3d: {
                TitleViewHolder holder = (TitleViewHolder) viewHolder;
                ItemEntry item = (ItemEntry) items.get(position);
                holder.title.setText(item.getTitle());
                break;
            }
            case 0x3e: {
                PredictionViewHolder holder = (PredictionViewHolder) viewHolder;
                PredictionInfo currentInfo = (PredictionInfo) items.get(position);
                holder.header.setText(currentInfo.title);
                // getTeamTheme returns an array whose first entry is used as a colour and whose
                // second as an image resource id: the card background blends from team1's colour
                // on the left to team2's on the right.
                int[] colors1 = AppUtils.getTeamTheme(activity, currentInfo.team1);
                int[] colors2 = AppUtils.getTeamTheme(activity, currentInfo.team2);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colors1[0], colors2[0]});
                gradientDrawable.setCornerRadius(0f);
                holder.matchBackground.setBackground(gradientDrawable);
                holder.team1Background.setImageResource(colors1[1]);
                holder.team2Background.setImageResource(colors2[1]);
                Glide.with(activity).load(currentInfo.url).into(holder.predictionImage);

                // Label choice: unlocked shows the structure icon and text; locked with type
                // "interstitial" shows a padlock; any other locked type shows the video icon.
                if (!currentInfo.selected) {
                    if (currentInfo.type.equals("interstitial")) {
                        holder.adsImage.setImageResource(R.drawable.ic_padlock);
                        holder.adsText.setText("Click here to unlock match Prediction");
                    } else {
                        holder.adsImage.setImageResource(R.drawable.ic_youtube);
                        holder.adsText.setText("Watch Video to unlock this Prediction");
                    }
                } else {
                    holder.adsImage.setImageResource(R.drawable.ic_structure);
                    holder.adsText.setText("View your team player Structure");
                }
                // Set on every bind so a recycled holder's listener always refers to the
                // prediction now bound to it.
                holder.itemView.setOnClickListener(view -> onPredictionClick(currentInfo, holder, view));
                break;
            }
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The inflater comes from the parent's context so rows pick up the list's theme.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 400: {
                return new ExternalAdHolder(layoutInflater.inflate(R.layout.item_external_ads, viewGroup, false));
            }
            case 61: {
                return new TitleViewHolder(layoutInflater.inflate(R.layout.item_title, viewGroup, false));
            }
            case 62: {
                return new PredictionViewHolder(layoutInflater.inflate(R.layout.item_prediction, viewGroup, false));
            }
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    /**
     * Holder for section title rows, view type 61.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holder for prediction cards, view type 62; resourceLayout and loadingLayout take turns being
     * visible while an ad is in progress.
     */
    class PredictionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout resourceLayout, loadingLayout;
        AVLoadingIndicatorView loadingView;
        RelativeLayout adsContainer;
        View matchBackground;
        ImageView team1Background, team2Background;
        ImageView predictionImage, adsImage;
        TextView header, adsText;

        public PredictionViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.tv_header);
            predictionImage = itemView.findViewById(R.id.iv_predcition);
            adsText = itemView.findViewById(R.id.tvAds);
            adsImage = itemView.findViewById(R.id.ivAds);
            team1Background = itemView.findViewById(R.id.iv_match_team1_bg);
            team2Background = itemView.findViewById(R.id.iv_match_team2_bg);
            matchBackground = itemView.findViewById(R.id.llMatchBackground);
            adsContainer = itemView.findViewById(R.id.adsContainer);
            resourceLayout = itemView.findViewById(R.id.resource);
            loadingLayout = itemView.findViewById(R.id.avlLoading);
            loadingView = itemView.findViewById(R.id.loading);
        }

        /**
         * Undoes showLoading: re-enables taps, shows the card content and hides the loading
         * indicator.
         */
        public void hideLoading() {
            itemView.setEnabled(true);
            resourceLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.INVISIBLE);
            loadingView.smoothToHide();
        }

        /**
         * Disables the card and swaps its content for the loading indicator until an ad result
         * arrives.
         */
        public void showLoading() {
            itemView.setEnabled(false);
            resourceLayout.setVisibility(View.INVISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingView.smoothToShow();
        }
    }
}
