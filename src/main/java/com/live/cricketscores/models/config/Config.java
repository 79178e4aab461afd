package com.live.cricketscores.models.config;

import com.live.cricketscores.models.ads.Format;
import com.live.cricketscores.models.prediction.Prediction;
import com.live.cricketscores.models.schedule.newest.series.Series;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Field defaults apply until a field is overwritten. Boxed fields (isT20s, isSeriesEnable,
 * liverate, version) can still end up null.
 */
public class Config {

    @a_2
    @c_2("series")
    private String series = "6906";

    @a_2
    @c_2("time")
    private String time = "1648254600000";

    @a_2
    @c_2("isT20s")
    private Boolean isT20s = true;

    @a_2
    @c_2("isSeriesEnable")
    private Boolean isSeriesEnable = false;

    @a_2
    @c_2("rateApi")
    private boolean rateApi = true;

    @a_2
    @c_2("reviewInterval")
    private int reviewInterval = 2;

    @a_2
    @c_2("reviewCounter")
    private int reviewCounter = 5;

    @a_2
    @c_2("liverate")
    private Integer liverate = 15;

    @a_2
    @c_2("version")
    private Integer version = 45;

    @a_2
    @c_2("packageName")
    private String packageName = "com.live.cricketscores";

    /**
     * "\\n" is a backslash followed by n, not a line break, so a reader must convert it before
     * showing line breaks.
     */
    @a_2
    @c_2("message")
    private String message = "What's New :-\\n - Get fastest Update of Final Match\\n - Bug fixes\\n - Performance improvements\\n";

    @a_2
    @c_2("ignoreVersion")
    private int ignoreVersion = 45;

    @a_2
    @c_2("back")
    private boolean back = false;

    @a_2
    @c_2("innerBanner")
    private boolean innerBanner = false;

    @a_2
    @c_2("team")
    private boolean team = true;

    /**
     * color and adsColor share the default "#e9ebf1" in #RRGGBB form. Keep that form for any
     * replacement value.
     */
    @a_2
    @c_2("color")
    private String color = "#e9ebf1";

    @a_2
    @c_2("adsColor")
    private String adsColor = "#e9ebf1";

    @a_2
    @c_2("border")
    private boolean border = true;

    @a_2
    @c_2("isLoaded")
    private boolean isLoaded = false;

    @a_2
    @c_2("openAds")
    public boolean openAds = true;

    @a_2
    @c_2("opBackground")
    public boolean opBackground = true;

    @a_2
    @c_2("server")
    private boolean server = false;

    @a_2
    @c_2("boosterServer")
    private boolean boosterServer = true;

    @a_2
    @c_2("reopen")
    private boolean reopen = false;

    @a_2
    @c_2("predict")
    private boolean predict = false;

    @a_2
    @c_2("swa")
    private boolean swa = true;

    @a_2
    @c_2("slider")
    private int slider = 8;

    @a_2
    @c_2("interstitialCounter")
    private int interstitialCounter = 5;

    @a_2
    @c_2("nativeFullCounter")
    private int nativeFullCounter = 5;

    @a_2
    @c_2("adsInterval")
    private int adsInterval = 4;

    @a_2
    @c_2("mainNative")
    private boolean mainNative = false;

    @a_2
    @c_2("mainNativeSmall")
    private boolean mainNativeSmall = false;

    @a_2
    @c_2("prediction")
    public List<Prediction> prediction = new ArrayList<Prediction>();

    @a_2
    @c_2("apis")
    public Apis apis = new Apis();

    /**
     * Starts empty, but the constructor always adds two entries. Assigning a new list replaces
     * those entries instead of merging with them.
     */
    @a_2
    @c_2("auth")
    public List<Auth> auth = new ArrayList<Auth>();

    @a_2
    @c_2("ads")
    public Format ads = new Format();

    @a_2
    @c_2("units")
    public Units units = new Units();

    @a_2
    @c_2("isPromo")
    private boolean isPromo = false;

    @a_2
    @c_2("externalAds")
    public ExternalAds externalAds = new ExternalAds();

    /**
     * Stays null unless set, so getSeriesDetails callers must check for null.
     */
    @a_2
    @c_2("seriesDetails")
    private Series seriesDetails = null;

    /**
     * Field initializers run before this body, so auth is always empty here and both default
     * entries are always added.
     */
    public Config() {
        if (auth.isEmpty()) {
            auth.add(new Auth("31B33DB1705F1C8FD56D6FBC4834AF637784B6C2B81F2775B2AF9C4E17F5A832", true, "AK"));
            auth.add(new Auth("F4DAF7479A3E3D13A32AB2F11A5866C9DFD0FD673CB9986C16DC93C10FE4721C", true, "AK"));
        }
    }

    public boolean isPromo() {
        return isPromo;
    }

    public boolean isRateApi() {
        return rateApi;
    }

    public boolean isReopen() {
        return reopen;
    }

    public boolean isSwa() {
        return swa;
    }

    public boolean isTeam() {
        return team;
    }

    public String getAdsColor() {
        return adsColor;
    }

    public int getAdsInterval() {
        return adsInterval;
    }

    public String getColor() {
        return color;
    }

    public int getIgnoreVersion() {
        return ignoreVersion;
    }

    public int getInterstitialCounter() {
        return interstitialCounter;
    }

    /**
     * Returns an Integer. Unboxing a null value throws NullPointerException.
     */
    public Integer getLiverate() {
        return liverate;
    }

    public String getMessage() {
        return message;
    }

    public int getNativeFullCounter() {
        return nativeFullCounter;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getReviewCounter() {
        return reviewCounter;
    }

    public String getSeries() {
        return series;
    }

    public Series getSeriesDetails() {
        return seriesDetails;
    }

    /**
     * Returns a Boolean that can be null. Using it directly in a condition throws
     * NullPointerException when null.
     */
    public Boolean isSeriesEnable() {
        return isSeriesEnable;
    }

    public int getSlider() {
        return slider;
    }

    public Boolean isT20s() {
        return isT20s;
    }

    public String getTime() {
        return time;
    }

    public Integer getVersion() {
        return version;
    }

    public boolean isBack() {
        return back;
    }

    public boolean isServer() {
        return server;
    }

    public boolean isBoosterServer() {
        return boosterServer;
    }

    public boolean isBorder() {
        return border;
    }

    public boolean isInnerBanner() {
        return innerBanner;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isMainNative() {
        return mainNative;
    }

    public boolean isMainNativeSmall() {
        return mainNativeSmall;
    }

    public boolean isPredict() {
        return predict;
    }
}
