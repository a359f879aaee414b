package app.net.http

import java.io.IOException

import okhttp3.p_2

import okio.g_2

class HeadersReader(
    val source: g_2
) {
    var headerLimit = 256L * 1024L

    @Throws(IOException::class)
    fun readHeaders(): p_2 {
        val headers = p_2.a_2()
        while (true) {
            val line = source.H(headerLimit)
            // The budget is shared, so all lines together stay within 256 KiB.
            headerLimit -= line.length

            // Blank line ends headers.
            if (line.isEmpty()) break
            headers.b(line)
        }
        return headers.d()
    }

}
