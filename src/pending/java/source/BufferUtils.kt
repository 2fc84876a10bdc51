package source

import kotlin.text.Charsets.UTF_8
import l5.E_2
import l5.d_2
import l5.x

/**
 * The ASCII characters 0-9 and a-f.
 */
internal val HEX_DIGITS =
    byteArrayOf(
        '0'.code.toByte(),
        '1'.code.toByte(),
        '2'.code.toByte(),
        '3'.code.toByte(),
        '4'.code.toByte(),
        '5'.code.toByte(),
        '6'.code.toByte(),
        '7'.code.toByte(),
        '8'.code.toByte(),
        '9'.code.toByte(),
        'a'.code.toByte(),
        'b'.code.toByte(),
        'c'.code.toByte(),
        'd'.code.toByte(),
        'e'.code.toByte(),
        'f'.code.toByte(),
    )

/**
 * Returns true if this segment's bytes, starting at `segmentPos`, are equal to `bytes` from index 1
 * up to `bytesLimit`, continuing into the following segments where needed.
 */
internal fun E_2.rangeEquals(
    segmentPos: Int,
    bytes: ByteArray,
    bytesLimit: Int,
  ): Boolean {
    var segmentPos = segmentPos
    // Starts at 1, so bytes[0] is never compared here.
    var bytesPos = 1
    var segment = this

    var segmentData = segment.a
    var segmentLimit = segment.c

    for (i in bytesPos until bytesLimit) {
      // When segmentPos reaches segment.c, matching continues in segment.f from its b; the !!
      // throws if f is null while bytes remain.
      if (segmentPos == segmentLimit) {
        segment = segment.f!!
        segmentData = segment.a
        segmentPos = segment.b
        segmentLimit = segment.c
      }

      if (segmentData[segmentPos] != bytes[i]) {
        return false
      }

      segmentPos++
    }

    return true
  }

  /**
   * Reads the line that ends at the newline index [limit] and drops its terminator
   * (`\n` or `\r\n`).
   */
  internal fun d_2.readUtf8LineStrict(limit: Long): String {
    // limit > 0 guards D(limit - 1); with limit 0 the line is empty and only one terminator byte
    // is dropped.
    if (limit > 0L && this.D(limit - 1) == '\r'.code.toByte()) {
        // The line ends with "\r\n": skip both bytes.
        val result = this.s0(limit - 1, UTF_8)
        // Example: for "abc\r\n" the newline index is 4, D(3) is '\r', so "abc" is read and both
        // terminator bytes are skipped.
        this.b(2L)
        return result
    }
    val result = this.s0(limit, UTF_8)
    this.b(1L)
    return result
  }

/**
 * Walks the trie of [options] over this buffer's bytes. Returns the index of the matched option or
 * of the longest matched prefix, -1 if none, and -2 if [selectTruncated] is set and the buffer ends
 * before the trie does.
 */
internal fun d_2.select(options: x, selectTruncated: Boolean): Int {
    this.a?.let {
        var data = it.a
        var pos = it.b
        var limit = it.c

        var trieIndex = 0
        var segment: E_2? = it
        var result = -1

        loop@ while (true) {
            // Each trie node starts with two ints: a branch count, or a negated scan length, then
            // the option index ending here, or -1.
            val nextByteOffset = options.b[trieIndex++]
            val prefixIndex = options.b[trieIndex++]
            if (prefixIndex != -1) {
                // Keeps the longest prefix matched so far; it is returned when a later step fails.
                result = prefixIndex
            }

            val nextStep: Int

            // segment is null once the input wrapped back to the first segment, so no byte is left
            // to read.
            segment ?: break

            if (nextByteOffset < 0) {
                // Scan: the next -nextByteOffset input bytes must match the trie in order.
                val end = trieIndex + -nextByteOffset
                while (true) {
                    val c = data[pos++].toInt() and 0xff
                    if (c != options.b[trieIndex++]) {
                        return result // Fail 'cause we found a mismatching character.
                    }

                    val finalBranch = trieIndex == end
                    if (pos == limit) {
                        segment = segment!!.f!!
                        pos = segment.b
                        limit = segment.c
                        data = segment.a
                        // Wrapping back to the first segment means the input is used up; before
                        // the scan ends that is truncation.
                        if (segment === it) {
                            if (!finalBranch) break@loop
                            segment = null
                        }
                    }

                    if (finalBranch) {
                        // After the scanned bytes comes one int: an option index (>= 0) or the
                        // negated index of the next trie node.
                        nextStep = options.b[trieIndex]
                        break
                    }
                }
            } else {
                // Select: one byte of input picks one of nextByteOffset branches in the trie.
                val c = data[pos++].toInt() and 0xff
                var scanByte = trieIndex
                // Branch bytes fill nextByteOffset slots and their steps follow: with 3 branches
                // at index 10, bytes sit at 10..12 and steps at 13..15.
                val scanTerminated = trieIndex + nextByteOffset
                while (true) {
                    if (scanByte == scanTerminated) return result // Fail 'cause we didn't find a matching byte.
                    if (c == options.b[scanByte]) {
                        nextStep = options.b[scanByte + nextByteOffset]
                        if (pos == limit) {
                            segment = segment.f!!
                            pos = segment.b
                            limit = segment.c
                            data = segment.a
                            if (segment === it) {
                                segment = null
                            }
                        }
                        break
                    }
                    scanByte++
                }
            }

            if (nextStep >= 0) return nextStep // Found a matching option.
            trieIndex = -nextStep // Continue at the next trie node.
        }

        // Reached only when the input ran out while the trie still expected bytes.
        if (selectTruncated) return -2

        return result
    }

    // When this.a is null, nothing can match.
    return if (selectTruncated) -2 else -1
}
