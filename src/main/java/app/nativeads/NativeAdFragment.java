/*
 * Shows one native ad inside a fragment, from either Google's SDK or Facebook's, with a chain of
 * fallbacks. bindViews inflates two cards, one per network. Each card shows a placeholder sized
 * from adHeight while its real ad view stays hidden. onViewCreated then builds three loaders (the
 * main Google unit, the AOF Google unit and Facebook) and calls loadAds, which picks the first
 * network from MainActivity.config. The AdMob and AOF loaders share the single Google card, and
 * each loader's failure callback hands off to the others. adContainer holds at most the card
 * attached last, because every attach step first clears it through hideBannerAd.
 */
package app.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.manager.AdsManager;

import app.ads.banner.BannerAdFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import utils.DebugLog;

/**
 * Fragment to load and display Native Ads from Google or Facebook.
 */
public class NativeAdFragment extends BannerAdFragment {
    /**
     * Argument keys read from the fragment's bundle, each with a default when absent: the size key
     * falls back to adHeight, the unit keys to adConfig values, and the layout keys to the default
     * feed layouts.
     */
    public static String adsSizeKey = "ads_size";
    public static String adsGoogleUnitKey = "ads_google_unit";
    public static String adsGoogleAofUnitKey = "ads_google_aof_unit";
    public static String adsGoogleNativeLayoutKey = "ads_google_native_layout";
    public static String adsFacebookNativeLayoutKey = "ads_facebook_native_layout";

    //configuration params
    private int adHeight = 110;


    /**
     * Set from getActivity() in bindViews. setupAdViews and the loaders built in onViewCreated all
     * use it, so it must be set before they run.
     */
    private Context context;
    /**
     * Parent for whichever card was attached last; hideBannerAd empties it before each attach.
     */
    private LinearLayout adContainer;

    /**
     * Google card views are looked up once in setupAdViews and reused by both the AdMob and AOF
     * loaders.
     */
    private CardView googleCard;
    private NativeAdView googleNativeAdView;
    private FrameLayout googleBorder;
    private MediaView googleMediaView;
    private ImageView googleAdLogo;
    private TextView googleHeadline;
    private TextView googleBody;
    private Button googleCtaButton;
    private TextView googlePlaceholder;

    /**
     * Facebook card views are filled in FacebookNativeListener.onAdLoaded; facebookPlacement is
     * the placeholder shown until then.
     */
    private CardView facebookCard;
    private NativeAdLayout facebookNativeAdLayout;
    private FrameLayout facebookBorder;
    private com.facebook.ads.MediaView facebookMediaView;
    private com.facebook.ads.MediaView facebookIconView;
    private TextView facebookTitle;
    private TextView facebookLabel;
    private LinearLayout facebookChoicesContainer;
    private TextView facebookSocialContext;
    private TextView facebookBody;
    private Button facebookCtaButton;
    private TextView facebookPlacement;

    /**
     * Created in onViewCreated. The failure callbacks reach across to the other loaders, so all
     * three must exist before loadAds runs.
     */
    private AdMobNativeLoader admobLoader;
    private FacebookNativeListener facebookListener;
    private AofNativeLoader aofLoader;
    private NativeAd facebookNativeAd;
    /**
     * Built once from facebookNativeAd with facebookListener attached, then reused on every
     * loadFacebookAd call.
     */
    private NativeAdBase.NativeLoadAdConfig facebookLoadConfig;

