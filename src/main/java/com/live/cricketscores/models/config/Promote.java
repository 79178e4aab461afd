/*
 * Promotion entry read from JSON, with a name, package name, description and icon string, and
 * usable wherever a MatchItem is expected. Its getters only read fields, and getViewType returns
 * the same constant for every instance.
 */
package com.live.cricketscores.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import items.MatchItem;

public class Promote extends MatchItem {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("packageName")
    private String packageName;

    @Expose
    @SerializedName("desc")
    private String desc;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Override
    public int getViewType() {
        return 45;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
