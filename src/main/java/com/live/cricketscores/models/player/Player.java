/*
 * Describes one player read from JSON by Gson and, as a MatchItem, reports a fixed view type for
 * list display. Only id, name, role and fName have getters, while shortName is public and read
 * directly.
 */
package com.live.cricketscores.models.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import items.MatchItem;

/**
 * Players model
 */
public class Player extends MatchItem implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Filled from the JSON key "type", not "role", so any change to the JSON key must be made in
     * this annotation.
     */
    @Expose
    @SerializedName("type")
    private String role;

    @Expose
    @SerializedName("style")
    private String style;

    @Expose
    @SerializedName("age")
    private String age;

    @Expose
    @SerializedName("flag")
    private String flag;

    @Expose
    @SerializedName("captain")
    private String captain;

    @Expose
    @SerializedName("shortName")
    public String shortName;

    @Expose
    @SerializedName("f_name")
    private String fName;

    @Expose
    @SerializedName("s_name")
    private String sName;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("group")
    private String group;

    public Player() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    /**
     * Returns the constant 13, which differs from the view types of the other models in these
     * packages.
     */
    @Override
    public int getViewType() {
        return 13;
    }

    public String getFName() {
        return fName;
    }
}
