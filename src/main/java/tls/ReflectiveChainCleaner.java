/*
 * Cleans a certificate chain by reflectively calling the given method on the given target with the
 * certificates, "RSA" and the host name, then returns its List result. Failures raised inside that
 * method surface as SSLPeerUnverifiedException.
 */
package tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import scope.ScopeFactory;

public final class ReflectiveChainCleaner  extends ScopeFactory
{
    public final Method verifyMethod;
    public final Object target;

    public ReflectiveChainCleaner(Object target, Method verifyMethod) {
        this.target = target;
        this.verifyMethod = verifyMethod;
    }

    @Override
    public List clean(String hostname, List chain) {
        try {
            // Every chain element must be an X509Certificate, or filling the array throws
            // ArrayStoreException.
            X509Certificate[] certificates = (X509Certificate[])chain.toArray(new X509Certificate[chain.size()]);
            return (List)this.verifyMethod.invoke(this.target, certificates, "RSA", hostname);
        } catch (InvocationTargetException invocationTargetException) {
            SSLPeerUnverifiedException unverified = new SSLPeerUnverifiedException(invocationTargetException.getMessage());
            // Keeps the reflective exception, and through it the underlying failure, reachable via
            // getCause.
            unverified.initCause(invocationTargetException);
            throw sneakyThrow(unverified);
        } catch (IllegalAccessException illegalAccessException) {
            // Access failures are raised as AssertionError rather than as a TLS error.
            throw new AssertionError(illegalAccessException);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // All instances are equal regardless of target or method, which is why hashCode is a
        // constant 0.
        return obj instanceof ReflectiveChainCleaner;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
