/*
 * Groups the bold and italic parts of commentaryFormats. Commentary.OverDeserializer fills it only
 * when that key holds an object.
 */
package com.live.cricketscores.models.conveter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class CommentaryFormats{

    @Expose
    @SerializedName("bold")
    public Bold bold;

    @Expose
    @SerializedName("italic")
    public Italic italic;
}
