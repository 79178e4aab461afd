package app.cricket.ui;

import com.live.cricketscores.activities.MainActivity;

class AutoSlideTask implements Runnable {
    final FeedAdapter.HighlightContainerHolder holder;

    AutoSlideTask(FeedAdapter.HighlightContainerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // pageIndex is 1-based and wraps around. With 3 items it runs 1, 2, 3, 1, and the scroll
        // receives pageIndex - 1.
        if (holder.pageIndex == holder.highlightItems.size() ) {
            holder.pageIndex = 1;
        } else {
            holder.pageIndex++;

        }
        holder.highlightList.smoothScrollToPosition(holder.pageIndex - 1);

        // Reschedules itself, so sliding continues until the task is removed from refreshHandler.
        holder.refreshHandler.postDelayed(this, MainActivity.config.getSlider() * 1000L);
    }
}
