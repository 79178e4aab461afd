/*
 * Groups one Data switch set per ad format, keyed in JSON by format name. Each field starts as a
 * fresh Data, so a format missing from the JSON still gives usable defaults instead of null.
 */
package com.live.cricketscores.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Format {

    @Expose
    @SerializedName("banner")
    public Data banner = new Data();

    /**
     * native is a Java keyword and cannot be a field name, so the field is nativeAds while the
     * JSON key stays "native".
     */
    @Expose
    @SerializedName("native")
    public Data nativeAds = new Data();

    @Expose
    @SerializedName("interstitial")
    public Data interstitial = new Data();

    @Expose
    @SerializedName("splash")
    public Data splash = new Data();

    @Expose
    @SerializedName("prediction")
    public Data prediction = new Data();

    @Expose
    @SerializedName("nativeInterstitial")
    public Data nativeInterstitial = new Data();
}
