package source

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import l5.d_2
import l5.z

internal val SLASH = "/".encodeUtf8()
internal val BACKSLASH = "\\".encodeUtf8()
internal val ANY_SLASH = "/\\".encodeUtf8()
internal val DOT = ".".encodeUtf8()
internal val DOT_DOT = "..".encodeUtf8()

/** Returns the length of the root prefix of [path], or -1 if it has none. */
internal fun getVolumeLength(path: z): Int {
    if (path.a.size == 0) return -1

    if (path.a[0].toInt() == '/'.code) {
        return 1
    }

    if (path.a[0].toInt() == '\\'.code) {
        // A path of exactly two backslashes fails this check and counts as a one-byte root.
        if (path.a.size > 2 && path.a[1].toInt() == '\\'.code) {
            // Path starts with `\\`: the prefix runs up to the next `\`.
            val uncPathIndex = path.a.indexOf(BACKSLASH, 2)
            if (uncPathIndex == -1) {
                return path.a.size // No further `\`: the whole path is the prefix.
            }
            // Example: for a path starting `\\server\share` the next backslash is at 8, the length
            // of `\\server`.
            return uncPathIndex // Length to the first segment: includes `\\server`.
        }
        return 1
    }

    // `C:` alone or `C:/` has no root here and returns -1.
    if (path.a.size > 2 && path.a[1].toInt() == ':'.code && path.a[2].toInt() == '\\'.code) {
        // Path starts with `C:\`. It must have a volume of the form `C:`.
        val c: Char = path.a[0].toInt().toChar()
        if (c in 'a'..'z' || c in 'A'..'Z') {
            return 3
        }
    }

    return -1
}


/**
 * Resolves [child] against this path. Returns [child] as-is if it has its own root; otherwise both
 * paths are joined with their common separator and the result is parsed.
 *
 * @param windows Passed to [parsePath] as `normalize`.
 */
internal fun z.resolve(child: z, windows: Boolean): z {
    // If the child is absolute, return it as-is.
    if (getVolumeLength(child) != -1) {
        return child
    }

    if (child.h() != null) {
        return child
    }
    // Prefers a separator this path already uses, then one the child uses, then z.b;
    // stringToSeparator throws for any other value.
    val separator = commonSeparator(this) ?: commonSeparator(child) ?: stringToSeparator(z.b)

    val result = d_2()
    result.x0(this.a)
    // An empty base gets no separator, so a relative child does not become rooted.
    if (result.b > 0) {
        // This path is not empty, so join with a separator.
        result.x0(separator)
    }
    result.x0(child.a)

    // Parsing the joined bytes drops the empty and `.` segments the join may produce.
    return parsePath(result, normalize = windows)
}

internal fun commonSeparator(path: z): ByteString? = when {
    // `/` is checked first, so a path holding both separators reports `/`.
    path.a.indexOf(SLASH) != -1 -> SLASH
    path.a.indexOf(BACKSLASH) != -1 -> BACKSLASH
    else -> null
}


