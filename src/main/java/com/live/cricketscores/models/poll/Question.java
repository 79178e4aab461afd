/*
 * One answer option of a poll, holding its id, text and vote count from JSON along with a
 * reference to its Poll that only setPoll fills.
 */
package com.live.cricketscores.models.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import items.MatchItem;

/**
 * Poll question model
 */
public class Question extends MatchItem implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("option")
    private String option;

    @Expose
    @SerializedName("vote")
    private Integer vote;

    /**
     * JSON parsing does not fill this field, so it stays null until setPoll is called.
     */
    private Poll poll;

    public Question() {
    }

    public String getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    public Poll getPoll() {
        return poll;
    }

    public Integer getVote() {
        return vote;
    }

    @Override
    public int getViewType() {
        // Fixed at 52, apart from the Poll's default of 51.
        return 52;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

}
