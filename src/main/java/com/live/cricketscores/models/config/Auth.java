/*
 * Describes one authentication entry made of a key, an enabled flag and a type string, read from
 * JSON or built through the constructor. It has no setters, so values change only by building or
 * deserializing a new instance.
 */
package com.live.cricketscores.models.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Auth {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Config uses this constructor to seed its defaults. Gson cannot call it because it takes
     * arguments, so entries built from JSON get their values only from the JSON.
     */
    public Auth(String key, boolean enabled, String type) {
        this.key = key;
        this.enabled = enabled;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
