/*
 * Paging counters for a news list, each a boxed Integer, so a JSON key that is absent leaves null
 * rather than 0.
 */
package com.live.cricketscores.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Page {

    @Expose
    @SerializedName("current")
    private Integer current;
    @Expose
    @SerializedName("next")
    private Integer next;
    @Expose
    @SerializedName("items")
    private Integer items;
    @Expose
    @SerializedName("total")
    private Integer total;


    public Page() {
    }

    /**
     * Callers that unbox these getters into int must check for null first, or unboxing throws
     * NullPointerException.
     */
    public Integer getCurrent() {
        return current;
    }

    public Integer getItems() {
        return items;
    }

    public Integer getTotal() {
        return total;
    }

}
