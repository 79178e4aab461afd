/*
 * Returning false leaves the back press for the caller to handle.
 */
package listeners;

/** A home fragment that handles back itself; true when it did. */
public interface BackPressHandler {
    boolean onBackPressed();
}
