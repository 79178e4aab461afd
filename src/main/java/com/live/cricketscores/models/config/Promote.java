package com.live.cricketscores.models.config;

import g9.a_2;
import g9.c_2;

import items.MatchItem;

/**
 * All four fields have no default and stay null until set.
 */
public class Promote extends MatchItem {

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("packageName")
    private String packageName;

    @a_2
    @c_2("desc")
    private String desc;

    @a_2
    @c_2("icon")
    private String icon;

    /**
     * Every Promote reports view type 45. Any code that branches on view type depends on this
     * value.
     */
    @Override
    public int getViewType() {
        return 45;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
