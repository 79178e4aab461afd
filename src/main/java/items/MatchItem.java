/*
 * Base row type whose view type is zero until a subclass or caller sets it.
 */
package items;

/** A row of a list: the view type tells the adapter which holder shows it. */
public abstract class MatchItem {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
