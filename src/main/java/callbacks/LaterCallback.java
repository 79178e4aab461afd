/*
 * Declares one no-argument action that a dialog invokes to continue.
 */
package callbacks;

/** A step to run when a dialog lets the flow go on (the update dialog's "Later", the rate dialog's "Later"). */
public interface LaterCallback {
    void call();
}
