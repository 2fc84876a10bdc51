/*
 * Groups unrelated low-level helpers that share no state. They build a two-level Huffman decoding
 * table into a flat IntArray, estimate a Bitmap's memory size, run a coroutine block without
 * dispatch and complete its scope with the result, and read bounded numeric system properties. The
 * Int property reader delegates to the Long one, which does all parsing and range checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.codec

import android.graphics.Bitmap
import kotlin.jvm.functions.Function2
import app.text.NumberParser
import app.ui.lambdas.Intercepted
import app.util3.FailedResult
import app.util3.JobStates
import coroutine.ScopedCoroutine
import coroutine.SystemProps
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * Writes into symbol starting at rootTable: a root table of 1 shl rootBits entries, followed by
 * sub-tables for codes longer than rootBits. count gives each symbol's code length (0 means
 * unused, otherwise 1..15), and len is the number of symbols. Each entry packs a bit count in the
 * high 16 bits and, in the low bits, either a symbol or, for a root entry that links to a
 * sub-table, the offset from that root entry to the sub-table. Keys are bit-reversed codes, so
 * entries are indexed by the next input bits read least significant first.
 */
fun buildHuffmanTable(
    rootTable: Int, rootBits: Int, symbol: IntArray, count: IntArray, len: Int
) {
    var key: Int
    var mask: Int
    var low: Int
    var table: Int
    var currentLen: Int
    var codeLen: Int
    var sym: Int
    var step: Int
    var drop: Int
    var tableBits: Int
    var tableSize: Int
    var left: Int
    var index: Int
    var value: Int
    val sorted = IntArray(len)
    var i: Int
    val lenCounts = IntArray(16)
    val offset = IntArray(16)
    i = 0
    while (i < len) { // Count number of codewords of each length:
        lenCounts[count[i]]++
        ++i
    }
    offset[1] = 0
    currentLen = 1
    while (currentLen < 15) { // Determine the first offset in the sorted order for each length:
        offset[currentLen + 1] = offset[currentLen] + lenCounts[currentLen]
        ++currentLen
    }
    i = 0
    while (i < len) { // Sort symbols by length, by symbol order within each length:
        if (count[i] != 0) {
            sorted[offset[count[i]]++] = i
        }
        ++i
    }
    table = rootTable
    tableSize = 1 shl rootBits
    // After sorting, offset[15] equals the number of symbols with a non-zero length, so 1 means a
    // single used symbol; every root entry then holds that bare symbol with no length bits.
    if (offset[15] == 1) { // Special case code with only one value:
        i = 0
        while (i < tableSize) {
            symbol[rootTable + i] = sorted[0]
            ++i
        }
        return
    }
    key = 0
    sym = 0
    codeLen = 1
    step = 2
    while (codeLen <= rootBits) { // Fill in root table.
        while (lenCounts[codeLen] > 0) {
            value = codeLen shl 16 or sorted[sym]
            index = tableSize
            // step is 1 shl codeLen, so a code fills every entry whose low codeLen bits equal key;
            // with rootBits 8, a 1-bit code fills 128 of the 256 entries.
            do {
                index -= step
                symbol[rootTable + key + index] = value
            } while (index > 0)

            // Increment code
            drop = 1 shl codeLen - 1
            // Increments key as a bit-reversed code: the run of set bits at the top of the code is
            // cleared and the next bit below it is set; at length 2, key 1 (code 10) becomes 3
            // (code 11).
            while (key and drop != 0) drop = drop shr 1
            key = (key and (drop - 1)) + drop
            --lenCounts[codeLen]
            ++sym
        }
        ++codeLen
        step = step shl 1
    }
    // mask selects the root-table part of a key, and tableSize still holds the root size here.
    mask = tableSize - 1
    i = -1 // low bits of the last created sub-table
    currentLen = rootBits + 1
    // step restarts at 2 because from here it tracks currentLen minus rootBits.
    step = 2
    while (currentLen <= 15) { // For each defined symbol that spills from root table...
        while (lenCounts[currentLen] > 0) { // Create the next sub-table
            low = key and mask
            // Codes that share the same low rootBits bits share one sub-table, so a new sub-table
            // starts only when that root index changes.
            if (low != i) {
                table += tableSize // Advance pointer
                left = 1 shl currentLen - rootBits
                codeLen = currentLen
                // Finds how many bits the sub-table needs for the remaining codes. With rootBits
                // 8, one 9-bit code and two 10-bit codes: left starts at 2, minus 1 leaves 1,
                // doubled to 2, minus 2 leaves 0, giving 2 bits and 4 entries.
                while (codeLen < 15) { // Calculate next subtable size
                    left -= lenCounts[codeLen]
                    if (left <= 0) break
                    ++codeLen
                    left = left shl 1
                }
                tableBits = codeLen - rootBits
                tableSize = 1 shl tableBits
                symbol[rootTable + low] =
                    tableBits + rootBits shl 16 or (table - rootTable - low) // Store reference to the next subtable
            }
            // Sub-table entries store only the bits left after the root index, and are placed by
            // the key's bits above rootBits.
            value = currentLen - rootBits shl 16 or sorted[sym]
            index = tableSize
            do {
                index -= step
                symbol[table + (key shr rootBits) + index] = value
            } while (index > 0)
            //Increment code
            drop = 1 shl currentLen - 1
            while (key and drop != 0) drop = drop shr 1
            key = (key and (drop - 1)) + drop
            --lenCounts[currentLen]
            i = low
            ++sym
        }
        ++currentLen
        step = step shl 1
    }
}

