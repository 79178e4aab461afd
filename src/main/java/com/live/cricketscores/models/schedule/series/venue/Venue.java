/*
 * Plain data holder that Gson fills from the city, ground and stadium keys of the match JSON; a
 * missing key leaves its getter returning null. It is Serializable, so it can travel inside an
 * Intent or a Bundle.
 */
package com.live.cricketscores.models.schedule.series.venue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Where a match is played: city, ground and stadium, as the match JSON gives them. */
public class Venue implements Serializable {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("ground")
    @Expose
    private String ground;
    @SerializedName("stadium")
    @Expose
    private String stadium;

    public String getCity() {
        return city;
    }

    public String getGround() {
        return ground;
    }

    public String getStadium() {
        return stadium;
    }
}
