/*
 * Wraps one page of news from the JSON, with the articles under "data" and the paging figures
 * under "page".
 */
package com.live.cricketscores.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * News list model
 */
public class NewsList {

    @Expose
    @SerializedName("page")
    private Page page;

    @Expose
    @SerializedName("data")
    private List<News> data = null;

    /**
     * Raw List whose elements are News, so callers must cast them; null if the JSON had no "data"
     * key.
     */
    public List getData() {
        return data;
    }

    public Page getPage() {
        return page;
    }

}
