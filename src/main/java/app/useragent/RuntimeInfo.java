package app.useragent;

import runtime.RuntimeVersion;

public abstract class RuntimeInfo {
    /**
     * Returns null when RuntimeVersion cannot be loaded, so callers must handle null.
     */
    public static String getRuntimeVersion() {
        try {
            return RuntimeVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
            // The runtime library is not on the classpath
            return null;
        }
    }
}
