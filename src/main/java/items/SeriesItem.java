/*
 * Holds a series id and title for a header row; the constructor fixes the view type at 3, so every
 * instance uses the same holder.
 */
package items;

/** A series header row of the home feed (view type 3): its series id and title. */
public class SeriesItem extends MatchItem {
    private String seriesId;
    private String title;

    public SeriesItem(String seriesId, String title, String note) {
        setViewType(3);
        this.seriesId = seriesId;
        this.title = title;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getTitle() {
        return title;
    }
}
