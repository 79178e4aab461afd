/*
 * Shows one prediction image, with its title in the action bar and banner ads loaded, from a
 * PredictionInfo passed as a Serializable extra.
 */
package com.live.cricketscores.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.live.cricketscores.R;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.models.prediction.PredictionInfo;

import java.util.Objects;

public class PredictionActivity extends BaseAdActivity {
    ImageView predictionImage;
    public static String EXTRA_PREDICTION_DATA="extra_prediction_data";
    @Override
    public int getLayoutId() {
        return R.layout.activity_prediction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(
                getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);
        predictionImage=findViewById(R.id.iv_predcition);
        // The caller must put a PredictionInfo under EXTRA_PREDICTION_DATA; its title and url are
        // read from it directly.
        PredictionInfo prediction=
                (PredictionInfo) getIntent().getSerializableExtra(EXTRA_PREDICTION_DATA);
        getSupportActionBar().setTitle(prediction.title);
        Glide.with(this).load(prediction.url).into(predictionImage);
        // The view is logged with the prediction attached before the banner ads load.
        AnalyticsManager
                .getInstance()
                .logPredictionEvent("prediction_view", prediction);
       loadBannerAds();
    }
}
