package com.live.cricketscores.models.ads;

import g9.a_2;
import g9.c_2;

/**
 * Each format gets its own Data instance, so changing one never affects another.
 */
public class Format {

    @a_2
    @c_2("banner")
    public Data banner = new Data();

    @a_2
    @c_2("native")
    public Data nativeAds = new Data();

    @a_2
    @c_2("interstitial")
    public Data interstitial = new Data();

    @a_2
    @c_2("splash")
    public Data splash = new Data();

    @a_2
    @c_2("prediction")
    public Data prediction = new Data();

    @a_2
    @c_2("nativeInterstitial")
    public Data nativeInterstitial = new Data();
}
