/*
 * Serves the app's API from a local server over a writable copy of the sample data, and drives
 * Robolectric's main looper and activity starts for the tests. start must run once before any app
 * code is created, because it sets the api.url property that points the app at the server.
 * resetData rebuilds DATA from SAMPLE, and the edit helpers read, change and rewrite single files
 * there, so the next request sees the change. waitFor advances the looper clock in steps while
 * real time passes, which gives replies from other threads time to arrive. The start helpers take
 * intents from the application's shadow queue and launch them, and boot chains these from the
 * launcher to MainActivity.
 */
package com.live.cricketscores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.cricketscores.activities.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * The host's part for the tests and the start: the stand-in server on a copy of the sample data,
 * the main looper run while the app works, and the activities the app starts, started as the
 * system would.
 */
public final class Host {
    /**
     * Only read here: resetData copies from it and nothing in this class writes to it. The path is
     * relative to the JVM's working directory.
     */
    public static final File SAMPLE = new File("stubs/data");
    /**
     * The root that every data helper resolves file names under; resetData deletes it and builds
     * it again.
     */
    public static final File DATA = new File("target/host-data");
    /**
     * Static and shared by every test in the JVM; boot clears it and refills it in launch order,
     * launcher first and MainActivity last.
     */
    public static final List<Activity> passed = new ArrayList<>();
    /**
     * Null until the first start and never cleared after that, which is what makes start run only
     * once per JVM.
     */
    private static ApiServer server;

    private Host() {
    }

