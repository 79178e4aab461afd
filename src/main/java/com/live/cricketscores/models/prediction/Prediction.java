/*
 * A public-field holder for a prediction read from JSON, with a title, two team names, an end
 * value and a list of PredictionInfo entries.
 */
package com.live.cricketscores.models.prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Prediction {
    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("team1")
    @Expose
    public String team1;

    @SerializedName("team2")
    @Expose
    public String team2;

    /**
     * A boxed Long that is null when "end" is absent.
     */
    @SerializedName("end")
    @Expose
    public Long end;

    @SerializedName("data")
    @Expose
    public List<PredictionInfo> data = null;
}
