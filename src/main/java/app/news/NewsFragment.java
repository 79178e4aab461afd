/*
 * Displays a paged news feed in a RecyclerView, fetching each page through ApiClient with the
 * stored language and a page number. onViewCreated builds the adapter over the shared newsItems
 * list, wires the scroll listener, floating button, retry view and swipe refresh, and starts the
 * first load when the fragment is visible. loadNews is the path that fills newsItems: page 1
 * clears the list and resets the scroll listener, while later pages drop the trailing placeholder
 * and append, interleaving ad entries. The floating button first requests an interstitial, whose
 * callback flips the language and reloads from page 1.
 */
package app.news;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.banner.BannerAdFragment;
import app.cricket.ui.FeedAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AdsManager;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.news.NewsList;
import com.live.cricketscores.models.news.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.EndlessScrollListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import items.AdItem;
import items.ItemEntry;
import items.MatchItem;

import app.util.AppUtils;

/**
 * Shows news listing with load more functionality and language toggle.
 */
public class NewsFragment extends BannerAdFragment {
    /**
     * Backing list handed to the adapter, holding news entries, ad entries and loading
     * placeholders; every change to it must be followed by an adapter notification.
     */
    List newsItems;
    FeedAdapter newsAdapter;
    FloatingActionButton floatingButton;
    EndlessScrollListener scrollListener;
    /**
     * Paging info from the most recent successful response; null until the first load succeeds.
     */
    Page currentPage;
    /**
     * Page number used by the next scheduled load; it starts at 1 and is set back to 1 on language
     * toggle, retry and refresh.
     */
    private int pageNumber;

    public NewsFragment() {
        this.newsItems = new ArrayList();
        this.pageNumber = 1;
    }

    /**
     * Static entry point used by LanguageToggleCallback, which holds only a public reference to
     * the fragment.
     */
    public static void onLanguageToggle(NewsFragment fragment, boolean isEnglish) {
        fragment.toggleLanguage(isEnglish);
    }

    /**
     * Any stored language other than hindi is treated as english and becomes hindi; the button
     * then shows the icon of the language a tap would switch to.
     */
    private void toggleLanguage(boolean isEnglish) {
        if (this.adConfig.getLanguage().equals("hindi")) {
            this.adConfig.setLanguage("english");
            this.floatingButton.setImageResource(R.drawable.hindia);
        } else {
            this.adConfig.setLanguage("hindi");
            this.floatingButton.setImageResource(R.drawable.a);
        }

        // Resetting to 1 makes loadNews take its page-1 branch, which clears the old-language
        // items before adding new ones.
        this.pageNumber = 1;
        showLoadingViews();
        this.loadNews(this.pageNumber);
    }

    private void onLanguageButtonClick(View v) {
        AdsManager.getInstance()
                .showInterstitial(true, false, new LanguageToggleCallback(this));
    }

    /**
     * Retry restarts from page 1, so the response replaces the whole list instead of appending to
     * it.
     */
    private void onRetryClick(View v) {
        this.pageNumber = 1;
        loadNews(1);
    }

    private void onRefreshRequested() {
        this.pageNumber = 1;
        loadNews(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

        // Fetches only while the list is empty, so returning to a populated screen does not reload
        // it. Before the view exists, onViewCreated does the first load.
        if (isVisible && this.getView() != null && this.newsItems.isEmpty()) {
            loadNews(this.pageNumber);
        }
    }

    @Override
    public void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);
        // The adapter wraps newsItems directly, so later loads only mutate the list and notify.
        this.newsAdapter = new FeedAdapter(this.getActivity(), this.newsItems);
        this.floatingButton.setVisibility(View.VISIBLE);
        // Uses the same icon mapping as toggleLanguage: hindi shows drawable a, anything else
        // shows hindia.
        if (this.adConfig.getLanguage().equals("hindi")) {
            this.floatingButton.setImageResource(R.drawable.a);
        } else {
            this.floatingButton.setImageResource(R.drawable.hindia);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(
                new DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL)
        );
        this.recyclerView.setAdapter(this.newsAdapter);

        this.scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onScrollStarted() {
            }

            @Override
            public void onScrolled(int totalItemsCount, int visibleItemsCount,
                                   RecyclerView recyclerView) {
                // Posting defers the insertion until after the current scroll callback, where
                // RecyclerView does not allow adapter changes.
                NewsFragment.this.recyclerView.post(() -> this.requestPage(totalItemsCount));
            }

