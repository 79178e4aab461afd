/*
 * Adds a suppressed exception to a cause. Throwable.addSuppressed is used when the Android SDK
 * level is 19 or higher, or cannot be determined, and the superclass handles it otherwise.
 * BuildVersion reads the SDK level once, by reflection, when that class is first loaded.
 */
package throwable;

import platform.SuppressingThrowable;

import runtime.Intrinsics;

public abstract class SuppressingThrowableStrategy extends SuppressingThrowable {
    private final boolean isSdkAtLeast(int sdkVersion) {
        Integer sdkInt = BuildVersion.SDK_INT;
        // An unknown level (null) counts as meeting any requirement.
        return sdkInt == null || sdkInt.intValue() >= sdkVersion;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    private static final class BuildVersion {
        public static final Integer SDK_INT;

        public static final BuildVersion instance = new BuildVersion();

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
        static {
            Integer sdkInt;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdkInt = (Integer) value;
                } else {
                    sdkInt = null;
                }
            } catch (Throwable th) {
                sdkInt = null;
            }
            // A missing, non-Integer or non-positive value is stored as null, meaning the level is
            // unknown.
            if (sdkInt == null || sdkInt.intValue() <= 0) {
                SDK_INT = null;
            } else {
                SDK_INT = sdkInt;
            }
        }
    }
}
