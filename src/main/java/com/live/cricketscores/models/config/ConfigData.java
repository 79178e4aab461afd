package com.live.cricketscores.models.config;

import com.live.cricketscores.models.poll.Poll;

import g9.a_2;
import g9.c_2;

import java.util.List;

/**
 * config and polls start null, so callers must check both before use.
 */
public class ConfigData {
    @a_2
    @c_2("promote")
    private Promote promote;

    @a_2
    @c_2("config")
    private Config config = null;

    @a_2
    @c_2("polls")
    private List<Poll> polls = null;

    public Config getConfig() {
        return config;
    }

    /**
     * The raw List return type means callers get Object elements and must cast them to Poll.
     */
    public List getPolls() {
        return polls;
    }

    public Promote getPromote() {
        return promote;
    }
}
