/*
 * Finds the trusted certificate that issued a given certificate by calling a supplied method on an
 * X509TrustManager through reflection and unwrapping the TrustAnchor it returns. Two instances are
 * equal when both the trust manager and the method are equal, and hashCode combines the same two
 * fields.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.TrustRootIndex;

public final class CustomTrustRootIndex implements TrustRootIndex {
    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager x509TrustManager, Method method) {
        this.trustManager = x509TrustManager;
        this.findByIssuerAndSignatureMethod = method;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        try {
            // When the invoked method itself throws, that failure becomes null, meaning no trusted
            // issuer was found. A reflective access failure is raised as an AssertionError
            // instead.
            Object trustAnchor = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, certificate);
            return ((TrustAnchor) trustAnchor).getTrustedCert();
        } catch (IllegalAccessException e) {
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CustomTrustRootIndex) && this.trustManager.equals(((CustomTrustRootIndex) other).trustManager) && this.findByIssuerAndSignatureMethod.equals(((CustomTrustRootIndex) other).findByIssuerAndSignatureMethod);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two fields as equals, so equal instances always hash alike.
        return this.findByIssuerAndSignatureMethod.hashCode() + (this.trustManager.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ")";
    }
}