internal fun parsePath(buffer: d_2, normalize: Boolean): z {
    var leadingSeparator: ByteString? = null

    // Count the number of leading slashes.
    var leadingSlashCount = 0
    // Every leading separator is consumed, but only the first one sets leadingSeparator.
    while (true) {
        when {
            buffer.x(0L, SLASH) -> {
                val byte = buffer.readByte() // '/'
                if (leadingSeparator == null) leadingSeparator = byteToSeparator(byte)
                leadingSlashCount++
            }
            buffer.x(0L, BACKSLASH) -> {
                val byte = buffer.readByte() // '\'
                if (leadingSeparator == null) leadingSeparator = byteToSeparator(byte)
                leadingSlashCount++
            }
            else -> break
        }
    }

    // Only leading backslashes form a UNC prefix; leading `//` is treated as a single root.
    val isUncPrefix = leadingSlashCount >= 2 && leadingSeparator == BACKSLASH
    val result = d_2()
    when {
        isUncPrefix -> {
            // Shared drive paths start with exactly two slash characters.
            result.x0(leadingSeparator!!)
            result.x0(leadingSeparator)
        }
        leadingSlashCount > 0 -> {
            // Absolute paths start with exactly one slash character.
            result.x0(leadingSeparator!!)
        }
        else -> {
            // This is relative path. Find the first slash. If we find a drive letter, copy that too.
            val nextSlash = buffer.p(ANY_SLASH)
            if (leadingSeparator == null) {
                // A relative path takes its separator from the first one it contains, or from z.b
                // when it has none.
                leadingSeparator = if (nextSlash == -1L) {
                    stringToSeparator(z.b)
                } else {
                    byteToSeparator(buffer.D(nextSlash))
                }
            }
            // Copy a Windows-style drive like 'C:' to the output.
            if (leadingSeparator == BACKSLASH && buffer.b >= 2L &&
                buffer.D(1) == ':'.code.toByte()
            ) {
                // A drive is copied only for backslash paths; `C:/x` keeps `C:` as an ordinary
                // segment.
                val c = buffer.D(0).toInt().toChar()
                if (c in 'a'..'z' || c in 'A'..'Z') {
                    // nextSlash at 2 means the separator after `C:` belongs to the root, so `C:\x`
                    // copies 3 bytes.
                    if (nextSlash == 2L) {
                        // A drive letter with a slash like 'C:\'. Copy the drive and the slash.
                        result.write(buffer, 3L)
                    } else {  // A drive-relative-path like 'C:'. Copy just the drive.
                        result.write(buffer, 2L)
                    }
                }
            }
        }
    }

    // Set before any segment is added: true when a root or drive was written, so leading `..` can
    // be dropped.
    val inRoot = result.b > 0L
    val parts = mutableListOf<ByteString>()

    while (!buffer.S()) {
        val nextSlash = buffer.p(ANY_SLASH)
        val part: ByteString
        if (nextSlash == -1L) {
            part = buffer.N(buffer.b)
        } else {
            part = buffer.N(nextSlash)
            buffer.readByte() // Consume the separator.
        }
        when (part) {
            DOT_DOT -> {
                // Got a .. segment. If there's a segment to pop, pop it.
                when {
                    inRoot && parts.isEmpty() -> {
                        // .. in /.. is a no-op. If we're not in the root yet (it's a relative path)
                        // then retain the .. segment because it's significant.
                    }
                    // Without normalize `..` is kept as is; a `..` following a kept `..` is kept
                    // too, so `../..` stays.
                    normalize && (inRoot || parts.isNotEmpty() && parts.last() != DOT_DOT) -> {
                        // .. cancels the previous segment, except the server name of a UNC path.
                        if (isUncPrefix && parts.size == 1) {
                            continue
                        }
                        parts.removeLastOrNull()
                    }
                    else -> parts.add(part)
                }
            }
            // Empty segments from repeated separators and `.` segments are dropped: `a//./b`
            // yields a and b.
            DOT, ByteString.EMPTY -> Unit
            else -> parts.add(part)
        }
    }

    var i = 0
    val size = parts.size
    while (i < size) {
        // Segments are rejoined with the first separator seen, so mixed separators come out
        // uniform.
        if (i > 0) result.x0(leadingSeparator!!)
        result.x0(parts[i])
        i++
    }

    // An empty result becomes `.`, so `a/..` parsed with normalize gives `.`.
    if (result.b == 0L) {
        result.x0(DOT)
    }

    return z(result.N(result.b))
}

internal fun byteToSeparator(byte: Byte): ByteString {
    return when (byte) {
        '/'.code.toByte() -> SLASH
        '\\'.code.toByte() -> BACKSLASH
        else -> throw IllegalArgumentException(
                "not a directory separator: $byte"
        )
    }
}

internal fun stringToSeparator(string: String): ByteString {
    return when (string) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $string")
    }
}
