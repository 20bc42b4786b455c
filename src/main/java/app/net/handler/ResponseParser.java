package app.net.handler;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS setup of the HTTPS client.
 */
public interface ResponseParser {
    SSLSocketFactory getSocketFactory();

    X509TrustManager getTrustManager();
}
