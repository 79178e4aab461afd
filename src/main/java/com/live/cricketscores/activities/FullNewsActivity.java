/*
 * Shows one news article fetched by id and lets the user retry after a failure. onCreate reads the
 * id from the intent and calls loadNews. loadNews shows the loading state and requests the article
 * with the encryption token. Its callback then either fills the title, description, date and
 * image, or reveals the error container inherited from BaseAdActivity. Tapping that container
 * reruns loadNews with the same id.
 */
package com.live.cricketscores.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.news.News;

import utils.EncryptionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullNewsActivity extends BaseAdActivity {

    /**
     * These are intent extra keys; AppController's notification handler sets both when it opens an
     * article.
     */
    public static String EXTRA_NEWS_ID = "extra_news_id";
    public static String EXTRA_NEWS_BACK_TO_SPLASH = "extra_news_back_to_splash";
    TextView titleView, dateView, descriptionView;
    ImageView imageView;

    /**
     * The tapped view is ignored, so a retry is just a fresh loadNews with the id captured in
     * onCreate.
     */
    private void retryLoad(String newsId, View view) {
        loadNews(newsId);
    }

    ScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_news;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        scrollView = findViewById(R.id.scrollView);
        titleView = findViewById(R.id.tvTitle);
        dateView = findViewById(R.id.tvDate);
        imageView = findViewById(R.id.ivPost);
        descriptionView = findViewById(R.id.tvDescription);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Hides the previous article content while a request is in flight.
        scrollView.setVisibility(View.GONE);
    }

    public void loadNews(String newsId) {
        showLoading();
        // enqueue returns at once, and Retrofit on Android runs the callbacks on the main thread,
        // so they can update views directly.
        ApiClient.getApiService().getFullNews(
                EncryptionUtils.getInstance().getToken(),
                newsId
        )
                .enqueue(new Callback<News>() {
                    @Override
                    public void onResponse(@NonNull Call<News> call, @NonNull Response<News> response) {
                        hideLoading();
                        // Shown here; an unsuccessful response hides it again for the error
                        // container.
                        scrollView.setVisibility(View.VISIBLE);
                        if (response.isSuccessful()) {
                            News article = response.body();
                            titleView.setText(article.getTitle());
                            String text = article.getDescription();
                            // Swaps the literal text "/n/n" (a slash and n, not newlines) for HTML
                            // breaks before rendering, so "A/n/nB" shows as two paragraphs. The
                            // pattern has no regex metacharacters, so replaceAll acts as a plain
                            // replace.
                            if (text.contains("/n/n")) {
                                text = text.replaceAll("/n/n", "<br><br>");
                            }
                            descriptionView.setText(Html.fromHtml(text));

                            // Only the first matching label is stripped, and the first branch does
                            // not trim. For example, "Published: 10:30 IST" becomes "10:30 IST"
                            // after the trim, then "10:30 " once IST is removed.
                            text = article.getDate();
                            if (text.contains("| Updated : ")) {
                                text = text.replace("| Updated : ", "");
                            } else if (text.contains("Published:")) {
                                text = text.replace("Published:", "");
                                text = text.trim();
                            } else if (text.contains("Updated:")) {
                                text = text.replace("Updated:", "");
                                text = text.trim();
                            } else if (text.contains("| Published : ")) {
                                text = text.replace("| Published : ", "");
                                text = text.trim();
                            }

                            text = text.replace("IST", "");

                            dateView.setText(text);

                            // Glide shows the placeholder until the thumbnail has loaded into the
                            // image view.
                            Glide.with(getApplicationContext())
                                    .load(article.getThumb())
                                    .placeholder(R.drawable.full_placeholder)
                                    .into(imageView);
                        } else {
                            // A non-2xx reply hides the content again and shows the tappable error
                            // container.
                            scrollView.setVisibility(View.GONE);
                            errorContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<News> call, @NonNull Throwable t) {
                        // This covers network or conversion failures; the scroll view is still
                        // hidden from showLoading.
                        hideLoading();
                        errorContainer.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the article was opened from a notification, the splash screen is started before
        // this one finishes, so the user stays in the app.
        if (getIntent().getBooleanExtra(EXTRA_NEWS_BACK_TO_SPLASH, false)) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String newsId = getIntent().getStringExtra(EXTRA_NEWS_ID);
        loadNews(newsId);
        // The listener captures newsId, so every retry asks for the same article.
        this.errorContainer.setOnClickListener(view -> retryLoad(newsId, view));
        // log screen view

        AnalyticsManager.getInstance().logScreen("news_full");
    }


}
