package app.security.cert

import okhttp3.internal.tls.TrustRootIndex
import java.security.cert.X509Certificate

/**
 * okhttp's [TrustRootIndex] under the name [CertificateChain] implements: finds the trusted CA
 * certificate that signed a certificate, or null.
 */
interface CertificateFinder : TrustRootIndex {

    fun findIssuer(cert: X509Certificate): X509Certificate?

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? = findIssuer(cert)
}
