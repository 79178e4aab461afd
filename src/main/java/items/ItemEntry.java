/*
 * One row class serves several kinds of list item: the view type set at construction decides which
 * of title, match or ad the adapter reads, and the others stay null.
 */
package items;

import com.live.cricketscores.models.config.ExternalAds;
import com.live.cricketscores.models.schedule.series.matches.match.Match;

/** A plain row of a list: a title or header, a match card, or an external banner. */
public class ItemEntry extends MatchItem {
    private String title;
    private Match match;
    private ExternalAds.Data ad;

    public ItemEntry(int viewType) {
        setViewType(viewType);
    }

    public ItemEntry(int viewType, Match match) {
        this(viewType);
        this.match = match;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Match getMatch() {
        return match;
    }

    public ExternalAds.Data getAd() {
        return ad;
    }

    /**
     * PredictionFragment sets this on rows of view type 400, using a banner picked from the
     * config.
     */
    public void setAdData(ExternalAds.Data ad) {
        this.ad = ad;
    }
}
