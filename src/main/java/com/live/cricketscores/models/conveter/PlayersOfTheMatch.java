/*
 * Id and name of a listed player; buildMatch keeps only the first entry, as single-element Mom and
 * MomName lists.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class PlayersOfTheMatch {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    public String name;
}
