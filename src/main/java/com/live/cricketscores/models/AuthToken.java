/*
 * Holds the single token string read from a JSON object's "token" key and exposes it read-only
 * through getToken.
 */
package com.live.cricketscores.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
