package com.live.cricketscores.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.models.news.News;

import utils.EncryptionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullNewsActivity extends BaseAdActivity {

    public static String EXTRA_NEWS_ID = "extra_news_id";
    public static String EXTRA_NEWS_BACK_TO_SPLASH = "extra_news_back_to_splash";
    TextView titleView, dateView, descriptionView;
    ImageView imageView;

    /**
     * The view is unused; it reloads the same id.
     */
    private void retryLoad(String constant, View view) {
        loadNews(constant);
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
        // Content stays hidden until a response arrives, whether or not it succeeds.
        scrollView.setVisibility(View.GONE);
    }

    public void loadNews(String constant) {
        showLoading();
        ApiClient.getApiService().getFullNews(
                EncryptionUtils.getInstance().getToken(),
                constant
        )
                .enqueue(new Callback<News>() {
                    @Override
                    public void onResponse(@NonNull Call<News> call, @NonNull Response<News> response) {
                        hideLoading();
                        // Shown here; an unsuccessful response hides it again for the error
                        // container.
                        scrollView.setVisibility(View.VISIBLE);
                        if (response.isSuccessful()) {
                            // A successful response is taken to carry a body with non-null
                            // description and date.
                            com.live.cricketscores.models.news.News article = response.body();
                            titleView.setText(article.getTitle());
                            String holding = article.getDescription();
                            // Matches a literal slash-n pair, not newlines; the pattern has no
                            // regex metacharacters.
                            if (holding.contains("/n/n")) {
                                holding = holding.replaceAll("/n/n", "<br><br>");
                            }
                            descriptionView.setText(Html.fromHtml(holding));

                            holding = article.getDate();
                            // Only the first matching marker is stripped; the first branch does
                            // not trim.
                            if (holding.contains("| Updated : ")) {
                                holding = holding.replace("| Updated : ", "");
                            } else if (holding.contains("Published:")) {
                                holding = holding.replace("Published:", "");
                                holding = holding.trim();
                            } else if (holding.contains("Updated:")) {
                                holding = holding.replace("Updated:", "");
                                holding = holding.trim();
                            } else if (holding.contains("| Published : ")) {
                                holding = holding.replace("| Published : ", "");
                                holding = holding.trim();
                            }

                            // Removed after trimming, so "Updated: X IST" becomes "X " with its
                            // trailing space.
                            holding = holding.replace("IST", "");

                            dateView.setText(holding);

                            RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext())
                                    .load(article.getThumb())
                                    .placeholder(R.drawable.full_placeholder);
                            requestBuilder.into(imageView);
                        } else {
                            scrollView.setVisibility(View.GONE);
                            errorContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<News> call, @NonNull Throwable t) {
                        hideLoading();
                        // Tapping the error container retries through retryLoad, wired in
                        // onCreate.
                        errorContainer.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, the splash screen is started before finishing, so back
        // does not simply leave the app.
        if (getIntent().getBooleanExtra(EXTRA_NEWS_BACK_TO_SPLASH, false)) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null if the extra is missing; it is passed to the request unchanged.
        String tt = getIntent().getStringExtra(EXTRA_NEWS_ID);
        loadNews(tt);
        // The retry reuses the same id captured here.
        this.errorContainer.setOnClickListener(view -> retryLoad(tt, view));
        // log screen view

        AnalyticsManager.getInstance().logScreen("news_full");
    }


}
