package com.live.cricketscores.models.ads;

import g9.a_2;
import g9.c_2;

/**
 * Each slot starts as its own Tag, so none is null by default.
 */
public class Manager {
    @a_2
    @c_2("banner")
    public Tag banner = new Tag();

    @a_2
    @c_2("native")
    public Tag nativeAds = new Tag();

    @a_2
    @c_2("interstitial")
    public Tag interstitial = new Tag();

    @a_2
    @c_2("ao")
    public Tag ao = new Tag();

    @a_2
    @c_2("reward")
    public Tag reward = new Tag();
}
