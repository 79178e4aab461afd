/*
 * Pairs two Manager instances under the keys adMob and fb. Each is preallocated, so a key missing
 * from the JSON still yields a Manager whose unit strings are null.
 */
package com.live.cricketscores.models.config;

import com.live.cricketscores.models.ads.Manager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Units {

    @Expose
    @SerializedName("adMob")
    public Manager adMob = new Manager();

    @Expose
    @SerializedName("fb")
    public Manager fb = new Manager();
}
