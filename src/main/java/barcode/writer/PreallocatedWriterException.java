/*
 * Hands out one shared exception whose stack trace is emptied once at class load, so throwing it
 * allocates nothing. Under the Surefire test runner, each call gets a fresh instance instead.
 */
package barcode.writer;

public final class PreallocatedWriterException extends WriterException {
    private static final PreallocatedWriterException sharedInstance = new PreallocatedWriterException();

    static {
        sharedInstance.setStackTrace(WriterException.EMPTY_STACK);
    }

    private PreallocatedWriterException() {
    }

    /**
     * @return a new instance during test runs, otherwise the shared one
     */
    public static PreallocatedWriterException getInstance() {
        if (isTestRun) {
            return new PreallocatedWriterException();
        }
        return sharedInstance;
    }
}
