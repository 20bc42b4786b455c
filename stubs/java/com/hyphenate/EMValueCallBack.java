// Stand-in for the Easemob IM SDK's EMValueCallBack: outcome of a call that returns a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
