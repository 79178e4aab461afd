/*
 * Reads a header block line by line from a BufferedSource until the first empty line and collects
 * the lines into OkHttp Headers. A single byte budget of 262144 is shared by every line this
 * reader reads. Each line lowers the budget, so a long block eventually makes the strict line read
 * throw EOFException.
 */
package headers;

import okhttp3.Headers;

import java.io.EOFException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;

public final class HeaderReader {
    private long bytesRemaining;
    private final BufferedSource source;
    public static final Companion Companion = new Companion(null);

    public HeaderReader(BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        // 262144 is 256 × 1024. It is one budget for all lines together, not a limit per line.
        this.bytesRemaining = 262144L;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    // Reads header lines until the first empty line
    public final Headers readHeaders() throws EOFException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = readLine();
            // An empty line ends the block, and nothing after it is read.
            if (line.length() == 0) {
                return builder.build();
            }
            builder.c(line);
        }
    }

    public final String readLine() throws EOFException {
        // readUtf8LineStrict throws EOFException when no line terminator appears within the limit
        // or the source runs out first.
        String line = this.source.readUtf8LineStrict(this.bytesRemaining);
        // Lowers the budget by the line's character count, which leaves out the terminator.
        this.bytesRemaining -= line.length();
        return line;
    }
}
