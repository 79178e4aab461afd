package com.live.cricketscores.models.ads;

import g9.a_2;
import g9.c_2;

/**
 * enable defaults to true; every other switch here defaults to false.
 */
public class Data {
    @a_2
    @c_2("enable")
    public boolean enable = true;

    @a_2
    @c_2("fbAds")
    public boolean fbAds = false;

    @a_2
    @c_2("aof")
    public boolean aof = false;

    @a_2
    @c_2("adsOnFail")
    public boolean adsOnFail = false;

    @a_2
    @c_2("fbOnFail")
    public boolean fbOnFail = false;

    @a_2
    @c_2("splash")
    public boolean splash = false;

    @a_2
    @c_2("back")
    public boolean back = false;

    @a_2
    @c_2("prediction")
    public boolean prediction = false;
}
