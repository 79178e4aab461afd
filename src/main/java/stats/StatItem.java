/*
 * A row class fixed at view type 14 by its only constructor; label and value stay null until their
 * setters are called.
 */
package stats;

import items.MatchItem;

/** A label and value row of a player's stats list (view type 14). */
public class StatItem extends MatchItem {
    private String label;
    private String value;

    public StatItem() {
        setViewType(14);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
