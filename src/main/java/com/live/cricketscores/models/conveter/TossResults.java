/*
 * Toss winner and decision, joined by buildHeader into a lower-case "winner opt to decision" line
 * only when both are present.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class TossResults {

    @SerializedName("tossWinnerName")
    @Expose
    public String tossWinnerName;
    @SerializedName("decision")
    @Expose
    public String decision;
}
