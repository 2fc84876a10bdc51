/*
 * Wraps a stream so that, after mark, reads and skips cannot go past the mark's read limit. mark
 * records the limit in remainingLimit. Each read or skip first caps its request with clampToLimit,
 * then subtracts what it consumed with consumeLimit. reset clears the limit again, and without a
 * mark every call passes straight through.
 */
package app.util.io;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {

    // Integer.MIN_VALUE means no mark is set, so reads are not limited.
    public int remainingLimit = Integer.MIN_VALUE;

    @Override
    public final int read() throws IOException {
        // Reports end of stream once the marked limit is spent, without touching the underlying
        // stream.
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consumeLimit(1);
        return result;
    }

    public LimitedInputStream(@NonNull Evaluator evaluator) {
        super(evaluator);
    }

    @Override
    public final int available() throws IOException {
        // Under a limit, the reported count is never larger than the bytes still allowed.
        return remainingLimit == Integer.MIN_VALUE
                ? super.available()
                : Math.min(remainingLimit, super.available());
    }

    // Returns -1 once the limit is used up, else byteCount capped at the remaining limit.
    public final long clampToLimit(long byteCount) {
        if (remainingLimit == 0) {
            return -1;
        }
        // With 5 bytes left, a request for 8 becomes 5 and a request for 3 stays 3.
        return (remainingLimit == Integer.MIN_VALUE || byteCount <= remainingLimit) ? byteCount : remainingLimit;
    }

    public final void consumeLimit(long bytesRead) {
        // A -1 from a bulk read leaves the limit unchanged.
        if (remainingLimit != Integer.MIN_VALUE && bytesRead != -1) {
            remainingLimit = (int) (remainingLimit - bytesRead);
        }
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // The budget is set after super.mark, so it counts from the mark point.
        remainingLimit = readLimit;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        // Clearing the limit on reset lets reads run freely until the next mark.
        remainingLimit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long n) throws IOException {
        long clampedLimit = clampToLimit(n);
        if (clampedLimit == -1) {
            // Once the limit is spent, skip reports 0 bytes skipped instead of an error.
            return 0;
        }
        long skipped = super.skip(clampedLimit);
        consumeLimit(skipped);
        return skipped;
    }

    @Override
    public final int read(@NonNull byte[] b, int offset, int length) throws IOException {
        int clampedLimit = (int) clampToLimit(length);
        if (clampedLimit == -1) {
            return -1;
        }
        int bytesRead = super.read(b, offset, clampedLimit);
        consumeLimit(bytesRead);
        return bytesRead;
    }
}
