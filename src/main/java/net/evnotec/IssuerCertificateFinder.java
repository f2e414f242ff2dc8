/*
 * Lookup that returns an X.509 certificate matched by a given certificate's issuer and signature.
 */
package net.evnotec;

import java.security.cert.X509Certificate;

public interface IssuerCertificateFinder {
  X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
