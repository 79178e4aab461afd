/*
 * Extra data of a notification payload whose only field comes from the JSON key "id" and is
 * returned by getLink.
 */
package com.live.cricketscores.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalData {

    @Expose
    @SerializedName("id")
    private String id;

    public AdditionalData() {
    }

    public String getLink() {
        return id;
    }

}
