package app.cricket.ui;

import com.live.cricketscores.models.news.News;

import callbacks.AdCallback;

/**
 * Passes the holder and news item it was built with, plus the ad's success flag, to
 * NewsHolder.onNewsAdResult. Shown and closed events keep AdCallback's defaults.
 */
public final class NewsListener implements AdCallback {
    public final FeedAdapter.NewsHolder owner;
    public final News news;
    public NewsListener(FeedAdapter.NewsHolder owner, News news) {
        this.owner = owner;
        this.news = news;
    }

    @Override
    public final void onAdResult(boolean success) {
        FeedAdapter.NewsHolder.onNewsAdResult(this.owner, this.news, success);
    }
}
