package com.live.cricketscores.models.config;

import com.live.cricketscores.models.ads.Manager;

import g9.a_2;
import g9.c_2;

/**
 * Both managers start non-null, each with its own Manager instance.
 */
public class Units {

    @a_2
    @c_2("adMob")
    public Manager adMob = new Manager();

    @a_2
    @c_2("fb")
    public Manager fb = new Manager();
}
