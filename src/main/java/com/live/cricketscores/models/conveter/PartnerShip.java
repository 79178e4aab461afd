/*
 * Runs and balls that buildMatch formats as "runs (balls)" into the match's Prtshp value.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class PartnerShip {

    @SerializedName("balls")
    @Expose
    public int balls;
    @SerializedName("runs")
    @Expose
    public int runs;
}