/**
 * Throws IllegalStateException for a recycled bitmap; otherwise it prefers allocationByteCount
 * and, if that call throws, estimates width times height times bytes per pixel.
 */
fun Bitmap.getBitmapByteSize(): Int {
    if (this.isRecycled){
        error("Cannot obtain size for recycled bitmap: $this [${this.width} x ${this.height}] + ${this.config}")
    }

    return try {
        allocationByteCount
    } catch (e: Exception) {
        val removeColorSpaceMatrixConfig: Bitmap.Config? =this.config
        // For example, 100 x 50 in RGB_565 gives 10,000 bytes; a null or unlisted config counts 4
        // bytes per pixel.
        width * height * when{
            removeColorSpaceMatrixConfig == Bitmap.Config.ALPHA_8 -> 1
            removeColorSpaceMatrixConfig == Bitmap.Config.RGB_565  || removeColorSpaceMatrixConfig == Bitmap.Config.ARGB_4444 -> 2
            removeColorSpaceMatrixConfig == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

inline val Bitmap.Config.isHardware: Boolean
    get() = this == Bitmap.Config.HARDWARE

fun <T> runUndispatched(
    actor: ScopedCoroutine<T>,
    param: ScopedCoroutine<T>,
    action: Function2<ScopedCoroutine<T>, ScopedCoroutine<T>, Any?>
): Any? {
    // Any throw from the block is captured as a FailedResult and goes to the scope's completion
    // like a normal result.
    val result: Any? = try {
        if (action !is BaseContinuationImpl) {
            Intercepted.invokeUnintercepted(actor, action, param)
        } else {
            action.invoke(param, actor)
        }
    } catch (e: Throwable) {
        FailedResult(e, false)
    }
    // If the block suspended, the scope is not completed here and the marker is returned.
    if (result === COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    // makeCompletingOnce decides the outcome: WAITING_CHILDREN means children are still running,
    // so the caller suspends; a FailedResult state rethrows its cause; anything else is unboxed
    // into the returned value.
    val state = actor.makeCompletingOnce(result)
    if (state === JobStates.WAITING_CHILDREN)
        return COROUTINE_SUSPENDED
    if (state is FailedResult) throw state.cause
    return JobStates.unbox(state)
}

/**
 * Gets the system property and performs common error checking.
 */
fun getSystemLongProperty(default: Long, from: Long, to: Long, name: String): Long {
    val processors = SystemProps.processorCount
    val value: String? = try {
        System.getProperty(name)
    } catch (e: SecurityException) {
        null
    }
    // A missing property, or one hidden by a SecurityException, returns default as is, without the
    // range check.
    if (value == null) return default
    val parsed = NumberParser.toLongOrNull(value)
        ?: error("System property '$name' has unrecognized value '$value'")
    // Both bounds are inclusive; a non-numeric or out-of-range value throws an
    // IllegalStateException that names the property.
    if (parsed !in from..to) {
        error("System property '$name' should be in range $from..$to, but is '$parsed'")
    }
    return parsed
}

/**
 * The lower bound is always 1; the 8 bit of flags raises the upper bound from 2097150 to
 * Int.MAX_VALUE, so the toInt conversion cannot overflow.
 */
fun getSystemIntProperty(default: Int, flags: Int, name: String): Int {
    // Bit 8 of flags selects Int.MAX_VALUE as the upper bound
    return getSystemLongProperty(
        default.toLong(), 1, if (flags and 8 != 0) Int.MAX_VALUE.toLong() else 2097150L, name
    ).toInt()
}
