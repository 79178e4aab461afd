/*
 * Holds the list of Team objects read from the JSON key "teams".
 */
package com.live.cricketscores.models.schedule.series.team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Teams {

    @Expose
    @SerializedName("teams")
    private List<Team> teams = null;
}
