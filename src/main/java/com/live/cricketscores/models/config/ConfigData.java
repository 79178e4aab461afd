/*
 * Top-level wrapper for the configuration response, holding the promotion entry, the Config object
 * and the poll list. All three start as null, so each getter returns null when its key is missing
 * from the JSON.
 */
package com.live.cricketscores.models.config;

import com.live.cricketscores.models.poll.Poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigData {
    @Expose
    @SerializedName("promote")
    private Promote promote;

    @Expose
    @SerializedName("config")
    private Config config = null;

    @Expose
    @SerializedName("polls")
    private List<Poll> polls = null;

    public Config getConfig() {
        return config;
    }

    public List getPolls() {
        return polls;
    }

    public Promote getPromote() {
        return promote;
    }
}
