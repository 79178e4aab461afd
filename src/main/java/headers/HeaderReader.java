package headers;

import ic.u_2;

import java.io.EOFException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vc.d_2;

public final class HeaderReader {
    private long bytesRemaining;
    private final d_2 source;
    public static final Companion Companion = new Companion(null);

    public HeaderReader(d_2 source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        // A shared budget for every line this reader returns: 262144 = 256 × 1024.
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
    public final u_2 readHeaders() throws EOFException {
        // An empty first line returns an empty result.
        u_2.a_2 builder = new u_2.a_2();
        while (true) {
            String line = readLine();
            if (line.length() == 0) {
                return builder.f();
            }
            builder.c(line);
        }
    }

    public final String readLine() throws EOFException {
        String line = this.source.K(this.bytesRemaining);
        // The budget shrinks per line. After a 100-character line, the next read gets 262044.
        this.bytesRemaining -= line.length();
        return line;
    }
}
