/*
 * IOException subtype, carrying only a message, that parseDuration throws for duration strings it
 * cannot parse.
 */
package com.calbeno.xm.sdk.common.rulesEngine.adapter

import java.io.IOException

class DurationParseException(
    message: String
) : IOException(message)
