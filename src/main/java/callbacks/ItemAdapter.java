/*
 * Declares a single reload hook; ScorecardFragment calls it on pull-to-refresh.
 */
package callbacks;

/** A screen whose pages can ask it to reload its data. */
public interface ItemAdapter {
    void onRefresh();
}
