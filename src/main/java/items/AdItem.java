/*
 * Wraps an ad object for list adapters and picks its view type from the ad's class when no type is
 * given. The height field serves slot rows that are sized before their own ad loads.
 */
package items;

/**
 * An ad row: a loaded native ad (Google's or Audience Network's), or a slot of the given view
 * type and height that loads its own ad when shown.
 */
public class AdItem extends MatchItem {
    public static final int TYPE_GOOGLE = 76;
    public static final int TYPE_FACEBOOK = 77;

    private Object ad;
    private int height;

    public AdItem(int viewType) {
        setViewType(viewType);
    }

    public AdItem(int viewType, int height) {
        this(viewType);
        this.height = height;
    }

    public AdItem(Object ad) {
        // Any object that is not an Audience Network NativeAd, including null, gets TYPE_GOOGLE.
        this(ad, ad instanceof com.facebook.ads.NativeAd ? TYPE_FACEBOOK : TYPE_GOOGLE);
    }

    public AdItem(Object ad, int viewType) {
        this(viewType);
        this.ad = ad;
    }

    public Object getAd() {
        return ad;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
