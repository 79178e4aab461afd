/*
 * Base fragment for list screens: it inflates a layout chosen by the subclass, binds shared
 * loading, error, empty-state, list and banner views, and shows a banner from one of three ad
 * views. onCreateView inflates and binds the views, and onViewCreated obtains the shared
 * PreferenceStore. A subclass then calls loadBannerAd, which builds a primary and a fallback
 * Google ad view plus a Facebook ad view and starts one of them. Their listeners chain to the
 * others on failure according to the global banner flags. Each successful load clears the
 * container through hideBannerAd before adding its own view, so the container holds at most one
 * ad.
 */
package app.ads.banner;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.PreferenceStore;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import callbacks.ItemAdapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;
import utils.DebugLog;

public abstract class BannerAdFragment extends Fragment {
    /**
     * Assigned in onViewCreated; loadBannerAd reads ad unit ids from it, so that method must run
     * after this callback.
     */
    public PreferenceStore adConfig;

    public TextView matchTimerView;
    public RecyclerView recyclerView;
    public ItemAdapter itemAdapter;
    public CountDownTimer matchTimer;
    public LinearLayout errorContainer;
    public TextView placeholderView;
    public LinearLayout noLiveContainer;
    public LinearLayout noDataContainer;
    public TextView noDataText;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout loadingContainer;
    public AVLoadingIndicatorView loadingIndicator;
    public FrameLayout bannerContainer;
    /**
     * The three ad views are rebuilt on each loadBannerAd call and call each other's loadAd from
     * their listeners.
     */
    private com.google.android.gms.ads.AdView bannerAdView;
    private com.google.android.gms.ads.AdView fallbackAdView;
    private AdView facebookAdView;
    private AdView.AdViewLoadConfig facebookLoadConfig;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        adConfig = PreferenceStore.getInstance();
    }

    public abstract int getLayoutId();

    /**
     * Builds all three ad views before loading any of them, because each failure listener calls
     * loadAd on another of these fields, and that field must already be assigned when a callback
     * arrives.
     */
    public void loadBannerAd() {
        // Reserves the adaptive banner's height in pixels with the placeholder so the layout does
        // not jump when an ad is added; hideBannerAd later hides it. Throws if the layout has no
        // placeholder view.
        Objects.requireNonNull(placeholderView).getLayoutParams().height = AppUtils.getAdaptiveBannerSize(getActivity()).getHeightInPixels(getContext());

        bannerAdView = new com.google.android.gms.ads.AdView(getContext());
        bannerAdView.setAdUnitId(adConfig.getAdsBanner());
        bannerAdView.setAdSize(AppUtils.getAdaptiveBannerSize(getActivity()));
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                DebugLog.log("B Case A : Failed with Code " + loadAdError.getCode());

                // Fall back to the other networks when configured to
                if (MainActivity.config.ads.banner.aof) {
                    // With aof on, fbOnFail retries through Facebook and adsOnFail through the
                    // fallback unit, and both may run at once; each success clears the container
                    // before adding itself, so a later load replaces an earlier one.
                    if (MainActivity.config.ads.banner.fbOnFail) {
                        facebookAdView.loadAd(facebookLoadConfig);
                    }
                    if (MainActivity.config.ads.banner.adsOnFail) {
                        fallbackAdView.loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    hideBannerAd();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog.log("B Case A : Loaded");

                // Clears the placeholder and any earlier ad first, so that on a repeated load this
                // view has no parent when it is added again, which addView requires.
                hideBannerAd();
                bannerContainer.addView(bannerAdView);
            }
        });

        fallbackAdView = new com.google.android.gms.ads.AdView(getContext());
        fallbackAdView.setAdUnitId(adConfig.getAdsAOFBanner());
        fallbackAdView.setAdSize(AppUtils.getAdaptiveBannerSize(getActivity()));
        fallbackAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                DebugLog.log("B Case AOF : Failed with Code " + loadAdError.getCode());
                // The fallback unit starts no further attempt, so its failure only removes the
                // placeholder and any shown ad.
                hideBannerAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog.log("B Case AOF : Loaded");
                hideBannerAd();
                bannerContainer.addView(fallbackAdView);
            }
        });

        facebookAdView = new AdView(getContext(), adConfig.getFbBanner(), AppUtils.getAdBannerSize(getActivity()));
        facebookLoadConfig = facebookAdView.buildLoadAdConfig()
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded(Ad ad) {
                        DebugLog.log("B Case F : Loaded");
                        hideBannerAd();
                        bannerContainer.addView(facebookAdView);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        DebugLog.log("B Case F : Click");

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        DebugLog.log("B Case F : Impress");

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        DebugLog.log("B Case F : Failed with Code " + adError.getErrorMessage());

                        // On a Facebook failure with aof on, fbOnFail starts the fallback Google
                        // unit and adsOnFail starts the primary one.
                        if (MainActivity.config.ads.banner.aof) {
                            if (MainActivity.config.ads.banner.fbOnFail) {
                                fallbackAdView.loadAd(new AdRequest.Builder().build());
                            }
                            if (MainActivity.config.ads.banner.adsOnFail) {
                                bannerAdView.loadAd(new AdRequest.Builder().build());
                            }
                        } else {
                            hideBannerAd();
                        }
                    }
                })
                .build();

        // Nothing loads unless ads are enabled both globally and for banners, and fbAds picks
        // which network is tried first. Example: adsEnabled true, enable true and fbAds false
        // start the primary Google unit; if it then fails with aof and fbOnFail set, Facebook is
        // tried next.
        if (AdsManager.adsEnabled && MainActivity.config.ads.banner.enable) {
            if (MainActivity.config.ads.banner.fbAds) {
                facebookAdView.loadAd(facebookLoadConfig);
            } else {
                bannerAdView.loadAd(new AdRequest.Builder().build());
            }
        } else {
            hideBannerAd();
        }

    }

    /**
     * Ends the loading state. The indicator and the loading and error containers are required and
     * throw if bindViews found none, while swipe refresh and the empty-state containers are
     * optional.
     */
    public void hideLoadingViews() {
        Objects.requireNonNull(loadingIndicator).smoothToHide();
        Objects.requireNonNull(loadingContainer).setVisibility(View.GONE);
        Objects.requireNonNull(errorContainer).setVisibility(View.GONE);
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        if (noLiveContainer != null) {
            noLiveContainer.setVisibility(View.GONE);
        }
        if (noDataContainer != null) {
            noDataContainer.setVisibility(View.GONE);
        }
    }

    /**
     * findViewById returns null for ids absent from the subclass layout, which is why later code
     * null-checks the optional views.
     */
    public void bindViews(View view) {
        swipeRefresh = view.findViewById(R.id.swipe2refresh);

        loadingContainer = view.findViewById(R.id.rlLoadingContainer);
        loadingIndicator = view.findViewById(R.id.avlLoading);
        errorContainer = view.findViewById(R.id.llErrorContainer);
        noDataContainer = view.findViewById(R.id.llNoFound);
        noDataText = view.findViewById(R.id.tvNoFound);
        noLiveContainer = view.findViewById(R.id.llNoLive);
        bannerContainer = view.findViewById(R.id.flBannerContainer);
        placeholderView = view.findViewById(R.id.tvPlaceholder);

        recyclerView = view.findViewById(R.id.recyclerView);

        if (recyclerView != null) {
            // Only layouts that contain a recycler view get a vertical linear layout manager;
            // fixed size tells RecyclerView that adapter changes do not alter its own size.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        matchTimerView = view.findViewById(R.id.tvMatchTimer);
    }

    public void hideBannerAd() {
        Objects.requireNonNull(placeholderView).setVisibility(View.GONE);
        // Removes children from the last index down, so the indices not yet visited stay valid
        // after each removal.
        if (bannerContainer.getChildCount() != 0) {
            for (int i = bannerContainer.getChildCount() - 1; i >= 0; i--) {
                bannerContainer.removeViewAt(i);
            }
        }
    }

    /**
     * Unlike hideLoadingViews, this leaves the no-data container and the swipe refresh state
     * untouched.
     */
    public void showLoadingViews() {
        Objects.requireNonNull(loadingIndicator).smoothToShow();
        Objects.requireNonNull(loadingContainer).setVisibility(View.VISIBLE);
        Objects.requireNonNull(errorContainer).setVisibility(View.GONE);
        if (noLiveContainer != null) {
            noLiveContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(this.getLayoutId(), container, false);

        bindViews(view);

        return view;
    }
}
