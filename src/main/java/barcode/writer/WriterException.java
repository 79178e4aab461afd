package barcode.writer;

public abstract class WriterException extends Exception {

    // True when running under the Surefire test runner
    protected static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;
    protected static final StackTraceElement[] EMPTY_STACK = {};

    WriterException() {
    }

    /**
     * Skips capturing the stack trace.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Returning without capturing keeps construction cheap; the stack trace stays empty unless
        // set explicitly.
        return null;
    }
}
