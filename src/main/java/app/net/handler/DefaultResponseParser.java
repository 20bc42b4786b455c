/*
 * Lazily builds and caches a trust manager from the platform's default store and a TLS socket
 * factory on top of it. Both getters lock the instance, and the factory is built from
 * getTrustManager, so it shares the cached manager.
 */
package app.net.handler;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The platform's default trust: certificates are checked against the system's trusted roots.
 */
public class DefaultResponseParser implements ResponseParser {

    public X509TrustManager trustManager;
    public SSLSocketFactory socketFactory;

    @Override
    public synchronized X509TrustManager getTrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    // With several X509 managers the last one is kept; with none, trustManager
                    // stays null and the lookup runs again on the next call.
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return trustManager;
    }

    @Override
    public synchronized SSLSocketFactory getSocketFactory() {
        if (socketFactory == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate; a null SecureRandom uses the
                // default source.
                context.init(null, new TrustManager[]{getTrustManager()}, null);
                socketFactory = context.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return socketFactory;
    }
}
