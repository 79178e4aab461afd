/*
 * Retrofit callback for a question holder's submission. A call that fails without a response shows
 * a "Failed to Submit." toast, a 2xx response reloads the config through MainActivity.fetchConfig,
 * and any other response does nothing.
 */
package app.cricket.ui;

import android.widget.Toast;

import com.live.cricketscores.activities.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitResponseCallback implements Callback {
    final FeedAdapter.QuestionHolder holder;

    SubmitResponseCallback(FeedAdapter.QuestionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Toast.makeText(holder.adapter.activity, "Failed to Submit.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            MainActivity.fetchConfig(holder.adapter.activity);
        }
    }
}
