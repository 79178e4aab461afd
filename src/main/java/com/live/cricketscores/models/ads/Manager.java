/*
 * Holds one Tag of unit strings per ad kind. Every Tag is preallocated, so a kind absent from the
 * JSON reads as a Tag whose strings are all null.
 */
package com.live.cricketscores.models.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Manager {
    @Expose
    @SerializedName("banner")
    public Tag banner = new Tag();

    @Expose
    @SerializedName("native")
    public Tag nativeAds = new Tag();

    @Expose
    @SerializedName("interstitial")
    public Tag interstitial = new Tag();

    @Expose
    @SerializedName("ao")
    public Tag ao = new Tag();

    @Expose
    @SerializedName("reward")
    public Tag reward = new Tag();
}
