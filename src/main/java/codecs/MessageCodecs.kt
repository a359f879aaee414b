package codecs

import encoding.MessageWriter
import com.squareup.moshi.JsonWriter
import okio.buffer
import okio.sink

/** The codecs of server messages. */
object MessageCodecs {
    /** A message as a JSON object with its code, desc and message, in UTF-8. */
    @JvmField
    val WRITER: MessageWriter = MessageWriter { message, stream ->
        val sink = stream.sink().buffer()
        JsonWriter.of(sink).use { writer ->
            writer.beginObject()
            writer.name("code").value(message.code.toLong())
            writer.name("desc").value(message.desc)
            writer.name("message").value(message.message)
            writer.endObject()
        }
    }
}
