package app.callback;

/**
 * Events a reader reports back: progress, hide, jump and close.
 */
public interface ReaderCallback {

    void onProgress(int readWords);

    void onHide();

    void onJump();
    void onClose();

}
