/*
 * Builds its list locally from MainActivity.config with no request. Each prediction becomes a
 * title row of view type 61 followed by its data rows. When external ads are enabled, a randomly
 * chosen configured banner is placed at index 1.
 */
package prediction;

import android.os.Bundle;
import android.view.View;

import com.live.cricketscores.R;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.models.config.ExternalAds;
import com.live.cricketscores.models.prediction.Prediction;

import app.ads.banner.BannerAdFragment;
import app.cricket.ui.PredictionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import items.ItemEntry;

/** The Prediction tab of the live match and of both homes: the config's predictions through PredictionAdapter. */
public class PredictionFragment extends BannerAdFragment {

    PredictionAdapter adapter;
    List items = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        noDataText.setText(getString(R.string.__not_available, getString(R.string.prediction)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setEnabled(false);
        adapter = new PredictionAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        loadPredictions();
    }

    private void loadPredictions() {
        // Loading views are hidden at once because nothing is fetched.
        hideLoadingViews();
        items.clear();
        for (Prediction prediction : MainActivity.config.prediction) {
            // A title row is added even when data is null, so the no-data view appears only when
            // the config has no predictions.
            ItemEntry title = new ItemEntry(61);
            title.setTitle(prediction.title);
            items.add(title);
            if (prediction.data != null) {
                items.addAll(prediction.data);
            }
        }
        if (items.isEmpty()) {
            noDataContainer.setVisibility(View.VISIBLE);
        } else if (MainActivity.config.externalAds.enable) {
            // As in the polls list: one of the config's banners right after the first title.
            ExternalAds.Banner ads = MainActivity.config.externalAds.banner;
            if (ads != null && !ads.adsData.isEmpty()) {
                ItemEntry entry = new ItemEntry(400);
                entry.setAdData(ads.adsData.get(new Random().nextInt(ads.adsData.size())));
                // Example: rows [Title A, a1, a2] become [Title A, banner, a1, a2]. The list is
                // non-empty on this branch, so index 1 always exists.
                items.add(1, entry);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
