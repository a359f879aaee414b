package utils

import java.util.Locale

object TimeUtils {
    /**
     * A span of seconds split into days, hours, minutes and seconds, handed to [pattern] in that
     * order as four Long arguments: 90061 s gives 1, 1, 1, 1.
     */
    @JvmStatic
    fun formatTime(seconds: Long, pattern: String): String {
        val days = seconds / 86400
        val hours = seconds % 86400 / 3600
        val minutes = seconds % 3600 / 60
        return String.format(Locale.US, pattern, days, hours, minutes, seconds % 60)
    }
}
