package encoding

import app.model.Message
import java.io.IOException
import java.io.OutputStream

/** Writes a server message to a byte stream. */
fun interface MessageWriter {
    @Throws(IOException::class)
    fun encode(message: Message, stream: OutputStream)
}
