/*
 * Holds a title, its matches and a key. As a MatchItem, it can be placed in the same lists as
 * other MatchItem rows.
 */
package highlights;

import com.live.cricketscores.models.schedule.series.matches.match.Match;

import java.util.ArrayList;
import java.util.List;

import items.MatchItem;

/** A carousel row of the home feed: a titled list of matches and the series id "more" opens. */
public class HighlightSection extends MatchItem {
    private String title;
    /**
     * Starts empty. setItems stores the caller's list itself, not a copy, so later changes to that
     * list show here.
     */
    private List<Match> items = new ArrayList<>();
    /**
     * Null until setKey is called.
     */
    private String key;

    public HighlightSection(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<Match> getItems() {
        return items;
    }

    public void setItems(List<Match> items) {
        this.items = items;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
