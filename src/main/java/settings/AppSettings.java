/*
 * Plain static fields with no synchronisation; DebugLog checks loggingEnabled on every write.
 */
package settings;

/** App-wide switches that AppController sets at the start. */
public class AppSettings {
    public static boolean loggingEnabled;
    public static String cachedValue;
}
