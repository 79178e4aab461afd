/*
 * Paired placeholder ids and replacement texts; toCommentaryLines swaps id k for value k,
 * inserting the value without tags.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class Italic {

    @SerializedName("formatId")
    @Expose
    public List<String> formatId = null;
    @SerializedName("formatValue")
    @Expose
    public List<String> formatValue = null;
}
