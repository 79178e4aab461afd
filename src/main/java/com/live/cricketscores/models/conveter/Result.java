/*
 * Holds the winning team id, which buildMatch copies as text onto the header.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Result {

    @SerializedName("winningteamId")
    @Expose
    public int winningteamId;
}
