package app.callback;

/**
 * Events a reader reports back: loading starts and ends, a message, a network error.
 */
public interface ReaderCallback {

    void showToast(int textId);

    void showNetworkError();

    void hideLoading();
    void showLoading();

}
