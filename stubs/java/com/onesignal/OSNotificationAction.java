// Stand-in for OneSignal's OSNotificationAction (not served by Maven Central): how the
// notification was opened.
package com.onesignal;

public class OSNotificationAction {
    private final ActionType type;

    public OSNotificationAction(ActionType type) {
        this.type = type;
    }

    public ActionType getType() {
        return type;
    }

    public enum ActionType {
        Opened,
        ActionTaken
    }
}
