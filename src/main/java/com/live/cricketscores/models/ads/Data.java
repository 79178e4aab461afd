/*
 * Gson model of one ad format's switches, each read from the JSON key of the same name. The field
 * initializers apply whenever a key is absent, so only enable starts true and every other flag
 * starts false.
 */
package com.live.cricketscores.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @Expose
    @SerializedName("enable")
    public boolean enable = true;

    @Expose
    @SerializedName("fbAds")
    public boolean fbAds = false;

    @Expose
    @SerializedName("aof")
    public boolean aof = false;

    @Expose
    @SerializedName("adsOnFail")
    public boolean adsOnFail = false;

    @Expose
    @SerializedName("fbOnFail")
    public boolean fbOnFail = false;

    @Expose
    @SerializedName("splash")
    public boolean splash = false;

    @Expose
    @SerializedName("back")
    public boolean back = false;

    @Expose
    @SerializedName("prediction")
    public boolean prediction = false;
}
