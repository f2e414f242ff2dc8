/*
 * Contract for reducing a peer's certificate chain for a given hostname; implementations may throw
 * SSLPeerUnverifiedException.
 */
package net.evnotec;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainCleaner {
  public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
