package com.live.cricketscores.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Null if the JSON lacks "additionalData", so check it before calling getLink.
     */
    @Expose
    @SerializedName("additionalData")
    private AdditionalData additionalData;

    public Payload() {
    }

    public AdditionalData getAdditionalData() {
        return additionalData;
    }

}
