/*
 * Holds one poll and its answer options from JSON. Unlike the other MatchItem models, its view
 * type is set at runtime through kind rather than fixed. isAnswer comes from the JSON key "answer"
 * and can be overwritten after parsing with setAnswer.
 */
package com.live.cricketscores.models.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import items.MatchItem;

/**
 * Poll model
 */
public class Poll extends MatchItem implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * This is a primitive int, so a missing "total" key leaves 0 instead of null.
     */
    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("question")
    private List<Question> question = null;

    @Expose
    @SerializedName("answer")
    private boolean isAnswer;

    @Expose
    @SerializedName("count")
    private Integer count;

    private int kind = 51;

    public Poll() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List getQuestion() {
        return question;
    }

    public int getTotal() {
        return total;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    @Override
    public int getViewType() {
        return kind;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

}
