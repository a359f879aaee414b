package crypto

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encoding of chapter text as the backend sends it: Base64 of AES/CBC/PKCS5Padding ciphertext.
 * The key and IV are the two halves of SHA-256("bookId:chapterId"), so each chapter has its own.
 * Empty content stands for no text (a locked chapter) and decrypts to nothing.
 */
class ContentCipher {

    companion object {

        /** The chapter's text as UTF-8 bytes. */
        fun decrypt(bookId: Int, chapterId: Int, content: String?): ByteArray {
            if (content.isNullOrEmpty()) {
                return ByteArray(0)
            }
            val digest = MessageDigest.getInstance("SHA-256")
                .digest("$bookId:$chapterId".toByteArray(Charsets.UTF_8))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(digest, 0, 16, "AES"), IvParameterSpec(digest, 16, 16))
            return cipher.doFinal(Base64.decode(content, Base64.DEFAULT))
        }

        /** The text without markup tags, for views that show it as it is. */
        fun toPlainText(text: String): String = text.replace(Regex("<[^>]*>"), "")
    }
}