    /** Starts the server once per JVM and points the app at it; call before the app is created. */
    public static synchronized void start() throws IOException {
        // Later test classes reuse the first server and the api.url set for it, so the app keeps
        // reaching the same server.
        if (server != null) {
            return;
        }
        // The data is reset before the server is built, so it starts on a fresh copy even if an
        // earlier run left changed files under target.
        resetData();
        server = new ApiServer(DATA);
        // The string returned by start becomes api.url, so the app reaches whichever address the
        // server got.
        System.setProperty("api.url", server.start(0));
        // Retrofit posts its callbacks to the main looper only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Puts the sample data back in place of what a test wrote. */
    public static void resetData() throws IOException {
        // Sorting paths in reverse puts children before their parent directories, so every
        // directory is already empty when its delete runs; the result of delete is ignored.
        if (DATA.exists()) {
            try (Stream<Path> paths = Files.walk(DATA.toPath())) {
                paths.sorted((a, b) -> b.compareTo(a)).forEach(path -> path.toFile().delete());
            }
        }
        // Files.walk yields the root first and each parent before its children, so every directory
        // is created before any file is copied into it.
        try (Stream<Path> paths = Files.walk(SAMPLE.toPath())) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Maps, for example, stubs/data/live/9102.json to live/9102.json under
                // target/host-data.
                Path target = DATA.toPath().resolve(SAMPLE.toPath().relativize(path));
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // Files.copy without options throws FileAlreadyExistsException when the target
                    // exists, so this step depends on the delete pass above having emptied DATA.
                    Files.copy(path, target);
                }
            }
        }
    }

    /** Replaces one data file, e.g. writeData("config.json", json). */
    public static void writeData(String name, String content) throws IOException {
        // Creates the file or overwrites it. The parent directory must already exist, so a name
        // under a subfolder works only where the sample data has that folder.
        Files.write(new File(DATA, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Rewrites one JSON data file with the change made to it. */
    public static void editData(String name, Consumer<JsonObject> change) throws IOException {
        // The file must hold a JSON object at top level, or getAsJsonObject throws. The change
        // edits this tree in place, and the tree is then written back in compact form.
        JsonObject data = JsonParser.parseString(readData(name)).getAsJsonObject();
        change.accept(data);
        writeData(name, data.toString());
    }

    /** Rewrites config.json with the change made to its "config" object. */
    public static void editConfig(Consumer<JsonObject> change) throws IOException {
        // If config.json has no "config" member, getAsJsonObject returns null and the change
        // receives null.
        editData("config.json", data -> change.accept(data.getAsJsonObject("config")));
    }

    /** Rewrites the match of the given id in matches.json with the change made to it. */
    public static void editMatch(String id, Consumer<JsonObject> change) throws IOException {
        // Every match whose match_id string equals id is changed, so duplicate ids are all
        // changed. An unknown id changes no match, but the file is still rewritten.
        editData("matches.json", all -> {
            for (JsonElement match : all.getAsJsonArray("matches"))
                if (match.getAsJsonObject().get("match_id").getAsString().equals(id)) change.accept(match.getAsJsonObject());
        });
    }

    public static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    /** Runs the main looper, 100 ms of clock a step, until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        // The timeout counts wall-clock time, not looper time. Each step moves the looper clock
        // 100 ms but sleeps only 10 ms, so the looper clock runs up to about ten times faster than
        // real time. A condition that already holds returns at once, without running the looper.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only after the condition has failed, so a condition that
            // turns true on the last check still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs every main-looper task that comes due as the clock moves 100 ms ahead,
            // including callbacks posted from other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep gives threads off the main looper time to make progress, because
                // idleFor does not wait for them.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time of clock. */
    public static void run(long ms) {
        // A real-time wait of ms/10 gives about ms of looper clock. For example, run(3000) waits
        // about 300 ms of real time and advances the looper about 3 s. The extra 60 s in the
        // timeout only ends a wait that never finishes.
        long end = System.currentTimeMillis() + ms / 10;
        waitFor(() -> System.currentTimeMillis() > end, ms + 60000);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent is returned only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity of the intent as the system would, up to its resumed state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must be explicit: a null component throws NullPointerException here. The
            // class is loaded by name and cast, unchecked, to the caller's type.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, so the activity is laid
            // out and resumed before it is returned.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity of the given class the app asked to start, passing over others, or null. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        // Intents with no component, and those for other classes, are taken off the queue and
        // dropped, so later nextStarted calls never see them.
        while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName()))) {
            intent = nextStarted();
        }
        return intent;
    }

    /** Waits for the app to ask for an activity of the given class (others are passed over). */
    public static Intent started(Class<? extends Activity> type, long timeoutMs) {
        Intent[] found = new Intent[1];
        // The one-element array lets the lambda pass the found intent out, because a lambda can
        // capture only effectively final locals.
        waitFor(() -> (found[0] = nextStarted(type)) != null, timeoutMs);
        return found[0];
    }

    /** Waits for the app to start an activity of the given class, then starts it. */
    public static <T extends Activity> T follow(Class<T> type, long timeoutMs) {
        return launch(started(type, timeoutMs));
    }

    /** Opens the launcher activity as the user does. */
    public static <T extends Activity> T openLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity, the intent is null and launch fails on
        // it.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Boots the app from its launcher activity and starts each activity it asks for until
     * MainActivity shows; the activities passed are kept in passed.
     */
    public static MainActivity boot() {
        // The launcher is opened before passed is cleared, then each activity is added as it is
        // launched.
        Activity activity = openLauncher();
        passed.clear();
        passed.add(activity);
        // Loops until an instance of MainActivity is reached; if the app never starts one, waitFor
        // ends the loop with an AssertionError.
        while (!(activity instanceof MainActivity)) {
            Intent[] next = new Intent[1];
            // Takes the next started intent of any class without filtering. Each step of the chain
            // may wait up to 60 s of real time.
            waitFor(() -> (next[0] = nextStarted()) != null, 60000);
            activity = launch(next[0]);
            passed.add(activity);
        }
        return (MainActivity) activity;
    }

    /** The texts of the shown text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not VISIBLE, or when the view is not
        // attached, so a hidden subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so a blank label leaves no gap in the list. Buttons count too,
        // being TextView subclasses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so texts come depth-first in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
