/*
 * Tracks the current page and a loading gate, so one scroll past the threshold triggers exactly
 * one page request. Drag and idle state changes are forwarded to onScrollStarted and
 * onScrollStopped.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Scroll listener of a paged list: asks once for the next page when the end of the list comes near. */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private int visibleThreshold = 5;
    private int currentPage = 1;
    /**
     * Whether the next page may be asked for. Asking turns it off, so one page is asked for at a
     * time; the list turns it on again with setLoading(true) once that page is in.
     */
    private boolean loading = false;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Called with the number of the page to load next.
     */
    public abstract void onScrolled(int page, int totalItemsCount, RecyclerView recyclerView);

    public abstract void onScrollStarted();

    public abstract void onScrollStopped();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            onScrollStarted();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStopped();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Example with threshold 5: 20 rows with last visible position 15 gives 15 + 5 >= 20, so
        // page 2 is asked for and the gate stays closed until setLoading(true).
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (loading && lastVisible + visibleThreshold >= totalItemCount) {
            loading = false;
            // The page counter rises before the call, so after a reset the first request is for
            // page 2; page 1 is the list's initial load.
            currentPage++;
            onScrolled(currentPage, totalItemCount, recyclerView);
        }
    }

    /**
     * Sets how many rows before the end the next page is asked for, e.g. a page's item count.
     */
    public void resetWith(Integer threshold) {
        // A null threshold keeps the current one, which starts at 5.
        if (threshold != null) {
            visibleThreshold = threshold;
        }
    }

    /**
     * Starts again from the first page; nothing is asked for until setLoading(true).
     */
    public void reset() {
        currentPage = 1;
        loading = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
