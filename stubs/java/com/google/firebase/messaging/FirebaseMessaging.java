// Stand-in for Firebase Messaging's FirebaseMessaging (not served by Maven Central): topic
// subscriptions are kept in the static list topics and succeed at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {
    public static final List<String> topics = new ArrayList<>();
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Accepts any name; the library rejects topic names with disallowed characters.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
