/*
 * Describes external ad content: a master enable flag, game and quiz link strings, and a banner
 * block with its own flag and a list of link and resource pairs. link and banner start as null and
 * exist only when the JSON supplies them, while the banner's data list starts empty.
 */
package com.live.cricketscores.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExternalAds {

    @Expose
    @SerializedName("enable")
    public boolean enable = false;

    @Expose
    @SerializedName("link")
    public Link link = null;

    @Expose
    @SerializedName("banner")
    public Banner banner = null;

    public class Link {
        @Expose
        @SerializedName("game")
        public String game = null;

        @Expose
        @SerializedName("quiz")
        public String quiz = null;
    }

    public class Banner {

        @Expose
        @SerializedName("enable")
        public boolean enable = false;

        @Expose
        @SerializedName("data")
        public List<Data> adsData = new ArrayList<>();
    }

    /**
     * This nested Data is a separate type from com.live.cricketscores.models.ads.Data. Inside this
     * file, the name Data refers to the nested one.
     */
    public class Data {
        @Expose
        @SerializedName("link")
        public String link = null;

        @Expose
        @SerializedName("res")
        public String res = null;
    }
}
