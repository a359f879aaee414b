/*
 * Reads header lines from a buffered source up to the first blank line, collecting them into
 * okhttp Headers.
 */
package app.net.http

import java.io.IOException

import okhttp3.Headers

import okio.BufferedSource

class HeadersReader(
    val source: BufferedSource
) {
    var headerLimit = 256L * 1024L

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        while (true) {
            val line = source.readUtf8LineStrict(headerLimit)
            // The shared limit shrinks with each line and persists across calls, so later lines
            // get less room.
            headerLimit -= line.length

            if (line.isEmpty()) break
            headers.add(line)
        }
        return headers.build()
    }

}
