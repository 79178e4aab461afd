/*
 * Gson model of the remote configuration: scalar flags, counters, colors and text, plus nested ad
 * formats and units, predictions, auth entries, external ads and series details. Each field
 * initializer acts as a fallback, because Gson builds the object through the no-arg constructor
 * and a key missing from the JSON leaves its default in place. A nested object or array present in
 * the JSON replaces the preallocated default as a whole rather than merging into it. Most scalar
 * values are read through getters, while the nested objects, lists and two flags are public fields
 * read directly.
 */
package com.live.cricketscores.models.config;

import com.live.cricketscores.models.ads.Format;
import com.live.cricketscores.models.prediction.Prediction;
import com.live.cricketscores.models.schedule.newest.series.Series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Config {

    @Expose
    @SerializedName("series")
    private String series = "6906";

    @Expose
    @SerializedName("time")
    private String time = "1648254600000";

    /**
     * isT20s and isSeriesEnable are boxed, as are liverate and version below. An explicit JSON
     * null sets a boxed field to null, and its getter then returns null, whereas Gson leaves
     * primitive fields at their defaults on a JSON null.
     */
    @Expose
    @SerializedName("isT20s")
    private Boolean isT20s = true;

    @Expose
    @SerializedName("isSeriesEnable")
    private Boolean isSeriesEnable = false;

    @Expose
    @SerializedName("rateApi")
    private boolean rateApi = true;

    @Expose
    @SerializedName("reviewInterval")
    private int reviewInterval = 2;

    @Expose
    @SerializedName("reviewCounter")
    private int reviewCounter = 5;

    @Expose
    @SerializedName("liverate")
    private Integer liverate = 15;

    /**
     * version and ignoreVersion both default to 45, but only version is boxed, so only version can
     * become null from JSON.
     */
    @Expose
    @SerializedName("version")
    private Integer version = 45;

    @Expose
    @SerializedName("packageName")
    private String packageName = "com.live.cricketscores";

    /**
     * The doubled backslashes make this default hold backslash-n pairs rather than line breaks.
     * Text supplied in JSON with \n escapes would hold real line breaks instead.
     */
    @Expose
    @SerializedName("message")
    private String message = "What's New :-\\n - Get fastest Update of Final Match\\n - Bug fixes\\n - Performance improvements\\n";

    @Expose
    @SerializedName("ignoreVersion")
    private int ignoreVersion = 45;

    @Expose
    @SerializedName("back")
    private boolean back = false;

    @Expose
    @SerializedName("innerBanner")
    private boolean innerBanner = false;

    @Expose
    @SerializedName("team")
    private boolean team = true;

    /**
     * Both color defaults are #RRGGBB strings with the same value, and JSON can set each one
     * independently.
     */
    @Expose
    @SerializedName("color")
    private String color = "#e9ebf1";

    @Expose
    @SerializedName("adsColor")
    private String adsColor = "#e9ebf1";

    @Expose
    @SerializedName("border")
    private boolean border = true;

    @Expose
    @SerializedName("isLoaded")
    private boolean isLoaded = false;

    /**
     * openAds and opBackground are public and have no getters, unlike the private flags around
     * them, so callers read these two fields directly.
     */
    @Expose
    @SerializedName("openAds")
    public boolean openAds = true;

    @Expose
    @SerializedName("opBackground")
    public boolean opBackground = true;

    @Expose
    @SerializedName("server")
    private boolean server = false;

    @Expose
    @SerializedName("boosterServer")
    private boolean boosterServer = true;

    @Expose
    @SerializedName("reopen")
    private boolean reopen = false;

    @Expose
    @SerializedName("predict")
    private boolean predict = false;

    @Expose
    @SerializedName("swa")
    private boolean swa = true;

    @Expose
    @SerializedName("slider")
    private int slider = 8;

    @Expose
    @SerializedName("interstitialCounter")
    private int interstitialCounter = 5;

    @Expose
    @SerializedName("nativeFullCounter")
    private int nativeFullCounter = 5;

    @Expose
    @SerializedName("adsInterval")
    private int adsInterval = 4;

    @Expose
    @SerializedName("mainNative")
    private boolean mainNative = false;

    @Expose
    @SerializedName("mainNativeSmall")
    private boolean mainNativeSmall = false;

    /**
     * prediction starts as an empty list. A JSON array replaces it with a new list, and an
     * explicit null leaves it null.
     */
    @Expose
    @SerializedName("prediction")
    public List<Prediction> prediction = new ArrayList<Prediction>();

    /**
     * apis, ads, units and externalAds start as fresh objects carrying their own defaults. Reading
     * them gives null only when the JSON sets them to null explicitly.
     */
    @Expose
    @SerializedName("apis")
    public Apis apis = new Apis();

    @Expose
    @SerializedName("auth")
    public List<Auth> auth = new ArrayList<Auth>();

    @Expose
    @SerializedName("ads")
    public Format ads = new Format();

    @Expose
    @SerializedName("units")
    public Units units = new Units();

    @Expose
    @SerializedName("isPromo")
    private boolean isPromo = false;

    @Expose
    @SerializedName("externalAds")
    public ExternalAds externalAds = new ExternalAds();

    /**
     * seriesDetails has no default, so getSeriesDetails returns null whenever the JSON omits it.
     */
    @Expose
    @SerializedName("seriesDetails")
    private Series seriesDetails = null;

    /**
     * Gson calls this constructor before filling any fields, so these two entries survive only
     * when the JSON has no "auth" key. A present auth array replaces the whole list instead of
     * adding to it.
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