            private void requestPage(int totalItemsCount) {
                // More pages remain while the current page is not the last one
                if (!currentPage.getCurrent().equals(currentPage.getTotal())) {
                    // The listener's first argument is the next page's number, so it becomes the
                    // page of the next request.
                    pageNumber = totalItemsCount;

                    // The placeholder is added only to a non-empty list, matching loadNews, which
                    // removes the last entry only when the list is non-empty.
                    if (!newsItems.isEmpty()) {
                        newsItems.add(new ItemEntry(17));
                        newsAdapter.notifyItemInserted(newsItems.size() - 1);
                    }

                    // The load runs one second later and reads pageNumber at that moment, so a
                    // reset to 1 in the meantime loads page 1 instead.
                    new Handler().postDelayed(() -> this.reloadCurrentPage(), 1000L);
                    return;
                }

                // On the last page no entry is added, since no load is scheduled to remove it.
            }

            private void reloadCurrentPage() {
                loadNews(pageNumber);
            }

            @Override
            public void onScrollStopped() {
            }
        };
        // The loading views stay up until the first response or failure hides them.
        this.showLoadingViews();
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.floatingButton.setOnClickListener(this::onLanguageButtonClick);
        AnalyticsManager.getInstance().logScreen("news");
        Objects.requireNonNull(this.errorContainer)
                .setOnClickListener(this::onRetryClick);
        Objects.requireNonNull(this.swipeRefresh)
                .setOnRefreshListener(this::onRefreshRequested);
        // Covers a fragment that became visible before its view existed, when setUserVisibleHint
        // could not load.
        if (getUserVisibleHint() && this.newsItems.isEmpty()) {
            loadNews(this.pageNumber);
        }
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        this.floatingButton = view.findViewById(R.id.fab);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    /**
     * Requests one page for the current language, sending the page number as a string; all list
     * changes happen in the callback and only while the fragment is attached to an activity.
     */
    public void loadNews(int page) {
        ApiClient.getApiService()
                .getNews(this.adConfig.getLanguage(), String.valueOf(page))
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // A successful response that arrives after detachment is dropped; an
                        // unsuccessful one goes to onFailure, which checks attachment again.
                        if (response.isSuccessful() && NewsFragment.this.getActivity() != null) {
                            NewsList newsList = (NewsList) response.body();
                            // currentPage is replaced on every success, so the scroll listener's
                            // last-page check sees the latest response.
                            NewsFragment.this.currentPage = Objects.requireNonNull(newsList).getPage();
                            NewsFragment.this.hideLoadingViews();

                            // Page 1 rebuilds the list and reseeds the scroll listener from the
                            // page's getItems value before reset.
                            if (page == 1) {
                                NewsFragment.this.newsItems.clear();
                                NewsFragment.this.newsAdapter.notifyDataSetChanged();
                                NewsFragment.this.scrollListener.resetWith(
                                        NewsFragment.this.currentPage.getItems());
                                NewsFragment.this.scrollListener.reset();
                            } else if (!NewsFragment.this.newsItems.isEmpty()) {
                                // Replace the trailing loading entry
                                NewsFragment.this.newsItems.remove(NewsFragment.this.newsItems.size() - 1);
                                // With ads on, an ad entry takes the placeholder's slot,
                                // separating the previous page's items from the new ones.
                                if (AdsManager.adsEnabled) {
                                    NewsFragment.this.newsItems.add(new AdItem(71, 110));
                                }
                            }

                            // If adInterval were 5, a page of 12 items would be added as items 0
                            // to 4, an ad, items 5 to 9, an ad, then items 10 and 11; the check on
                            // i != 0 keeps an ad from leading the page.
                            for (int i = 0; i < newsList.getData().size(); ++i) {
                                // Interleave an ad entry every adInterval news items
                                if (i != 0
                                        && i % AppUtils.adInterval == 0
                                        && AdsManager.adsEnabled) {
                                    NewsFragment.this.newsItems.add(new AdItem(71, 110));
                                }

                                NewsFragment.this.newsItems.add((MatchItem) newsList.getData().get(i));
                            }

                            // The full notify and setLoading(true) are posted so they run after
                            // any layout pass in progress.
                            NewsFragment.this.recyclerView.post(() -> {
                                newsAdapter.notifyDataSetChanged();
                                scrollListener.setLoading(true);
                            });
                        } else if (!response.isSuccessful()) {
                            // Unsuccessful HTTP responses reuse the network-failure path with a
                            // null throwable.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // The spinner stops and the retry shows; the throwable is not read.
                        if (NewsFragment.this.getActivity() != null) {
                            NewsFragment.this.hideLoadingViews();
                            NewsFragment.this.errorContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
