// Stand-in for the Facebook SDK's FacebookSdk (not served by Maven Central): auto-init changes
// nothing here.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /**
     * Does nothing in this stub; the Facebook SDK switches its automatic initialisation on or off.
     */
    public static void setAutoInitEnabled(boolean flag) {
    }
}
