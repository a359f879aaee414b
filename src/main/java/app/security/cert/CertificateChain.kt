/*
 * Finds, among a fixed set of CA certificates, the one that issued a given certificate.
 * Certificates are indexed by subject name; a lookup takes the candidates whose subject matches
 * the certificate's issuer name and returns the first whose public key verifies its signature.
 */
package app.security.cert

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

class CertificateChain(
    vararg caCerts: X509Certificate
) : CertificateFinder {
    // CA certificates grouped by their subject, which is the issuer of the certificates they signed
    val certificatesByIssuer: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> =
        LinkedHashMap<X500Principal, MutableSet<X509Certificate>>().apply {
            caCerts.forEach {cert ->
                val subjectX500Principal = cert.subjectX500Principal
                // Duplicate subjects share one set, kept in insertion order, so firstOrNull tries
                // them in constructor order.
                getOrPut(subjectX500Principal) { LinkedHashSet() }.add(cert)
            }
        }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        return certificatesByIssuer[cert.issuerX500Principal]?.firstOrNull {
            try {
                cert.verify(it.publicKey)
                return@firstOrNull true
            } catch (e: Exception) {
                return@firstOrNull false

            }
        }
    }

    override fun equals(other: Any?): Boolean =
        other === this || other is CertificateChain && other.certificatesByIssuer == certificatesByIssuer

    override fun hashCode(): Int = certificatesByIssuer.hashCode()
}
