/*
 * Holds the extras for one innings as Gson reads them from JSON, with each count kept as the
 * string that arrives under a short key. Inning refers to one instance of it, and callers read it
 * through getters only.
 */
package com.live.cricketscores.models.schedule.series.matches.match.score_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Extras implements Serializable {

    @Expose
    @SerializedName("t")
    private String total;

    @Expose
    @SerializedName("b")
    private String byes;

    @Expose
    @SerializedName("wd")
    private String wides;

    @Expose
    @SerializedName("lb")
    private String legByes;

    @Expose
    @SerializedName("nb")
    private String noBalls;

    @Expose
    @SerializedName("p")
    private String penalty;

    public String getByes() {
        return byes;
    }

    public String getLegByes() {
        return legByes;
    }

    public String getNoBalls() {
        return noBalls;
    }

    /**
     * The total is the value delivered under "t". It is not summed from the other counts here.
     */
    public String getTotal() {
        return total;
    }

    public String getWides() {
        return wides;
    }
}
