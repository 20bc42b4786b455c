// Stand-in for X5's SslError: the certificate error of a load.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    String getUrl();
}
