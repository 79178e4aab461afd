package com.live.cricketscores.models.config;

import g9.a_2;
import g9.c_2;

/**
 * There is no no-arg constructor, so every instance built here has all three fields set.
 */
public class Auth {

    @a_2
    @c_2("key")
    private String key;

    @a_2
    @c_2("enabled")
    private boolean enabled;

    @a_2
    @c_2("type")
    private String type;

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
