package source

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * A source that must deliver exactly [expectedLength] bytes from the wrapped source. If the wrapped
 * source ends early or delivers more, an [IOException] is thrown; extra bytes are first removed from
 * the sink.
 *
 * If [delegateUnderflow] is true, reads never ask for more than the remaining bytes and return -1
 * once all expected bytes were read.
 */
class FixedLengthSource(
    source: Source,
    private val expectedLength: Long,
    private val delegateUnderflow: Boolean,
) : ForwardingSource(source) {
    private var bytesRead: Long = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        var count = byteCount
        // Past the expected length, reads ask for 0 bytes and the check below throws.
        if (bytesRead > expectedLength) {
            count = 0 // already exceeded
        } else if (delegateUnderflow) {
            val limit = expectedLength - bytesRead
            // Never ask for more than the remaining bytes.
            if (limit == 0L) return -1

            count = minOf(count, limit)
        }
        val result = super.read(sink, count)
        if (result != -1L) {
            bytesRead += result
        }
        // Throws when input ends early or exceeds the length; an exact-length read returns
        // normally.
        if (bytesRead < expectedLength && result == -1L || bytesRead > expectedLength) {
            if (result > 0 && bytesRead > expectedLength) {
                val numBytesExtra = bytesRead - expectedLength
                // Keeps only bytes up to expectedLength: with 2 extra and sink.size 15, 13 bytes are
                // written back.
                val keepCount = sink.size - numBytesExtra
                val sizedSink = Buffer()
                sizedSink.writeAll(sink)
                sink.write(sizedSink, keepCount)
                sizedSink.clear()
            }
            throw IOException("expected $expectedLength bytes but got $bytesRead")
        }
        return result
    }
}
