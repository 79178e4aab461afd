/*
 * Package-private holder for the two string lists, formatId and formatValue, read from a "bold"
 * JSON object. Both stay null when their keys are absent.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class Bold {

    @Expose
    @SerializedName("formatId")
    public List<String> formatId = null;

    @Expose
    @SerializedName("formatValue")
    public List<String> formatValue = null;
}