    /**
     * Layout holding the native ad container.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ads_native;
    }

    /**
     * Initialize ads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unit ids come from the arguments if given, otherwise from adConfig. getArguments() must
        // be non-null, which showInContainer ensures by always setting a bundle.
        String googleId = getArguments().getString(adsGoogleUnitKey, adConfig.getAdsNativeFeed());
        String googleAofId = getArguments().getString(adsGoogleAofUnitKey, adConfig.getAdsAOFNativeFeed());
        admobLoader = new AdMobNativeLoader(context, googleId);
        aofLoader = new AofNativeLoader(context,googleAofId);
        facebookNativeAd = new NativeAd(context, adConfig.getFbNative());
        facebookListener = new FacebookNativeListener();
        facebookLoadConfig = facebookNativeAd.buildLoadAdConfig().withAdListener(facebookListener).build();
        // Runs last, after every loader exists, because the first failure callback may call into
        // any of them.
        loadAds();
    }

    /**
     * Find Ad views.
     */
    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        context = getActivity();
        // The size argument overrides the default 110 before setupAdViews reads it.
        adHeight = getArguments().getInt(adsSizeKey, adHeight);
        adContainer = view.findViewById(R.id.native_container);
        setupAdViews();
    }

    /**
     * Inflate the layouts for the Ad and customize.
     */
    private void setupAdViews() {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Cards are inflated with attachToRoot false, so they have no parent until an attach step
        // adds them to adContainer. The layout id can be overridden through
        // adsGoogleNativeLayoutKey.
        googleCard = (CardView) inflater.inflate(getArguments().getInt(adsGoogleNativeLayoutKey, R.layout.ads_native_feed), adContainer, false);
        googleBorder = googleCard.findViewById(R.id.google_border);
        googleNativeAdView = googleCard.findViewById(R.id.nativeAdView);
        googleMediaView = googleCard.findViewById(R.id.google_mediaView);
        googleAdLogo = googleCard.findViewById(R.id.google_adLogo);
        googleHeadline = googleCard.findViewById(R.id.google_adHeadline);
        googleBody = googleCard.findViewById(R.id.google_adBody);
        googleCtaButton = googleCard.findViewById(R.id.google_adAction);
        googlePlaceholder = googleCard.findViewById(R.id.google_placeholder);

        facebookCard = (CardView) inflater.inflate(getArguments().getInt(adsFacebookNativeLayoutKey, R.layout.ads_fb_native_feed), adContainer, false);
        facebookBorder = facebookCard.findViewById(R.id.fb_border);
        facebookNativeAdLayout = facebookCard.findViewById(R.id.nativeAdLayout);
        facebookIconView = facebookCard.findViewById(R.id.fb_adIcon);
        facebookTitle = facebookCard.findViewById(R.id.fb_adsTitle);
        facebookLabel = facebookCard.findViewById(R.id.fb_adsLabel);
        facebookChoicesContainer = facebookCard.findViewById(R.id.fb_adsChoices);
        facebookMediaView = facebookCard.findViewById(R.id.fb_mediaView);
        facebookSocialContext = facebookCard.findViewById(R.id.fb_adsSocial);
        facebookBody = facebookCard.findViewById(R.id.fb_adsBody);
        facebookCtaButton = facebookCard.findViewById(R.id.fb_adsAction);
        facebookPlacement = facebookCard.findViewById(R.id.fb_placement);

        // Colors come from config strings, and Color.parseColor throws IllegalArgumentException
        // for a string that is not a valid color. Without a config, the layout's own colors and
        // borders stay.
        if (MainActivity.config!=null) {
            googleNativeAdView.setBackgroundColor(Color.parseColor(MainActivity.config.getAdsColor()));
            facebookNativeAdLayout.setBackgroundColor(Color.parseColor(MainActivity.config.getColor()));
            if (MainActivity.config.isBorder()) {
                googleBorder.setBackgroundResource(R.drawable.assert_boarder);
                facebookBorder.setBackgroundResource(R.drawable.assert_boarder);
            }
        }
        // Media views show only for tall ads. With the default 110, both are GONE; with 250 or
        // 300, both are VISIBLE.
        if (adHeight<250) {
            googleMediaView.setVisibility(View.GONE);
            facebookMediaView.setVisibility(View.GONE);
        } else {
            googleMediaView.setVisibility(View.VISIBLE);
            facebookMediaView.setVisibility(View.VISIBLE);
        }
        // Placeholders take the full width and adHeight converted through AppUtils.dimenToPx, so
        // the space is reserved before any ad arrives.
        googlePlaceholder.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dimenToPx(adHeight, context)));
        facebookPlacement.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dimenToPx(adHeight, context)));
        googlePlaceholder.setVisibility(View.VISIBLE);
        facebookPlacement.setVisibility(View.VISIBLE);
        // Real ad views start hidden; each populate step swaps one in for its placeholder once an
        // ad loads.
        googleNativeAdView.setVisibility(View.GONE);
        facebookNativeAdLayout.setVisibility(View.GONE);
    }

    /**
     * Adds a new fragment with the given arguments when the container is empty; otherwise it
     * replaces the current one and tags it with this class name. commit schedules the transaction
     * rather than running it immediately.
     */
    public static void showInContainer(FragmentManager manager, int containerId, Bundle bundle) {
        FragmentTransaction transaction = manager.beginTransaction();
        NativeAdFragment fragment = new NativeAdFragment();
        fragment.setArguments(bundle);
        if (manager.findFragmentById(containerId) == null) {
            transaction.add(containerId, fragment);
        } else {
            transaction.replace(containerId, fragment, NativeAdFragment.class.getName());
        }
        transaction.commit();
    }

    /**
     * Removes all views from the ad container.
     */
    @Override
    public void hideBannerAd() {
        // Serves as the end state on failure and as the first step of every attach. Children are
        // removed from the last index down, so each removal leaves the lower indices unchanged.
        if (adContainer.getChildCount()!=0) {
            for (int i = adContainer.getChildCount() - 1; i >= 0; i--) {
                adContainer.removeViewAt(i);
            }
        }
    }

    /**
     * Attempts to load the very first ad source or forwards the call.
     */
    private void loadAds() {
        // MainActivity.config is read only when AdsManager.adsEnabled is true, so config must be
        // non-null in that case. Example: with enable and fbAds both true, loading starts with
        // Facebook. With fbAds false, it starts with the main Google unit. If either adsEnabled or
        // enable is off, the container is cleared.
        if (AdsManager.adsEnabled && MainActivity.config.ads.nativeAds.enable) {
            if(MainActivity.config.ads.nativeAds.fbAds) {
                facebookListener.loadFacebookAd();
            } else {
                // The Google card first replaces anything in the container, then the request is
                // sent on the loader built in the constructor.
                admobLoader.attachToContainer().loadAd(new AdRequest.Builder().build());
            }

        } else {
            hideBannerAd();
        }
    }

    /**
     * Populates Google Ad with data.
     * If loading fails, falls back to Facebook and/or the AOF unit depending on the config.
     */
    class AdMobNativeLoader extends AdLoader.Builder {
        /**
         * Built once in the constructor and returned by attachToContainer, so every loadAd call
         * reuses it.
         */
        private AdLoader loader;

        AdMobNativeLoader(Context context, String adId) {
            super(context, adId);
            // Loaded ads go to populateGoogleAd. withAdListener is called before build(), so the
            // built loader carries both callbacks.
            forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                    populateGoogleAd(nativeAd);
                }
            });
            loader = withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    DebugLog.log("Native Case A : Failed with Code " + loadAdError.getCode());
                    // With aof off, the container is cleared. With aof on, fbOnFail starts
                    // Facebook and adsOnFail starts the AOF unit. If both flags are set, the AOF
                    // attach clears the Facebook card just added, leaving the Google card. If
                    // neither is set, the Google card stays with its placeholder.
                    if(MainActivity.config.ads.nativeAds.aof) {
                        if(MainActivity.config.ads.nativeAds.fbOnFail) {
                            facebookListener.loadFacebookAd();
                        }
                        if(MainActivity.config.ads.nativeAds.adsOnFail) {
                            aofLoader.attachToContainer().loadAd(new AdRequest.Builder().build());
                        }
                    } else {
                        hideBannerAd();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Only logs; rendering happens in the onNativeAdLoaded callback.
                    super.onAdLoaded();
                    DebugLog.log("Native Case A : Loaded");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    DebugLog.log("Native Case A : Impress");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    DebugLog.log("Native Case A : Click");
                }

            }).build();
        }

        private void populateGoogleAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
            // Asset views are registered with the NativeAdView first, then text and icon are
            // filled. setNativeAd is called last so the SDK binds the ad to the views already
            // registered.
            googleNativeAdView.setMediaView(googleMediaView);
            // A new listener is attached on each fill, so image children the SDK adds to the media
            // view keep their aspect ratio.
            googleMediaView.setOnHierarchyChangeListener(new AdMobImageListener(this));
            googleNativeAdView.setHeadlineView(googleHeadline);
            googleNativeAdView.setBodyView(googleBody);
            googleNativeAdView.setCallToActionView(googleCtaButton);
            googleNativeAdView.setIconView(googleAdLogo);
            ((TextView) googleNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) googleNativeAdView.getBodyView()).setText(nativeAd.getBody());
            ((Button) googleNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // Ads without an icon hide the icon view instead of leaving an empty slot.
            if (nativeAd.getIcon() == null) {
                googleNativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) googleNativeAdView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                googleNativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            googleNativeAdView.setNativeAd(nativeAd);
            // Swaps the filled ad view in for the placeholder.
            googleNativeAdView.setVisibility(View.VISIBLE);
            googlePlaceholder.setVisibility(View.GONE);
        }

        AdLoader attachToContainer() {
            // Clearing first detaches googleCard if it is already in adContainer, because addView
            // throws IllegalStateException for a view that still has a parent. It also removes the
            // Facebook card if that was showing.
            hideBannerAd();
            adContainer.addView(googleCard);
            return loader;
        }

    }

    /**
     * Populates AOF Ad with data.
     * If loading fails, clears the ad container.
     */
    class AofNativeLoader extends AdLoader.Builder {
        /**
         * Built once for the AOF unit. Unlike the main Google loader, its failure ends the chain.
         */
        private AdLoader loader;

        public AofNativeLoader(Context context, String id) {
            super(context, id);
            forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                    populateAofAd(nativeAd);
                }
            });

            loader = withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    DebugLog.log("Native Case AOF : Failed with Code " + loadAdError.getCode());
                    // No further fallback: a failed AOF request leaves the container empty.
                    hideBannerAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    DebugLog.log("Native Case AOF : Loaded");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    DebugLog.log("Native Case AOF : Impress");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    DebugLog.log("Native Case AOF : Click");
                }
            }).build();

        }

        /**
         * Renders the same way as populateGoogleAd into the same shared Google card views, but
         * puts an AofImageListener on the media view.
         */
        private void populateAofAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
            googleNativeAdView.setMediaView(googleMediaView);
            googleMediaView.setOnHierarchyChangeListener(new AofImageListener(this));
            googleNativeAdView.setHeadlineView(googleHeadline);
            googleNativeAdView.setBodyView(googleBody);
            googleNativeAdView.setCallToActionView(googleCtaButton);
            googleNativeAdView.setIconView(googleAdLogo);
            ((TextView) googleNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) googleNativeAdView.getBodyView()).setText(nativeAd.getBody());
            ((Button) googleNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            if (nativeAd.getIcon() == null) {
                googleNativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) googleNativeAdView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                googleNativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            googleNativeAdView.setNativeAd(nativeAd);
            googleNativeAdView.setVisibility(View.VISIBLE);
            googlePlaceholder.setVisibility(View.GONE);
        }

        /**
         * Clears the container, adds the shared Google card and returns the built loader, just as
         * the main Google attach does.
         */
        public AdLoader attachToContainer() {
            hideBannerAd();
            adContainer.addView(googleCard);
            return loader;
        }

    }

    /**
     * Populates Facebook ad with data.
     * If loading fails, falls back to the AOF and/or Google unit depending on the config.
     */
    private class FacebookNativeListener implements NativeAdListener {

        /**
         * Clears the container and attaches the Facebook card, then starts the request with the
         * config built in onViewCreated. Results arrive at this listener.
         */
        public void loadFacebookAd() {
            hideBannerAd();
            adContainer.addView(facebookCard);
            facebookNativeAd.loadAd(facebookLoadConfig);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            DebugLog.log("Native Case F : Failed with Code " + adError.getErrorMessage());
            // With aof on, fbOnFail starts the AOF unit and adsOnFail starts the main Google unit.
            // Both target the same Google card, so the second attach clears it and adds it again.
            // With aof off, the container is cleared.
            if(MainActivity.config.ads.nativeAds.aof) {
                if(MainActivity.config.ads.nativeAds.fbOnFail) {
                    aofLoader.attachToContainer().loadAd(new AdRequest.Builder().build());
                }
                if(MainActivity.config.ads.nativeAds.adsOnFail) {
                    admobLoader.attachToContainer().loadAd(new AdRequest.Builder().build());
                }
            } else {
                hideBannerAd();
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            DebugLog.log("Native Case F : Loaded");
            // Drops any earlier interaction registration before the views are registered again
            // below.
            facebookNativeAd.unregisterView();
            AdOptionsView adOptionsView = new AdOptionsView(context, facebookNativeAd, facebookNativeAdLayout);
            // Cleared first so repeated loads do not stack AdOptionsView instances.
            facebookChoicesContainer.removeAllViews();
            facebookChoicesContainer.addView(adOptionsView, 0);
            facebookTitle.setText(facebookNativeAd.getAdvertiserName());
            facebookBody.setText(facebookNativeAd.getAdBodyText());
            facebookSocialContext.setText(facebookNativeAd.getAdSocialContext());
            // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
            facebookCtaButton.setVisibility(facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            facebookCtaButton.setText(facebookNativeAd.getAdCallToAction());
            facebookLabel.setText(facebookNativeAd.getSponsoredTranslation());
            // Only the title and the button are passed as clickable views; the media and icon
            // views are passed separately in the same registration call.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(facebookTitle);
            clickableViews.add(facebookCtaButton);
            facebookNativeAd.registerViewForInteraction(facebookNativeAdLayout, facebookMediaView, facebookIconView, clickableViews);
            facebookNativeAdLayout.setVisibility(View.VISIBLE);
            facebookPlacement.setVisibility(View.GONE);
        }

        @Override
        public void onAdClicked(Ad ad) {
            DebugLog.log("Native Case F : Click");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            DebugLog.log("Native Case F : Impress");
        }

        /**
         * Required by NativeAdListener; nothing is done when media finishes downloading.
         */
        @Override
        public void onMediaDownloaded(Ad ad) {

        }
    }

}
