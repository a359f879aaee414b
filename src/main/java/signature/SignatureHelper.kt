/*
 * Returns the app's signing certificates as SHA-1 digests, each one Base64-encoded and joined with
 * colons. A missing package or a missing digest algorithm yields an empty string.
 */
package signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHelper {
    fun getAppSignature(context: Context): String {
        try {
            val pkgInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val sbXYZ = StringBuilder()
            val signatures = pkgInfo.signatures
            val md = MessageDigest.getInstance("SHA1")
            var i = 0
            val length = signatures.size
            while (i <length) {
                md.update(signatures[i].toByteArray())
                // digest() resets the MessageDigest, so each certificate is hashed on its own.
                // Base64.DEFAULT ends each encoding with a newline, which stays in the result
                // before each colon.
                val signBASE64 = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                sbXYZ.append(signBASE64)
                sbXYZ.append(":")
                i++
            }
            if (sbXYZ.length > 0) {
                // Drops the last separator, so two signatures give "A:B" rather than "A:B:".
                sbXYZ.setLength(sbXYZ.length - 1)
            }
            return sbXYZ.toString()
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        return ""
    }
}
