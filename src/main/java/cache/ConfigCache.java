/*
 * Keeps one process-wide store over a private SharedPreferences file: the last Config as a JSON
 * string, and a string set of unlocked prediction urls. Every Config that goes in through save or
 * comes out through load passes markUnlocked. Unlocked predictions therefore show as selected
 * whatever the fetched config says. init must run before getInstance, which returns null until
 * then.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.live.cricketscores.models.config.Config;
import com.live.cricketscores.models.prediction.Prediction;
import com.live.cricketscores.models.prediction.PredictionInfo;

import java.util.HashSet;
import java.util.Set;

/** The last fetched Config, kept as JSON in SharedPreferences, and the predictions unlocked. */
public class ConfigCache {
    private static ConfigCache instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private ConfigCache(Context context) {
        prefs = context.getSharedPreferences("config_cache", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Later calls keep the first instance and ignore the context they pass.
        if (instance == null) {
            instance = new ConfigCache(context);
        }
    }

    public static ConfigCache getInstance() {
        return instance;
    }

    /**
     * The cached config, or a default Config (its field defaults) when nothing was cached yet.
     */
    public Config load() {
        // Gson returns null for a null string, which is what getString gives when nothing is
        // stored; that null is what selects the default Config.
        Config config = gson.fromJson(prefs.getString("config", null), Config.class);
        return markUnlocked(config == null ? new Config() : config);
    }

    public void save(Config config) {
        prefs.edit().putString("config", gson.toJson(markUnlocked(config))).apply();
    }

    /**
     * Removes the cached config only; unlocked predictions stay.
     */
    public void clear() {
        prefs.edit().remove("config").apply();
    }

    /**
     * Remembers an unlocked prediction by its url, so it is marked selected again in every config
     * loaded or saved later.
     */
    public void save(PredictionInfo predictionInfo) {
        // Copied before adding, since the set getStringSet returns must not be changed in place.
        // Adding a url that is already present leaves the stored set as it was.
        Set<String> unlocked = new HashSet<>(prefs.getStringSet("unlocked", new HashSet<>()));
        unlocked.add(predictionInfo.url);
        prefs.edit().putStringSet("unlocked", unlocked).apply();
    }

    private Config markUnlocked(Config config) {
        Set<String> unlocked = prefs.getStringSet("unlocked", new HashSet<>());
        for (Prediction prediction : config.prediction) {
            if (prediction.data == null) continue;
            for (PredictionInfo info : prediction.data) {
                // Only ever sets selected to true; a url not in the set keeps the flag the config
                // had. Example: unlocked {a} with data urls a and b marks a selected and leaves b
                // unchanged.
                if (unlocked.contains(info.url)) info.selected = true;
            }
        }
        return config;
    }
}
