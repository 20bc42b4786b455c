// Stand-in for the Easemob IM SDK's EMConnectionListener: connected once a login succeeds.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
