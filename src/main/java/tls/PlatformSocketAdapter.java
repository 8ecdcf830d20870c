/*
 * Android TLS adapter that offers ALPN protocols on an SSLSocket and reads back the one
 * negotiated.
 */
package tls;

import android.net.ssl.SSLSockets;

import compat.SocketCompat;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class PlatformSocketAdapter extends TlsPlatform
{
    public PlatformSocketAdapter() {
        super(null, null, null, null);
    }

    @Override
    public String selectedProtocol(SSLSocket socket) {
        String protocol = socket.getApplicationProtocol();
        // Both null and an empty string are reported as null, meaning no protocol was agreed.
        return protocol != null && !protocol.isEmpty() ? protocol : null;
    }

    @Override
    public void configureProtocols(SSLSocket socket, String hostname, List protocols) {
        try {
            if (SSLSockets.isSupportedSocket(socket)) {
                SocketCompat.prepare(socket);
            }

            // getSSLParameters returns a copy, so the edits take effect only once passed back to
            // setSSLParameters.
            SSLParameters sslParameters = socket.getSSLParameters();
            String[] array = (String[])AlpnProtocols.names(protocols).toArray(new String[0]);
            sslParameters.setApplicationProtocols(array);
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException exception) {
            // Callers get an IOException although the method declares none, with the original
            // error kept as its cause.
            throw sneakyThrow(new IOException("Android internal error", exception));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked throwable passes undeclared; the return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
