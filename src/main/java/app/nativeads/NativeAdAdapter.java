/*
 * Shows a list of already loaded native ads in a RecyclerView, each either a Google Mobile Ads ad
 * or an Audience Network ad. getItemViewType reads the view type stored in each AdItem, and
 * onCreateViewHolder picks a layout and holder from it. onBindViewHolder then casts the AdItem's
 * ad to the SDK class that matches the holder. The list is raw and its elements are cast to
 * AdItem, so every element must be an AdItem whose ad matches its view type. Ads are neither
 * loaded nor destroyed here.
 */
package app.nativeads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.live.cricketscores.R;

import java.util.ArrayList;
import java.util.List;

import items.AdItem;

/** Lists the loaded native ads (Google or Audience Network, held in AdItem) on NativeActivity. */
public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Held by reference, so when the caller changes the list it must also notify the adapter
     * before the rows redraw.
     */
    private final List list;

    public NativeAdAdapter(Activity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return ((AdItem) list.get(position)).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Any view type other than TYPE_FACEBOOK, unknown ones included, gets the Google layout
        // and holder.
        if (viewType == AdItem.TYPE_FACEBOOK) {
            return new FbAdHolder(inflater.inflate(R.layout.ads_fb_native_full, parent, false));
        }
        return new GoogleAdHolder(inflater.inflate(R.layout.ads_native_full, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdItem adItem = (AdItem) list.get(position);
        // The holder's class decides the cast, so the ad in each AdItem must be of the SDK type
        // its view type names, or the cast throws ClassCastException.
        if (holder instanceof FbAdHolder) {
            ((FbAdHolder) holder).bind((com.facebook.ads.NativeAd) adItem.getAd());
        } else {
            ((GoogleAdHolder) holder).bind((NativeAd) adItem.getAd());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of ads_native_full, looked up once per inflated row and reused on every
     * later bind.
     */
    class GoogleAdHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        com.google.android.gms.ads.nativead.MediaView mediaView;
        TextView headlineText, bodyText;
        Button actionButton;
        ImageView iconImage;

        GoogleAdHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.nativeAdView);
            mediaView = itemView.findViewById(R.id.full_mediaView);
            headlineText = itemView.findViewById(R.id.full_adHeadline);
            bodyText = itemView.findViewById(R.id.full_adBody);
            actionButton = itemView.findViewById(R.id.full_adAction);
            iconImage = itemView.findViewById(R.id.full_adIcon);
        }

        void bind(NativeAd nativeAd) {
            // All asset views are handed to the NativeAdView before setNativeAd at the end, so the
            // ad is attached to a fully wired view.
            adView.setMediaView(mediaView);
            adView.setHeadlineView(headlineText);
            adView.setBodyView(bodyText);
            adView.setCallToActionView(actionButton);
            adView.setIconView(iconImage);
            headlineText.setText(nativeAd.getHeadline());
            bodyText.setText(nativeAd.getBody());
            actionButton.setText(nativeAd.getCallToAction());
            // An ad without an icon hides the image. VISIBLE is set again otherwise, because a
            // recycled holder may still be hidden from an earlier ad.
            if (nativeAd.getIcon() == null) {
                iconImage.setVisibility(View.GONE);
            } else {
                iconImage.setImageDrawable(nativeAd.getIcon().getDrawable());
                iconImage.setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
        }
    }

    class FbAdHolder extends RecyclerView.ViewHolder {
        NativeAdLayout adLayout;
        LinearLayout choicesContainer;
        MediaView adIcon, adMedia;
        TextView adTitle, adBody;
        Button adAction;

        FbAdHolder(View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.nativeAdLayout);
            choicesContainer = itemView.findViewById(R.id.fb_full_adsChoices);
            adIcon = itemView.findViewById(R.id.fb_full_adIcon);
            adMedia = itemView.findViewById(R.id.fb_full_mediaView);
            adTitle = itemView.findViewById(R.id.fb_full_adsTitle);
            adBody = itemView.findViewById(R.id.fb_full_adsBody);
            adAction = itemView.findViewById(R.id.fb_full_adsAction);
        }

        void bind(com.facebook.ads.NativeAd nativeAd) {
            // Drops any view registration this ad already holds, as when it is bound again after
            // scrolling back, before it is registered again below.
            nativeAd.unregisterView();
            // Emptied first so that rebinding never stacks a second AdOptionsView; index 0 puts
            // the new one first in the container.
            choicesContainer.removeAllViews();
            choicesContainer.addView(new AdOptionsView(activity, nativeAd, adLayout), 0);

            adTitle.setText(nativeAd.getAdvertiserName());
            adBody.setText(nativeAd.getAdBodyText());
            // INVISIBLE, not GONE, keeps the button's space, so the row's layout does not shift
            // between ads with and without an action.
            adAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            adAction.setText(nativeAd.getAdCallToAction());

            // Only the title, button, media and icon take clicks; the body text is left out of
            // this list.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adTitle);
            clickableViews.add(adAction);
            clickableViews.add(adMedia);
            clickableViews.add(adIcon);
            // adMedia and adIcon are passed as the media and icon views, so the SDK fills them
            // with the ad's own images.
            nativeAd.registerViewForInteraction(adLayout, adMedia, adIcon, clickableViews);
        }
    }
}
