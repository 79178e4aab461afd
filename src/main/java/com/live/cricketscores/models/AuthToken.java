package com.live.cricketscores.models;

import g9.a_2;
import g9.c_2;

/**
 * getToken returns null until token is set; nothing in this class sets it.
 */
public class AuthToken {

    @a_2
    @c_2("token")
    private String token;

    public String getToken() {
        return token;
    }
}
