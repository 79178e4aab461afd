package com.live.cricketscores.models.config;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * link and banner start null and must be checked. Only enable has a usable default.
 */
public class ExternalAds {

    @a_2
    @c_2("enable")
    public boolean enable = false;

    @a_2
    @c_2("link")
    public Link link = null;

    @a_2
    @c_2("banner")
    public Banner banner = null;

    /**
     * Link, Banner and Data are non-static inner classes, so creating one needs an enclosing
     * ExternalAds instance.
     */
    public class Link {
        @a_2
        @c_2("game")
        public String game = null;

        @a_2
        @c_2("quiz")
        public String quiz = null;
    }

    public class Banner {

        @a_2
        @c_2("enable")
        public boolean enable = false;

        @a_2
        @c_2("data")
        public List<Data> adsData = new ArrayList<>();
    }

    /**
     * Not the same class as models.ads.Data. The simple names clash.
     */
    public class Data {
        @a_2
        @c_2("link")
        public String link = null;

        @a_2
        @c_2("res")
        public String res = null;
    }
}
