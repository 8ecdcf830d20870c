/*
 * Finds the trusted root for a certificate by reflectively invoking a lookup method on an
 * X509TrustManager that yields a TrustAnchor. Two instances are equal when they wrap an equal
 * trust manager and an equal method.
 */
package tls;

import errors.ErrorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import trust.TrustAnchorLookup;

public final class ReflectiveTrustRootIndex implements TrustAnchorLookup {
	public final X509TrustManager trustManager;
	public final Method checkMethod;

	public ReflectiveTrustRootIndex(X509TrustManager trustManager, Method checkMethod) {
		this.checkMethod = checkMethod;
		this.trustManager = trustManager;
	}

	@Override
	public X509Certificate findTrustedCert(X509Certificate cert) {
		try {
			TrustAnchor trustAnchor = (TrustAnchor) checkMethod.invoke(trustManager, cert);
			// A null anchor means no trusted root, so null is returned.
			return trustAnchor != null ? trustAnchor.getTrustedCert() : null;
		} catch (IllegalAccessException e) {
			throw ErrorUtil.wrap("unable to get issues and signature", e);
		} catch (InvocationTargetException ignored) {
			// An exception thrown by the invoked method is treated the same as finding no trusted
			// root.
			return null;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof ReflectiveTrustRootIndex)) {
			return false;
		} else {
			ReflectiveTrustRootIndex reflectiveTrustRootIndex = (ReflectiveTrustRootIndex) obj;
			return trustManager.equals(reflectiveTrustRootIndex.trustManager) && checkMethod.equals(reflectiveTrustRootIndex.checkMethod);
		}
	}

	@Override
	public int hashCode() {
		int result = trustManager.hashCode();
		// Combines both fields that equals compares: the method hash times 31 plus the manager
		// hash.
		return checkMethod.hashCode() * 31 + result;
	}

}
