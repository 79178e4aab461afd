/*
 * Holds unit identifiers for one ad kind, with one string per placement such as normal, splash or
 * back. Every field starts null, so a placement missing from the JSON reaches callers as null.
 */
package com.live.cricketscores.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tag {
    @Expose
    @SerializedName("normal")
    public String normal = null;

    @Expose
    @SerializedName("aof")
    public String aof = null;

    @Expose
    @SerializedName("prediction")
    public String prediction = null;

    @Expose
    @SerializedName("splash")
    public String splash = null;

    @Expose
    @SerializedName("back")
    public String back = null;

    @Expose
    @SerializedName("inside")
    public String inside = null;

    @Expose
    @SerializedName("banner")
    public String banner = null;

    @Expose
    @SerializedName("small")
    public String small = null;
}
